package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.mvp.ui.fragment.abworptive.AbsorptiveParkFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.abworptive.AbsorptiveTaskFragment;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Two pages, task and park, shown in a ViewPager that is kept in step with a two-button RadioGroup
 * in both directions.
 */
public class FindAbsorptiveFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.rb_absorptive_task)
    RadioButton rbAbsorptiveTask;
    @BindView(R.id.rb_absorptive_park)
    RadioButton rbAbsorptivePark;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rg_absorptive)
    RadioGroup rgAbsorptive;
    @BindView(R.id.vp)
    ViewPager vp;
    public static FindAbsorptiveFragment newInstance() {
        FindAbsorptiveFragment fragment = new FindAbsorptiveFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_find_absorptive, viewGroup, false);
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        UIUtils.initBar(getActivity(), toolbar);
        // 0.57 alpha marks the unselected tab. Park starts dimmed because the pager opens on page
        // 0, the task page.
        rbAbsorptivePark.setAlpha(0.57f);
        // The list order sets the page indices: 0 is task and 1 is park. Both switch statements
        // below depend on this order.
        final List<Fragment> list = new ArrayList<>();
        list.add(AbsorptiveTaskFragment.newInstance());
        list.add(AbsorptiveParkFragment.newInstance());
        // The child fragment manager is used because the pages are nested inside this fragment.
        vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        vp.setOnPageChangeListener(this);
        // Checking a button moves the pager, and the page change then calls check again. The loop
        // stops because re-checking the same id and re-selecting the current page do nothing.
        rgAbsorptive.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_absorptive_task:
                    rbAbsorptivePark.setAlpha(.57f);
                    rbAbsorptiveTask.setAlpha(1);
                    vp.setCurrentItem(0, true);
                    break;
                case R.id.rb_absorptive_park:
                    rbAbsorptivePark.setAlpha(1);
                    rbAbsorptiveTask.setAlpha(.57f);
                    vp.setCurrentItem(1, true);
                    break;
            }
        });
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Called when the scroll state changes. Useful for discovering when the user
     * begins dragging, when the pager is automatically settling to the current page,
     * or when it is fully stopped/idle.
     *
     * @param state The new scroll state.
     * @see ViewPager#SCROLL_STATE_IDLE
     * @see ViewPager#SCROLL_STATE_DRAGGING
     * @see ViewPager#SCROLL_STATE_SETTLING
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * This method will be invoked when the current page is scrolled, either as part
     * of a programmatically initiated smooth scroll or a user initiated touch scroll.
     *
     * @param position             Position index of the first page currently being displayed.
     *                             Page position+1 will be visible if positionOffset is nonzero.
     * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
     * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * This method will be invoked when a new page becomes selected. Animation is not
     * necessarily complete.
     *
     * @param position Position index of the new selected page.
     */
    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 exist. Any other position leaves the radio group unchanged.
        switch (position) {
            case 0:
                rgAbsorptive.check(R.id.rb_absorptive_task);
                break;
            case 1:
                rgAbsorptive.check(R.id.rb_absorptive_park);
                break;
        }
    }
}
