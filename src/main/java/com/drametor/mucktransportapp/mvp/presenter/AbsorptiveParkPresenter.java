/*
 * Backs a fragment that browses sites with area and goods-type filters. allSiteList loads a page
 * of sites, while getAreas and getGoodsType load the filter options. getAreas builds a list headed
 * by a "全部" entry and marks the current area as checked. sortCity and sortScreen open drop-down
 * popups under an anchor view and write check flags straight into the lists they are given, so the
 * caller's lists change in place. The goods-type pick lives in goodsTypeBeans between taps and
 * reaches the view only when the confirm button is pressed.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AreasBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.bean.GoodsTypeBean;
import com.drametor.mucktransportapp.mvp.contract.AbsorptiveParkContract;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.drametor.mucktransportapp.widget.drop.PopWinDownUtil;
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
public class AbsorptiveParkPresenter extends BasePresenter<AbsorptiveParkContract.Model, AbsorptiveParkContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Holds the goods type last tapped in sortScreen, or null after reset or before any tap.
     * Opening a new popup does not clear it, so an earlier pick carries over until reset.
     */
    GoodsTypeBean goodsTypeBeans;

    @Inject
    public AbsorptiveParkPresenter(AbsorptiveParkContract.Model model, AbsorptiveParkContract.View rootView) {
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
     * Page number, areas and receive go to the model unchanged, and only a successful page reaches
     * onSucess.
     */
    public void allSiteList(int pageNumber, String areas, String receive) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.allSiteList(pageNumber, areas, receive))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ConsumtiveSiteBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ConsumtiveSiteBean>> listBaseBean) {
                        if (listBaseBean.isSuccess())
                            mRootView.onSucess(listBaseBean.getData());
                    }
                });
    }

    /**
     * Loads the options shown in sortScreen. An unsuccessful response is dropped without any
     * message.
     */
    public void getGoodsType() {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getGoodsType())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<GoodsTypeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<GoodsTypeBean>> listBaseBean) {
                        if (listBaseBean.isSuccess())
                            mRootView.goodsType(listBaseBean.getData());
                    }
                });
    }

    /**
     * The model is always asked with the fixed argument 2, and area serves only to mark the
     * selection. For example, if the server returns [A, B] and area is B, the result is ["全部", A,
     * B checked]. If area is C, no entry matches and C is appended checked, giving ["全部", A, B, C
     * checked].
     */
    public void getAreas(String area) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.consumtiveAreas(2))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<AreasBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<AreasBean>> listBaseBean) {
                        if (listBaseBean.isSuccess()) {
                            List<AreasBean> areasBeides = new ArrayList<>();
                            // This entry is always first and is never checked here, so with a null
                            // or empty area and no matching name nothing in the list is checked.
                            areasBeides.add(new AreasBean("全部", false));
                            for (AreasBean areasBean : listBaseBean.getData())
                                if (areasBean.getAreas().equals(area)) {
                                    areasBeides.add(new AreasBean(areasBean.getAreas(), true));
                                } else {
                                    areasBeides.add(areasBean);
                                }
                            // keep the current area selected even when the server list lacks it
                            if (!TextUtils.isEmpty(area) && !areasBeides.contains(new AreasBean(area))) {
                                areasBeides.add(new AreasBean(area, true));
                            }
                            mRootView.areas(areasBeides);
                        } else {
                            // On failure the view gets nothing, and a toast appears only when the
                            // server sent a non-empty message.
                            if (!TextUtils.isEmpty(listBaseBean.getMsg())) {
                                MyToast.show(listBaseBean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Shows list in a popup anchored at v. A tap checks the tapped name, unchecks the others in
     * place, reports both the item and the whole list through city, then hides the popup.
     */
    public void sortCity(Activity activity, List<AreasBean> list, View v) {
        View it = activity.getLayoutInflater().inflate(R.layout.list_sort, null);
        RecyclerView listSort = it.findViewById(R.id.lv_sort);
        RefreshUtils.initList(listSort);
        PopWinDownUtil pop = new PopWinDownUtil(activity, it, v);
        listSort.setAdapter(new BaseQuickAdapter<AreasBean, BaseViewHolder>(R.layout.item_sort, list) {
            @Override
            protected void convert(BaseViewHolder helper, AreasBean item) {
                helper.setText(R.id.tv_position_name, item.getAreas());
                // Checked entries are drawn yellow and all others in the normal text colour, so
                // the colour mirrors the current isCheck flags.
                helper.setTextColor(R.id.tv_position_name, ContextCompat.getColor(mContext, item.isCheck() ? R.color.yellow : R.color.c_323233));
                helper.setOnClickListener(R.id.tv_position_name, v -> {
                    // Names are compared rather than positions, so if two entries share a name,
                    // both end up checked.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getAreas().equals(item.getAreas())) {
                            list.get(i).setCheck(true);
                        } else {
                            list.get(i).setCheck(false);
                        }
                    }
                    mRootView.city(item, list);
                    pop.hide();
                });

            }
        });

        pop.show();
        // The listener is attached after show(), and every dismissal hides the popup and then
        // calls dismiss on the view.
        pop.setOnDismissListener(() -> {
            pop.hide();
            mRootView.dismiss();
        });
    }

    /**
     * Lets the user pick one goods type in a four-column grid. Nothing reaches the view until the
     * confirm button, and reset clears both the flags and goodsTypeBeans.
     */
    public void sortScreen(Activity activity, List<GoodsTypeBean> goodstype, View v) {
        View it = activity.getLayoutInflater().inflate(R.layout.item_sort_absorptive, null);
        it.findViewById(R.id.tv_type_name).setVisibility(View.GONE);
        RecyclerView listSort = it.findViewById(R.id.lv_goods);
        RefreshUtils.initGrid(activity, listSort, 4);
        PopWinDownUtil pop = new PopWinDownUtil(activity, it, v);
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<GoodsTypeBean, BaseViewHolder>(R.layout.item_transport, goodstype) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsTypeBean item) {
                helper.setText(R.id.cb_item_sort, item.getGoods_name());
                helper.setChecked(R.id.cb_item_sort, item.isCheck());
                helper.setOnClickListener(R.id.cb_item_sort, v -> {
                    for (int i = 0; i < goodstype.size(); i++) {
                        if (goodstype.get(i).getGoods_name().equals(item.getGoods_name())) {
                            goodstype.get(i).setCheck(true);
                        } else {
                            goodstype.get(i).setCheck(false);
                        }
                    }
                    // A tap only records the pick and redraws the grid; the popup stays open,
                    // unlike a tap in sortCity.
                    goodsTypeBeans = item;
                    notifyDataSetChanged();
                });
            }
        };
        listSort.setAdapter(baseQuickAdapter);

        pop.show();
        pop.setOnDismissListener(() -> {
            pop.hide();
            mRootView.dismiss();
        });

        // Reset unchecks every entry and forgets the pick, but it keeps the popup open and does
        // not notify the view.
        it.findViewById(R.id.tv_reast).setOnClickListener(view -> {
            for (GoodsTypeBean s : goodstype) {
                s.setCheck(false);
            }
            // The same list object is handed back only to force the adapter to redraw with the
            // cleared flags.
            baseQuickAdapter.setNewData(goodstype);
            goodsTypeBeans = null;
        });
        // The whole list is passed with the pick, which is null if nothing was tapped or reset was
        // last. The popup then hides.
        it.findViewById(R.id.tv_sure).setOnClickListener(view -> {
            mRootView.screen(goodstype, goodsTypeBeans);
            pop.hide();
        });
    }
}
