package com.dornerel.coreui.util

import android.graphics.Bitmap
import android.widget.ImageView
import com.squareup.picasso.Transformation

/**
 * Picasso transformations that size an image to the view that shows it.
 */
object ImageTransformation {

    /**
     * Scales the image to the view's width. With both ratios above 0 the height follows
     * widthRatio:heightRatio, otherwise the image keeps its own aspect ratio. A view that is not
     * laid out yet (width 0) gets the image unchanged.
     */
    @JvmStatic
    fun getPicassoTransformation(imageView: ImageView, widthRatio: Int, heightRatio: Int): Transformation =
        object : Transformation {
            override fun transform(source: Bitmap): Bitmap {
                val targetWidth = imageView.width
                if (targetWidth <= 0 || source.width <= 0) {
                    return source
                }
                // Integer maths truncates: 1080 wide at 16:9 gives 607. Without ratios, a 400x300
                // source at 1080 wide gives 810.
                val targetHeight = if (widthRatio > 0 && heightRatio > 0) {
                    targetWidth * heightRatio / widthRatio
                } else {
                    (targetWidth.toDouble() * source.height / source.width).toInt()
                }
                // A size that already matches returns the source, which Picasso keeps, so it must
                // not be recycled.
                if (targetHeight <= 0 || (targetWidth == source.width && targetHeight == source.height)) {
                    return source
                }
                val result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true)
                // Picasso requires the source to be recycled when a new bitmap is returned.
                if (result != source) {
                    source.recycle()
                }
                return result
            }

            // Picasso caches results by this key, so it carries the view width and both ratios;
            // views of different widths get separate entries.
            override fun key(): String = "imageTransformation_${imageView.width}_${widthRatio}_$heightRatio"
        }
}
