/*
 * Binds each video row of a horizontal list through BaseQuickAdapter: the cover image comes from
 * GlideUtils with a placeholder, the play icon is shown, the delete icon is hidden, and a caption
 * is chosen from the score. The selection is a single index in selectVideoTag. Tapping a row
 * stores its position and redraws every row, so only that row gets the green background. It then
 * posts an EventBus event with code 7 and the position as text.
 */
package com.torlevex.musen.android.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlevex.musen.R;
import com.torlevex.musen.android.bean.Bvideos;
import com.torlevex.musen.android.eventbus.EventBusBean;
import com.torlevex.musen.utils.GlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HorizontalRecAdapter_fms_test extends BaseQuickAdapter<Bvideos, BaseViewHolder> {
    /**
     * -1 matches no position, so no row is highlighted until the first tap.
     */
    private int selectVideoTag = -1;

    public HorizontalRecAdapter_fms_test(List<Bvideos> data) {
        super(R.layout.item_horizontal_video, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, Bvideos item) {
        RelativeLayout rl = helper.getView(R.id.rl_view);
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        ImageView is_play = helper.getView(R.id.is_play);
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        TextView tv_time = helper.getView(R.id.tv_time);
        iv_delete.setVisibility(View.GONE);
        if (selectVideoTag == helper.getPosition()) {
            rl.setBackgroundColor(Color.parseColor("#00ff00"));
        } else {
            rl.setBackgroundColor(Color.parseColor("#ffffff"));

        }
        is_play.setVisibility(View.VISIBLE);
        GlideUtils.show(iv_cover, item.getVideocover(), R.drawable.default_3to2);
        // Scores 0, -1 and -2 each get their own fixed label; any other value, such as 85, is
        // shown as that number inside the score caption.
        if (item.getScore() == 0) {
            tv_time.setText("排除性测试标准");
        } else if (item.getScore() == -1) {
            tv_time.setText("排除:阴性");
        } else if (item.getScore() == -2) {
            tv_time.setText("排除:阳性");
        } else {
            tv_time.setText("评分标准:" + item.getScore() + "分");
        }

// 通过viewholder获取触发事件的控件
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectVideoTag = helper.getPosition();
                // A full redraw is needed so the row that was highlighted before is bound again
                // with the white background.
                notifyDataSetChanged();
                EventBusBean bean = new EventBusBean();
                bean.setCode(7);
                bean.setInfo(helper.getPosition() + "");
                EventBus.getDefault().post(bean);
            }
        });

    }
}
