/*
 * Binds each item to a row with a title built from its name and counts, such as "Name(2/5)", and a
 * cover image. The cover is loaded by Glide with a placeholder drawable, or only that drawable is
 * set when the cover is empty.
 */
package com.torlevex.musen.android.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlevex.musen.R;
import com.torlevex.musen.android.bean.TiCeTypeBean;
import com.torlevex.musen.app.MyApp;

import java.util.ArrayList;
import java.util.List;

public class SideAdapter extends BaseQuickAdapter<TiCeTypeBean, BaseViewHolder> {

    private List<TiCeTypeBean> mlist = new ArrayList<>();

    public SideAdapter(List<TiCeTypeBean> data) {
        super(R.layout.item_side, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TiCeTypeBean item) {


        ImageView iv_bg = helper.getView(R.id.iv_bg);

        TextView tv_title = helper.getView(R.id.tv_title);

        // The counts are always appended, so an item with nothing tested yet reads, for example,
        // "Name(0/5)".
        tv_title.setText(item.getAcName() + "(" + item.getTestNumber() + "/" + item.getTotalNumber() + ")");

        if (!TextUtils.isEmpty(item.getAcCover())) {


            // A fresh options object is made on each bind so the placeholder shows while the cover
            // loads, including when a reused row switches items.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.default_3to2);
            // Loading goes through the application context, so the request follows the app's
            // lifecycle rather than that of a single screen.
            Glide.with(MyApp.context)
                    .load(item.getAcCover())
                    .apply(options)
                    .into(iv_bg);

        } else {

            // No cover means the default image, so a reused row never keeps an old cover; a load
            // still pending for the row's earlier item is cancelled first.
            Glide.with(MyApp.context).clear(iv_bg);
            iv_bg.setImageResource(R.drawable.default_3to2);

        }


    }

}
