/*
 * Hosts two management pages in a ViewPager, recruit postings at position 0 and employ entries at
 * position 1, and keeps the pager and a two-button radio group in sync both ways. Checking a radio
 * button moves the pager and swaps the button alphas. Swiping the pager checks the matching
 * button, which runs the same listener again. The cycle stops because re-checking the checked
 * button and re-selecting the current page trigger no further change.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.di.component.DaggerRecruitManageComponent;
import com.drametor.mucktransportapp.mvp.contract.RecruitManageContract;
import com.drametor.mucktransportapp.mvp.presenter.RecruitManagePresenter;
import com.drametor.mucktransportapp.mvp.ui.fragment.manage.EmployFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.manage.RecruitFragment;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class RecruitManageActivity extends BaseActivity<RecruitManagePresenter> implements RecruitManageContract.View, ViewPager.OnPageChangeListener {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.rb_recruit_manage)
    RadioButton rbRecruitManage;
    @BindView(R.id.rb_employ_manage)
    RadioButton rbEmployManage;
    @BindView(R.id.rg_manage)
    RadioGroup rgManage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRecruitManageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recruit_manage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        UIUtils.initBar(this, rlTitle);
        // Page 0 is shown first, so the employ button starts dimmed to 0.57 alpha while the
        // recruit button keeps full alpha.
        rbEmployManage.setAlpha(0.57f);
        // The list order fixes the page positions. Index 0 and index 1 must match the positions
        // used in the radio listener and in onPageSelected.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(RecruitFragment.newInstance());
        fragments.add(EmployFragment.newInstance());
        // The adapter returns the prebuilt fragment instances from the list instead of creating
        // new ones for each position.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        vp.setOnPageChangeListener(this);
        // The checked button is drawn at full alpha and the other at 0.57. The pager then scrolls
        // with animation to the matching position.
        rgManage.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_recruit_manage:
                    rbEmployManage.setAlpha(0.57f);
                    rbRecruitManage.setAlpha(1);
                    vp.setCurrentItem(0, true);
                    break;
                case R.id.rb_employ_manage:
                    rbEmployManage.setAlpha(1);
                    rbRecruitManage.setAlpha(0.57f);
                    vp.setCurrentItem(1, true);
                    break;
            }
        });

    }


    /**
     * This screen has no loading indicator, so both loading callbacks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 exist. Each one checks its radio button, which in turn runs the
        // check listener above.
        switch (position) {
            case 0:
                rgManage.check(R.id.rb_recruit_manage);
                break;
            case 1:
                rgManage.check(R.id.rb_employ_manage);
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
