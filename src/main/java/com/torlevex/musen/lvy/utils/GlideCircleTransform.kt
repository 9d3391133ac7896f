/*
 * A Glide transformation that cuts the centred square out of a bitmap and paints it as a circle.
 * The result's side is the input's shorter side; outWidth and outHeight are ignored. The class has
 * no parameters, so every instance is equal and has the same hash. Glide can therefore treat any
 * two instances as the same transformation when caching.
 */
package com.torlevex.musen.lvy.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class GlideCircleTransform : BitmapTransformation() {
    public override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        return circleCrop(pool, toTransform)
    }

    // Keys name this transform, so its results are not mixed with another transform's.
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?) = other is GlideCircleTransform

    override fun hashCode() = ID.hashCode()
    companion object {
        private const val ID = "com.torlevex.musen.lvy.utils.GlideCircleTransform"
        private fun circleCrop(pool: BitmapPool, source: Bitmap?): Bitmap? {
            if (source == null) {
                return null
            }
            // For a 300x200 source, size is 200, x is 50 and y is 0, so 50 px are trimmed from
            // each side.
            val size = source.width.coerceAtMost(source.height)
            val x = (source.width - size) / 2
            val y = (source.height - size) / 2
            val squared = Bitmap.createBitmap(source, x, y, size, size)
            // Reuses a pooled bitmap of the target size when the pool gives one; otherwise a new
            // one is made.
            var result = pool[size, size, Bitmap.Config.ARGB_8888]
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            }
            val canvas = Canvas(result)
            val paint = Paint()
            // The CLAMP shader maps the square's pixels one to one onto the canvas. Only the
            // circle is painted, so the corners stay unpainted.
            paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            paint.isAntiAlias = true
            // With size 200, r is 100, and the circle centred at (100, 100) touches all four
            // edges.
            val r = size / 2f
            canvas.drawCircle(r, r, r, paint)
            return result
        }
    }
}
