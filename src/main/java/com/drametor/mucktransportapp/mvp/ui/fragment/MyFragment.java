/*
 * Shows the signed-in user's header (name, avatar, phone, balance, coupon count, verification
 * status) above a three-column grid of menu entries, and opens account pages from header clicks.
 * Dagger injects the MyPresenter in setupFragmentComponent. initData then sets up the share popup,
 * grid and adapter, fills the header from the stored Auth, and asks the presenter for about-us
 * data. onResume either resets the header for logged-out users or asks the presenter for user
 * data. save, share, selectPhone and selectContact are overrides called from outside this class;
 * they repaint the header, show the share popup or lead to dialing a service line.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.MyItemAdapter;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.ContactListBean;
import com.drametor.mucktransportapp.bean.ServiceBean;
import com.drametor.mucktransportapp.di.component.DaggerMyComponent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.MyContract;
import com.drametor.mucktransportapp.mvp.presenter.MyPresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.BalanceActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.LoginActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.MessageActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.SettingActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.CouponActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.PersionActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.auth.AuthActivity;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.PopupShare;
import com.drametor.mucktransportapp.widget.pull.GridDividerItemDecoration;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the MVP view for MyPresenter and as the click listener of its share popup, whose
 * platform choice arrives in share(SHARE_MEDIA).
 */
public class MyFragment extends BaseFragment<MyPresenter> implements MyContract.View, PopupShare.MyClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_blacnce_count)
    TextView tvBlacnceCount;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.tv_score_count)
    TextView tvScoreCount;
    @BindView(R.id.lv_my)
    RecyclerView lvMy;
    @BindView(R.id.me_head_layout)
    RelativeLayout me_head_layout;
    /**
     * The last Auth shown, set in initData when logged in and in save. spanMoney reads it, so it
     * must be set before spanMoney runs.
     */
    private Auth auth;

    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    /**
     * The mPresenter used in initData, onResume and onViewClicked is filled by this injection,
     * which also hands this fragment to the component as the view.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * attachToRoot is false because the fragment machinery adds the returned view to the container
     * itself.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    /**
     * Built in initData; share() shows it, and because this fragment is its click listener, the
     * chosen platform comes back through share(SHARE_MEDIA).
     */
    private PopupShare popupShare;
    private UMShareConfig config;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        UIUtils.initBar(getActivity(), toolbar);
        lvMy.setFocusable(false);
        config = new UMShareConfig();
        // Makes the share SDK ask for authorization whenever user info is fetched from a share
        // platform, and installs that config for this activity.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(getActivity()).setShareConfig(config);
        popupShare = new PopupShare(getActivity());
        popupShare.setMyClickListener(this);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        // The divider width is converted from dp for the screen density; at density 3 the 1dp line
        // is 3 pixels.
        lvMy.addItemDecoration(new GridDividerItemDecoration(SizeUtils.dp2px(1), ArmsUtils.getColor(getActivity(), R.color.c_f7f7f7)));
        lvMy.setLayoutManager(manager);
        MyItemAdapter adapter = new MyItemAdapter();
        lvMy.setAdapter(adapter);
        // The presenter fills the adapter; the fragment keeps no reference to it after this point.
        mPresenter.initAdapter(adapter);
        // The header is filled only for a logged-in user; onResume covers the logged-out case.
        // save repeats the same fill steps.
        if (AuthManager.isLogin()) {
            auth = AuthManager.getAuth();
            tvNick.setText(auth.getName());
            GlideUtils.load(getActivity(), ivUser, auth.getImg());
            tvUserPhone.setText(auth.getPhone());
            // An is_real value of 0 shows the not-verified text; any other value shows the
            // verified text.
            tvScoreCount.setText(auth.getIs_real() == 0 ? "暂未认证" : "已认证");
            spanMoney();
            spanCoupon();
        }
        // Requested whether or not the user is logged in.
        mPresenter.getAboutUs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-out users make no request; the header goes back to the layout's signed-out state.
        if (!AuthManager.isLogin()) {
            tvNick.setText("未登录");
            ivUser.setImageResource(R.mipmap.pcslogo);
            tvUserPhone.setText("");
            tvBlacnceCount.setText("0.00");
            tvCouponCount.setText("0");
            tvScoreCount.setText("暂未认证");
            return;
        }
        mPresenter.getUserMessage();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before the snackbar call.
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

    /**
     * 设置数据
     */
    @Override
    public void setData(@Nullable Object data) {


    }

    /**
     * The login check runs first, so a logged-out tap on any of the six ids opens the login page
     * instead of the target page.
     */
    @OnClick({R.id.rl_info, R.id.ll_auth, R.id.ll_balance, R.id.ll_coupon, R.id.iv_setting, R.id.iv_message})
    public void onViewClicked(View view) {
        if (!AuthManager.isLogin()) {
            UIUtils.jumpToPage(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.rl_info:
                UIUtils.jumpToPage(PersionActivity.class);
                break;
            case R.id.ll_auth:
                UIUtils.jumpToPage(AuthActivity.class);
                break;
            case R.id.ll_balance:
                Bundle bundle = new Bundle();
                // BalanceActivity receives this type extra under the key "type"; changing the
                // string changes what that page is asked to show.
                bundle.putString("type", "WDQB");
                UIUtils.jumpToPage(BalanceActivity.class, bundle);
                break;
            case R.id.ll_coupon:
                UIUtils.jumpToPage(CouponActivity.class);
                break;
            case R.id.iv_setting:
                UIUtils.jumpToPage(SettingActivity.class);
                break;
            case R.id.iv_message:
                UIUtils.jumpToPage(MessageActivity.class);
                break;
        }

    }

    /**
     * Shows the balance with its first character at 0.8 size. setSpan(0, 1) throws if
     * getMoney returns an empty string.
     */
    private void spanMoney() {
        SpannableString spannableString = new SpannableString(UIUtils.getMoney(auth.getAccount_balance()));
        RelativeSizeSpan span = new RelativeSizeSpan(0.8f);
        spannableString.setSpan(span, 0, 1, 0);
        tvBlacnceCount.setText(spannableString);
    }

    /**
     * The count is fixed at 0, so the text is "0张" of length 2. The span covers 1..2, which
     * shrinks the trailing character to 0.8 size.
     */
    private void spanCoupon() {
        SpannableString spannableString = new SpannableString(0 + "张");
        RelativeSizeSpan span = new RelativeSizeSpan(0.8f);
        spannableString.setSpan(span, (0 + "张").length() - 1, (0 + "张").length(), 0);
        tvCouponCount.setText(spannableString);
    }


    /**
     * Persists the new Auth through AuthManager first, then repaints the header exactly as
     * initData does, and updates the auth field that spanMoney needs.
     */
    @Override
    public void save(Auth auth) {
        this.auth = auth;
        AuthManager.save(auth);
        tvNick.setText(auth.getName());
        GlideUtils.load(getActivity(), ivUser, auth.getImg());
        tvUserPhone.setText(auth.getPhone());
        tvScoreCount.setText(auth.getIs_real() == 0 ? "暂未认证" : "已认证");
        spanMoney();
        spanCoupon();
    }

    @Override
    public void share() {
        popupShare.showPopupWindow();
    }

    /**
     * Builds the three service lines in a fixed order (goods side, car side, disposal-site side)
     * and passes them to the presenter, which makes the choice later delivered to selectContact.
     */
    @Override
    public void selectPhone(ServiceBean bean) {
        List<ContactListBean> list = new ArrayList<>();
        list.add(new ContactListBean("货方", bean.getGoods_service_phone()));
        list.add(new ContactListBean("车方", bean.getCar_service_phone()));
        list.add(new ContactListBean("消纳场方", bean.getCon_service_phone()));
        mPresenter.deliveryContact(getActivity(), list);
    }

    @Override
    public void selectContact(ContactListBean bean) {
        // The dialog title is the contact's name followed by the hotline suffix. The cancel action
        // has no listener, and the confirm action dials the bean's number.
        ConfirmDialog.showCall(getActivity(), bean.getContactName() + "客服热线", bean.getPhone(), "取消", "拨打", null, p -> {
            PhoneUtils.dial(bean.getPhone());
        });
    }


    @Override
    public void share(SHARE_MEDIA media) {
        // The shared web page uses the app name as both title and description and the app logo as
        // its thumbnail.
        UMWeb web = new UMWeb("http://www.baidu.com");
        web.setTitle(getString(R.string.app_name));//标题
        web.setThumb(new UMImage(getActivity(), R.mipmap.pcslogo));  //缩略图
        web.setDescription(getString(R.string.app_name));
        // Shares to the platform picked in the popup; every callback is empty, so success, failure
        // and cancel are all ignored.
        new ShareAction(getActivity()).setPlatform(media).withMedia(web)//分享内容
                .setCallback(new UMShareListener() {//回调监听器
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).share();
    }
}
