/*
 * Backs a fragment that publishes a task. It loads units and shows them in a wheel picker, manages
 * a growing set of contact rows inside a LinearLayout, and submits the finished task. The five
 * public lists are parallel: index i in each belongs to the same inflated row, and that row is
 * child i of the container, so adding and deleting must change all of them together. update must
 * run after every add or remove, because the click listeners capture a row index when they are
 * set. Network calls share RxUtils scheduling and the RxErrorHandler error path.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.Unit;
import com.drametor.mucktransportapp.mvp.contract.ComeContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class ComePresenter extends BasePresenter<ComeContract.Model, ComeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ComePresenter(ComeContract.Model model, ComeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Only a successful response reaches loadUnit. A failure gives no toast here, unlike
     * publishTask.
     */
    public void unit() {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.unit())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<Unit>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<Unit>> bean) {
                        if (bean.isSuccess()) {
                            mRootView.loadUnit(bean.getData());
                        }
                    }
                });
    }

    /**
     * Shows each unit's getUnit text on the wheel and maps the picked string back to a Unit. For
     * that reason list and every getUnit must be non-null.
     */
    public void showUnit(Activity activity, List<Unit> list) {
        List<String> mlist = new ArrayList<>();
        for (Unit u : list) {
                mlist.add(u.getUnit());
        }
        // SinglePicker is used as a raw type, so the listener below is cast to
        // OnItemPickListener<String> to receive typed items.
        SinglePicker picker = new SinglePicker<>(activity, mlist);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        // Index 1 is the second entry. With units [a, b, c] the wheel opens on b.
        picker.setSelectedIndex(1);
        picker.setWheelModeEnable(true);
        picker.setLabel(null);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1f);
        picker.setSelectedTextColor(ContextCompat.getColor(activity, R.color.yellow));//选中类容选项的文字颜色
        picker.setUnSelectedTextColor(ContextCompat.getColor(activity, R.color.yellow));//没有被选中的文字的颜色
        // The picker returns only the string, so the Unit is found by a linear search on getUnit.
        // The first match wins and the return ends the scan. Example: if two units both read
        // "ton", picking either one sends the first to onSucess, once.
        picker.setOnItemPickListener((OnItemPickListener<String>) (position, item) -> {
            for (Unit u : list) {
                if (u.getUnit().equals(item)) {
                    mRootView.onSucess(u);
                    return;
                }
            }
        });
        picker.show();
    }

    /**
     * Rows are kept in insertion order. The lists are public so callers can read a row's name and
     * phone by index.
     */
    public List<TextView> nameList = new ArrayList<>();
    public List<TextView> phoneList = new ArrayList<>();
    public List<ImageView> deleList = new ArrayList<>();
    public List<TextView> selectList = new ArrayList<>();


    /**
     * Holds one entry per row, index-aligned with the view lists. addContactView puts in 0 for
     * every row it creates.
     */
    public List<Integer> idList = new ArrayList<>(); //新增联系人时为0

    /**
     * Inflates one item_contact row without attaching it (false), records its views in every list,
     * appends it to the container and rewires listeners through update. Example: after three calls
     * each list has size 3 and the container holds children 0 to 2.
     */
    public void addContactView(Activity activity, LinearLayout container) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.item_contact, container, false);
        final TextView nameTextView = rowView.findViewById(R.id.et_contact_name);
        final TextView phoneTextView = rowView.findViewById(R.id.et_contact_phone);
        final ImageView deleteView = rowView.findViewById(R.id.iv_contact_delete);
        final TextView selectTextView = rowView.findViewById(R.id.tv_select_contact);
        idList.add(0);
        selectList.add(selectTextView);
        nameList.add(nameTextView);
        phoneList.add(phoneTextView);
        deleList.add(deleteView);
        container.addView(rowView);
        update(activity, container);
    }

    /**
     * Row 0's delete icon is hidden and the others are shown, so the first contact can never be
     * deleted. INVISIBLE keeps the icon's space, so the rows stay aligned.
     */
    public void update(Activity activity, LinearLayout linearLayout) {
        for (int i = 0; i < deleList.size(); i++) {
            if (i == 0) {
                deleList.get(i).setVisibility(View.INVISIBLE);
            } else {
                deleList.get(i).setVisibility(View.VISIBLE);
            }
        }
        // Listeners are set again on every pass because finalI is captured by value. Example: with
        // rows 0, 1 and 2, deleting row 1 moves the old row 2 to index 1, and this pass gives its
        // select and delete handlers index 1.
        for (int i = 0; i < selectList.size(); i++) {
            int finalI = i;
            selectList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRootView.select(finalI);
                }
            });
        }
        for (int i = 0; i < deleList.size(); i++) {
            int finalI = i;
            deleList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finalI is an int, so List<Integer>.remove on idList removes by position, not
                    // the first element equal to that number. The same index is removed from every
                    // list and from the container before update renumbers the rows.
                    nameList.remove(finalI);
                    idList.remove(finalI);
                    phoneList.remove(finalI);
                    deleList.remove(finalI);
                    linearLayout.removeViewAt(finalI);
                    selectList.remove(finalI);
                    update(activity, linearLayout);
                }
            });
        }
    }

    /**
     * All twenty values go to the model in this exact order. Swapping two String arguments still
     * compiles but sends the wrong fields. Only longitude and latitude are doubles.
     */
    public void publishTask(int type, String title, String address, String startTime, String endTime, double longitude, double latitude, String carNumber
            , String carClaim, String goodsId, String goodsName, String unitId, String unitName, String unitPrice, String moneyType, String deliveryContact, String remarks, String deliveryContactRadio
            , String areas, String deliveryImg) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.publishTask(type, title, address, startTime, endTime, longitude, latitude, carNumber, carClaim, goodsId, goodsName, unitId, unitName, unitPrice, moneyType, deliveryContact, remarks, deliveryContactRadio, areas, deliveryImg))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        // On success a fixed toast is shown before onSucess. On failure the server
                        // message is shown as received.
                        if (bean.isSuccess()) {
                            MyToast.show("发布成功");
                            mRootView.onSucess();
                        } else {
                            MyToast.show(bean.getMsg());
                        }
                    }
                });
    }
}
