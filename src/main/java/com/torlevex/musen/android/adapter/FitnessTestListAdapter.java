/*
 * Binds fitness test items into the same card layout as the FMS list. Each card shows the item's
 * name and a cover image taken from CtYuliu1, or the default card drawable when that field is
 * empty. The view button is shown for IsTest 1 and hidden for 0, and tapping it hands the item's
 * CtUuid to the listener set through SetMylistener.
 */
package com.torlevex.musen.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlevex.musen.R;
import com.torlevex.musen.android.bean.FitnessTestListBean;
import com.torlevex.musen.utils.GlideUtils;

import java.util.List;

public class FitnessTestListAdapter extends BaseQuickAdapter<FitnessTestListBean, BaseViewHolder> {

    private Mylistener mylistener;

    public interface Mylistener{
        void click(String uuid);
    }

    public void SetMylistener(Mylistener listener){
        this.mylistener = listener;
    }

    public FitnessTestListAdapter( List<FitnessTestListBean> data) {
        super(R.layout.item_postural_analysis_type_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FitnessTestListBean item) {
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_chack = helper.getView(R.id.tv_chack);

        if(item.getIsTest()==1){
            tv_chack.setVisibility(View.VISIBLE);
        }else if(item.getIsTest()==0){
            tv_chack.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(item.getCtYuliu1())){
            GlideUtils.show(iv_bg, item.getCtYuliu1(), R.drawable.default_75to22);
        }else {
            iv_bg.setImageResource(R.drawable.default_75to22);
        }
        // The item is captured as final, so a click sends the uuid of the item bound in this
        // convert call. Rebinding the row replaces this listener.
        tv_chack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mylistener.click(item.getCtUuid());
            }
        });

        // An empty name clears the text. A non-empty name is written only when IsTest is 0 or 1.
        if(!TextUtils.isEmpty(item.getCtName())){
            if(item.getIsTest()==1){
                tv_name.setText(item.getCtName());
            }else if(item.getIsTest()==0){
                tv_name.setText(item.getCtName());
            }
        }else {
            tv_name.setText("");
        }

    }
}
