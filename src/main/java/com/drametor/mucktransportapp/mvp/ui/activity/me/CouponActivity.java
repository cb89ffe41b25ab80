/*
 * Shows the user's coupons in a paged list with pull-to-refresh and scroll-to-load-more. Both
 * gestures set pageNumber and ask the presenter for that page. The presenter answers through
 * coupon(), which reads the same pageNumber to decide between replacing and appending. hideLoading
 * is where the refresh spinner stops.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.CouponAdapter;
import com.drametor.mucktransportapp.bean.Coupon;
import com.drametor.mucktransportapp.di.component.DaggerCouponComponent;
import com.drametor.mucktransportapp.mvp.contract.CouponContract;
import com.drametor.mucktransportapp.mvp.presenter.CouponPresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

public class CouponActivity extends BaseActivity<CouponPresenter> implements CouponContract.View {


    @BindView(R.id.lv_coupon)
    RecyclerView lvCoupon;
    @BindView(R.id.swipe_coupon)
    SwipeRefreshLayout swipeCoupon;

    CouponAdapter couponAdapter;

    /**
     * Page last requested from the presenter, starting at 1; refresh, load-more and coupon() all
     * share it, and 1 means rebuild while anything higher means append.
     */
    private int pageNumber = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCouponComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_coupon;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("优惠券");
        RefreshUtils.initList(lvCoupon,1);
        mPresenter.getCoupon(pageNumber);

        couponAdapter = new CouponAdapter();
        RefreshUtils.noEmpty(couponAdapter,lvCoupon);
        lvCoupon.setAdapter(couponAdapter);

        swipeCoupon.setOnRefreshListener(() -> {
            // Ends load-more and hides its footer before page 1 is requested again, so the two
            // gestures don't request pages at the same time.
            couponAdapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.getCoupon(pageNumber);
        });

        couponAdapter.setOnLoadMoreListener(() -> {
            // Stops any refresh spinner before asking for the next page; from page 2, reaching the
            // end of the list requests page 3.
            swipeCoupon.setRefreshing(false);
            pageNumber++;
            mPresenter.getCoupon(pageNumber);
        },lvCoupon);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only the pull-to-refresh spinner is stopped here, because showLoading draws nothing and
        // the user's pull is the only thing that starts it.
        swipeCoupon.setRefreshing(false);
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
    public void coupon(List<Coupon> coupon) {
        // Page 1 replaces the whole list, and load-more is turned off when those items don't fill
        // the screen.
        if (pageNumber == 1) {
            couponAdapter.setNewData(coupon);
            couponAdapter.disableLoadMoreIfNotFullPage();
        } else {
            // A null or empty later page means there is no more data. For example, after pages 1
            // and 2 each return items and page 3 is empty, load-more is ended and the method
            // returns before loadMoreComplete, leaving pageNumber at 3.
            if (coupon == null || coupon.size() == 0) {
                couponAdapter.loadMoreEnd();
                return;
            }
            couponAdapter.addData(coupon);
        }
        // Clears the loading state after a page that brought data, so the next scroll to the end
        // can request the page after it.
        couponAdapter.loadMoreComplete();
    }
}
