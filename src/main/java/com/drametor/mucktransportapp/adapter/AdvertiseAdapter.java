/*
 * Binds recruitment postings into rows of R.layout.adapter_advertise, showing title, company
 * intro, a monthly pay line with enlarged digits and a tag strip built from the label text.
 * Tapping a row opens RecruitActivity with the bean under "extra" and the me flag under "type".
 * Call setMe before rows are tapped if the target screen should see the flag.
 */
package com.drametor.mucktransportapp.adapter;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.RecruitMentBean;
import com.drametor.mucktransportapp.mvp.ui.activity.RecruitActivity;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.tag.FlowTagLayout;

import java.util.List;

public class AdvertiseAdapter extends BaseQuickAdapter<RecruitMentBean, BaseViewHolder> {
    public AdvertiseAdapter() {
        super(R.layout.adapter_advertise);
    }

    /**
     * The flag is read when a row is tapped, not when it is bound, so changing it affects later
     * taps on rows already on screen.
     */
    private boolean me=false;

    public boolean isMe() {
        return me;
    }

    public void setMe(boolean me) {
        this.me = me;
    }

    @Override
    protected void convert(BaseViewHolder holder, RecruitMentBean bean) {
        holder.setText(R.id.tv_advertise_title, bean.getPosition_name());
        holder.setText(R.id.tv_advertise_request, bean.getCompany_intro());
        spanStr(holder.getView(R.id.tv_advertise_price), bean.getCompensation() + "/月");
        FlowTagLayout tagLayout = holder.getView(R.id.tag_advertise);
        List<String> stringList = UIUtils.getListStringSplitValue(bean.getLabel());
        // A new TagAdapter is built on every bind, so a recycled row never keeps the tags of its
        // previous bean.
        final TagAdapter tagAdapter = new TagAdapter(stringList, mContext);
        tagLayout.setAdapter(tagAdapter);
        tagAdapter.notifyDataSetChanged();
        holder.itemView.setOnClickListener(v ->
        {
            Bundle bundle = new Bundle();
            bundle.putBoolean("type", this.isMe());
            bundle.putParcelable("extra", bean);
            UIUtils.jumpToPage(RecruitActivity.class, bundle);
        });
    }

    private void spanStr(TextView view, String content) {
        SpannableString str = new SpannableString(content);
        // Enlarges the characters from index 1 up to the two-character "/月" suffix. For "5000/月"
        // (length 7) the span covers indices 1 to 5, that is "000", and the first digit and the
        // suffix stay at normal size.
        str.setSpan(new RelativeSizeSpan(1.4166666f), 1, content.length() - 2, 0);
        view.setText(str);
    }
}
