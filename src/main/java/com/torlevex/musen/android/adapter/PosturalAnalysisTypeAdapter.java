/*
 * Binds each list item to a row showing a title with its tested and total counts, a check view,
 * and a background image. The check view appears only when the counts are complete. The stuid,
 * number and stuname given to the constructor are shared by every row. Clicking the check view
 * sends them to ZTPGH5Activity, together with the item's own ids.
 */
package com.torlevex.musen.android.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlevex.musen.R;
import com.torlevex.musen.android.bean.TiCeProject;
import com.torlevex.musen.android.h5activity.ZTPGH5Activity;
import com.torlevex.musen.utils.GlideUtils;

import java.util.List;

public class PosturalAnalysisTypeAdapter extends BaseQuickAdapter<TiCeProject, BaseViewHolder> {


    /**
     * Set once in the constructor and copied into every launch Intent, so all rows open the
     * activity with the same three values.
     */
    private String stuid;
    private int number;
    private String stuname;

    /**
     * 体侧体态选择
     */
    public PosturalAnalysisTypeAdapter(List<TiCeProject> data, String stuid, int number, String stuname) {
        super(R.layout.item_postural_analysis_type_new, data);
        this.stuid = stuid;
        this.number = number;
        this.stuname = stuname;
    }



    @Override
    protected void convert(BaseViewHolder helper, TiCeProject item) {

        ImageView iv_bg = helper.getView(R.id.iv_bg);

        TextView tv_name = helper.getView(R.id.tv_name);

        TextView tv_chack = helper.getView(R.id.tv_chack);

        // An empty title clears the text instead of skipping it, because a reused row would
        // otherwise keep the previous item's label.
        if (!TextUtils.isEmpty(item.getPosTitle())) {

            tv_name.setText(item.getPosTitle() + "(" + item.getTestcount() + "/" + item.getTotalcount() + ")");
        } else {
            tv_name.setText("");
        }


        // Equal counts count as complete: 3/3 shows the view, 2/3 hides it, and 0/0 also shows it.
        // Both branches set visibility so that a reused row never keeps the earlier state.
        if (item.getTestcount() >= item.getTotalcount()) {
            tv_chack.setVisibility(View.VISIBLE);
        } else {
            tv_chack.setVisibility(View.GONE);
        }


        // The listener is set on every bind, so the captured item is always the one now shown in
        // the row. The receiving activity must read these exact extra keys.
        tv_chack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext,ZTPGH5Activity.class);
                intent.putExtra("stuid",stuid);
                intent.putExtra("posuuid", item.getPosUuid());
                intent.putExtra("postype",item.getPosType());
                intent.putExtra("number",number);
                intent.putExtra("stuname",stuname);
                mContext.startActivity(intent);

            }
        });

        // With no picture, the default drawable is set directly, so a reused row never shows the
        // earlier item's background.
        if (!TextUtils.isEmpty(item.getPosBacpicture())) {

            GlideUtils.show(iv_bg, item.getPosBacpicture(), R.drawable.default_75to22);

        } else {

            iv_bg.setImageResource(R.drawable.default_75to22);

        }


    }

}
