/*
 * Html.ImageGetter that loads each image source through Glide and returns an empty placeholder
 * drawable at once. When the image arrives, the placeholder wraps it, centres it horizontally in
 * the TextView and reassigns the text so the layout picks up the new size. Requests are sized by
 * width and height, which default to the TextView's width at construction and half of it.
 */
package com.brirotec.app.core.common

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.getResFromAttr

class GlideImageGetter(private val textView: TextView) : Html.ImageGetter {
    /**
     * Captured once at construction; a TextView that has not been laid out yet reports 0 here.
     */
    var width: Int = textView.width
    var height: Int = width / 2

    override fun getDrawable(source: String?): Drawable {
        val holder = BitmapDrawablePlaceHolder(textView)
        val builder = Glide.with(textView.context)
            .load(source)
            .apply(RequestOptions.overrideOf(width, height))
            .fitCenter()

        builder.placeholder(textView.context.getResFromAttr(R.attr.imgLogoApps)).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                holder.setDrawableBounds(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // do nothing
            }
        })
        return holder
    }

    class BitmapDrawablePlaceHolder(private val textView: TextView) : BitmapDrawable(textView.resources, "") {
        var drawable: Drawable? = null
        override fun draw(canvas: Canvas) {
            drawable?.apply {
                drawable?.draw(canvas)
            }
        }

        fun setDrawableBounds(drawable: Drawable) {
            this.drawable = drawable
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            // A 600px TextView and a 200px-wide image put the image at x 200 to 400.
            val parentCenterX = textView.width / 2
            val imageCenter = width / 2
            this.drawable!!.setBounds(
                parentCenterX - imageCenter,
                0,
                parentCenterX + imageCenter,
                height
            )
            this.setBounds(0, 0, width, height)
            textView.text = textView.text // re-set the text to force a redraw
        }
    }

}
