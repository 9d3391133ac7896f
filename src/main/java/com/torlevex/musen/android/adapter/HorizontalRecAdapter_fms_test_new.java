/*
 * Serves the horizontal video rows through a ListView-style BaseAdapter and reuses each row view
 * through a ViewHolder stored in its tag. getView fills in the cover, the play icon and the score
 * caption. It also wires a click on the row that marks only that position in inCheckedMap,
 * requests a redraw, and posts an EventBus event with code 7 and the position as text. At
 * construction inCheckedMap gets one entry per item, with index 0 true and every other index
 * false.
 */
package com.torlevex.musen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlevex.musen.R;
import com.torlevex.musen.android.bean.Bvideos;
import com.torlevex.musen.android.eventbus.EventBusBean;
import com.torlevex.musen.utils.GlideUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HorizontalRecAdapter_fms_test_new extends BaseAdapter {

    private List<Bvideos> list;
    private Context context;
    /**
     * Keys are list positions 0..n-1, filled once in the constructor; the click loop walks exactly
     * these keys, so the map's size stays n.
     */
    private HashMap<Integer, Boolean> inCheckedMap = new HashMap<Integer, Boolean>();

    public HorizontalRecAdapter_fms_test_new(Context ctx, List<Bvideos> data) {
        this.context = ctx;
        this.list = data;

        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                inCheckedMap.put(i, true);
            } else {
                inCheckedMap.put(i, false);
            }
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the host shows no rows instead of failing.
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // does not change.
        return i;
    }

    static class ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.iv_mengban)
        ImageView ivMengban;
        @BindView(R.id.is_play)
        ImageView isPlay;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.rl_view)
        RelativeLayout rlView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A recycled view already carries its holder in the tag, so the views are looked up by id
        // only once for each inflated row.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_video, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Bvideos item = list.get(position);

        holder.ivDelete.setVisibility(View.GONE);
        holder.isPlay.setVisibility(View.VISIBLE);
        GlideUtils.show(holder.ivCover, item.getVideocover(), R.drawable.default_3to2);
        if (item.getScore() == 0) {
            holder.tvTime.setText("排除性测试标准");
        } else {
            holder.tvTime.setText("评分标准:" + item.getScore() + "分");
        }


        holder.rlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with 4 items and a tap on position 2, the map becomes {0:false,
                // 1:false, 2:true, 3:false}.
                for (int i = 0; i < inCheckedMap.size(); i++) {
                    // 循环遍历集合 只有当前选中的position  设为true 其他的一律设置为false
                    // 获得map集合中的key值 与current作比较 只有当前的需要设置为true
                    if (i == position) {
                        inCheckedMap.put(i, true);
                    } else {
                        inCheckedMap.put(i, false);
                    }
                }
                notifyDataSetChanged();
                EventBusBean bean = new EventBusBean();
                bean.setCode(7);
                bean.setInfo(position + "");
                EventBus.getDefault().post(bean);
            }
        });

        return view;
    }

}
