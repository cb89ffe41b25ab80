/*
 * Presenter for the disposal-need form: it fetches units and shows them in a wheel picker, builds
 * and rebinds the repeating contact and goods rows, and submits the task. Row state lives in
 * parallel public lists that the screen reads and writes; index i in each list, and child i of the
 * matching layout, is the same row. Every add or delete ends with a full rebind (update or
 * updateGoods), because each click listener captures its row index. Server calls run through
 * RxUtils.applySchedulers on the view, with stream errors passed to mErrorHandler.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.addapp.pickers.picker.SinglePicker;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.bean.Unit;
import com.drametor.mucktransportapp.mvp.contract.PostNeedContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for the disposal-need form. It loads units, shows the unit picker, keeps the contact
 * rows and the goods rows, and submits the task.
 */
@ActivityScope
public class PostNeedPresenter extends BasePresenter<PostNeedContract.Model, PostNeedContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PostNeedPresenter(PostNeedContract.Model model, PostNeedContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Only the four injected references are released, after the base class's own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Results reach the view through loadUnit only when isSuccess() is true; a failed response is
     * dropped without a message, and stream errors go to mErrorHandler.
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
     * Shows a wheel of unit names, as JsonPresenter does. The pick is mapped back to a Unit by name.
     */
    public void showUnit(Activity activity, List<Unit> list) {
        // Names are copied in list order, so duplicate unit names appear as separate wheel
        // entries.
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
        picker.setSelectedTextColor(ContextCompat.getColor(activity, R.color.yellow));
        picker.setUnSelectedTextColor(ContextCompat.getColor(activity, R.color.yellow));
        // The picked name is matched back against the list; with duplicate names the first
        // matching Unit is reported, and if none matches the view gets nothing.
        picker.setOnItemPickListener((index, item) -> {
            for (Unit unit : list) {
                if (unit.getUnit().equals(item)) {
                    mRootView.onSucess(unit);
                    break;
                }
            }
        });
        picker.show();
    }

    /**
     * Parallel lists for the contact rows. Entry i of each list belongs to row i.
     */
    public List<TextView> nameList = new ArrayList<>();
    public List<TextView> phoneList = new ArrayList<>();
    public List<ImageView> deleList = new ArrayList<>();
    public List<TextView> selectList = new ArrayList<>();
    /**
     * Each new row gets 0 here; these methods never change an entry afterwards, they only remove
     * it together with its row.
     */
    public List<Integer> idList = new ArrayList<>();

    /**
     * Parallel lists for the goods rows. goodsListBeanList holds the bean of each row; the screen
     * adds the beans (and may replace the whole list), these methods only remove them with a row.
     */
    public List<TextView> tvSelectGoodsTypeList = new ArrayList<>();
    public List<EditText> editTextList = new ArrayList<>();
    public List<TextView> tvUnitList = new ArrayList<>();
    public List<ImageView> addGoodsList = new ArrayList<>();
    public List<ImageView> deleGoodsList = new ArrayList<>();
    public List<GoodsListBean> goodsListBeanList = new ArrayList<>();

    /**
     * Inflates a contact row, records its views at the end of each list, adds it to the layout and
     * rebinds every row. A new row starts with id 0.
     */
    public void addContactView(Activity activity, LinearLayout layout) {
        // Inflating with attachToRoot false gives the row the layout's LayoutParams but leaves
        // attaching to the addView call below.
        final View view = activity.getLayoutInflater().inflate(R.layout.item_contact, layout, false);
        TextView tvName = view.findViewById(R.id.et_contact_name);
        TextView tvPhone = view.findViewById(R.id.et_contact_phone);
        ImageView imageView = view.findViewById(R.id.iv_contact_delete);
        TextView select = view.findViewById(R.id.tv_select_contact);

        // All five lists grow together, keeping their sizes equal, and the delete handler removes
        // the same index from each.
        idList.add(0);
        selectList.add(select);
        nameList.add(tvName);
        phoneList.add(tvPhone);
        deleList.add(imageView);

        layout.addView(view);
        update(layout);
    }

    /**
     * Rebinds every contact row from its current position; the first row can't be deleted.
     */
    public void update(LinearLayout layout) {
        // INVISIBLE keeps the first row's delete icon taking space, so the rows stay aligned. E.g.
        // with three rows only rows 1 and 2 show it.
        for (int i = 0; i < deleList.size(); i++) {
            deleList.get(i).setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
        }
        for (int i = 0; i < selectList.size(); i++) {
            // The index is copied into an effectively final local for the lambda; it stays correct
            // only until rows shift, which is why each add and delete rebinds.
            int a = i;
            selectList.get(i).setOnClickListener(v -> mRootView.select(a));
        }
        for (int j = 0; j < deleList.size(); j++) {
            int a = j;
            // Example: rows 0, 1, 2; deleting row 1 removes entry 1 from each list and child 1 of
            // the layout, then update rebinds the old row 2 as index 1.
            deleList.get(j).setOnClickListener(v -> {
                nameList.remove(a);
                phoneList.remove(a);
                deleList.remove(a);
                selectList.remove(a);
                idList.remove(a);
                // removeViewAt relies on the layout holding only these rows, in list order; any
                // other child would shift the indexes.
                layout.removeViewAt(a);
                update(layout);
            });
        }
    }

    /**
     * Inflates a goods row (type, price, unit) and adds it to the layout. The first row carries the
     * add button, later rows a delete button. The bean of the row is added by the screen.
     */
    public void addGoodsView(Activity activity, LinearLayout layout) {
        // Same inflate pattern as addContactView; each findViewById result is stored at the new
        // last index of its list.
        final View view = activity.getLayoutInflater().inflate(R.layout.item_need_goods, layout, false);
        tvSelectGoodsTypeList.add(view.findViewById(R.id.tv_select_goods_type));
        editTextList.add(view.findViewById(R.id.et_goods_price));
        tvUnitList.add(view.findViewById(R.id.tv_unit));
        addGoodsList.add(view.findViewById(R.id.iv_goods_add));
        deleGoodsList.add(view.findViewById(R.id.iv_goods_delete));

        layout.addView(view);
        updateGoods(activity, layout);
    }

    /**
     * Rebinds every goods row from its current position. Adding asks the screen for the new row's
     * bean (add()) before the row itself is added, so beans and rows stay in the same order.
     */
    public void updateGoods(Activity activity, LinearLayout layout) {
        // Row 0 shows add and hides delete with GONE, which keeps no space; every later row shows
        // delete instead, so only the first row can add.
        for (int i = 0; i < deleGoodsList.size(); i++) {
            addGoodsList.get(i).setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            deleGoodsList.get(i).setVisibility(i == 0 ? View.GONE : View.VISIBLE);
        }
        for (int i = 0; i < tvSelectGoodsTypeList.size(); i++) {
            int a = i;
            tvSelectGoodsTypeList.get(i).setOnClickListener(v -> mRootView.selectType(a));
            // Type and unit clicks only report the row index to the view; nothing here changes the
            // row.
            tvUnitList.get(i).setOnClickListener(v -> mRootView.selectUnit(a));
            addGoodsList.get(i).setOnClickListener(v -> {
                mRootView.add();
                addGoodsView(activity, layout);
            });
            deleGoodsList.get(i).setOnClickListener(v -> {
                tvSelectGoodsTypeList.remove(a);
                editTextList.remove(a);
                tvUnitList.remove(a);
                addGoodsList.remove(a);
                deleGoodsList.remove(a);
                // The guard skips the bean removal when the screen holds fewer beans than rows.
                // E.g. two rows and one bean: deleting row 1 gives a = 1, not below size 1, so the
                // bean stays.
                if (a < goodsListBeanList.size()) {
                    goodsListBeanList.remove(a);
                }
                layout.removeViewAt(a);
                // Rebinding moves the captured index of every row below the deleted one down by
                // one.
                updateGoods(activity, layout);
            });
        }
    }

    /**
     * Passes the form values to the model in the order given. On success it shows a fixed toast and
     * calls onSucess(); otherwise it shows the server message.
     */
    public void publishTask(String areas, int siteId, String moneyType, String receivingContact, String goodsList,
                            String remarks, String contactRadio, String siteImg, String startTime, String endTime) {
        // Arguments go to the model unchanged and in this order. Stream errors such as network or
        // parsing failures go to mErrorHandler, not to this onNext.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.publishTask(areas, siteId, moneyType, receivingContact, goodsList, remarks, contactRadio, siteImg, startTime, endTime))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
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
