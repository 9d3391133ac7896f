// Stand-in for gcssloop rclayout (not served): a plain ImageView; the rounded clipping is not drawn.
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RCImageView extends ImageView {

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
