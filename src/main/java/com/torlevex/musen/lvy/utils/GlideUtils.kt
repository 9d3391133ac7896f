/*
 * Loads an image source into an ImageView through Glide. Every method shares automatic disk
 * caching, normal priority, and one drawable used as both placeholder and error image. The methods
 * differ only in the transformation: centre crop, none, centre crop with a circle, or centre crop
 * then rounded corners. show and showNoCenterCrop accept any model Glide can load, while the
 * circle and round variants take a String. Passing null as defaultImg skips the placeholder and
 * error images entirely.
 */
package com.torlevex.musen.lvy.utils

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.torlevex.musen.R
import kotlin.jvm.JvmStatic

object GlideUtils {

    /**
     * 加载图片
     */
    @JvmStatic
    fun show(
        context: Context,
        url: Any?,
        view: ImageView,
        @DrawableRes defaultImg: Int? = R.drawable.default_3to2
    ) {
        // The RequestOptions are built fresh on each call, so settings never leak between loads.
        val mOption = RequestOptions()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .priority(Priority.NORMAL)

        // The same resource shows while loading and on failure; a null defaultImg skips this
        // block.
        defaultImg?.run {
            mOption.placeholder(this)
                .error(this)
        }

        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context)
            .load(url)
            .apply(mOption)
            .into(view)
    }

    /**
     * 加载图片
     */
    @JvmStatic
    fun showNoCenterCrop(
        context: Context,
        url: Any?,
        view: ImageView,
        @DrawableRes defaultImg: Int? = R.drawable.default_3to2
    ) {
        // Same as show but without centreCrop, so the ImageView's own scaleType decides the fit.
        val mOption = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .priority(Priority.NORMAL)

        defaultImg?.run {
            mOption.placeholder(this)
                .error(this)
        }

        Glide.with(context)
            .load(url)
            .apply(mOption)
            .into(view)
    }


    /**
     * 加载圆图
     */
    @JvmStatic
    fun showCircle(
        context: Context,
        url: String?,
        view: ImageView,
        @DrawableRes defaultImg: Int? = R.drawable.default_3to2
    ) {
        // GlideCircleTransform keeps the centred square of the loaded bitmap and paints it as a
        // circle.
        val mOption = RequestOptions()
            .centerCrop()
            .transform(GlideCircleTransform()) //圆形变换
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .priority(Priority.NORMAL)

        defaultImg?.run {
            mOption.placeholder(this)
                .error(this)
        }

        Glide.with(context)
            .load(url)
            .apply(mOption)
            .into(view)
    }

    /**
     * 加载圆角图
     */
    @JvmStatic
    fun showRound(
        context: Context,
        url: String?,
        view: ImageView,
        radius: Int,
        @DrawableRes defaultImg: Int? = R.drawable.default_3to2
    ) {
        // The two transformations run in order: the image is cropped to the view first, so the
        // corners are rounded on the cropped bitmap. A radius of 8 gives 8 dp corners at the
        // device density.
        val mOption = RequestOptions()
            .transform(CenterCrop(), GlideRoundTransform(radius)) //圆角变换
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .priority(Priority.NORMAL)

        defaultImg?.run {
            mOption.placeholder(this)
                .error(this)
        }

        Glide.with(context)
            .load(url)
            .apply(mOption)
            .into(view)
    }
}
