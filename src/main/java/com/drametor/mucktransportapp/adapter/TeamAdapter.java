/*
 * Binds team members into swipeable rows that reach the screen only through EventBus: ClickEvent
 * for a tap, and DelBankEvent with the member id for delete. Each row allows swiping by the enable
 * flag and the member's p_id, and setRecover makes every rebind close any open menu. The setters
 * do not redraw, so the screen sets the flags and then refreshes the list.
 */
package com.drametor.mucktransportapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.EmployeeBean;
import com.drametor.mucktransportapp.event.ClickEvent;
import com.drametor.mucktransportapp.event.DelBankEvent;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Team members. A tap posts ClickEvent with the member; when enabled, a member other than the
 * owner (p_id 0) can be swiped out and deleted, which posts DelBankEvent with the member's id.
 */
public class TeamAdapter extends BaseQuickAdapter<EmployeeBean, BaseViewHolder> {
    public TeamAdapter() {
        super(R.layout.adapter_team);
    }

    /**
     * The side the team belongs to (0 goods, 1 car, 2 disposal); rows look the same for all.
     */
    private int type;
    /**
     * Neither flag redraws rows by itself; each takes effect when rows are next bound.
     */
    private boolean recover = false;
    private boolean enable = false;

    public void setType(int type) {
        this.type = type;
    }

    public void setRecover(boolean recover) {
        this.recover = recover;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeeBean item) {
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.team_swipe);
        if (recover) {
            swipeMenuLayout.smoothClose();
        }
        // This is set on every bind because holders are reused: a holder recycled from an owner
        // row must get swiping back, and the reverse. With enable true, a member with p_id 5 can
        // swipe and one with p_id 0 cannot.
        swipeMenuLayout.setSwipeEnable(enable && item.getP_id() != 0);
        GlideUtils.load(mContext, helper.getView(R.id.iv_team_head), item.getPhoto());
        helper.setText(R.id.tv_team_name, item.getName());
        helper.setText(R.id.tv_team_phone, item.getPhone());
        helper.setText(R.id.tv_team_position, item.getPosition_name());
        helper.setOnClickListener(R.id.btn_team_delete, v -> EventBus.getDefault().post(new DelBankEvent(item.getId())));
        helper.setOnClickListener(R.id.team_item, v -> EventBus.getDefault().post(new ClickEvent(item)));
    }
}
