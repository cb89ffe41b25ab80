/*
 * Backs a task-publishing fragment. It loads measuring units, shows them in a wheel picker,
 * manages two separate groups of contact rows inside LinearLayouts, and submits the finished task.
 * Units reach the view through loadUnit and come back through showUnit, which reports the picked
 * Unit with onSucess. Each contact group keeps five parallel lists whose index i refers to the
 * i-th row view in its layout, so every add and remove has to touch all of them and the layout
 * together. Network calls are wrapped by RxUtils.applySchedulers with the view and consumed by an
 * ErrorHandleSubscriber that uses the injected RxErrorHandler.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.addapp.pickers.picker.SinglePicker;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.Unit;
import com.drametor.mucktransportapp.mvp.contract.JsonContract;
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
public class JsonPresenter extends BasePresenter<JsonContract.Model, JsonContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public JsonPresenter(JsonContract.Model model, JsonContract.View rootView) {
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
     * loadUnit receives the unit list only on a successful response; stream errors go to the error
     * handler.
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
     * Shows the units' names in a wheel that does not loop. When the user picks one, the chosen
     * name is matched back to a Unit by its text, so the picker itself only ever deals with
     * strings.
     */
    public void showUnit(Activity activity, List<Unit> list) {
        List<String> name = new ArrayList<>();
        for (Unit unit : list) {
            name.add(unit.getUnit());
        }

        SinglePicker<String> picker = new SinglePicker<>(activity, name);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(1);
        picker.setWheelModeEnable(true);
        picker.setLabel(null);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1f);
        picker.setSelectedTextColor(ContextCompat.getColor(activity,R.color.yellow));
        picker.setUnSelectedTextColor(ContextCompat.getColor(activity,R.color.yellow));
        // The search stops at the first unit whose name equals the picked text, so when two units
        // share a name the earlier one is reported. If no unit matches, the view hears nothing.
        picker.setOnItemPickListener(( index, item) -> {
            for (Unit unit : list) {
                if (unit.getUnit().equals(item)){
                    mRootView.onSucess(unit);
                    break;
                }
            }
        });
        picker.show();
    }

    /**
     * First contact group: the entries at index i of these five lists belong to the i-th row added
     * by addContactView, and idList starts each row's entry at 0.
     */
    public List<TextView> nameList = new ArrayList<>();
    public List<TextView> phoneList = new ArrayList<>();
    public List<ImageView> deleList = new ArrayList<>();
    public List<TextView> selectList = new ArrayList<>();
    public List<Integer> idList = new ArrayList<>();

    /**
     * Second contact group, kept in lists of its own so the two layouts can be edited
     * independently. It is used by addContactViews and updates under the same index rule.
     */
    public List<TextView> nameLists = new ArrayList<>();
    public List<TextView> phoneLists = new ArrayList<>();
    public List<ImageView> deleLists = new ArrayList<>();
    public List<TextView> selectLists = new ArrayList<>();
    private List<View> viewList = new ArrayList<>();
    public List<Integer> idLists = new ArrayList<>();

    /**
     * Inflates one contact row without attaching it, then appends its four widgets and a 0 id to
     * the end of each first-group list. Only after that does it attach the row to the layout and
     * rebind every row. The layout must hold only rows added here, because a row's list index also
     * serves as its child index.
     */
    public void addContactView(Activity activity, LinearLayout layout){
        final View view = activity.getLayoutInflater().inflate(R.layout.item_contact, layout, false);
        TextView tvName = view.findViewById(R.id.et_contact_name);
        TextView tvPhone = view.findViewById(R.id.et_contact_phone);
        ImageView imageView = view.findViewById(R.id.iv_contact_delete);
        TextView select = view.findViewById(R.id.tv_select_contact);

        idList.add(0);
        selectList.add(select);
        nameList.add(tvName);
        phoneList.add(tvPhone);
        deleList.add(imageView);

        layout.addView(view);
        // Rebinding after the add gives the new row its click handlers and makes its delete icon
        // visible.
        update(layout);

    }

    /**
     * Re-applies visibility and click handlers to every row of the first group. It has to run
     * after every add and every delete, because each listener keeps the row index it was given
     * when it was bound.
     */
    public void update(LinearLayout layout){
        // the first row can't be deleted
        for (int i = 0; i < deleList.size(); i++) {
            if (i==0){
                // INVISIBLE, unlike GONE, keeps the icon's space in the first row.
                deleList.get(i).setVisibility(View.INVISIBLE);
            }else {
                deleList.get(i).setVisibility(View.VISIBLE);
            }
        }
        for (int i = 0; i < selectList.size(); i++) {
            int a = i;
            selectList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRootView.select(a);
                }
            });
        }


        for (int j = 0; j < deleList.size(); j++) {
            int a=j;
            deleList.get(j).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entry a is removed from every list and from the layout in the same step,
                    // which keeps the indices aligned. The recursive update then renumbers the
                    // handlers: with rows 0, 1 and 2, deleting row 1 leaves two rows, and the
                    // former row 2 now reports index 1.
                    nameList.remove(a);
                    phoneList.remove(a);
                    deleList.remove(a);
                    selectList.remove(a);
                    idList.remove(a);
                    layout.removeViewAt(a);
                    update(layout);
                }
            });
        }

    }

    /**
     * Follows the same steps as addContactView, but fills the second group's lists and rebinds
     * through updates. Because of the index rule, the two groups must use different layouts.
     */
    public void addContactViews(Activity activity, LinearLayout layout){
        final View view = activity.getLayoutInflater().inflate(R.layout.item_contact, layout, false);
        TextView tvName = view.findViewById(R.id.et_contact_name);
        TextView tvPhone = view.findViewById(R.id.et_contact_phone);
        ImageView imageView = view.findViewById(R.id.iv_contact_delete);
        TextView select = view.findViewById(R.id.tv_select_contact);

        idLists.add(0);
        selectLists.add(select);

        nameLists.add(tvName);
        phoneLists.add(tvPhone);
        deleLists.add(imageView);

        layout.addView(view);
        updates(layout);
    }

    /**
     * Second-group counterpart of update. It hides the first delete icon, binds select clicks to
     * selects with the current index, and binds each delete click to remove its row.
     */
    public void updates(LinearLayout layout){
        // the first row can't be deleted
        for (int i = 0; i < deleLists.size(); i++) {
            if (i==0){
                deleLists.get(i).setVisibility(View.INVISIBLE);
            }else {
                deleLists.get(i).setVisibility(View.VISIBLE);
            }
        }

        for (int i = 0; i < selectLists.size(); i++) {
            int a = i;
            selectLists.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRootView.selects(a);
                }
            });
        }




        for (int j = 0; j < deleLists.size(); j++) {
            int a=j;
            deleLists.get(j).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes entry a from all five second-group lists and from the layout, then
                    // rebinds, so each later row moves down by one index.
                    nameLists.remove(a);
                    phoneLists.remove(a);
                    deleLists.remove(a);
                    selectLists.remove(a);
                    idLists.remove(a);
                    layout.removeViewAt(a);
                    updates(layout);
                }
            });
        }

    }


    /**
     * Forwards all thirty arguments to the model unchanged and in the same order. Keep that order
     * intact: neighbouring parameters often share a type, so two swapped values would still
     * compile.
     */
    public void publishTask(int taskType,

                            String outsetTitle,

                            String outsetAddress,

                            double outsetLongitude,
                            double outsetLatitude,

                            String purposeTitle,
                            String purposeAddress,
                            String startTime,
                            String endTime,

                            double purposeLongitude,

                            double purposeLatitude,

                            String distance,
                            String carNumber,
                            String carClaim,

                            String goodsId,

                            String goodsName,

                            String unitId,
                            String unitName,

                            String unitPrice,
                            String consumptiveId,
                            String consumptiveTaskId,
                            String moneyType,
                            String deliveryContact,
                            String receivingContact,
                            String remarks,
                            String deliveryContactRadio,
                            String receivingContactRadio,
                            String areas,

                            String deliveryImg,

                            String receivingImg

    ){

        RxUtils.applySchedulers(mRootView)
                .apply(mModel.publishTask(taskType, outsetTitle, outsetAddress, outsetLongitude, outsetLatitude, purposeTitle, purposeAddress, startTime, endTime, purposeLongitude, purposeLatitude,
                        distance, carNumber,carClaim, goodsId,
                        goodsName, unitId, unitName, unitPrice, consumptiveId,
                        consumptiveTaskId,moneyType,deliveryContact,receivingContact,remarks,deliveryContactRadio,receivingContactRadio, areas, deliveryImg,receivingImg))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        // A success shows a fixed confirmation toast and then calls onSucess with
                        // no argument. A failure shows the server's message and does not notify
                        // the view.
                        if (bean.isSuccess()) {
                            MyToast.show("发布成功");
                            mRootView.onSucess();
                        }else {
                            MyToast.show(bean.getMsg());
                        }
                    }
                });
    }



}
