/*
 * Shows FMS test items as cover-image cards in item_postural_analysis_type_new. Each card has a
 * name and a view-data button, and the button is visible only when the item's istest flag is 1.
 * Tapping it reports the row's adapter position to the MyListener registered through
 * setMyListener, and the host decides what to open.
 */
package com.torlevex.musen.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlevex.musen.R;
import com.torlevex.musen.android.bean.FmsListBean;
import com.torlevex.musen.utils.GlideUtils;

import java.util.List;

public class FMSListAdapter extends BaseQuickAdapter<FmsListBean, BaseViewHolder> {

    /**
     * Must be set before any view button is tapped, because the click handler calls it without a
     * null check.
     */
    private MyListener myListener;

    public interface MyListener{
        void click(int position);
    }

    public void setMyListener(MyListener myListener) {
        this.myListener = myListener;
    }

    public FMSListAdapter(List<FmsListBean> data) {
        super(R.layout.item_postural_analysis_type_new, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, FmsListBean item) {
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_chack = helper.getView(R.id.tv_chack);

        if(item.getIstest()==1){
            tv_chack.setVisibility(View.VISIBLE);
        }else {
            tv_chack.setVisibility(View.GONE);
        }
        //查看数据
        tv_chack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at click time rather than captured at bind
                // time, so it matches the row's current place in the list.
                myListener.click(helper.getPosition());
            }
        });
        if(!TextUtils.isEmpty(item.getFmsPosition())){
            if(item.getIstest()==1){
                tv_name.setText(item.getFmsPosition());
                tv_chack.setVisibility(View.VISIBLE);
            }else {
                tv_name.setText(item.getFmsPosition());
                tv_chack.setVisibility(View.GONE);
            }
        }else {
            // With no position text, the name shows "暂无内容" (no content yet), and the button keeps
            // the visibility that istest set above.
            tv_name.setText("暂无内容");
        }
        if(!TextUtils.isEmpty(item.getFmsCover())){
            GlideUtils.show(iv_bg,item.getFmsCover(),R.drawable.default_75to22);
        }else {
            iv_bg.setImageResource(R.drawable.default_75to22);
        }
    }
}
