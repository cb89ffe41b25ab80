/*
 * Home tab screen: a paged, pull-to-refresh news list whose header holds a banner, three mode tabs
 * and a row of action buttons. initData builds the list and header, asks the presenter for page
 * one and the banner, then applies the current mode to the header; the presenter answers through
 * know, banner, loadJurisdiction and remind. The mode field (1, 2 or 3), changed by tapping a tab,
 * decides button labels and visibility, which count the badge shows and which permission flags
 * unlock each action. loadJurisdiction fills the permission and deposit flags that the click
 * handler and check() read, so before it has run, every permission-gated button shows the
 * authentication prompt. pageNumber is shared by the refresh and load-more listeners and by
 * know(), which uses it to choose between replacing and appending.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.HomeAdapter;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.bean.KnowBean;
import com.drametor.mucktransportapp.bean.OrderCountBean;
import com.drametor.mucktransportapp.di.component.DaggerHomeComponent;
import com.drametor.mucktransportapp.event.MainEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.HomeContract;
import com.drametor.mucktransportapp.mvp.presenter.HomePresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.AdvertiseActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.BalanceActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.CarDriveActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.LoginActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.MessageActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.auth.AuthActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.PostGoodsActivityActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.PostNeedActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.car.CarManageActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.OrdersActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.place.PlaceManageActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.team.TeamManageActivity;
import com.drametor.mucktransportapp.utils.MyImageLoader;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {


    @BindView(R.id.lv_news)

    RecyclerView lvNews;
    @BindView(R.id.swipe_news)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Header views are found in headView(), so they stay null until initData has added the header;
     * homeType and remind dereference them and must not run before that.
     */
    Banner banner;
    LinearLayout linearLayout;
    TextView ivDort;
    TextView tvHomeOne;
    LinearLayout llHomeTwo;
    TextView tvHomeTwo;
    TextView tvHomeThree;
    TextView tvHomeHour;
    TextView tvHomeFive;
    LinearLayout llUserService;

    /**
     * Permission flags are written only by loadJurisdiction and start as false, so until a
     * jurisdiction response arrives every gated button falls through to the authentication prompt.
     */
    private boolean isGoods;
    private boolean isTeam;
    private boolean isPublish;
    private boolean isOrder;
    private boolean isPublishs;
    private boolean isSure;
    private boolean isSures;
    private boolean isAbsorptive;
    private boolean isCar;


    /**
     * Current home mode: 1, 2 or 3, set by the three tab views. Any other value leaves homeType
     * doing nothing and makes remind count zero.
     */
    private int type = 1;
    /**
     * Deposit flag read by check(); false until loadJurisdiction sees a non-zero value.
     */
    private boolean is_cash_pledge;
    /**
     * One-based page index for the news list: reset to 1 on refresh, incremented on load-more.
     * know() compares it with 1 to pick replace or append.
     */
    private int pageNumber = 1;

    HomeAdapter homeAdapter;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The injected presenter becomes mPresenter, which initData, onResume and the click
        // handler call without a null check.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        RefreshUtils.initList(lvNews, 1);
        homeAdapter = new HomeAdapter();
        lvNews.setAdapter(homeAdapter);
        // The header must exist before homeType(type) below, because homeType writes to the header
        // views.
        homeAdapter.addHeaderView(headView());
        mPresenter.getKnow(pageNumber);
        mPresenter.banner();
        // Pull-to-refresh ends load-more first, so only page one reloads. Permissions and the
        // badge are fetched again only when logged in; the banner is not fetched again.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            homeAdapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.getKnow(pageNumber);
            if (AuthManager.isLogin()) {
                mPresenter.getJurisdiction();
                mPresenter.getRemind();
            }
        });
        // Load-more stops any refresh spinner, so the two requests don't show progress at the same
        // time; the next page number is then passed to the presenter.
        homeAdapter.setOnLoadMoreListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            pageNumber++;
            mPresenter.getKnow(pageNumber);
        }, lvNews);
        //设置主页类型
        homeType(type);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Permission and badge requests are skipped while logged out, and an earlier user's badge is hidden.
        if (!AuthManager.isLogin()) {
            ivDort.setVisibility(View.GONE);
            return;
        }
        // Both requests run again on every resume while logged in, so the badge and the flags
        // follow changes made on other screens.
        mPresenter.getRemind();
        mPresenter.getJurisdiction();
    }

    //header view
    private View headView() {
        // Inflated with no parent. The cast below relies on ll_home_bg sitting inside a
        // RelativeLayout in home_header; any other parent type throws ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.home_header, null);
        view.findViewById(R.id.rl_serice_car).setOnClickListener(clickListener);
        view.findViewById(R.id.rl_service_recruit).setOnClickListener(clickListener);
        view.findViewById(R.id.iv_message).setOnClickListener(clickListener);
        banner = view.findViewById(R.id.banner);
        linearLayout = view.findViewById(R.id.ll_home_bg);

        //指定背景宽度,使得高度为宽度的348/728
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        // Multiplying before dividing keeps precision under integer division. Example: a 1080 px
        // screen at density 3 gives width 1080 - 60 = 1020 and height 1020 * 348 / 728 = 487
        // (truncated from 487.6).
        layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
        layoutParams.height = layoutParams.width * 348 / 728;
        linearLayout.setLayoutParams(layoutParams);

        tvHomeOne = view.findViewById(R.id.tv_home_one);
        llHomeTwo = view.findViewById(R.id.ll_home_two);
        ivDort = view.findViewById(R.id.iv_dort);
        tvHomeTwo = view.findViewById(R.id.tv_home_two);
        tvHomeThree = view.findViewById(R.id.tv_home_three);
        tvHomeHour = view.findViewById(R.id.tv_home_hour);
        tvHomeFive = view.findViewById(R.id.tv_home_five);
        llUserService = view.findViewById(R.id.ll_user_service);

        view.findViewById(R.id.view_home_goods).setOnClickListener(clickListener);
        view.findViewById(R.id.view_home_car).setOnClickListener(clickListener);
        view.findViewById(R.id.view_home_absorptive).setOnClickListener(clickListener);

        tvHomeOne.setOnClickListener(clickListener);
        llHomeTwo.setOnClickListener(clickListener);
        tvHomeThree.setOnClickListener(clickListener);
        tvHomeHour.setOnClickListener(clickListener);
        tvHomeFive.setOnClickListener(clickListener);
        return view;
    }

    /**
     * One listener serves every header view and dispatches on view id. Tab taps set type, relabel
     * the header and request the badge count again for that mode. Each action button first sends a
     * logged-out user to LoginActivity and returns before any permission check.
     */
    View.OnClickListener clickListener = view -> {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_message:
                UIUtils.jumpToPage(MessageActivity.class);
                break;
            case R.id.rl_serice_car:
                UIUtils.jumpToPage(CarDriveActivity.class);
                break;
            case R.id.rl_service_recruit:
                UIUtils.jumpToPage(AdvertiseActivity.class);
                break;
            case R.id.view_home_goods:
                type = 1;
                homeType(type);
                mPresenter.getRemind();
                break;
            case R.id.view_home_car:
                type = 2;
                homeType(type);
                mPresenter.getRemind();
                break;
            case R.id.view_home_absorptive:
                type = 3;
                homeType(type);
                mPresenter.getRemind();
                break;
            case R.id.tv_home_one:
                if (!AuthManager.isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return;
                }

                //发布货源
                if (type == 1 && (isGoods || isPublishs)) {
                    if (check())
                        UIUtils.jumpToPage(PostGoodsActivityActivity.class);
                } else if (type == 2) {
                    EventBus.getDefault().post(new MainEvent());
                } else if (type == 3 && (isAbsorptive || isPublish)) {
                    if (check())
                        UIUtils.jumpToPage(PostNeedActivity.class);
                } else {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "您还未认证，请先认证",
                            "再看看", "去认证", null, dialog -> UIUtils.jumpToPage(AuthActivity.class));
                }
                break;
            case R.id.ll_home_two:
                if (!AuthManager.isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return;
                }
                //订货管理
                if (type == 1 && (isGoods || isPublishs || isSure)) {
                    if (check()) {
                        bundle = new Bundle();
                        bundle.putInt("type", 0);
                        UIUtils.jumpToPage(OrdersActivity.class, bundle);
                    }
                    //订货管理
                } else if (type == 2 && (isCar || isOrder)) {
                    if (check()) {
                        bundle = new Bundle();
                        bundle.putInt("type", 1);
                        UIUtils.jumpToPage(OrdersActivity.class, bundle);
                    }
                    //订货管理
                } else if (type == 3 && (isAbsorptive || isPublish || isSures)) {
                    if (check()) {
                        bundle = new Bundle();
                        bundle.putInt("type", 2);
                        UIUtils.jumpToPage(OrdersActivity.class, bundle);
                    }
                } else {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "您还未认证，请先认证",
                            "再看看", "去认证", null, dialog -> UIUtils.jumpToPage(AuthActivity.class));
                }
                break;
            case R.id.tv_home_three:
                if (!AuthManager.isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return;
                }
                // Vehicle management exists only in mode 2, the only mode where homeType shows
                // this view.
                if (type == 2 && (isCar || isOrder)) {
                    if (check()) {
                        bundle = new Bundle();
                        // Inside this branch, at least one of isCar and isOrder is true, so extra
                        // is true exactly when isCar holds. Example: isCar false and isOrder true
                        // gives false.
                        bundle.putBoolean("extra", isCar || !isOrder);
                        UIUtils.jumpToPage(CarManageActivity.class, bundle);
                    }
                } else {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "您还未认证，请先认证", "再看看", "去认证", null,
                            dialog -> UIUtils.jumpToPage(AuthActivity.class));
                }

                break;
            case R.id.tv_home_hour:
                if (!AuthManager.isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return;
                }
                //场地管理
                if (type == 3 && (isAbsorptive || isPublish || isSures)) {
                    if (check()) {
                        bundle = new Bundle();
                        // && binds tighter than ||, so this reads isAbsorptive || (!isPublish &&
                        // !isSures). The branch already needs one of the three flags, so the value
                        // is true only when isAbsorptive holds. Example: isPublish true and
                        // isAbsorptive false gives false.
                        bundle.putBoolean("extra", isAbsorptive || !isPublish && !isSures);
                        UIUtils.jumpToPage(PlaceManageActivity.class, bundle);
                    }
                } else {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "您还未认证，请先认证",
                            "再看看", "去认证", null, dialog -> UIUtils.jumpToPage(AuthActivity.class));
                }
                break;
            case R.id.tv_home_five:
                if (!AuthManager.isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return;
                }
                //团队管理
                if (type == 1 && (isGoods || isTeam)) {
                    if (check()) {
                        bundle = new Bundle();
                        bundle.putInt("type", 0);
                        // Within this branch, isGoods || isTeam holds, so extra ends up true
                        // exactly when isGoods is set.
                        if (isGoods || !isTeam) {
                            bundle.putBoolean("extra", true);
                        } else {
                            bundle.putBoolean("extra", false);
                        }
                        UIUtils.jumpToPage(TeamManageActivity.class, bundle);
                    }
                    //团队管理
                } else if (type == 2 && (isCar || isOrder)) {
                    if (check()) {
                        bundle = new Bundle();
                        bundle.putInt("type", 1);
                        // Same pattern as above: extra is true only for isCar, and false when only
                        // isOrder granted entry.
                        if (isCar || !isOrder) {
                            bundle.putBoolean("extra", true);
                        } else {
                            bundle.putBoolean("extra", false);
                        }
                        UIUtils.jumpToPage(TeamManageActivity.class, bundle);
                    }
                    //团队管理
                } else if (type == 3 && (isAbsorptive || isPublish || isSures)) {
                    if (check()) {
                        bundle = new Bundle();
                        bundle.putInt("type", 2);
                        // Under the branch condition, extra is true only when isAbsorptive is set;
                        // isPublish or isSures alone gives false.
                        if (isAbsorptive || !isPublish && !isSures) {
                            bundle.putBoolean("extra", true);
                        } else {
                            bundle.putBoolean("extra", false);
                        }
                        UIUtils.jumpToPage(TeamManageActivity.class, bundle);
                    }
                } else {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "您还未认证，请先认证",
                            "再看看", "去认证", null, dialog -> UIUtils.jumpToPage(AuthActivity.class));
                }
                break;
            default:
                break;
        }
    };

    //判断是否已经充值缴纳押金
    private boolean check() {
        if (is_cash_pledge) {
            return true;
        } else {
            if (isCar || isGoods || isAbsorptive) {
                // The confirm action opens BalanceActivity with "type" set to "YJGL". The dialog
                // is shown only to users holding one of the three position flags.
                ConfirmDialog.showDialog(getActivity(), "温馨提示", "您还有未缴纳的押金,请先缴纳",
                        "再看看", "去缴纳", null, dialog -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "YJGL");
                            UIUtils.jumpToPage(BalanceActivity.class, bundle);
                        });
            } else if (isOrder) {
                //提醒团队成员联系老板处理押金
                MyToast.show("当前团队押金异常,请联系老板处理");
                // Permissions are fetched again, so a later tap sees an updated deposit flag if
                // the response has changed.
                mPresenter.getJurisdiction();
            }
            return false;
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    //-----------------------动态设置主页界面----------------------------//

    private void homeType(int type) {
        if (type == 1) {
            tvHomeOne.setText("发布货源");
            tvHomeTwo.setText("我的货源");
            tvHomeThree.setVisibility(View.GONE);
            tvHomeHour.setVisibility(View.GONE);
            tvHomeFive.setText("团队管理");
            linearLayout.setBackgroundResource(R.mipmap.ic_one);
            llUserService.setVisibility(View.GONE);
        } else if (type == 2) {
            tvHomeOne.setText("货源信息");
            tvHomeTwo.setText("订单管理");
            tvHomeThree.setText("车辆管理");
            tvHomeThree.setVisibility(View.VISIBLE);
            tvHomeHour.setVisibility(View.GONE);
            linearLayout.setBackgroundResource(R.mipmap.ic_two);
            llUserService.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            tvHomeOne.setText("发布需求");
            tvHomeTwo.setText("订单管理");
            tvHomeHour.setText("场地管理");
            tvHomeThree.setVisibility(View.GONE);
            tvHomeHour.setVisibility(View.VISIBLE);
            linearLayout.setBackgroundResource(R.mipmap.ic_three);
            llUserService.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The guard skips the call while the bound view field is null.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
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

    }

    @Override
    public void loadJurisdiction(JurisdictionBean jurisdictionBean) {
        // A null response leaves the previous flags and deposit state in place.
        if (jurisdictionBean == null) return;
        // The raw permissions are stored through AuthManager before the local flags are derived
        // from them.
        AuthManager.savePermission(jurisdictionBean);

        // Three flags come from the position id; the others from the personnel ids checked against
        // fixed codes 6, 9, 1, 2 or 3, and 10.
        isGoods = AuthManager.isGoods(jurisdictionBean.getPosition_id());
        isOrder = AuthManager.isOrder(jurisdictionBean.getPersonnel_ids(), 6);
        isPublish = AuthManager.isOrder(jurisdictionBean.getPersonnel_ids(), 9);
        isPublishs = AuthManager.isOrder(jurisdictionBean.getPersonnel_ids(), 1);
        isTeam = AuthManager.isTeam(jurisdictionBean.getPersonnel_ids());

        isSure = AuthManager.isOrder(jurisdictionBean.getPersonnel_ids(), 2) || AuthManager.isOrder(jurisdictionBean.getPersonnel_ids(), 3);
        isSures = AuthManager.isOrder(jurisdictionBean.getPersonnel_ids(), 10);
        isCar = AuthManager.isCar(jurisdictionBean.getPosition_id());
        isAbsorptive = AuthManager.isAbsorptive(jurisdictionBean.getPosition_id());
        // Any non-zero value counts as a paid deposit.
        is_cash_pledge = jurisdictionBean.getIs_cash_pledge() != 0;
    }


    @Override
    public void know(List<KnowBean> knowBean) {
        // Items with a null title, or whose title contains either of two fixed phrases, are
        // dropped before display.
        List<KnowBean> knowBeans = new ArrayList<>();
        for (KnowBean bean : knowBean) {
            if (bean.getTitle() != null && !bean.getTitle().contains("习近平") && !bean.getTitle().contains("绿色发展"))
                knowBeans.add(bean);
        }
        // Page one replaces the list and turns off load-more when the items don't fill the screen.
        // Later pages append.
        if (pageNumber == 1) {
            homeAdapter.setNewData(knowBeans);
            homeAdapter.disableLoadMoreIfNotFullPage();
        } else {
            homeAdapter.addData(knowBeans);
            // The end test uses the unfiltered list. A page of 10 items that all get filtered out
            // appends nothing but still calls loadMoreComplete, so load-more stays active.
            if (knowBean == null || knowBean.size() == 0) {
                homeAdapter.loadMoreEnd();
                return;
            }
        }
        homeAdapter.loadMoreComplete();
    }

    @Override
    public void banner(List<KnowBean> knowBean) {
        // Each bean's image is collected in response order and becomes one slide.
        List<String> list = new ArrayList<>();
        for (KnowBean bean : knowBean) {
            list.add(bean.getImg());
        }
        banner.update(list);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        // Each slide stays for 2000 ms before the banner moves on.
        banner.setDelayTime(2000);
        banner.setImages(list);
        banner.setImageLoader(new MyImageLoader());
        banner.start();
    }

    @Override
    public void remind(OrderCountBean bean) {
        // The count is picked by the mode active when the response arrives, not when it was
        // requested. Tab taps set type before calling getRemind.
        int number;
        if (type == 1) {
            number = bean.getGoodsSide();
        } else if (type == 2) {
            number = bean.getCar();
        } else if (type == 3) {
            number = bean.getConsumptive();
        } else {
            number = 0;
        }
        // The badge is hidden for zero or less. Text is capped: 7 shows "7" and 150 shows "99+".
        ivDort.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        ivDort.setText(number > 99 ? "99+" : number + "");
    }
}
