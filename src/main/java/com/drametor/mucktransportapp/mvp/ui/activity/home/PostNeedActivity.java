/*
 * Collects a transport-demand posting and hands it to the presenter for publishing: a consumption
 * site, a time window, up to three contacts, goods rows with type, unit and price, a payment type,
 * remarks, a station number and one photo. The presenter owns the dynamic contact and goods rows
 * as parallel lists (nameList/phoneList/idList and
 * tvSelectGoodsTypeList/editTextList/tvUnitList/goodsListBeanList), and this activity fills and
 * reads them by index. On start it prefills from a task passed as the "extra" intent extra, else
 * from a stored draft through PostNeedHelper, else it adds one empty contact row and one empty
 * goods row. Sub-screens are opened for result under request codes 1001, 1003, 1004, 1005 and
 * 1009, and the uploaded image key arrives later as an EventBus UploadEvent. Leaving in create
 * mode may offer to save a draft, and a successful publish deletes that draft.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.bean.ContactBean;
import com.drametor.mucktransportapp.bean.ContactListBean;
import com.drametor.mucktransportapp.bean.EmployeeBean;
import com.drametor.mucktransportapp.bean.GoodsBean;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.bean.GoodsTypeBean;
import com.drametor.mucktransportapp.bean.Unit;
import com.drametor.mucktransportapp.database.dao.PostNeedDao;
import com.drametor.mucktransportapp.database.helper.PostNeedHelper;
import com.drametor.mucktransportapp.di.component.DaggerPostNeedComponent;
import com.drametor.mucktransportapp.event.UploadEvent;
import com.drametor.mucktransportapp.mvp.contract.PostNeedContract;
import com.drametor.mucktransportapp.mvp.presenter.PostNeedPresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.AbsorptiveListActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.publish.GoodsActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.publish.TimeActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.team.TeamManageActivity;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.utils.OssUtils;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.MyToast;
import com.drametor.mucktransportapp.widget.ShapeImageView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * View side of the PostNeed contract; the presenter calls back into select, selectType,
 * selectUnit, add, loadUnit and both onSucess overloads, which keep the presenter's row lists and
 * the goods beans in step.
 */
public class PostNeedActivity extends BaseActivity<PostNeedPresenter> implements PostNeedContract.View {

    @BindView(R.id.iv_select_arrow)
    ImageView ivSelectArrow;
    @BindView(R.id.tv_position_name)
    TextView tvPositionName;
    @BindView(R.id.tv_position_address)
    TextView tvPositionAddress;
    @BindView(R.id.rl_deliver_address)
    RelativeLayout rlDeliverAddress;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.rb_deal_goods)
    RadioButton rbDealGoods;
    @BindView(R.id.rb_deal_absorptive)
    RadioButton rbDealAbsorptive;
    @BindView(R.id.rg_deal)
    RadioGroup rgDeal;
    @BindView(R.id.et_remark_content)
    EditText etRemarkContent;
    @BindView(R.id.et_station_no)
    EditText etStationNo;
    @BindView(R.id.iv_send_goods_img)
    ShapeImageView ivSendGoodsImg;
    @BindView(R.id.btn_sure_post)
    Button btnSurePost;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.tv_add_contact)
    TextView tvAddContact;
    @BindView(R.id.ll_add_goods)
    LinearLayout llAddGoods;
    /**
     * Chosen site; null means none is chosen yet, which blocks publishing. It is set from the
     * draft, from the passed task or from result 1001.
     */
    ConsumtiveSiteBean consumtiveSiteBean;
    /**
     * Index of the goods row whose type picker is open, read back when result 1004 arrives.
     */
    private int typePosition;

    /**
     * Start and end are the strings returned by TimeActivity without seconds, since ":00" is
     * appended before formatting; an empty start time counts as "no time chosen" both in
     * validation and in show().
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Holds the stored key of the uploaded photo, from the draft, the passed task or an
     * UploadEvent, and is sent as is.
     */
    private String send_goods_img = "";
    /**
     * Copied from the site's areas every time a site is set, so it always matches the chosen site.
     */
    private String area = "";
    /**
     * Two back buttons exist; create mode hides this one and shows the other so that back goes
     * through show().
     */
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_backs)
    RelativeLayout back;

    /**
     * Needed so onEvent(UploadEvent) receives upload results.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which initData and every click handler dereference.
        DaggerPostNeedComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_post_need;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("发布");
        // Requests the unit list; the answer arrives in loadUnit, which also adds the first goods
        // bean when neither a draft nor a task is present.
        mPresenter.unit();
        // A null task means create mode, where drafts apply; a non-null task means editing that
        // task.
        absorptiveTaskBean = getIntent().getParcelableExtra("extra");
        if (absorptiveTaskBean == null) {
            toolbarBack.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
            // Routes the toolbar back button through the draft check.
            back.setOnClickListener(view -> {
                show();
            });
            // Restores a previously saved draft, if any.
            PostNeedDao postNeedDao = PostNeedHelper.query();
            if (postNeedDao != null) {
                consumtiveSiteBean = postNeedDao.getConsumtiveSiteBean();
                if (consumtiveSiteBean != null) {
                    tvPositionName.setVisibility(View.VISIBLE);
                    tvPositionName.setText(consumtiveSiteBean.getSite_name());
                    tvPositionAddress.setText(consumtiveSiteBean.getAddress());
                    area = consumtiveSiteBean.getAreas();
                }
                etRemarkContent.setText(postNeedDao.getRemarks());
                etStationNo.setText(postNeedDao.getContact_radio());
                send_goods_img = postNeedDao.getSite_img();
                startTime = postNeedDao.getStartTime();
                endTime = postNeedDao.getEndTime();
                // The time label is built only when a start exists; the end is taken to be set
                // together with it, as result 1003 always sets both.
                if (!TextUtils.isEmpty(startTime)) {
                    tvSelectTime.setText(TimeUtils.getMMDDHHMM(startTime + ":00") + "至" + TimeUtils.getMMDDHHMM(endTime + ":00"));
                }
                // "payment" checks the goods radio and "processingFee" the absorptive radio; any
                // other value leaves the group as the layout defines it.
                if (postNeedDao.getMoney_type().equals("payment")) {
                    rbDealGoods.setChecked(true);
                } else if (postNeedDao.getMoney_type().equals("processingFee")) {
                    rbDealAbsorptive.setChecked(true);
                }
                // Contacts are stored as a JSON string. Each addContactView call appends one row
                // to the presenter lists, so index i addresses the row just added, and idList.set
                // replaces its placeholder id with the stored one.
                List<ContactListBean> contactListBeans = JSONObject.parseObject(postNeedDao.getReceiving_contact(), ContactBean.class).getContactList();
                for (int i = 0; i < contactListBeans.size(); i++) {
                    mPresenter.addContactView(PostNeedActivity.this, llContact);
                    mPresenter.nameList.get(i).setText(contactListBeans.get(i).getContactName());
                    mPresenter.phoneList.get(i).setText(contactListBeans.get(i).getPhone());
                    mPresenter.idList.set(i, contactListBeans.get(i).getId());
                }
                // Each goods row is added then filled; goodsListBeanList is replaced with the
                // stored list so that bean i lines up with row i for later price copying.
                GoodsBean goodsBean = JSONObject.parseObject(postNeedDao.getGoods_list(), GoodsBean.class);
                for (int i = 0; i < goodsBean.getGoodsList().size(); i++) {
                    mPresenter.addGoodsView(PostNeedActivity.this, llAddGoods);
                    mPresenter.tvSelectGoodsTypeList.get(i).setText(goodsBean.getGoodsList().get(i).getGoodsName());
                    mPresenter.editTextList.get(i).setText(goodsBean.getGoodsList().get(i).getPrice());
                    mPresenter.tvUnitList.get(i).setText(goodsBean.getGoodsList().get(i).getUnit());
                    mPresenter.goodsListBeanList = goodsBean.getGoodsList();
                }
                // Shows the stored photo, or the add-photo placeholder.
                GlideUtils.load(this, ivSendGoodsImg, send_goods_img, R.mipmap.ic_add_photo);
            } else {
                // Fresh form: one contact row and one goods row; the bean for that goods row is
                // added later in loadUnit once units are known.
                mPresenter.addContactView(PostNeedActivity.this, llContact);
                mPresenter.addGoodsView(PostNeedActivity.this, llAddGoods);
            }
        } else {
            // Same filling as the draft path, but from bean objects rather than JSON; times are
            // not restored here, so startTime stays empty until the user picks one.
            consumtiveSiteBean = absorptiveTaskBean.getConsumptiveSite();
            if (consumtiveSiteBean != null) {
                tvPositionName.setVisibility(View.VISIBLE);
                tvPositionName.setText(consumtiveSiteBean.getSite_name());
                tvPositionAddress.setText(consumtiveSiteBean.getAddress());
                area = consumtiveSiteBean.getAreas();
            }
            etRemarkContent.setText(absorptiveTaskBean.getRemarks());
            etStationNo.setText(absorptiveTaskBean.getContact_radio());
            send_goods_img = absorptiveTaskBean.getSite_img();
            if (absorptiveTaskBean.getMoney_type().equals("payment")) {
                rbDealGoods.setChecked(true);
            } else if (absorptiveTaskBean.getMoney_type().equals("processingFee")) {
                rbDealAbsorptive.setChecked(true);
            }
            List<ContactListBean> contactListBeans = absorptiveTaskBean.getReceiving_contact().getContactList();
            for (int i = 0; i < contactListBeans.size(); i++) {
                mPresenter.addContactView(PostNeedActivity.this, llContact);
                mPresenter.nameList.get(i).setText(contactListBeans.get(i).getContactName());
                mPresenter.phoneList.get(i).setText(contactListBeans.get(i).getPhone());
                mPresenter.idList.set(i, contactListBeans.get(i).getId());
            }
            GoodsBean goodsBean = absorptiveTaskBean.getGoods_list();
            for (int i = 0; i < goodsBean.getGoodsList().size(); i++) {
                mPresenter.addGoodsView(PostNeedActivity.this, llAddGoods);
                mPresenter.tvSelectGoodsTypeList.get(i).setText(goodsBean.getGoodsList().get(i).getGoodsName());
                mPresenter.editTextList.get(i).setText(goodsBean.getGoodsList().get(i).getPrice());
                mPresenter.tvUnitList.get(i).setText(goodsBean.getGoodsList().get(i).getUnit());
                mPresenter.goodsListBeanList = goodsBean.getGoodsList();
            }
            GlideUtils.load(this, ivSendGoodsImg, send_goods_img, R.mipmap.ic_add_photo);
        }
    }

    /**
     * Non-null marks edit mode; show() then finishes without prompting and loadUnit skips adding
     * the default goods bean.
     */
    AbsorptiveTaskBean absorptiveTaskBean;

    @Override
    public void showLoading() {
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

    /**
     * Dispatches all clickable fields; the pickers return through onActivityResult under the
     * request codes used here.
     */
    @OnClick({R.id.tv_add_contact, R.id.rl_deliver_address, R.id.ll_select_time, R.id.iv_send_goods_img, R.id.btn_sure_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in this order: site, start, end, contact names, contact phones, goods
            // types, non-empty prices, prices of at least 0.01; the first failure shows a toast
            // and stops.
            case R.id.btn_sure_post:
                if (consumtiveSiteBean == null) {
                    MyToast.show("请选择消纳场地");
                    return;
                }
                if (TextUtils.isEmpty(startTime)) {
                    MyToast.show("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    MyToast.show("请选择结束时间");
                    return;
                }
                String contact_radio = etStationNo.getText().toString();
                if (!contact()) {
                    return;
                }
                if (!phone()) {
                    return;
                }
                if (!goodsName()) {
                    return;
                }
                if (!goodsPrice()) {
                    return;
                }
                if (!goodsPrices()) {
                    return;
                }
                // Falls back to "payment" when neither radio button is checked.
                String money_type = "payment";
                if (rgDeal.getCheckedRadioButtonId() == R.id.rb_deal_goods) {
                    money_type = "payment";
                } else if (rgDeal.getCheckedRadioButtonId() == R.id.rb_deal_absorptive) {
                    money_type = "processingFee";
                }
                String remarks = etRemarkContent.getText().toString();
                // Price text lives only in the EditTexts, so it is copied into the beans by index
                // before serialising.
                for (int i = 0; i < mPresenter.goodsListBeanList.size(); i++) {
                    mPresenter.goodsListBeanList.get(i).setPrice(mPresenter.editTextList.get(i).getText().toString());
                }
                GoodsBean goods_list = new GoodsBean();
                goods_list.setGoodsList(mPresenter.goodsListBeanList);
                List<ContactListBean> contactListBeanList = new ArrayList<>();
                // Builds one contact per row from the three parallel lists.
                for (int i = 0; i < mPresenter.nameList.size(); i++) {
                    contactListBeanList.add(new ContactListBean(mPresenter.nameList.get(i).getText().toString(), mPresenter.phoneList.get(i).getText().toString(), mPresenter.idList.get(i)));
                }
                // Drops entries that ContactListBean.equals reports as already present, keeping
                // the first of each in row order.
                List<ContactListBean> contactListBeanArrayList = new ArrayList<>();   //返回的新集合
                for (ContactListBean p : contactListBeanList) {
                    if (!contactListBeanArrayList.contains(p)) {   //如果新集合不存在这个数据
                        contactListBeanArrayList.add(p);
                    }
                }
                ContactBean receiving_contact = new ContactBean();
                receiving_contact.setContactList(contactListBeanArrayList);
                // On success the presenter's no-argument onSucess callback deletes the draft and
                // finishes.
                mPresenter.publishTask(area, consumtiveSiteBean.getId(), money_type, JSONObject.toJSONString(receiving_contact), JSONObject.toJSONString(goods_list), remarks, contact_radio, send_goods_img, startTime, endTime);
                break;
            case R.id.rl_deliver_address:
                Intent intent = new Intent(this, AbsorptiveListActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.ll_select_time:
                Intent intent1 = new Intent(this, TimeActivity.class);
                startActivityForResult(intent1, 1003);
                break;
            case R.id.iv_send_goods_img:
                // The chosen picture comes back under request code 1005.
                UIUtils.startPicker(this, 1, 1005);
                break;
            case R.id.tv_add_contact:
                // Caps the contact rows at three; further taps only show a toast.
                if (mPresenter.nameList.size() >= 3) {
                    MyToast.show("最多添加3个联系人");
                } else {
                    mPresenter.addContactView(this, llContact);
                }
                break;
        }
    }

    /**
     * True when every name row has text, and also when there are no rows; the first empty one
     * shows a toast.
     */
    private boolean contact() {
        boolean isContact = true;
        if (mPresenter.nameList.size() > 0) {
            for (TextView textView : mPresenter.nameList) {
                if (TextUtils.isEmpty(textView.getText().toString())) {
                    MyToast.show("请输入联系人姓名");
                    isContact = false;
                    break;
                }
            }
        }
        return isContact;
    }

    /**
     * Same rule as contact(), applied to the phone rows.
     */
    private boolean phone() {
        boolean isPhone = true;
        if (mPresenter.phoneList.size() > 0) {
            for (TextView textView : mPresenter.phoneList) {
                if (TextUtils.isEmpty(textView.getText().toString())) {
                    MyToast.show("请输入联系人电话");
                    isPhone = false;
                    break;
                }
            }
        }
        return isPhone;
    }

    /**
     * A goods row's type text is filled only through result 1004, so an empty text means no type
     * was picked.
     */
    private boolean goodsName() {
        boolean isGoodsName = true;
        if (mPresenter.tvSelectGoodsTypeList.size() > 0) {
            for (TextView textView : mPresenter.tvSelectGoodsTypeList) {
                if (TextUtils.isEmpty(textView.getText().toString())) {
                    MyToast.show("请选择货物类型");
                    isGoodsName = false;
                    break;
                }
            }
        }
        return isGoodsName;
    }

    /**
     * Trims first, so a price of only spaces counts as empty.
     */
    private boolean goodsPrice() {
        boolean isGoodsPrice = true;
        if (mPresenter.editTextList.size() > 0) {
            for (EditText editText : mPresenter.editTextList) {
                String goods_use_price = editText.getText().toString().trim();
                if (TextUtils.isEmpty(goods_use_price)) {
                    MyToast.show("请输入单价");
                    isGoodsPrice = false;
                    break;
                }
            }
        }
        return isGoodsPrice;
    }

    /**
     * Text that does not parse is treated as 0 and rejected; for example "0.005" and "abc" both
     * fail, while "0.01" passes.
     */
    private boolean goodsPrices() {
        boolean isTrueGoodsPrice = true;
        if (mPresenter.editTextList.size() > 0) {
            for (EditText editText : mPresenter.editTextList) {
                String goods_use_price = editText.getText().toString();
                double price;
                try {
                    price = Double.valueOf(goods_use_price);
                } catch (NumberFormatException e) {
                    price = 0;
                }
                if (price < 0.01) {
                    MyToast.show("单价不能小于0.01");
                    isTrueGoodsPrice = false;
                    break;
                }
            }
        }
        return isTrueGoodsPrice;
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker leaves the current values untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // The site picker returns the chosen site under "extra"; area is refreshed
                    // with it.
                    consumtiveSiteBean = data.getParcelableExtra("extra");
                    tvPositionName.setVisibility(View.VISIBLE);
                    tvPositionName.setText(consumtiveSiteBean.getSite_name());
                    tvPositionAddress.setText(consumtiveSiteBean.getAddress());
                    area = consumtiveSiteBean.getAreas();
                    break;
                case 1003:
                    // Both bounds arrive together; the arrow is hidden once a time is shown.
                    startTime = data.getStringExtra("start");
                    endTime = data.getStringExtra("end");
                    tvSelectTime.setText(TimeUtils.getMMDDHHMM(startTime + ":00") + "至" + TimeUtils.getMMDDHHMM(endTime + ":00"));
                    ivSelectArrow.setVisibility(View.GONE);
                    break;
                case 1004:
                    // Applies the picked type to row typePosition, keeping the bean's id (as text)
                    // and name in step with the label.
                    GoodsTypeBean goodsTypeBean = data.getParcelableExtra("extra");
                    mPresenter.goodsListBeanList.get(typePosition).setGoodsId(goodsTypeBean.getId() + "");
                    mPresenter.goodsListBeanList.get(typePosition).setGoodsName(goodsTypeBean.getGoods_name());
                    mPresenter.tvSelectGoodsTypeList.get(typePosition).setText(goodsTypeBean.getGoods_name());
                    break;
                case 1005:
                    //图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    OssUtils.upload(this, selectList.get(0).getPath());
                    break;
                case 1009:
                    // Fills contact row pos from the chosen employee; pos falls back to 0 when the
                    // result has no "position".
                    EmployeeBean employeeBean = data.getParcelableExtra("extra");
                    int pos = data.getIntExtra("position", 0);
                    mPresenter.idList.set(pos, employeeBean.getId());
                    mPresenter.nameList.get(pos).setText(employeeBean.getName());
                    mPresenter.phoneList.get(pos).setText(employeeBean.getPhone());
                default:
                    break;
            }
        }
    }

    /**
     * Opens the team screen to pick an employee for contact row position, which is read back from
     * the result under the same "position" key.
     */
    @Override
    public void select(int position) {
        Intent intent = new Intent(this, TeamManageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("status", 2);
        bundle.putInt("type", 2);
        bundle.putBoolean("extra", true);
        bundle.putBoolean("start", true);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1009);
    }

    /**
     * Stores the uploaded key and reloads the photo, this time without a placeholder.
     */
    @Subscribe
    public void onEvent(UploadEvent event) {
        send_goods_img = event.getKey();
        GlideUtils.load(this, ivSendGoodsImg, send_goods_img);
    }

    /**
     * Caches the units for the unit picker and takes the first as the default. The initial goods
     * bean is added only in the fresh-form case, pairing the row created in initData.
     */
    @Override
    public void loadUnit(List<Unit> unitList) {
        this.unitList = unitList;
        if (unitList.size() > 0) {
            unit = unitList.get(0);
        }
        if (PostNeedHelper.query() == null && absorptiveTaskBean == null) {
            mPresenter.goodsListBeanList.add(new GoodsListBean(unit.getUnit(), unit.getId() + ""));
        }
    }

    /**
     * Default unit for new goods beans; it becomes the last unit picked once onSucess(Unit) runs.
     */
    private Unit unit;

    /**
     * Applies the picked unit to row unitPosition in both the bean and the label, and also makes
     * it the default used by add().
     */
    @Override
    public void onSucess(Unit unit) {
        this.unit = unit;
        mPresenter.goodsListBeanList.get(unitPosition).setUnit(unit.getUnit());
        mPresenter.goodsListBeanList.get(unitPosition).setUnitId(unit.getId() + "");
        mPresenter.tvUnitList.get(unitPosition).setText(unit.getUnit());
    }

    /**
     * Remembers the row so result 1004 knows which goods row to update.
     */
    @Override
    public void selectType(int position) {
        typePosition = position;
        Intent intent = new Intent(this, GoodsActivity.class);
        startActivityForResult(intent, 1004);
    }

    /**
     * Set by selectUnit before the presenter shows the unit list, then read by onSucess(Unit).
     */
    private int unitPosition;
    private List<Unit> unitList;

    @Override
    public void selectUnit(int position) {
        unitPosition = position;
        // Before loadUnit has delivered any units, a tap on a unit does nothing.
        if (unitList == null || unitList.size() == 0) {
            return;
        }
        mPresenter.showUnit(this, unitList);
    }

    /**
     * Publish succeeded: the draft is removed so it is not restored next time.
     */
    @Override
    public void onSucess() {
        PostNeedHelper.del();
        finish();
    }

    /**
     * Adds the bean for a new goods row, using the current default unit.
     */
    @Override
    public void add() {
        mPresenter.goodsListBeanList.add(new GoodsListBean(unit.getUnit(), unit.getId() + ""));
    }

    // Leaves directly when nothing was entered, otherwise asks whether to keep the input as a draft
    private void show() {
        // Edit mode never prompts.
        if (absorptiveTaskBean != null) {
            finish();
        } else {
            String place = tvPositionName.getText().toString();
            String address = tvPositionAddress.getText().toString();
            String contact_radio = etStationNo.getText().toString();
            String remarks = etRemarkContent.getText().toString();
            // Rebuilds the same contact and goods data that save() would store, only to judge
            // whether anything was entered.
            List<ContactListBean> contactListBeanList = new ArrayList<>();
            for (int i = 0; i < mPresenter.nameList.size(); i++) {
                contactListBeanList.add(new ContactListBean(mPresenter.nameList.get(i).getText().toString(), mPresenter.phoneList.get(i).getText().toString(), mPresenter.idList.get(i)));
            }
            ContactBean receiving_contact = new ContactBean();
            receiving_contact.setContactList(contactListBeanList);

            for (int i = 0; i < mPresenter.goodsListBeanList.size(); i++) {
                mPresenter.goodsListBeanList.get(i).setPrice(mPresenter.editTextList.get(i).getText().toString());
            }
            GoodsBean goods_list = new GoodsBean();
            goods_list.setGoodsList(mPresenter.goodsListBeanList);

            // With all plain fields empty, the rows decide. One contact row with empty name and
            // phone, one goods row with no name, no price and the first unit, and the goods radio
            // checked, leads to a plain finish. Any typed contact, a second row, a changed unit,
            // or a radio state other than goods, including none checked, leads to the prompt.
            if (TextUtils.isEmpty(place) && TextUtils.isEmpty(address) && TextUtils.isEmpty(startTime) && TextUtils.isEmpty(remarks) && TextUtils.isEmpty(contact_radio) && TextUtils.isEmpty(send_goods_img)) {
                if (receiving_contact.getContactList().size() > 1 || (receiving_contact.getContactList().size() == 1 && (!TextUtils.isEmpty(receiving_contact.getContactList().get(0).getPhone()) || !TextUtils.isEmpty(receiving_contact.getContactList().get(0).getContactName())))) {
                    save();
                } else if (goods_list.getGoodsList().size() > 1 || (goods_list.getGoodsList().size() == 1 && (!TextUtils.isEmpty(goods_list.getGoodsList().get(0).getGoodsName()) || !TextUtils.isEmpty(goods_list.getGoodsList().get(0).getPrice()) || !goods_list.getGoodsList().get(0).getUnit().equals(unitList.get(0).getUnit())))) {
                    save();
                } else if (rgDeal.getCheckedRadioButtonId() != R.id.rb_deal_goods) {
                    save();
                } else {
                    finish();
                }
            } else {
                save();
            }
        }
    }

    /**
     * Left button discards the input and leaves; right button stores the current form as a draft
     * through PostNeedHelper and then leaves.
     */
    private void save() {
        ConfirmDialog.showDialog(this, "温馨提示", "是否保存数据", "取消", "保存", new ConfirmDialog.OnLeftListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {
                finish();
            }
        }, new ConfirmDialog.OnRightListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {

                String contact_radio = etStationNo.getText().toString();

                List<ContactListBean> contactListBeanList = new ArrayList<>();
                for (int i = 0; i < mPresenter.nameList.size(); i++) {
                    String name = mPresenter.nameList.get(i).getText().toString();
                    String phone = mPresenter.phoneList.get(i).getText().toString();
                    int id = mPresenter.idList.get(i);
                    contactListBeanList.add(new ContactListBean(name, phone, id));
                }
                ContactBean receiving_contact = new ContactBean();
                receiving_contact.setContactList(contactListBeanList);

                String money_type = "payment";
                if (rgDeal.getCheckedRadioButtonId() == R.id.rb_deal_goods) {
                    money_type = "payment";
                } else if (rgDeal.getCheckedRadioButtonId() == R.id.rb_deal_absorptive) {
                    money_type = "processingFee";
                }

                String remarks = etRemarkContent.getText().toString();

                for (int i = 0; i < mPresenter.goodsListBeanList.size(); i++) {
                    mPresenter.goodsListBeanList.get(i).setPrice(mPresenter.editTextList.get(i).getText().toString());
                }
                GoodsBean goods_list = new GoodsBean();
                goods_list.setGoodsList(mPresenter.goodsListBeanList);

                // Contacts and goods are stored as JSON strings, the same form initData parses
                // back, together with the site object and the raw time strings.
                PostNeedDao postNeedDao = new PostNeedDao(area, money_type, JSONObject.toJSONString(receiving_contact), JSONObject.toJSONString(goods_list), remarks, contact_radio, send_goods_img, startTime, endTime, consumtiveSiteBean);
                PostNeedHelper.save(postNeedDao);
                finish();
            }
        });
    }

    /**
     * The hardware back key is consumed and routed through show(), so the activity closes only
     * through finish() calls in show() or save().
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
