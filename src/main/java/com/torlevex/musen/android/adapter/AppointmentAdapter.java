/*
 * Binds appointment rows into the item_appointment layout; BaseQuickAdapter calls convert once for
 * each row it binds. The type given to the constructor sets the right-hand button label for every
 * row. It is also sent to BodySideInfoActivity, along with the tapped row's bean as a Serializable
 * extra. Avatars load through GlideUtils when a URL is present; otherwise Glide draws the default
 * avatar directly.
 */
package com.torlevex.musen.android.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlevex.musen.R;
import com.torlevex.musen.android.activity.BodySideInfoActivity;
import com.torlevex.musen.android.bean.AppointmentBean;
import com.torlevex.musen.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class AppointmentAdapter extends BaseQuickAdapter<AppointmentBean.RowsBean, BaseViewHolder> {
    private List<String> mlist = new ArrayList<>();
    /**
     * Fixed at construction. 0, 1 and 2 choose the button text, and any value is passed on
     * unchanged under "type" when a row is clicked.
     */
    private int type;

    public AppointmentAdapter(List<AppointmentBean.RowsBean> data,int type) {
        super(R.layout.item_appointment, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AppointmentBean.RowsBean data) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_age = helper.getView(R.id.tv_age);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_right_btn = helper.getView(R.id.tv_right_btn);

        if(type==0){
            tv_right_btn.setText("体测");
        }else if(type==1){
            tv_right_btn.setText("查看");
        }else if(type==2){
            tv_right_btn.setText("查看作业");
        }
        if(!TextUtils.isEmpty(data.getArStuimage())){
            GlideUtils.showhead(mContext,iv_head,data.getArStuimage(),R.drawable.default_avatar);
        }else {
            // With no image URL, Glide loads the bundled default avatar with a circle-crop
            // transform and uses the same drawable as placeholder.
            RequestOptions requestOptions = RequestOptions.circleCropTransform();
            requestOptions.placeholder(R.drawable.default_avatar);
            requestOptions.centerCrop();
            Glide.with(mContext).load(R.drawable.default_avatar).apply(requestOptions).into(iv_head);
        }
        tv_name.setText(data.getArStuname());
        // Concatenating with an empty string turns the number into text, so setText takes the
        // CharSequence overload and does not read the age as a string resource id.
        tv_age.setText(data.getArAge()+"");
        tv_time.setText(data.getArCreatetime());

        // The sex string "1" gives the boy icon and "0" the girl icon. Any other value, including
        // null, falls back to the boy icon.
        if("1".equals(data.getArStusex())){
            tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.item_boy,0);
        }else if("0".equals(data.getArStusex())){
            tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.item_girl,0);
        }else {
            tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.item_boy,0);
        }

        // A new listener replaces the previous one on each bind, so a tap always opens the detail
        // screen for the item the row currently shows.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BodySideInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("AppointmentBean",data);
                intent.putExtras(bundle);
                intent.putExtra("type",type);
                mContext.startActivity(intent);
            }
        });

    }


}
