/*
 * Binds fitness-test video records into item_horizontal_video cards with a cover, a play icon for
 * type 1 and a delete button, and always hides the time label. A delete tap reaches the
 * DeleteTestListener set through SetDeleteTestListener with the record's CtvrUuid only when a
 * listener is present and the uuid is non-empty. When a listener is set but the uuid is empty, a
 * toast appears instead.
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
import com.torlevex.musen.android.bean.CtVideoListBean;
import com.torlevex.musen.utils.GlideUtils;

import java.util.List;

public class HorizontalRecAdapter_fitness extends BaseQuickAdapter<CtVideoListBean, BaseViewHolder> {

    private DeleteTestListener listener;

    public interface DeleteTestListener{
        void Delete(String uuid);
    }

    public void SetDeleteTestListener(DeleteTestListener listener){
        this.listener = listener;
    }

    public HorizontalRecAdapter_fitness(List<CtVideoListBean> data) {
        super(R.layout.item_horizontal_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CtVideoListBean item) {

        ImageView iv_cover = helper.getView(R.id.iv_cover);
        ImageView is_play = helper.getView(R.id.is_play);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_delete = helper.getView(R.id.iv_delete);

        // Hidden on every bind, since nothing in this adapter writes text to it.
        tv_time.setVisibility(View.GONE);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    if(!TextUtils.isEmpty(item.getCtvrUuid())){
                        listener.Delete(item.getCtvrUuid());
                    }else {
                        ToastUtils.showShort("资源文件丢失，无法删除");
                    }
                }
            }
        });

        // Any type other than 1 hides the play icon, so a recycled card is reset either way.
        if(item.getType()==1){
            is_play.setVisibility(View.VISIBLE);
        }else {
            is_play.setVisibility(View.GONE);
        }
        // An empty cover URL falls back to the default cover drawable, which overwrites any image
        // from the card's previous record.
        if(!TextUtils.isEmpty(item.getCtvrVideocover())){
            GlideUtils.show(iv_cover,item.getCtvrVideocover(),R.drawable.default_3to2);
        }else {
            iv_cover.setImageResource(R.drawable.default_3to2);
        }
    }

}
