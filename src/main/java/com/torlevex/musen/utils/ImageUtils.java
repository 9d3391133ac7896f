/*
 * Scales an image file down to roughly screen size, then re-encodes it as JPEG at falling quality
 * until it fits in MAX_SIZE bytes. The result is written to a timestamp-named file in the app's
 * external "image" directory, and the method returns its path, or null if writing fails. The file
 * is decoded twice: first for its dimensions only, then with a power-of-two sample size.
 */
package com.torlevex.musen.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class ImageUtils {

    // 最大文件大小
    private static final int MAX_SIZE = 100 * 1024;

    public static String compress(String path , Activity context){
        DisplayMetrics dm = new DisplayMetrics();
        // The name is the current epoch milliseconds followed by "icon.jpg".
        File filerr = new File(context.getExternalFilesDir("image"), "" + getTiem() + "icon.jpg");
        try {
            filerr.createNewFile();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);//获取手机的分辨率
        float reqHeightInPixels = dm.heightPixels ;//我这里设置的就是手机屏幕一样高
        float reqWidthInPixels = dm.widthPixels;   //我这里设置的就是手机屏幕一样宽
        BitmapFactory.Options kBitmapOptions = new BitmapFactory.Options();
        //如果inJustDecodeBounds=true那么它不会返回一个bitmap占用内存，只是返回这个bitmap的参数比如说width，height
        kBitmapOptions.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, kBitmapOptions); //这个只是获取宽，高从而计算出缩放的比例，并没有返回bitmap占用内存
        kBitmapOptions.inJustDecodeBounds = false; //找到我们想要的宽和高，比例
        final int width = kBitmapOptions.outWidth;//原图的宽
        final int height = kBitmapOptions.outHeight;
        int inSampleSize = 1; //采样率
        if (width > reqWidthInPixels || height > reqHeightInPixels) {
            double sampleSize;
            if(width >= height){ //按较长的边计算比例
              sampleSize = width / reqWidthInPixels;
            }else{
              sampleSize = height / reqHeightInPixels;
            }
          // Rounds the ratio up to the next power of two. E.g. a landscape image 4000 px wide on a
          // screen 1080 px wide gives 3.70; log2 of that is about 1.89, the ceiling is 2, so
          // inSampleSize is 4.
          inSampleSize = (int) Math.pow(2d, Math.ceil(Math.log(sampleSize) / Math.log(2d)));
        }
        kBitmapOptions.inSampleSize = inSampleSize;//设置恰当的比例
        bitmap = BitmapFactory.decodeFile(path, kBitmapOptions);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;//压缩比例 0-100
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        System.out.println(baos.toByteArray().length);
        // Quality starts at 100 and drops by 20 only after each pass, so the first pass repeats
        // quality 100. The sequence runs 100, 100, 80, 60, and so on, with the size checked before
        // each new pass.
        while (baos.toByteArray().length > MAX_SIZE) {
            baos.reset();// 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//按当前质量重新压缩
            options -= 20;// 每次都减少20
            System.out.println(baos.toByteArray().length);
        }
        try {
            try {
                if (!filerr.exists())
                    filerr.mkdir();
                FileOutputStream out = new FileOutputStream(filerr);
                baos.writeTo(out);
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } finally {
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return filerr.getPath();
    }

    private static String getTiem() {
        Date date = new Date();
        return String.valueOf(date.getTime());
    }
}
