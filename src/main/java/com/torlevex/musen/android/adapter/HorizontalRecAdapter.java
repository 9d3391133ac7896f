/*
 * Shows video content records as horizontal cards in item_horizontal_video. Each card has a cover
 * image, a play icon when the record's type is 1, and a delete button. A delete tap passes the
 * record's VcrUuid to the DeleteTestListener registered through SetDeleteTestListener. With no
 * listener set the tap does nothing, and a missing uuid shows a toast instead.
 */
package com.torlevex.musen.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlevex.musen.R;
import com.torlevex.musen.android.bean.VideoContentListBean;
import com.torlevex.musen.utils.GlideUtils;

import java.util.List;

public class HorizontalRecAdapter extends BaseQuickAdapter<VideoContentListBean, BaseViewHolder> {

    private DeleteTestListener listener;

    public interface DeleteTestListener{
        void Delete(String uuid);
    }

    public void SetDeleteTestListener(DeleteTestListener listener){
        this.listener = listener;
    }

    public HorizontalRecAdapter(List<VideoContentListBean> data) {
        super(R.layout.item_horizontal_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoContentListBean item) {

        ImageView iv_cover = helper.getView(R.id.iv_cover);
        ImageView is_play = helper.getView(R.id.is_play);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_delete = helper.getView(R.id.iv_delete);

        // Both branches clear the time label, so it stays blank for every record whether or not
        // VcrPsContent has text.
        if(!TextUtils.isEmpty(item.getVcrPsContent())){
            tv_time.setText("");
        }else {
            tv_time.setText("");
        }

        if(item.getType()==1){
            is_play.setVisibility(View.VISIBLE);
        }else {
            is_play.setVisibility(View.GONE);
        }
        // An empty cover URL sets the default cover drawable directly, which also replaces any
        // image left on a recycled card.
        if(!TextUtils.isEmpty(item.getVcrVideocover())){
            GlideUtils.show(iv_cover,item.getVcrVideocover(),R.drawable.default_3to2);
        }else {
            iv_cover.setImageResource(R.drawable.default_3to2);
        }
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    if(!TextUtils.isEmpty(item.getVcrUuid())){
                        listener.Delete(item.getVcrUuid());
                    }else {
                        // The toast reads "资源文件丢失，无法删除" (resource file missing, cannot delete),
                        // and the listener is not called.
                        ToastUtils.showShort("资源文件丢失，无法删除");
                    }
                }
            }
        });
    }

}
