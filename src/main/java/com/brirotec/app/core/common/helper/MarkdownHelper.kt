/*
 * Builds a Markwon renderer with Glide image loading, HTML support and a custom plugin. The custom
 * plugin gives images their own span factory, colors links from the app palette, and leaves the
 * configuration untouched. Each image node becomes an AsyncDrawable wrapped in an
 * AsyncDrawableSpan, using the configuration's loader and size resolver.
 */
package com.brirotec.app.core.common.helper

import android.content.Context
import androidx.core.content.ContextCompat
import com.brirotec.app.R
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.RenderProps
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.AsyncDrawableLoader
import io.noties.markwon.image.AsyncDrawableSpan
import io.noties.markwon.image.ImageProps
import io.noties.markwon.image.ImageSize
import io.noties.markwon.image.ImageSizeResolver
import io.noties.markwon.image.glide.GlideImagesPlugin
import org.commonmark.node.Image

@Deprecated(message = "duplicate with :shared:commons")
object MarkdownHelper {
    @Deprecated(message = "duplicate with :shared:commons")
    fun buildMarkwon(context: Context): Markwon = Markwon.builder(context)
        .usePlugin(GlideImagesPlugin.create(context))
        .usePlugin(createAbstractMarkwonPlugin(context))
        .usePlugin(HtmlPlugin.create())
        .build()

    @Deprecated(message = "duplicate with :shared:commons")
    private fun createAbstractMarkwonPlugin(context: Context): AbstractMarkwonPlugin {
        return object : AbstractMarkwonPlugin() {
            override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                // The factory runs once per markdown image node. It assembles an AsyncDrawable
                // from the node's destination, the shared loader and the size resolver, so the
                // image loads asynchronously into the span.
                builder.setFactory(Image::class.java) { configuration, props ->
                    val theme: MarkwonTheme = configuration.theme()
                    // require fails if the render props hold no destination, so every Image node
                    // must carry one.
                    val destinationLink: String = ImageProps.DESTINATION.require(props)
                    val asyncDrawableLoader: AsyncDrawableLoader =
                        configuration.asyncDrawableLoader()
                    val imageSizeResolver: ImageSizeResolver = configuration.imageSizeResolver()
                    val imageSize: ImageSize = imageSize(props)
                    val drawable = AsyncDrawable(
                        destinationLink,
                        asyncDrawableLoader,
                        imageSizeResolver,
                        imageSize
                    )
                    // An absent flag counts as false, so an image whose replacement text is not
                    // marked as a link is not treated as one.
                    val replacementTextIsLink = ImageProps.REPLACEMENT_TEXT_IS_LINK[props] ?: false
                    // The third argument is the span's alignment value, fixed at 0 for all images.
                    AsyncDrawableSpan(
                        theme,
                        drawable,
                        0,
                        replacementTextIsLink
                    )
                }
            }

            @Deprecated(message = "duplicate with :shared:commons")
            override fun configureTheme(builder: MarkwonTheme.Builder) {
                // Keeps the builder's defaults and overrides only the link color.
                super.configureTheme(builder)
                builder.linkColor(ContextCompat.getColor(context, R.color.blue50))
            }

            override fun configureConfiguration(builder: MarkwonConfiguration.Builder) = Unit
        }
    }

    /**
     * Markdown images with no explicit size get a width of 100 in the "%" unit and a null height,
     * which is left for the size resolver to handle.
     */
    @Deprecated(message = "duplicate with :shared:commons")
    private fun imageSize(props: RenderProps): ImageSize =
        ImageProps.IMAGE_SIZE[props] ?: ImageSize(ImageSize.Dimension(100F, "%"), null)
}
