/*
 * Binds one postural-analysis question per row: a name button plus up to three answer buttons,
 * labelled from the PosSonListBean or with fixed defaults. Answers are kept only in inCheckedMap,
 * keyed by position with the codes "1", "0" and "2", and getValue() hands that map to the
 * listener's ByValue. The highlighted name is tracked in states; a name click makes that row the
 * only true entry, redraws, and reports the PsUuid through textName. A listener must be set before
 * either call.
 */
package com.torlevex.musen.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlevex.musen.R;
import com.torlevex.musen.android.bean.PosSonListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosturalAnalysisContentSelectAdapter extends BaseQuickAdapter<PosSonListBean, BaseViewHolder> {

    /**
     * Maps each position to its answer code; a row with no entry shows no answer checked.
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

    public PosturalAnalysisContentSelectAdapter(List<PosSonListBean> data) {
        super(R.layout.item_postrual_analysis_info_select, data);
    }

    /**
     * Maps a position string to its highlight flag; after a name click at most one value is true,
     * and convert adds a false entry for every row it binds that has none.
     */
    public HashMap<String, Boolean> states = new HashMap<String, Boolean>();

    @Override
    protected void convert(final BaseViewHolder helper, PosSonListBean item) {
        final PosSonListBean bean = item;
        RadioButton rb_name = helper.getView(R.id.tb_text_name);
        RadioButton rb_yes = helper.getView(R.id.rb_yes);
        RadioButton rb_no1 = helper.getView(R.id.rb_no1);
        RadioButton rb_no2 = helper.getView(R.id.rb_no2);
        rb_name.setEnabled(true);
        if (!TextUtils.isEmpty(bean.getPsContent())) {
            rb_name.setText(bean.getPsContent());
        } else {
            rb_name.setText("暂无内容");
        }
        if (!TextUtils.isEmpty(bean.getPsNormal())) {
            rb_yes.setText(bean.getPsNormal());
        } else {
            rb_yes.setText("正常");
        }
        if (!TextUtils.isEmpty(bean.getPsAbnormal())) {
            rb_no1.setText(bean.getPsAbnormal());
        } else {
            rb_no1.setText("无");
        }
        // The third answer is optional: when there is no PsYuliu1 text, its button is hidden.
        if (!TextUtils.isEmpty(bean.getPsYuliu1())) {
            rb_no2.setVisibility(View.VISIBLE);
            rb_no2.setText(bean.getPsYuliu1());
        } else {
            rb_no2.setVisibility(View.GONE);
            rb_no2.setText("无");
        }

        // No answer is preselected from the bean here; the buttons show this row's answer from
        // inCheckedMap (none checked if unanswered), and each click unchecks the other two.
        rb_yes.setChecked("1".equals(inCheckedMap.get(helper.getPosition())));
        rb_no1.setChecked("0".equals(inCheckedMap.get(helper.getPosition())));
        rb_no2.setChecked("2".equals(inCheckedMap.get(helper.getPosition())));
        rb_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rb_yes.setChecked(true);
                rb_no1.setChecked(false);
                rb_no2.setChecked(false);
                // Only the map is updated, not the bean, so the answer survives rebinding only
                // through inCheckedMap.
                inCheckedMap.put(helper.getPosition(), "1");


            }
        });
        rb_no1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                rb_no1.setChecked(true);
                rb_yes.setChecked(false);
                rb_no2.setChecked(false);
                inCheckedMap.put(helper.getPosition(), "0");


            }
        });
        rb_no2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rb_no2.setChecked(true);
                rb_no1.setChecked(false);
                rb_yes.setChecked(false);
                inCheckedMap.put(helper.getPosition(), "2");


            }
        });
        rb_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clearStates sets every known entry to false and this position to true, so
                // getStates returns true here and the redraw removes the highlight from the other
                // rows.
                clearStates(helper.getPosition());
                rb_name.setChecked(getStates(helper.getPosition()));
                notifyDataSetChanged();
                // getKey finds the entry that is true, which after clearStates is this position.
                key = Integer.parseInt(getKey(states, true));
                bean.getPsUuid();
                mlistener.textName(bean.getPsUuid()+"");


            }
        });
        // A name is shown as highlighted only for an explicit true entry; a missing or false entry
        // is written back as false.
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
        states.put(String.valueOf(position), true);
    }

    //得到状态
    public Boolean getStates(int position) {
        return states.get(String.valueOf(position));
    }

    //重置状态
    public void setStates(int position, boolean flag) {
        // Stores false for the position whatever flag is passed.
        states.put(String.valueOf(position), false);
    }

    public void getValue() {
        mlistener.ByValue(inCheckedMap);
    }

    public interface PosturalAnalysisInfoSelectListener {
        void ByValue(HashMap map);
        void textName(String pId);
    }
    /**
     * Returns the key of the last matching entry in the map's iteration order, or an empty string
     * when no entry matches.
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
