/*
 * Collects the invoice form for the orders chosen in InvoiceActivity and submits it through the
 * presenter. initData reads the joined order ids and the formatted total, shows the total and asks
 * the presenter for the tax, which comes back through tax(). The region is chosen through the
 * presenter's picker and returns in loadAreas. A successful submission arrives in onSucess, which
 * reports RESULT_OK so the list screen reloads.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.di.component.DaggerOpenInvoiceComponent;
import com.drametor.mucktransportapp.mvp.contract.OpenInvoiceContract;
import com.drametor.mucktransportapp.mvp.presenter.OpenInvoicePresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class OpenInvoiceActivity extends BaseActivity<OpenInvoicePresenter> implements OpenInvoiceContract.View {
    @BindView(R.id.et_invoice_title)
    EditText etInvoiceTitle;
    @BindView(R.id.et_invoice_account)
    EditText etInvoiceAccount;
    @BindView(R.id.et_invoice_content)
    EditText etInvoiceContent;
    @BindView(R.id.tv_invoice_money)
    TextView tvInvoiceMoney;
    @BindView(R.id.et_account_bank)
    EditText etAccountBank;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.et_recipient_name)
    EditText etRecipientName;
    @BindView(R.id.et_recipient_phone)
    EditText etRecipientPhone;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.btn_invoice_commit)
    Button btnInvoiceCommit;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_open_invoice;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOpenInvoiceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("开票详情");
        // Both extras come from InvoiceActivity's next button; money is shown unchanged here and
        // later sent as the invoice amount.
        ids = getIntent().getStringExtra("id");
        money = getIntent().getStringExtra("extra");
        tvInvoiceMoney.setText(money);
        // The answer arrives later in tax(); until then tax_money is null.
        mPresenter.getTax(ids);
    }

    @Override
    public void showLoading() {
        // Shows a progress dialog through DialogUtils; hideLoading dismisses it.
        DialogUtils.showWithStatus(this);
    }

    @Override
    public void hideLoading() {
        DialogUtils.disMissDialog();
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

    @OnClick({R.id.btn_invoice_commit, R.id.tv_select_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_invoice_commit:
                String title = etInvoiceTitle.getText().toString();
                String invoiceAccount = etInvoiceAccount.getText().toString();
                String invoiceContent = etInvoiceContent.getText().toString();
                String accountBank = etAccountBank.getText().toString();
                String account = etAccount.getText().toString();
                String phone = etPhone.getText().toString();
                String address = etAddress.getText().toString();
                String note = etNote.getText().toString();
                String recipientName = etRecipientName.getText().toString();
                String recipientPhone = etRecipientPhone.getText().toString();
                String detailedAddress = etDetailedAddress.getText().toString();
                // The checks run in form order and stop at the first empty field, so each tap
                // shows only one prompt. TextUtils.isEmpty does not trim, so a field holding only
                // spaces passes.
                if (TextUtils.isEmpty(title)) {
                    MyToast.show("请输入发票抬头");
                    return;
                }
                if (TextUtils.isEmpty(invoiceAccount)) {
                    MyToast.show("请输入税号");
                    return;
                }
                if (TextUtils.isEmpty(invoiceContent)) {
                    MyToast.show("请输入发票内容");
                    return;
                }
                if (TextUtils.isEmpty(accountBank)) {
                    MyToast.show("请输入开户行");
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    MyToast.show("请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    MyToast.show("请输入电话");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    MyToast.show("请输入地址");
                    return;
                }
                if (TextUtils.isEmpty(note)) {
                    MyToast.show("请输入发票备注");
                    return;
                }
                if (TextUtils.isEmpty(recipientName)) {
                    MyToast.show("请输入收件人");
                    return;
                }
                if (TextUtils.isEmpty(recipientPhone)) {
                    MyToast.show("请输入联系方式");
                    return;
                }
                // The region is checked through area rather than the label text. area stays null
                // until loadAreas runs, and isEmpty counts null as empty.
                if (TextUtils.isEmpty(area)) {
                    MyToast.show("请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(detailedAddress)) {
                    MyToast.show("请输入详细地址");
                    return;
                }
                // The arguments are positional strings, so their order must match the presenter's
                // addTax. The invoice type comes from the label text and is not checked here.
                // tax_money is whatever tax() last delivered.
                mPresenter.addTax(tvInvoiceType.getText().toString(), invoiceAccount, title, invoiceContent, money, tax_money, accountBank, account, phone,
                        note, recipientName, recipientPhone, area, detailedAddress, address, ids);
                break;
            case R.id.tv_select_address:
                // The presenter shows the picker and reports the choice back through loadAreas.
                mPresenter.onAddressPicker(this);
                break;
        }
    }

    /**
     * Region value sent on submission, kept apart from the display text shown in tvSelectAddress.
     */
    private String area;

    @Override
    public void loadAreas(String addressText, String area) {
        tvSelectAddress.setText(addressText);
        this.area = area;
    }

    @Override
    public void onSucess() {
        // The starting intent is returned as result data; InvoiceActivity acts only on RESULT_OK
        // with request code 1001.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * ids and money are set once in initData; tax_money is set by tax().
     */
    private String ids;
    private String money;
    private String tax_money;

    @Override
    public void tax(String tax_money) {
        this.tax_money = tax_money;
    }
}
