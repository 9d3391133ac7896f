/*
 * Renders body-test records into item_bodyside rows. convert writes only the record's creation
 * time into the single time field, and BaseQuickAdapter owns the list and calls convert for each
 * bound position.
 */
package com.torlevex.musen.android.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlevex.musen.R;
import com.torlevex.musen.android.bean.BodySideInfoBean;

import java.util.ArrayList;
import java.util.List;

public class BodySideInfoAdapter extends BaseQuickAdapter<BodySideInfoBean, BaseViewHolder> {

    private List<BodySideInfoBean> mlist = new ArrayList<>();
    /**
     * The given list becomes the adapter's data, and the layout id tells the base class which view
     * each row inflates.
     */
    public BodySideInfoAdapter(List<BodySideInfoBean> data) {
        super(R.layout.item_bodyside, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodySideInfoBean item) {
        TextView tv_bodyside_time = helper.getView(R.id.tv_bodyside_time);
        // An empty time clears the text, so a reused row does not keep another record's time.
        if(!TextUtils.isEmpty(item.getTerCreatetime())){
            tv_bodyside_time.setText(item.getTerCreatetime());
        }else {
            tv_bodyside_time.setText("");
        }
    }
}
