/*
 * A Glide transformation that redraws a bitmap at its own size with rounded corners. The radius is
 * given in dp and turned into pixels once, at construction. equals and hashCode compare that pixel
 * radius, so transforms with the same dp match and different radii stay apart.
 */
package com.torlevex.musen.lvy.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class GlideRoundTransform(dp: Int = 4) : BitmapTransformation() {

    /**
     * Corner radius in pixels; it is set only in init.
     */
    private var radius = 0f

    init {
        // Uses the system display density, so 4 dp at density 2.75 gives 11 px.
        radius = dp * Resources.getSystem().displayMetrics.density
    }

    /**
     * outWidth and outHeight are ignored; any resizing must come from a transformation applied
     * earlier, such as CenterCrop in GlideUtils.showRound.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        return roundCrop(pool, toTransform, radius)
    }

    // The radius is part of the cache keys, so results of another radius are not served.
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + radius).toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?) = other is GlideRoundTransform && other.radius == radius

    /**
     * Equal radii give equal hashes, which keeps hashCode consistent with equals.
     */
    override fun hashCode() = ID.hashCode() + radius.hashCode()
    companion object {
        private const val ID = "com.torlevex.musen.lvy.utils.GlideRoundTransform"
        private fun roundCrop(pool: BitmapPool, source: Bitmap?, radius: Float): Bitmap? {
            if (source == null) {
                return null
            }
            // The output matches the source size exactly.
            var result = pool[source.width, source.height, Bitmap.Config.ARGB_8888]
            if (result == null) {
                result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            }
            val canvas = Canvas(result)
            val paint = Paint()
            paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            paint.isAntiAlias = true
            // The rectangle covers the whole bitmap, so only the four corner areas outside the
            // arcs are left unpainted.
            val rectF = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
            canvas.drawRoundRect(rectF, radius, radius, paint)
            return result
        }
    }
}
