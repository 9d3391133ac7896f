/*
 * Binds recorded postural-analysis answers, one question per row: a name button and up to three
 * answer buttons, labelled from the ContentRecordListBean or with fixed defaults. Each row's
 * answer is kept both in the bean's CrIsnormal and in inCheckedMap, under the codes "1", "0" and
 * "2". Binding reads the bean, records its answer in the map and checks the matching button, and a
 * click updates both places. states tracks the one highlighted name; a name click reports the
 * CrPsUuid through textName, and getValue() passes inCheckedMap to ByValue, so a listener must be
 * set first.
 */
package com.torlevex.musen.android.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlevex.musen.R;
import com.torlevex.musen.android.bean.ContentRecordListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosturalAnalysisInfoSelectAdapter extends BaseQuickAdapter<ContentRecordListBean, BaseViewHolder> {

    /**
     * Maps each position to its answer code; entries are added only while rows are bound or
     * clicked, so the map holds answers only for rows reached since construction.
     */
    private HashMap<Integer, String> inCheckedMap = new HashMap<Integer, String>();
    private PosturalAnalysisInfoSelectListener mlistener;
    /**
     * Position of the highlighted name, parsed from states after each name click.
     */
    private int key;

    public void setPosturalAnalysisInfoSelectListener(PosturalAnalysisInfoSelectListener listener) {
        mlistener = listener;
    }

    public PosturalAnalysisInfoSelectAdapter(List<ContentRecordListBean> data) {
        super(R.layout.item_postrual_analysis_info_select, data);
    }

    /**
     * Maps a position string to its highlight flag; convert writes false for any row it binds that
     * has no true entry.
     */
    public HashMap<String, Boolean> states = new HashMap<String, Boolean>();

    @Override
    protected void convert(final BaseViewHolder helper, ContentRecordListBean item) {
        final ContentRecordListBean bean = item;
        RadioButton rb_name = helper.getView(R.id.tb_text_name);
        RadioButton rb_yes = helper.getView(R.id.rb_yes);
        RadioButton rb_no1 = helper.getView(R.id.rb_no1);
        RadioButton rb_no2 = helper.getView(R.id.rb_no2);
        rb_name.setEnabled(true);
        if (!TextUtils.isEmpty(bean.getCrPsContent())) {
            rb_name.setText(bean.getCrPsContent());
        } else {
            rb_name.setText("暂无内容");
        }
        if (!TextUtils.isEmpty(bean.getCrNormal())) {
            rb_yes.setText(bean.getCrNormal());
        } else {
            rb_yes.setText("正常");
        }
        if (!TextUtils.isEmpty(bean.getCrAbnormal())) {
            rb_no1.setText(bean.getCrAbnormal());
        } else {
            rb_no1.setText("无");
        }
        // When there is no CrAbnormal1 text the third button is hidden, which leaves a two-way
        // choice.
        if (!TextUtils.isEmpty(bean.getCrAbnormal1())) {
            rb_no2.setVisibility(View.VISIBLE);
            rb_no2.setText(bean.getCrAbnormal1());
        } else {
            rb_no2.setVisibility(View.GONE);
            rb_no2.setText("无");
        }
        // Preselect from the bean's answer (the saved one, or the one picked here since) and record
        // it. -1 marks "skipped", which is kept apart from int's default 0; it leaves all three
        // unchecked and nothing is recorded for it.
        rb_yes.setChecked(false);
        rb_no1.setChecked(false);
        rb_no2.setChecked(false);
        // Example: CrIsnormal 2 checks the third button and puts "2" for this position; any value
        // other than 1, 0 or 2 leaves the map entry as it was.
        if (bean.getCrIsnormal() == 1) {
            rb_yes.setChecked(true);
            inCheckedMap.put(helper.getPosition(), "1");
        } else if (bean.getCrIsnormal() == 0) {
            rb_no1.setChecked(true);
            inCheckedMap.put(helper.getPosition(), "0");
        } else if (bean.getCrIsnormal() == 2) {
            rb_no2.setChecked(true);
            inCheckedMap.put(helper.getPosition(), "2");
        } else if (bean.getCrIsnormal() == -1) {
            Log.e("姿态评估", "没选择就下一项，返回-1，用来区别int的默认值0状态");
        }
        // The three buttons act as one group: each click unchecks the other two and overwrites
        // this row's answer, in the bean too, so binding the row again shows it.
        rb_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_yes.setChecked(true);
                rb_no1.setChecked(false);
                rb_no2.setChecked(false);
                inCheckedMap.put(helper.getPosition(), "1");
                bean.setCrIsnormal(1);


            }
        });
        rb_no1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                rb_no1.setChecked(true);
                rb_yes.setChecked(false);
                rb_no2.setChecked(false);
                inCheckedMap.put(helper.getPosition(), "0");
                bean.setCrIsnormal(0);


            }
        });
        rb_no2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rb_no2.setChecked(true);
                rb_no1.setChecked(false);
                rb_yes.setChecked(false);
                inCheckedMap.put(helper.getPosition(), "2");
                bean.setCrIsnormal(2);


            }
        });
        rb_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After clearStates only this position is true, so this row is checked and the
                // redraw clears the name highlight on every other row.
                clearStates(helper.getPosition());
                rb_name.setChecked(getStates(helper.getPosition()));
                notifyDataSetChanged();
                // getKey returns the true key, which is this position as text; for example "3"
                // gives key 3.
                key = Integer.parseInt(getKey(states, true));
                bean.getCrPsUuid();
                mlistener.textName(bean.getCrPsUuid()+"");


            }
        });
        // Only an explicit true entry highlights the name; a missing entry is written as false.
        if (getStates(helper.getPosition()) != null && getStates(helper.getPosition())) {
            rb_name.setChecked(true);
        } else {

            setStates(helper.getPosition(), false);
            rb_name.setChecked(false);
        }



    }

    //重置状态
    public void clearStates(int position) {
        for (String key : states.keySet()) {
            states.put(key, false);
        }
        // The clicked position is set after the loop, so it ends up true even when it was already
        // a key.
        states.put(String.valueOf(position), true);
    }

    //得到状态
    public Boolean getStates(int position) {
        return states.get(String.valueOf(position));
    }

    //重置状态
    public void setStates(int position, boolean flag) {
        // The entry is set to false whatever flag is passed.
        states.put(String.valueOf(position), false);
    }

    public void getValue() {
        // The map itself is passed to the listener, not a copy.
        mlistener.ByValue(inCheckedMap);
    }

    public interface PosturalAnalysisInfoSelectListener {
        void ByValue(HashMap map);
        void textName(String pId);
    }
    /**
     * Scans every entry and keeps the last key, in iteration order, whose value equals value; an
     * empty string means that no entry matched.
     */
    private static String getKey(HashMap<String, Boolean> map, boolean value) {
        String id = "";
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            if (entry.getValue().equals(value)) {
                id = entry.getKey();

            }
        }
        return id;
    }
}
