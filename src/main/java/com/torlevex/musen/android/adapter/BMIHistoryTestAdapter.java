/*
 * Fills item_bmi_history rows from BMI history records, using each record's creation time as the
 * title and a fixed "查看详情" (view details) label.
 */
package com.torlevex.musen.android.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlevex.musen.R;
import com.torlevex.musen.android.bean.BMIHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class BMIHistoryTestAdapter extends BaseQuickAdapter<BMIHistoryBean, BaseViewHolder> {

    private List<BMIHistoryBean> mlist = new ArrayList<>();
    public BMIHistoryTestAdapter(List<BMIHistoryBean> data) {
        super(R.layout.item_bmi_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BMIHistoryBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_chack = helper.getView(R.id.tv_chack);

        // A null or empty time writes an empty title, so a recycled row never shows an earlier
        // record's time.
        if(!TextUtils.isEmpty(item.getBrCreatetime())){
            tv_title.setText(item.getBrCreatetime());
        }else {
            tv_title.setText("");
        }
        tv_chack.setText("查看详情");

    }
}
