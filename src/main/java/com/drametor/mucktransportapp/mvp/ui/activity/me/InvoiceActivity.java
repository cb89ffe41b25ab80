/*
 * Shows the user's orders in a list with per-row and select-all check boxes, keeps a running count
 * and total of the checked ones, and hands their ids and total to OpenInvoiceActivity. Orders
 * arrive from the presenter through invoice(). Later check changes arrive as an InvoiceEvent on
 * the event bus. Both paths end in showMoney, which rebuilds the checked-id list and the summary
 * text. When OpenInvoiceActivity returns RESULT_OK for request 1001, the first page is fetched
 * again, which replaces the list and clears the select-all box.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.InvoiceAdapter;
import com.drametor.mucktransportapp.bean.InvoiceBean;
import com.drametor.mucktransportapp.bean.InvoiceEvent;
import com.drametor.mucktransportapp.di.component.DaggerInvoiceComponent;
import com.drametor.mucktransportapp.mvp.contract.InvoiceContract;
import com.drametor.mucktransportapp.mvp.presenter.InvoicePresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class InvoiceActivity extends BaseActivity<InvoicePresenter> implements InvoiceContract.View {
    @BindView(R.id.lv_invoice)
    RecyclerView lvInvoice;
    @BindView(R.id.cb_invoice_all)
    CheckBox cbInvoiceAll;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    /**
     * Formatted total of the checked orders, set by showMoney and passed to the next screen as the
     * "extra" extra.
     */
    private String allMoney;

    /**
     * Page sent to the presenter; this class only ever sets it to 1, both at start and after a
     * successful invoice.
     */
    private int pageNumber = 1;
    InvoiceAdapter invoiceAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invoice;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerInvoiceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("开票流程");
        RefreshUtils.initList(lvInvoice, 1);
        invoiceAdapter = new InvoiceAdapter();
        RefreshUtils.noEmpty(invoiceAdapter, lvInvoice);
        lvInvoice.setAdapter(invoiceAdapter);
        // Requested only after the adapter is attached, because the invoice() callback writes into
        // it.
        mPresenter.getInvoice(pageNumber);

        cbInvoiceAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a user tap acts here. The setChecked calls in invoice() and onEvent also fire
            // this listener, and without this guard they would rewrite every order's check state.
            if (!buttonView.isPressed()) {
                return;
            }
            if (invoiceBeanList == null || invoiceBeanList.size() == 0) {
                return;
            }
            for (InvoiceBean invoiceBean : invoiceBeanList) {
                invoiceBean.setCheck(isChecked);
            }
            if (invoiceAdapter != null) {
                invoiceAdapter.notifyDataSetChanged();
                showMoney();
            }
        });
    }

    @OnClick({R.id.tv_invoice_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invoice_next:
                // list is null before any load and after invoice(null), and empty when nothing is
                // checked; both cases stop here with a prompt.
                if (list == null || list.size() == 0) {
                    MyToast.show("请选择订单!");
                    return;
                }
                Intent intent = new Intent(this, OpenInvoiceActivity.class);
                // UIUtils joins the checked ids into one string, which OpenInvoiceActivity reads
                // back as "id"; allMoney travels as "extra". Request code 1001 is what
                // onActivityResult matches on.
                intent.putExtra("id", UIUtils.getStringSplitValue(list));
                intent.putExtra("extra", allMoney);
                startActivityForResult(intent, 1001);
                break;
        }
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
     * Orders currently shown; replaced by every invoice() call and every InvoiceEvent, and the
     * list that showMoney sums.
     */
    private List<InvoiceBean> invoiceBeanList;

    @Override
    public void invoice(List<InvoiceBean> invoiceBeanList) {
        invoiceAdapter.setNewData(invoiceBeanList);
        this.invoiceBeanList = invoiceBeanList;
        // A fresh page starts with select-all cleared; since the box is not pressed, the listener
        // returns without touching the orders.
        cbInvoiceAll.setChecked(false);
        if (invoiceBeanList != null) {
            showMoney();
        } else {
            // With no data, the checked-id list is dropped so the next button refuses to continue.
            list = null;
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(InvoiceEvent event) {
        // The event's list becomes the current one, the summary and rows are redrawn, and
        // select-all is cleared if any order is unchecked; this method only ever clears the box.
        this.invoiceBeanList = event.getList();
        showMoney();
        invoiceAdapter.notifyDataSetChanged();
        for (InvoiceBean invoiceBean : invoiceBeanList) {
            if (!invoiceBean.isCheck()) {
                cbInvoiceAll.setChecked(false);
                break;
            }
        }
    }

    /**
     * String ids of the checked orders, rebuilt by showMoney in list order.
     */
    List<String> list;

    private void showMoney() {
        // A new list is built on each call, so ids never pile up. For example, with order 5 (12.5)
        // and order 8 (30) both checked, list becomes ["5", "8"], all becomes 42.5, and the text
        // reports 2 orders with the total as formatted by UIUtils.getMoneys.
        list = new ArrayList<>();
        // 总价
        double all = 0.00;
        for (InvoiceBean bean : invoiceBeanList) {
            if (bean.isCheck()) {
                list.add(bean.getId() + "");
                all += bean.getMoney();
            }
        }
        allMoney = UIUtils.getMoneys(all);
        tvAllCount.setText(String.format("%s个订单,共%s元", list.size(), allMoney));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the invoice form reloads; a cancelled form leaves the
        // current selection as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    pageNumber = 1;
                    mPresenter.getInvoice(pageNumber);
                    break;
            }
        }
    }
}
