/*
 * Image loader handed to the PictureSelector library, with every load done by Glide through one
 * shared instance. It covers plain images, grid and folder thumbnails, GIFs and the preview image.
 * The preview path loads a Bitmap into a custom target. That target routes the image to the
 * long-image view when that view is visible and reports loading start and end through an optional
 * callback. The four-argument preview overload forwards with no callback.
 */
package com.torlevex.musen.lvy.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * PictureSelector 的 Glide 图片加载引擎
 */
class GlideEngineUtils private constructor() : ImageEngine {

    /**
     * 加载图片
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // Loads at the view's own size with Glide's defaults; there is no placeholder or crop,
        // unlike the grid and folder loads.
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    /**
     * 加载预览图片. The picker shows either imageView or, for a long image, longImageView; the
     * bitmap goes to the visible one, and callback wraps the loading.
     */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : ImageViewTarget<Bitmap>(imageView) {
                // Each override calls super first, so ImageViewTarget still sets the placeholder,
                // error drawable and resource before the callback is told.
                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    callback?.onShowLoading()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    callback?.onHideLoading()
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    super.onResourceReady(resource, transition)
                    callback?.onHideLoading()
                }

                // ImageViewTarget passes the loaded bitmap here, and null when clearing or
                // failing. A null always goes to imageView, so the long view never receives an
                // empty source.
                override fun setResource(resource: Bitmap?) {
                    if (resource != null && longImageView?.visibility == View.VISIBLE) {
                        // The fixed state of scale 0, centre (0,0) and no rotation means each
                        // image opens from the same state instead of keeping the previous image's
                        // zoom.
                        longImageView.setImage(
                            ImageSource.cachedBitmap(resource),
                            ImageViewState(0f, PointF(0f, 0f), SubsamplingScaleImageView.ORIENTATION_0)
                        )
                    } else {
                        imageView.setImageBitmap(resource)
                    }
                }
            })
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?
    ) {
        // Passing a null callback is allowed, because every callback call in the target uses ?.
        loadImage(context, url, imageView, longImageView, null)
    }

    /**
     * 加载相册目录封面
     */
    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // asBitmap decodes only a still frame, so an animated cover shows a single image at 180 by
        // 180.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .centerCrop()
            .placeholder(R.drawable.picture_image_placeholder)
            .into(imageView)
    }

    /**
     * 加载gif
     */
    override fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .asGif()
            .load(url)
            .into(imageView)
    }

    /**
     * 加载图片列表图片
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // Grid cells decode at 200 by 200 instead of full size. Without asBitmap, Glide's default
        // drawable load can still animate a GIF in the cell.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.picture_image_placeholder)
            .into(imageView)
    }

    companion object {
        /**
         * Created once when the class loads. The private constructor leaves getInstance as the
         * only way to get the engine.
         */
        private val instance = GlideEngineUtils()

        @JvmStatic
        fun getInstance(): GlideEngineUtils = instance
    }
}
