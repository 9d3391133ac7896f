// Stand-in for Umeng share (not served): a share thumbnail, from a resource or an address.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;
    private final String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resId = 0;
        this.url = url;
    }

    /** The drawable resource, or 0 for an image given by address. */
    public int getResId() {
        return resId;
    }

    public String getUrl() {
        return url;
    }
}
