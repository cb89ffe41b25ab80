/*
 * Hosts two goods-posting pages in a ViewPager and keeps a radio group in step with the visible
 * page. The launching intent decides the pages. A contact bean goes to one page or the other
 * depending on its task type. Without it, an extra bean yields a single JsonFragment with the
 * radio group hidden, and with neither bean both pages start empty. Back, from either the custom
 * toolbar view or the hardware key, does not close the screen here. Instead it posts SaveEvent or
 * SavesEvent on the default EventBus, depending on the checked radio button, and leaves the rest
 * to subscribers.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.event.SaveEvent;
import com.drametor.mucktransportapp.event.SavesEvent;
import com.drametor.mucktransportapp.mvp.ui.fragment.ComeFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.JsonFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostGoodsActivityActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.rb_come)
    RadioButton rbCome;
    @BindView(R.id.rb_join)
    RadioButton rbJoin;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * These beans are read from intent extras in initData and passed to the fragment factories.
     */
    FindGoodsBean findGoodsBean;
    GoodsListBean goodsListBean;
    AbsorptiveTaskBean absorptiveTaskBean;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_backs)
    RelativeLayout back;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findGoodsBean = getIntent().getParcelableExtra("contact");
        setTitle("发布货源");
        final List<Fragment> fragmentList = new ArrayList<>();
        // Without a contact bean, the extra bean decides: null gives the two-page form, otherwise
        // a single pre-filled JsonFragment.
        if (findGoodsBean == null) {
            absorptiveTaskBean = getIntent().getParcelableExtra("extra");
            // goodsListBean comes from the type extra and is used only when absorptiveTaskBean is
            // non-null.
            goodsListBean = getIntent().getParcelableExtra("type");
            if (absorptiveTaskBean == null) {
                rgType.setVisibility(View.VISIBLE);
                fragmentList.add(ComeFragment.newInstance());
                fragmentList.add(JsonFragment.newInstance());
            } else {
                rgType.setVisibility(View.GONE);
                fragmentList.add(JsonFragment.newInstance(absorptiveTaskBean, goodsListBean));
            }
        } else {
            rgType.setVisibility(View.VISIBLE);
            // Task type 0 puts the contact bean into the JsonFragment on page 1. Any other value
            // puts it into the ComeFragment on page 0, and the initial page chosen below follows
            // the same split.
            if (findGoodsBean.getTask_type() == 0) {
                fragmentList.add(ComeFragment.newInstance());
                fragmentList.add(JsonFragment.newInstance(findGoodsBean));
            } else {
                fragmentList.add(ComeFragment.newInstance(findGoodsBean));
                fragmentList.add(JsonFragment.newInstance());
            }
        }
        // The adapter serves the prebuilt list, so the page count is 1 or 2. Page order matches
        // the radio buttons: 0 is rb_come and 1 is rb_join.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        // The listener is registered before the initial page is set, so a page change made below
        // also checks the matching radio button through onPageSelected.
        vp.setOnPageChangeListener(this);
        if (findGoodsBean != null) {
            if (findGoodsBean.getTask_type() == 0) {
                rbJoin.setChecked(true);
                vp.setCurrentItem(1, true);
            } else {
                rbCome.setChecked(true);
                vp.setCurrentItem(0, true);
            }
        } else {
            // With no contact bean the join page is requested. In the single-page case ViewPager
            // clamps 1 down to 0, which is the lone JsonFragment.
            vp.setCurrentItem(1, true);
        }
        // This is added after the initial page is set. From here on, each radio change moves the
        // pager and each page change checks a radio button. Re-checking the already checked id, or
        // selecting the current page, fires nothing, so the two do not loop.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_come:
                    vp.setCurrentItem(0, true);
                    break;
                case R.id.rb_join:
                    vp.setCurrentItem(1, true);
                    break;
            }
        });
        // Hides toolbar_back and shows toolbar_backs, whose click posts an event instead of
        // closing the screen.
        toolbarBack.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When rb_join is checked the join page is showing, so SaveEvent is sent; any
                // other state sends SavesEvent.
                if (rgType.getCheckedRadioButtonId() == R.id.rb_join) {
                    EventBus.getDefault().post(new SaveEvent());
                } else {
                    EventBus.getDefault().post(new SavesEvent());
                }
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_post_goods;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                rgType.check(R.id.rb_come);
                break;
            case 1:
                rgType.check(R.id.rb_join);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity is not finished here. Other keys
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rgType.getCheckedRadioButtonId() == R.id.rb_join) {
                EventBus.getDefault().post(new SaveEvent());
            } else {
                EventBus.getDefault().post(new SavesEvent());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
