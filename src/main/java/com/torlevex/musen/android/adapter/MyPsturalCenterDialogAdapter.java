/*
 * Lists test-content texts in a ListView-style adapter in which one entry is highlighted.
 * inCheckedMap holds a flag for each position, and index 0 is set at construction.
 * chacktext(position) moves the flag to the given index and asks for a redraw. getView then
 * colours each row's text by its flag: blue when set, grey otherwise.
 */
package com.torlevex.musen.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlevex.musen.R;
import com.torlevex.musen.android.bean.TestContentBean;
import com.torlevex.musen.app.MyApp;

import java.util.HashMap;
import java.util.List;

public class MyPsturalCenterDialogAdapter extends BaseAdapter {
    private List<TestContentBean> list;
    private Context context;
    /**
     * Holds one Boolean per position, built from the initial data; getView unboxes the entry for
     * its row, so every position that is shown needs a key here.
     */
    private HashMap<Integer, Boolean> inCheckedMap = new HashMap<Integer, Boolean>();


    public MyPsturalCenterDialogAdapter(Context ctx, List<TestContentBean> data) {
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


    static class ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getCount() {
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Example: chacktext(1) on three items leaves {0:false, 1:true, 2:false}; notifyDataSetChanged
     * is called inside the loop, once for each item.
     */
    public void chacktext(int position) {
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                inCheckedMap.put(i, true);
            } else {
                inCheckedMap.put(i, false);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Inflating with the parent and false gives the row its layout params from viewGroup
            // without attaching it, since the list attaches rows itself.
            view = LayoutInflater.from(MyApp.getInstance()).inflate(R.layout.item_select_list, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        TestContentBean bean = list.get(i);
        holder.tvContent.setText(bean.getTestcontent());
        if (inCheckedMap.get(i)) {
            holder.tvContent.setTextColor(Color.parseColor("#46afff"));
        } else {
            holder.tvContent.setTextColor(Color.parseColor("#999999"));
        }

        return view;
    }
}
