/*
 * Binds FMS video score records into item_horizontal_video cards. The card background is coloured
 * by the Isminscore flag, and the time label shows the score or a negative or positive result. The
 * cover, play icon and delete button behave as in the other horizontal video adapters: type 1
 * shows the play icon, and a delete tap passes FsvrUuid to the listener set through
 * SetDeleteTestListener.
 */
package com.torlevex.musen.android.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlevex.musen.R;
import com.torlevex.musen.android.bean.VideoScoreBean;
import com.torlevex.musen.utils.GlideUtils;

import java.util.List;

public class HorizontalRecAdapter_fms extends BaseQuickAdapter<VideoScoreBean, BaseViewHolder> {

    private DeleteTestListener listener;

    public interface DeleteTestListener{
        void Delete(String uuid);
    }

    public void SetDeleteTestListener(DeleteTestListener listener){
        this.listener = listener;
    }

    public HorizontalRecAdapter_fms(List<VideoScoreBean> data) {
        super(R.layout.item_horizontal_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoScoreBean item) {

        ImageView iv_cover = helper.getView(R.id.iv_cover);
        ImageView is_play = helper.getView(R.id.is_play);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        RelativeLayout rl_view = helper.getView(R.id.rl_view);

        // Isminscore 1 gives a green background and every other value gives red, so each bind
        // overwrites the colour.
        if(item.getIsminscore()==1){
            rl_view.setBackgroundColor(Color.parseColor("#00ff00"));
        }else {
            rl_view.setBackgroundColor(Color.parseColor("#ff0000"));
        }
        if(!TextUtils.isEmpty(item.getFsvrScore())){
            // The score string is parsed as a double, so "-1" and "-1.0" both show 阴性 (negative)
            // and -2 shows 阳性 (positive). Other scores are shown as written, for example "3"
            // becomes "3分". A non-numeric string throws NumberFormatException here.
            if(Double.parseDouble(item.getFsvrScore())==-1){//视频阴性
                tv_time.setText("阴性");
            }else if(Double.parseDouble(item.getFsvrScore())==-2){//视频阳性
                tv_time.setText("阳性");
            }else {
                tv_time.setText(item.getFsvrScore()+"分");
            }
        }else {
            // An empty or null score shows "0分", the same text as a score of zero.
            tv_time.setText("0分");
        }

        if(item.getType()==1){
            is_play.setVisibility(View.VISIBLE);
        }else {
            is_play.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(item.getFsvrVideocover())){
            GlideUtils.show(iv_cover,item.getFsvrVideocover(),R.drawable.default_3to2);
        }else {
            iv_cover.setImageResource(R.drawable.default_3to2);
        }

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    if(!TextUtils.isEmpty(item.getFsvrUuid())){
                        listener.Delete(item.getFsvrUuid());
                    }else {
                        ToastUtils.showShort("资源文件丢失，无法删除");
                    }
                }
            }
        });

    }

}
