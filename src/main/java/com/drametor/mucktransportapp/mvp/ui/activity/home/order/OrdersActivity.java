/*
 * Shows an order list split into tabs whose titles, status values and fragments depend on the
 * integer "type" extra. initData fills the parallel arrays title and status and the fragment list,
 * connects them to the pager and tab strip, then asks the presenter for counts. The presenter's
 * answer arrives in remind, which builds per-tab badge counts and attaches a badge view to each
 * tab. Selecting a tab posts an event on the default EventBus, and an incoming CountEvent triggers
 * a fresh count request.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.SimpleFragmentPagerAdapter;
import com.drametor.mucktransportapp.bean.OrderCountBean;
import com.drametor.mucktransportapp.config.OrderStatus;
import com.drametor.mucktransportapp.di.component.DaggerOrdersComponent;
import com.drametor.mucktransportapp.event.AgreeEvent;
import com.drametor.mucktransportapp.event.CountEvent;
import com.drametor.mucktransportapp.event.OrdersEvent;
import com.drametor.mucktransportapp.mvp.contract.OrdersContract;
import com.drametor.mucktransportapp.mvp.presenter.OrdersPresenter;
import com.drametor.mucktransportapp.mvp.ui.fragment.order.AllFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.order.ArriveFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.order.CancleFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.order.CarOrderFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.order.ConOrderFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.order.DeliverFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.order.GoodsOrderFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.order.OrderFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.order.TakeFragment;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.BadgeView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrdersActivity extends BaseActivity<OrdersPresenter> implements OrdersContract.View {


    private SimpleFragmentPagerAdapter mPagerAdapter;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tab_order)
    TabLayout tabOrder;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Fragments in tab order; index i matches title[i], status[i] and position i of the badge
     * lists.
     */
    List<Fragment> fgList;
    private List<BadgeView> mBadgeViews;
    /**
     * Empty until remind replaces it with a list sized to the tab count; setUpTabBadge reads it by
     * tab index.
     */
    private List<Integer> mBadgeCountList = new ArrayList<>();
    /**
     * Status value per tab position, posted in an OrdersEvent when that tab is selected. Index 1
     * holds -1 because that tab posts AgreeEvent instead.
     */
    Integer[] status;
    String[] title;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this activity,
        // which sets mPresenter before initData uses it.
        DaggerOrdersComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order;
    }

    /**
     * Read from the intent in initData and used again by the history button and remind to pick a
     * branch.
     */
    private int type;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra counts as 0.
        type = getIntent().getIntExtra("type", 0);
        // An "id" extra of 1 opens on the second tab. Posting with a delay lets setupWithViewPager
        // below create the tabs before getTabAt(1) runs.
        if (getIntent().getIntExtra("id", 0) == 1) {
            tabOrder.postDelayed(() -> tabOrder.getTabAt(1).select(), 100);
        }
        // Only types 0, 1 and 2 set title, status and fgList, and the adapter setup below needs
        // all three.
        if (type == 0) {
            setTitle("我的订单");
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("发布历史");
            // Six titles, six statuses and six fragments line up by index. Position 1 uses a
            // fragment built with no type or status argument.
            title = new String[]{"全部", "发布中", "待到达", "待发货", "待收货", "已完成"};
            status = new Integer[]{OrderStatus.ALL, -1, OrderStatus.ARRIVE, OrderStatus.DELIVER, OrderStatus.TAKE, OrderStatus.COMPLETE};

            fgList = new ArrayList<>();
            fgList.add(AllFragment.newInstance(type, OrderStatus.ALL));
            fgList.add(GoodsOrderFragment.newInstance());
            fgList.add(ArriveFragment.newInstance(type, OrderStatus.ARRIVE));
            fgList.add(DeliverFragment.newInstance(type, OrderStatus.DELIVER));
            fgList.add(TakeFragment.newInstance(type, OrderStatus.TAKE));
            fgList.add(OrderFragment.newInstance(type, OrderStatus.COMPLETE));
        } else if (type == 1) {
            setTitle("订单管理");
            title = new String[]{"全部", "待同意", "待到达", "待装货", "待送达", "已完成"};
            status = new Integer[]{OrderStatus.ALL, -1, OrderStatus.ARRIVE, OrderStatus.DELIVER, OrderStatus.TAKE, OrderStatus.COMPLETE};

            fgList = new ArrayList<>();
            fgList.add(AllFragment.newInstance(type, OrderStatus.ALL));
            fgList.add(CarOrderFragment.newInstance());
            fgList.add(ArriveFragment.newInstance(type, OrderStatus.ARRIVE));
            fgList.add(DeliverFragment.newInstance(type, OrderStatus.DELIVER));
            fgList.add(TakeFragment.newInstance(type, OrderStatus.TAKE));
            fgList.add(OrderFragment.newInstance(type, OrderStatus.COMPLETE));
        } else if (type == 2) {
            setTitle("订单管理");
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("发布历史");
            // This branch has five tabs, so each list for type 2 has five entries.
            title = new String[]{"全部", "发布中", "需卸货", "已完成", "异常单"};
            status = new Integer[]{OrderStatus.ALL, -1, OrderStatus.TAKE, OrderStatus.COMPLETE, OrderStatus.CANCLE};

            fgList = new ArrayList<>();
            fgList.add(AllFragment.newInstance(type, OrderStatus.ALL));
            fgList.add(ConOrderFragment.newInstance());
            fgList.add(TakeFragment.newInstance(type, OrderStatus.TAKE));
            fgList.add(OrderFragment.newInstance(type, OrderStatus.COMPLETE));
            fgList.add(CancleFragment.newInstance(type, OrderStatus.CANCLE));
        }
        // The adapter receives mBadgeCountList as it is at this point, before remind replaces the
        // field.
        mPagerAdapter = new SimpleFragmentPagerAdapter(this, getSupportFragmentManager(), fgList, Arrays.asList(title), mBadgeCountList);
        pager.setAdapter(mPagerAdapter);
        tabOrder.setupWithViewPager(pager);
        // Setting the limit to the tab count keeps every tab's fragment alive while it is off
        // screen, for example 6 for type 0.
        pager.setOffscreenPageLimit(title.length);
        /**
         * 历史
         */
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 has no branch here; tvRight is made visible only for types 0 and 2.
                if (type == 0) {
                    UIUtils.jumpToPage(GoodsHistoryActivity.class);
                } else if (type == 2) {
                    UIUtils.jumpToPage(ConHistoryActivity.class);
                }
            }
        });
        // The result comes back through remind.
        mPresenter.getRemind();

        tabOrder.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 posts AgreeEvent, and any other position p posts
                // OrdersEvent(status[p]). For example, type 0 position 2 posts
                // OrdersEvent(OrderStatus.ARRIVE).
                if (tab.getPosition() == 1) {
                    EventBus.getDefault().post(new AgreeEvent());
                } else {
                    EventBus.getDefault().post(new OrdersEvent(status[tab.getPosition()]));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Creates one badge per fragment the first time only, so later remind calls reuse the same
     * badges instead of adding new ones.
     */
    private void initBadgeViews() {
        if (mBadgeViews == null) {
            mBadgeViews = new ArrayList<>();
            for (int i = 0; i < fgList.size(); i++) {
                BadgeView badgeView = new BadgeView(this);
                badgeView.setBadgeMargin(6, 6, 4, 0);
                badgeView.setTextSize(9);
                mBadgeViews.add(badgeView);
            }
        }
    }

    /**
     * Attaches badge i to the i-th child of the TabLayout's first child, the strip holding the tab
     * views, and shows mBadgeCountList[i] as text. The count list needs at least fgList.size()
     * entries.
     */
    private void setUpTabBadge() {
        for (int i = 0; i < fgList.size(); i++) {
            mBadgeViews.get(i).setTargetView(((ViewGroup) tabOrder.getChildAt(0)).getChildAt(i));
            mBadgeViews.get(i).setText(mBadgeCountList.get(i) + "");
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before it reaches ArmsUtils; launchActivity does the same
        // for a null intent.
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
    public void remind(OrderCountBean bean) {
        // Builds the badge counts in tab order from the part of bean that matches type, and each
        // list has as many entries as that type has fragments. The first and last positions are
        // fixed at 0, as are the last two for type 2. For example, type 0 with a publish count of
        // 3 shows "3" on the second tab.
        if (type == 0) {
            mBadgeCountList = Arrays.asList(0, bean.getGoodsSideDetail().getPublishCount().getCount(), bean.getGoodsSideDetail().getWaitingCount().getCount(), bean.getGoodsSideDetail().getShipCount().getCount(), bean.getGoodsSideDetail().getDischargeCount().getCount(), 0);
        } else if (type == 1) {
            mBadgeCountList = Arrays.asList(0, bean.getCarDetail().getPublishCount().getCount(), bean.getCarDetail().getWaitingCount().getCount(), bean.getCarDetail().getLoadedCount().getCount(), bean.getCarDetail().getServedCount().getCount(), 0);
        } else if (type == 2) {
            mBadgeCountList = Arrays.asList(0, bean.getConsumptiveDetail().getPublishCount().getCount(), bean.getConsumptiveDetail().getDischargeCount().getCount(), 0, 0);
        }
        // Order matters: the badges must exist before setUpTabBadge indexes into mBadgeViews.
        initBadgeViews();
        setUpTabBadge();
    }


    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * Each CountEvent re-runs the count request, so the badges refresh through remind.
     */
    @Subscribe
    public void onEvent(CountEvent event) {
        mPresenter.getRemind();
    }
}
