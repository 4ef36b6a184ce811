/*
 * A single-file form field: it shows a picker button until a file is set, then a rounded image
 * preview or the file's text name, and it can mark itself required and report an empty value. The
 * init block reads the XML attributes for the title, description, button text, MIME type and
 * required flag. The host supplies three callbacks: picking (which receives this view), file
 * change and image preview. The picker button hands this view to onPickFile. setFile switches
 * between the picker and the previews and then fires onFileChange. isFill and setError reuse the
 * description view to show errors, and resetError restores the saved description.
 */
package com.brirotec.dynamicforms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.brirotec.dynamicforms.databinding.WidgetBrirotecFileV2Binding
import com.brirotec.shared.commons.extensions.setRequired
import com.brirotec.shared.commons.helper.GlideHelper
import com.brirotec.shared.commons.util.FileUtil
import com.brirotec.shared.components.R
import com.brirotec.shared.components.extensions.setVisible

@Suppress("LeakingThis")
open class BrirotecFile(context: Context, val attrs: AttributeSet) : RelativeLayout(context, attrs) {
    /**
     * Inflated with attachToRoot set to true, so the layout's children become children of this
     * RelativeLayout; the accessors below read from the binding on each use.
     */
    private val viewBinding = WidgetBrirotecFileV2Binding.inflate(LayoutInflater.from(context), this, true)

    private val mView: View get() = viewBinding.root
    private val tvTitle: TextView get() = viewBinding.tvTitle
    private val tvValue: TextView get() = viewBinding.tvValue
    private val tvDesc: TextView get() = viewBinding.tvDesc
    private val btnPicker: Button get() = viewBinding.btnPicker
    private val ivPreview: ImageView get() = viewBinding.ivPreview
    private val ivDelete: ImageView get() = viewBinding.ivDelete
    private val ivDeleteDoc: ImageView get() = viewBinding.ivDeleteDoc
    private val flPreviewImage: FrameLayout get() = viewBinding.flPreviewImage
    private val llPreviewFile: LinearLayoutCompat get() = viewBinding.llPreviewFile

    /**
     * The callbacks default to no-ops, so clicks and setFile calls made before the host sets them
     * do nothing extra.
     */
    private var onPickFile: (BrirotecFile) -> Unit = {}
    private var onFileChange: (String?) -> Unit = {}
    private var onOpenPreviewImage: (String) -> Unit = {}
    private var typeFile: String = "image/*"
    private var extraType: Array<String>? = null
    private var file: String? = null
    private var isRequired: Boolean = false
    /**
     * Kept apart from tvDesc so resetError can restore it after setError has replaced the text.
     */
    private var desc: String? = ""

    /**
     * Property initializers and init blocks run in source order, so the fields above must stay
     * before this block; if they were moved after it, their defaults would overwrite the values
     * set from the attributes, such as typeFile and isRequired.
     */
    init {
        init()
    }

    fun getOnPickFile(): (BrirotecFile) -> Unit {
        return onPickFile
    }

    fun setOnPickFile(onPickFile: (BrirotecFile) -> Unit) {
        this.onPickFile = onPickFile
    }

    fun getOnFileChange(): (String?) -> Unit {
        return onFileChange
    }

    fun setOnFileChange(onFileChange: (String?) -> Unit) {
        this.onFileChange = onFileChange
    }

    fun getOnOpenPreviewImage(): (String) -> Unit {
        return onOpenPreviewImage
    }

    fun setOnOpenPreviewImage(onOpenPreviewImage: (String) -> Unit) {
        this.onOpenPreviewImage = onOpenPreviewImage
    }

    fun getTitle(): String {
        return tvTitle.text.toString()
    }

    fun setTitle(title: String) {
        // An empty title hides the view but leaves its old text; the required marker is added only
        // when the title is shown.
        if (title.isEmpty()) tvTitle.setVisible(false)
        else {
            tvTitle.setVisible(true)
            tvTitle.text = title
            if (isRequired) tvTitle.setRequired()
        }
    }

    fun getFile(): String? {
        return file
    }

    fun setFile(value: String?) {
        // A null value shows the picker and hides both previews. A non-null value hides the picker
        // and shows exactly one preview, chosen by FileUtil.isImage. For example, the delete icons
        // call setFile(null), which brings the button back and passes null to onFileChange.
        file = value
        btnPicker.setVisible(value == null)
        flPreviewImage.setVisible(false)
        llPreviewFile.setVisible(false)
        if (value != null) {
            val image = FileUtil.isImage(value)
            flPreviewImage.setVisible(image)
            llPreviewFile.setVisible(!image)
            if (image) {
                Glide.with(this)
                    .load(GlideHelper.getLoadWithToken(context, value, ""))
                    .error(R.drawable.bg_placeholder_photo_profile)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
                    .into(ivPreview)
                // The listener is replaced on each call, so it always opens the latest image
                // value.
                flPreviewImage.setOnClickListener {
                    onOpenPreviewImage.invoke(value)
                }
            } else {
                tvValue.text = value
            }
        }
        // This fires on every call, including null and repeats of the same value.
        onFileChange.invoke(value)
    }

    fun getTypeFile(): String {
        return typeFile
    }

    fun setTypeFile(type: String) {
        typeFile = type
    }

    fun getExtraType(): Array<String>? {
        return extraType
    }

    fun setExtraType(type: Array<String>?) {
        extraType = type
    }

    fun getDesc(): String? {
        return desc
    }

    fun setDesc(desc: String?) {
        this.desc = desc
        tvDesc.text = desc
    }

    fun isRequired(): Boolean {
        return isRequired
    }

    fun setRequired(isRequired: Boolean) {
        this.isRequired = isRequired
        setRequired()
    }

    private fun init() {
        // When the widget has an id, the value text view takes the same id.
        if (id != -1) tvValue.id = id

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.BrirotecFile, 0, 0)

        val textTitle = typedArray.getString(R.styleable.BrirotecFile_fileTextTitle)
        if (textTitle != null) tvTitle.text = textTitle

        val textDesc = typedArray.getString(R.styleable.BrirotecFile_fileTextDesc)
        if (textDesc != null) setDesc(textDesc)

        val buttonTitle = typedArray.getString(R.styleable.BrirotecFile_buttonTitle)
        if (buttonTitle != null) btnPicker.text = buttonTitle

        when (typedArray.getInt(R.styleable.BrirotecFile_fileType, 0)) {
            1 -> typeFile = "image/*"
            2 -> typeFile = "application/pdf"
            3 -> extraType = arrayOf("image/*", "application/pdf")
            else -> typeFile = "*/*"
        }

        // This runs after the title text is set from the attributes, so the required marker is
        // applied to that text.
        setRequired(typedArray.getBoolean(R.styleable.BrirotecFile_fileIsRequired, false))

        ivDelete.setOnClickListener {
            setFile(null)
        }

        ivDeleteDoc.setOnClickListener {
            setFile(null)
        }

        btnPicker.setOnClickListener {
            // Clears any earlier error before the host starts picking.
            resetError()

            onPickFile.invoke(this)
        }
    }

    private fun setRequired() {
        if (isRequired) tvTitle.setRequired()
    }

    private fun resetError() {
        tvDesc.text = desc

        val desc = getDesc()
        // The description view is hidden when the saved description is null or empty.
        tvDesc.setVisible(!desc.isNullOrEmpty())

        tvDesc.setTextColor(ContextCompat.getColor(context, R.color.cool_grey))
    }

    //data validation
    fun isFill(): Boolean {
        // A required field with a null or empty file focuses the button, shows the empty-field
        // error and returns false. A field that isn't required returns true even with no file.
        if (isRequired && file.isNullOrEmpty()) {
            btnPicker.requestFocus()
            setError(context.getString(R.string.text_field_can_not_empty))
        }
        if (isRequired && file.isNullOrEmpty()) return false

        return true
    }

    fun setError(message: String?) {
        // A null message just restores the normal description.
        if (message == null) resetError()
        else {
            tvDesc.setVisible(true)
            tvDesc.text = message
            tvDesc.setTextColor(ContextCompat.getColor(context, R.color.reddish))
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // This override only shows or hides the two delete icons, so a disabled field cannot be
        // cleared through them.
        ivDelete.visibility = if (enabled) View.VISIBLE else View.GONE
        ivDeleteDoc.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
