/*
 * Builds a Markwon renderer that loads images through Glide, renders inline HTML, and applies a
 * custom plugin. The plugin swaps in its own image span factory so that images without an explicit
 * size are drawn at full width and aligned to the bottom. It also recolours links from a colour
 * resource.
 */
package com.brirotec.shared.commons.helper

import android.content.Context
import com.brirotec.shared.commons.R
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.RenderProps
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.AsyncDrawableSpan
import io.noties.markwon.image.ImageProps
import io.noties.markwon.image.ImageSize
import io.noties.markwon.image.glide.GlideImagesPlugin
import androidx.core.content.ContextCompat
import org.commonmark.node.Image

object MarkdownHelper {

    fun buildMarkwon(context: Context): Markwon = Markwon.builder(context)
        .usePlugin(GlideImagesPlugin.create(context))
        .usePlugin(createAbstractMarkwonPlugin(context))
        .usePlugin(HtmlPlugin.create())
        .build()

    private fun createAbstractMarkwonPlugin(context: Context) = object : AbstractMarkwonPlugin() {
        override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
            // DESTINATION is required, so an image node without a destination throws here, and the
            // replacement-text-is-link flag defaults to false.
            builder.setFactory(Image::class.java) { configuration, props ->
                AsyncDrawableSpan(
                    configuration.theme(),
                    AsyncDrawable(
                        ImageProps.DESTINATION.require(props),
                        configuration.asyncDrawableLoader(),
                        configuration.imageSizeResolver(),
                        imageSize(props)
                    ),
                    AsyncDrawableSpan.ALIGN_BOTTOM,
                    ImageProps.REPLACEMENT_TEXT_IS_LINK.get(props, false)
                )
            }
        }

        override fun configureTheme(builder: MarkwonTheme.Builder) {
            // The base theme is applied first so that only the link colour is overridden.
            super.configureTheme(builder)
            builder.linkColor(ContextCompat.getColor(context, R.color.blue50))
        }

        override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        }
    }

    internal fun imageSize(props: RenderProps): ImageSize {
        // Images with no size given in the markup get a width of 100% and a null height.
        return ImageProps.IMAGE_SIZE.get(props) ?: ImageSize(ImageSize.Dimension(100f, "%"), null)
    }
}
