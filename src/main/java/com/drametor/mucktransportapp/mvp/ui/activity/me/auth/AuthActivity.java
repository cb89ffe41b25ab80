/*
 * Shows five verification items and sends a tap on one to the matching form or status page. On
 * start, initData asks the presenter for the overall Auth record. The record comes back through
 * onSucess, which keeps it in the auth field and paints each item. A tap passes one of the IS_*
 * keys to mPresenter.check, and the presenter answers through check() with a key and that item's
 * AuthStatusBean; check() then picks a page from the key and the bean's status. A form opened with
 * request code 1003 that returns RESULT_OK makes the activity call auth() again, which repaints
 * every item.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me.auth;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.AuthStatusBean;
import com.drametor.mucktransportapp.di.component.DaggerAuthComponent;
import com.drametor.mucktransportapp.mvp.contract.AuthContract;
import com.drametor.mucktransportapp.mvp.presenter.AuthPresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.EnterAuthActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.AuthStatusActivity;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class AuthActivity extends BaseActivity<AuthPresenter> implements AuthContract.View {
    /**
     * check() compares its extra argument against these keys with equals, so each value must stay
     * distinct from the others.
     */
    public static String IS_REAL = "is_real";
    public static String IS_DRIVE = "is_drive";
    public static String IS_GOODS = "is_goods";
    public static String IS_CAR = "is_car";
    public static String IS_CONSUMPTIVE = "is_consumptive";
    @BindView(R.id.tv_id)
    MyItemTextView tvId;
    @BindView(R.id.tv_car)
    MyItemTextView tvCar;
    @BindView(R.id.tv_cargo_owner)
    MyItemTextView tvCargoOwner;
    @BindView(R.id.tv_car_owner)
    MyItemTextView tvCarOwner;
    @BindView(R.id.tv_absorptive_owner)
    MyItemTextView tvAbsorptiveOwner;

    /**
     * Holds the last record passed to onSucess; it is null until the first one arrives, and
     * onViewClicked ignores every tap while it is.
     */
    private Auth auth;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAuthComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_auth;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("身份认证");
        // Starts the load whose result lands in onSucess; until then the auth field stays null and
        // taps do nothing.
        mPresenter.auth();
        // Prompts for storage and camera access when the screen opens; this class takes no further
        // step based on the answer.
        new RxPermissions(AuthActivity.this)
                //请求读写SD卡及相机权限
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .subscribe(aBoolean -> aBoolean.booleanValue());
    }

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

    /**
     * All five items share this handler, and the view id picks the key. Four items are gated on
     * auth.getIs_real() only being non-zero, so only status 0 blocks them: with is_real 2, a tap
     * on the driver item still reaches mPresenter.check(IS_DRIVE).
     */
    @OnClick({R.id.tv_id, R.id.tv_car, R.id.tv_cargo_owner, R.id.tv_car_owner, R.id.tv_absorptive_owner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_id:
                // Unlike the other four items, this one has no is_real check, so it stays
                // reachable while the real-name status is 0.
                if (auth==null)return;
                mPresenter.check(IS_REAL);
                break;
            case R.id.tv_car:
                //驾驶人
                if (auth==null)return;
                // The click stops here after the toast, so the presenter is never asked for this
                // item.
                if (auth.getIs_real() == 0) {
                    MyToast.show("请先进行实名认证");
                    return;
                }
                mPresenter.check(IS_DRIVE);
                break;
            case R.id.tv_cargo_owner:
                //拉土方
                if (auth==null)return;
                if (auth.getIs_real() == 0) {
                    MyToast.show("请先进行实名认证");
                    return;
                }
                mPresenter.check(IS_GOODS);
                break;
            case R.id.tv_car_owner:
                //车主
                if (auth==null)return;
                if (auth.getIs_real() == 0) {
                    MyToast.show("请先进行实名认证");
                    return;
                }
                mPresenter.check(IS_CAR);
                break;
            case R.id.tv_absorptive_owner:
                //余纳
                if (auth==null)return;
                if (auth.getIs_real() == 0) {
                    MyToast.show("请先进行实名认证");
                    return;
                }
                mPresenter.check(IS_CONSUMPTIVE);
                break;
        }
    }

    @Override
    public void onSucess(Auth auth) {
        // Saved before painting so that later taps are judged on the same values the items show;
        // auth must be non-null, because its getters are called directly.
        this.auth = auth;
        status(tvId, auth.getIs_real());
        status(tvCar, auth.getIs_drive());
        status(tvCargoOwner, auth.getIs_goods());
        status(tvCarOwner, auth.getIs_car());
        status(tvAbsorptiveOwner, auth.getIs_consumptive());
    }

    /**
     * Maps a status code to label text and colour on one item. Values other than 0, 1 and 2 fall
     * through the switch and leave the item's earlier text and colour unchanged.
     */
    private void status(MyItemTextView tv, int status) {
        switch (status) {
            //0未认证，1已认证，2认证驳回
            case 0:
                tv.setMsg("未认证");
                tv.setMsgColor(ContextCompat.getColor(this, R.color.c_a6a6a6));
                break;
            case 1:
                tv.setMsg("已认证");
                tv.setMsgColor(ContextCompat.getColor(this, R.color.green));
                break;
            case 2:
                tv.setMsg("认证驳回");
                tv.setMsgColor(ContextCompat.getColor(this, R.color.red));
                break;
        }
    }

    /**
     * The five key branches choose among the same four cases and differ only in the form page. A
     * null bean opens the form with request code 1003 so that a completed submission refreshes the
     * list. Status 1 hands the whole bean to the form as a Parcelable, and statuses 0 and 2 open
     * AuthStatusActivity. Any other status, or a key that matches no IS_* value, does nothing.
     * extra must be non-null because equals is called on it.
     */
    @Override
    public void check(AuthStatusBean bean, String extra) {
        if (extra.equals(IS_REAL)) {
            if (bean == null) {
                startActivityForResult(new Intent(this, RealNameActivity.class), 1003);
            } else if (bean.getStatus() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("extra", extra);
                // The type here is the literal 3, not bean.getStatus(), so AuthStatusActivity
                // receives 3 for a status-0 record.
                bundle.putInt("type", 3);
                bundle.putInt("id", bean.getId());
                UIUtils.jumpToPage(AuthStatusActivity.class, bundle);
            } else if (bean.getStatus() == 1) {
                Bundle bundle = new Bundle();
                // The form gets the whole record through putParcelable instead of separate id and
                // describe values.
                bundle.putParcelable("extra", bean);
                UIUtils.jumpToPage(RealNameActivity.class, bundle);
            } else if (bean.getStatus() == 2) {
                // For a status-2 record, type is 2 and getDescribe() travels under the "contact"
                // key, which the status-0 branch does not set.
                Bundle bundle = new Bundle();
                bundle.putString("extra", extra);
                bundle.putInt("type", bean.getStatus());
                bundle.putInt("id", bean.getId());
                bundle.putString("contact", bean.getDescribe());
                UIUtils.jumpToPage(AuthStatusActivity.class, bundle);
            }
        } else if (extra.equals(IS_DRIVE)) {
            if (bean == null) {
                startActivityForResult(new Intent(this, DriverAuthActivity.class), 1003);
            } else if (bean.getStatus() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("extra", extra);
                bundle.putInt("type", 3);
                bundle.putInt("id", bean.getId());
                UIUtils.jumpToPage(AuthStatusActivity.class, bundle);
            } else if (bean.getStatus() == 1) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra", bean);
                UIUtils.jumpToPage(DriverAuthActivity.class, bundle);
            } else if (bean.getStatus() == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("extra", extra);
                bundle.putInt("type", bean.getStatus());
                bundle.putInt("id", bean.getId());
                bundle.putString("contact", bean.getDescribe());
                UIUtils.jumpToPage(AuthStatusActivity.class, bundle);
            }
        } else if (extra.equals(IS_GOODS)) {
            if (bean == null) {
                startActivityForResult(new Intent(this, GoodsAuthActivity.class), 1003);
            } else if (bean.getStatus() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("extra", extra);
                bundle.putInt("type", 3);
                bundle.putInt("id", bean.getId());
                UIUtils.jumpToPage(AuthStatusActivity.class, bundle);
            } else if (bean.getStatus() == 1) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra", bean);
                UIUtils.jumpToPage(GoodsAuthActivity.class, bundle);
            } else if (bean.getStatus() == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("extra", extra);
                bundle.putInt("type", bean.getStatus());
                bundle.putInt("id", bean.getId());
                bundle.putString("contact", bean.getDescribe());
                UIUtils.jumpToPage(AuthStatusActivity.class, bundle);
            }
        } else if (extra.equals(IS_CAR)) {
            if (bean == null) {
                startActivityForResult(new Intent(this, CarAuthActivity.class), 1003);
            } else if (bean.getStatus() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("extra", extra);
                bundle.putInt("type", 3);
                bundle.putInt("id", bean.getId());
                UIUtils.jumpToPage(AuthStatusActivity.class, bundle);
            } else if (bean.getStatus() == 1) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra", bean);
                UIUtils.jumpToPage(CarAuthActivity.class, bundle);
            } else if (bean.getStatus() == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("extra", extra);
                bundle.putInt("type", bean.getStatus());
                bundle.putInt("id", bean.getId());
                bundle.putString("contact", bean.getDescribe());
                UIUtils.jumpToPage(AuthStatusActivity.class, bundle);
            }
        } else if (extra.equals(IS_CONSUMPTIVE)) {
            // EnterAuthActivity is the form for the consumptive key; the status pages are the same
            // as in the other branches.
            if (bean == null) {
                startActivityForResult(new Intent(this, EnterAuthActivity.class), 1003);
            } else if (bean.getStatus() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("extra", extra);
                bundle.putInt("type", 3);
                bundle.putInt("id", bean.getId());
                UIUtils.jumpToPage(AuthStatusActivity.class, bundle);
            } else if (bean.getStatus() == 1) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra", bean);
                UIUtils.jumpToPage(EnterAuthActivity.class, bundle);
            } else if (bean.getStatus() == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("extra", extra);
                bundle.putInt("type", bean.getStatus());
                bundle.putInt("id", bean.getId());
                bundle.putString("contact", bean.getDescribe());
                UIUtils.jumpToPage(AuthStatusActivity.class, bundle);
            }
        }
    }

    /**
     * Only code 1003 with RESULT_OK reloads, so a cancelled form leaves the shown statuses as they
     * were. Of the branches in check(), only the null-bean ones start an activity with code 1003.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1003) {
            // A fresh auth() call sends a new record to onSucess, which replaces the auth field
            // and repaints all five items.
            mPresenter.auth();
        }
    }
}
