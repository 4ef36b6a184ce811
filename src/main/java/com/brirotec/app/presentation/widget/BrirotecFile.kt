/*
 * Compound view for attaching a single file: it inflates its layout and, at construction, reads
 * the title, description, button label, accepted type and required flag from XML attributes. The
 * file setter swaps the picker button for either a rounded Glide image preview or a text row, and
 * reports each change through onFileChange. The delete icons set file back to null, which brings
 * the button back. isFill and setError both use the description line to show errors.
 */
package com.brirotec.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.GlideHelper
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.view.setRequired
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.databinding.WidgetBrirotecFileBinding

@Deprecated(message = "duplicate with :dynamicforms")
open class BrirotecFile(context: Context, val attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    private val viewBinding: WidgetBrirotecFileBinding =
        WidgetBrirotecFileBinding.inflate(LayoutInflater.from(context), this, true)

    private val mView
        get() = viewBinding.root
    private val tvTitle
        get() = viewBinding.tvTitle
    private val tvValue
        get() = viewBinding.tvValue
    private val tvDesc
        get() = viewBinding.tvDesc
    private val btnPicker
        get() = viewBinding.btnPicker
    private val ivPreview
        get() = viewBinding.ivPreview
    private val ivDelete
        get() = viewBinding.ivDelete
    private val ivDeleteDoc
        get() = viewBinding.ivDeleteDoc
    private val flPreviewImage
        get() = viewBinding.flPreviewImage
    private val llPreviewFile
        get() = viewBinding.llPreviewFile

    /**
     * Invoked with this view when the picker button is tapped; inside this class, file is only
     * ever assigned null.
     */
    var onPickFile: (BrirotecFile) -> Unit = {}
    var onFileChange: (String?) -> Unit = {}
    var onOpenPreviewImage: (String) -> Unit = {}

    /**
     * A non-null path hides the button and shows exactly one preview; null hides both previews and
     * shows the button again.
     */
    var file: String? = null
        set(value) {
            field = value
            btnPicker.setVisible(value == null)
            flPreviewImage.setVisible(false)
            llPreviewFile.setVisible(false)

            if (value != null) {
                // FileUtil.isImage decides the preview: images go to Glide, and anything else is
                // shown as plain text in tvValue.
                val isImage = FileUtil.isImage(value)
                flPreviewImage.setVisible(isImage)
                llPreviewFile.setVisible(!isImage)

                if (isImage) {
                    Glide.with(this)
                        .load(GlideHelper.getLoadWithToken(context, value))
                        .error(R.drawable.bg_placeholder_photo_profile)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
                        .into(ivPreview)
                    // The listener captures this path; a later image assignment installs a new
                    // listener.
                    flPreviewImage.setOnClickListener { onOpenPreviewImage.invoke(value) }
                } else {
                    tvValue.text = value
                }
            }

            // Fires on every assignment, including the null set by the delete icons.
            onFileChange(value)
        }
    /**
     * Default MIME type; XML type code 3 leaves this default in place and fills extraType instead.
     */
    var typeFile: String = "image/*"
    var desc: String? = ""
        set(value) {
            field = value
            tvDesc.text = value
        }
    var title: String
        get() = tvTitle.text.toString()
        set(value) {
            // An empty title only hides the label and leaves its previous text in place.
            if (value.isEmpty()) {
                tvTitle.setVisible(false)
            } else {
                tvTitle.setVisible(true)
                tvTitle.text = value
                setRequired()
            }
        }

    var isRequired: Boolean = false
        set(value) {
            field = value
            setRequired()
        }
    var extraType: Array<String>? = null

    /**
     * Only adds the required marker; it runs both on flag changes and on non-empty title changes,
     * so a title set after the flag still gets it.
     */
    private fun setRequired() {
        if (isRequired) {
            tvTitle.setRequired()
        }
    }

    private fun init() {
        // -1 is View.NO_ID; when this view has an id, it is handed on to the value text view.
        if (id != -1) {
            tvValue.id = id
        }

        val typedAttrs = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BrirotecFile,
            0, 0
        )
        // Attribute indices within R.styleable.BrirotecFile
        typedAttrs.getString(4)?.let { tvTitle.text = it }
        typedAttrs.getString(3)?.let { desc = it }
        typedAttrs.getString(0)?.let { btnPicker.text = it }
        // Code 1 picks images and code 2 picks PDF; any unknown code, including the default 0,
        // allows every type.
        when (typedAttrs.getInt(5, 0)) {
            1 -> typeFile = "image/*"
            2 -> typeFile = "application/pdf"
            3 -> {
                extraType = arrayOf(
                    "image/*",
                    "application/pdf"
                )
            }
            else -> typeFile = "*/*"
        }


        // Assigned through the setter, so a true value marks the title right away.
        isRequired = typedAttrs.getBoolean(2, false)

        ivDelete.setOnClickListener {
            file = null
        }

        ivDeleteDoc.setOnClickListener {
            file = null
        }

        btnPicker.setOnClickListener {
            resetError()
            onPickFile.invoke(this@BrirotecFile)
        }
    }

    /**
     * Restores the description text in grey, visible only when desc is non-empty.
     */
    private fun resetError() {
        tvDesc.text = desc
        tvDesc.setVisible(!desc.isNullOrEmpty())
        tvDesc.setTextColor(ContextCompat.getColor(context, R.color.cool_grey))
    }

    /**
     * Returns false only when required and file is null or empty, focusing the picker and showing
     * the empty-field error; otherwise returns true without touching the UI.
     */
    fun isFill(): Boolean {
        if (isRequired) {
            if (file.isNullOrEmpty()) {
                btnPicker.requestFocus()
                setError(context.getString(R.string.text_field_can_not_empty))
                return false
            }
        }
        return true
    }

    /**
     * A null message falls back to the description; any other text is shown in red.
     */
    fun setError(message: String?) {
        if (message == null) {
            resetError()
        } else {
            tvDesc.setVisible(true)
            tvDesc.text = message
            tvDesc.setTextColor(ContextCompat.getColor(context, R.color.reddish))
        }
    }

    /**
     * Toggles only the two delete icons.
     */
    override fun setEnabled(enabled: Boolean) {
        ivDelete.setVisibility(if (enabled) View.VISIBLE else View.GONE)
        ivDeleteDoc.setVisibility(if (enabled) View.VISIBLE else View.GONE)
    }

    /**
     * Placed after every property initializer because initializers and init blocks run in
     * declaration order; if it came earlier, the defaults would overwrite the values read from
     * XML.
     */
    init {
        init()
    }
}
