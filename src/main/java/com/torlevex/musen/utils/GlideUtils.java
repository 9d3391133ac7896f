package com.torlevex.musen.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torlevex.musen.app.MyApp;
import com.torlevex.musen.http.Constants;

public class GlideUtils {

    /**
     * 网络图片(集成于基础框架)
     *
     * @param url If the argument is null, then it appears an empty view.
     */
    public static void show(ImageView imageView, String url, int defaultLoadingImg) {
        RequestOptions options = new RequestOptions();
        options.placeholder(defaultLoadingImg);//加载中的图片..
        options.centerCrop();
        Glide.with(MyApp.context).load(getUrl(url)).apply(options).into(imageView);
    }


    /**
     * 网络图片(集成于基础框架)
     *
     * @param url If the argument is null, then it appears an empty view.
     * @param defaultErrorImg error加载失败的图片
     */
    public static void showDefault(ImageView imageView, String url, int defaultErrorImg) {
        RequestOptions options = new RequestOptions();
        options.error(defaultErrorImg);
        Glide.with(MyApp.context).load(getUrl(url)).apply(options).into(imageView);
    }

    /**
     * 网络图片
     * 设置options 优先级更高
     */
    public static void show(ImageView imageView, String url, RequestOptions options) {
        Glide.with(MyApp.context).load(getUrl(url)).apply(options).into(imageView);
    }


    /**
     * 本地图片
     * @param defaultLoadingImg 加载中的图片
     */
    public static void showLocal(ImageView imageView, String url, int defaultLoadingImg) {
        RequestOptions options = new RequestOptions();
        options.placeholder(defaultLoadingImg);//加载中的图片..
        options.centerCrop();
        Glide.with(MyApp.context).load(url).apply(options).into(imageView);
    }

    /**
     * 头像显示
     * @param defaultLoadingImg 加载中的图片
     */
    public static void showhead(Context ctx, ImageView imageView, String url, int defaultLoadingImg) {
        RequestOptions options = RequestOptions.circleCropTransform();
        // Shared options: this centre crop goes to a dropped copy, as it would replace the circle crop.
        options.centerCrop();
        options = options.placeholder(defaultLoadingImg);//加载中的图片..
        Glide.with(MyApp.context).load(getUrl(url)).apply(options).into(imageView);
    }


    /**
     * 用作链接转换，不以http开头的按相对路径补全
     */
    private static String getUrl(String url){
        if(TextUtils.isEmpty(url)){
            return "";
        }
        if(url.startsWith("http")){
            //http开头的已经是完整路径
            return url;
        }else {
            return Constants.HTML_IP + url;
        }
    }

}
