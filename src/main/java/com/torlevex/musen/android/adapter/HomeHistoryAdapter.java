/*
 * Binds home-screen history records into the shared item_appointment row. Each row shows an
 * avatar, a name with a sex icon, the age, the creation time and a finished or unfinished status
 * label. The right-hand button text depends on the constructor's type. Tapping a row opens
 * BodySideInfoActivity with the bean under "HomeHistoryBean" and the same type, reading the
 * Ter-prefixed fields of this bean.
 */
package com.torlevex.musen.android.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlevex.musen.R;
import com.torlevex.musen.android.activity.BodySideInfoActivity;
import com.torlevex.musen.android.bean.HomeHistoryBean;
import com.torlevex.musen.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeHistoryAdapter extends BaseQuickAdapter<HomeHistoryBean, BaseViewHolder> {
    private List<String> mlist = new ArrayList<>();
    /**
     * Chosen by the creating screen: 0 labels the button "体测", 1 "查看" and 2 "查看作业". The value is
     * also forwarded to the detail activity.
     */
    private int type;
    public HomeHistoryAdapter(List<HomeHistoryBean> data,int type) {
        super(R.layout.item_appointment, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeHistoryBean data) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_age = helper.getView(R.id.tv_age);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_right_btn = helper.getView(R.id.tv_right_btn);
        TextView tv_istest = helper.getView(R.id.tv_istest);

        if(type==0){
            tv_right_btn.setText("体测");
        }else if(type==1){
            tv_right_btn.setText("查看");
        }else if(type==2){
            tv_right_btn.setText("查看作业");
        }
        if(!TextUtils.isEmpty(data.getTerStuimage())){
            GlideUtils.showhead(mContext,iv_head,data.getTerStuimage(),R.drawable.default_avatar);
        }else {

            // When the URL is empty, the default avatar is set directly as a resource, with no
            // Glide request and no circle crop.
            iv_head.setImageResource(R.drawable.default_avatar);
        }
        if(!TextUtils.isEmpty(data.getTerStuname())){
            tv_name.setText(data.getTerStuname());
        }
        // TerYuliu4 "0" shows "未测完" (not finished) in green and "1" shows "已测完" (finished) in red.
        // Other values clear the text, so a reused row does not keep another record's state.
        if ("0".equals(data.getTerYuliu4())) {
            tv_istest.setTextColor(Color.parseColor("#58e07e"));
            tv_istest.setText("未测完");
        } else if ("1".equals(data.getTerYuliu4())) {
            tv_istest.setTextColor(Color.parseColor("#ff5a5a"));
            tv_istest.setText("已测完");
        } else {
            tv_istest.setText("");
        }
        // String concatenation turns the numeric age into a CharSequence, so it is not read as a
        // resource id.
        tv_age.setText(data.getTerAge()+"");
        if(!TextUtils.isEmpty(data.getTerCreatetime())){
            tv_time.setText(data.getTerCreatetime());
        }
        // TerStusex is numeric here: 1 gives the boy icon, 0 the girl icon, and any other number
        // also falls back to the boy icon.
        if(data.getTerStusex()==1){
            tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.item_boy,0);
        }else if(data.getTerStusex()==0){
            tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.item_girl,0);
        }else {
            tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.item_boy,0);
        }
        // Replaced on every bind, so a click always carries the bean most recently bound to this
        // row.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BodySideInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("HomeHistoryBean",data);
                intent.putExtras(bundle);
                intent.putExtra("type",type);
                mContext.startActivity(intent);
            }
        });


    }
}
