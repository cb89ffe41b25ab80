/*
 * Shows the team members of one type and lets the user add, edit, delete or pick them. The result
 * of the presenter's getStaffList comes back through loadStaffList. Each change (an add or edit
 * returning OK on request 1001, or onSucess) triggers a fresh fetch of the same type. Member taps
 * and delete requests arrive as EventBus events, so useEventBus must return true. With the "start"
 * extra set, a tap returns the member to the caller instead of opening the editor.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.team;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.TeamAdapter;
import com.drametor.mucktransportapp.bean.EmployeeBean;
import com.drametor.mucktransportapp.di.component.DaggerTeamManageComponent;
import com.drametor.mucktransportapp.event.ClickEvent;
import com.drametor.mucktransportapp.event.DelBankEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.TeamManageContract;
import com.drametor.mucktransportapp.mvp.presenter.TeamManagePresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TeamManageActivity extends BaseActivity<TeamManagePresenter> implements TeamManageContract.View {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lv_team)
    RecyclerView lvTeam;
    TeamAdapter teamAdapter;

    /**
     * Member type, read once from the "type" extra and passed unchanged to the presenter, the
     * adapter and the editor screen.
     */
    private int type;
    /**
     * Read from the boolean "extra" extra, default true; when false, the add button and the
     * adapter are disabled and ClickEvent is ignored.
     */
    private boolean click = true;
    private boolean reback = false; //是否需要返回数据
    /**
     * Read from the launch intent and only written back, unchanged, into the pick result.
     */
    private int position = 0;
    /**
     * Permission check for pick mode: 1 requires AuthManager.isSend and 2 requires
     * AuthManager.isCome, while any other value, including the default 0, checks nothing.
     */
    private int stauts = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTeamManageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_team_manage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        stauts = getIntent().getIntExtra("status", 0);
        position = getIntent().getIntExtra("position", 0);
        reback = getIntent().getBooleanExtra("start", false);
        type = getIntent().getIntExtra("type", 0);
        click = getIntent().getBooleanExtra("extra", true);
        setTitle("团队管理");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("添加人员");
        tvRight.setEnabled(click);
        RefreshUtils.initList(lvTeam, 1);
        mPresenter.getStaffList(type);
        teamAdapter = new TeamAdapter();
        teamAdapter.setType(type);
        teamAdapter.setEnable(click);
        RefreshUtils.noEmpty(teamAdapter, lvTeam);
        lvTeam.setAdapter(teamAdapter);
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        Intent mIntent = new Intent(this, AddEmployeeActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", type);
        mIntent.putExtras(mBundle);
        // Request code 1001 is shared with the edit flow, so onActivityResult reloads after either
        // one.
        startActivityForResult(mIntent, 1001);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        DialogUtils.disMissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void loadStaffList(List<EmployeeBean> beans) {
        teamAdapter.setNewData(beans);
    }

    @Override
    public void onSucess() {
        mPresenter.getStaffList(type);
    }

    @Override
    public void onFail() {
        // Marks the adapter to restore its rows and redraws all of them; this is skipped while the
        // adapter is not yet built.
        if (teamAdapter != null) {
            teamAdapter.setRecover(true);
            teamAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns or other request codes leave the list unchanged.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            mPresenter.getStaffList(type);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(DelBankEvent event) {
        // Asks for confirmation before deleting: one callback reloads the list and restores the
        // adapter rows, and the other sends the event's id to the presenter's del.
        ConfirmDialog.showDialog(this, "温馨提示", "您确认删除该成员吗？", "取消", "确定", dialog -> {
            mPresenter.getStaffList(type);
            if (teamAdapter != null) {
                teamAdapter.setRecover(true);
                teamAdapter.notifyDataSetChanged();
            }

        }, dialog -> mPresenter.del(event.getId()));
    }

    @Subscribe
    public void onEvent(ClickEvent event) {
        // With click false, taps do nothing in either mode.
        if (!click) return;
        String pids = event.getItem().getPersonnel_ids();
        // Pick mode: for example, with stauts 2 and personnel ids that AuthManager.isCome rejects,
        // a toast is shown and the screen stays open; otherwise the member goes back to the
        // caller.
        if (reback) {
            if (stauts == 1) {
                if (!AuthManager.isSend(pids)) {
                    MyToast.show("该成员暂无发货权限");
                    return;
                }
            } else if (stauts == 2) {
                if (!AuthManager.isCome(pids)) {
                    MyToast.show("该成员暂无收货权限");
                    return;
                }
            }
            // Reuses the launching intent, so its original extras travel back with the chosen
            // member under "extra" and the echoed position.
            Intent i = getIntent();
            Bundle b = new Bundle();
            b.putParcelable("extra", event.getItem());
            b.putInt("position", position);
            i.putExtras(b);
            setResult(RESULT_OK, i);
            finish();
        } else {
            // Outside pick mode, items whose p_id is 0 are not opened for editing.
            if (event.getItem().getP_id() == 0) {
                return;
            }
            // Opens the editor prefilled with the tapped member, under the same 1001 code so that
            // a saved edit reloads the list.
            Intent i = new Intent(this, AddEmployeeActivity.class);
            Bundle b = new Bundle();
            b.putInt("type", type);
            b.putParcelable("extra", event.getItem());
            i.putExtras(b);
            startActivityForResult(i, 1001);
        }

    }
}
