package com.brirotec.app.core.extension.view

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.GlideHelper
import com.brirotec.app.core.extension.data_type.getResFromAttr
import java.io.File

/**
 * Handle set Rounded Image
 * @param file as a file image to load
 */
fun ImageView.showFileRounded(file: File, placeholder: Int = context.getResFromAttr(R.attr.iconLogoClient)) {
    // RoundedCorners(32) is a radius in pixels, not dp, so the corner looks smaller on denser
    // screens; the placeholder only shows on error, not while loading.
    Glide.with(this).load(file)
        .error(placeholder)
        .apply(RequestOptions.bitmapTransform(RoundedCorners(32)))
        .into(this)
}

/**
 * Handle set Rounded image with draw
 * @param resDrawable as resource drawable
 */
fun ImageView.showDrawRounded(resDrawable: Int, placeholder: Int = context.getResFromAttr(R.attr.iconLogoClient)) {
    // The drawable is resolved here so Glide can apply the rounded transform; a resource id that
    // does not resolve makes the load fail and shows the placeholder.
    Glide.with(this).load(ContextCompat.getDrawable(context, resDrawable))
        .error(placeholder)
        .apply(RequestOptions.bitmapTransform(RoundedCorners(32)))
        .into(this)
}

/**
 * Handle set Circle image with url
 * @param url as an url image to set
 */
fun ImageView.loadImageCircle(url: String, placeholder: Int = R.drawable.ic_profile_grey) {
    // The url goes through GlideHelper.getLoadWithToken so the request carries what that helper
    // adds; CircleCrop fills the view with a circle cut from the image.
    Glide.with(this).load(GlideHelper.getLoadWithToken(context,url))
        .error(placeholder).apply(RequestOptions.bitmapTransform(CircleCrop()))
        .into(this)
}

/**
 * Same as loadImageCircle but with a 32 pixel corner radius instead of a circle crop.
 */
fun ImageView.loadImageRounded(url: String, placeholder: Int = R.drawable.ic_profile_grey) {
    Glide.with(this).load(GlideHelper.getLoadWithToken(context,url))
        .error(placeholder).apply(
            RequestOptions.bitmapTransform(RoundedCorners(32))
        ).into(this)
}

/**
 * Handle set Image without round or anything
 * @param url as a url image to set
 */
fun ImageView.loadImage(url: String, placeholder: Int = R.drawable.ic_profile_grey) {
    Glide.with(this).load(GlideHelper.getLoadWithToken(context,url))
        .error(placeholder).into(this)
}

/**
 * Handle set ColorFilter
 * @param resColor as a color to tint
 */
fun ImageView.tint(resColor: Int) {
    // SRC_IN keeps the image's alpha and replaces every visible pixel with the colour, so
    // multicolour icons become a single flat colour.
    setColorFilter(ContextCompat.getColor(context, resColor), PorterDuff.Mode.SRC_IN)
}
