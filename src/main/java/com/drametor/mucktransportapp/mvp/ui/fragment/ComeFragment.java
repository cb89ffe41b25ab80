/*
 * Runs the form for publishing a transport task of kind 1, filled in one of three ways: from a
 * FindGoodsBean passed as an argument when an existing task is edited, from a locally saved draft,
 * or blank with one empty contact row. Child screens started for a result send back the address,
 * time, goods, car condition, image and team-member picks, and onActivityResult sorts them by
 * request code. An UploadEvent delivers the uploaded image key. The contact rows live in the
 * presenter as three lists (nameList, phoneList, idList) that share one index per row. Submitting
 * checks the fields in order and calls publishTask; onSucess() then deletes the draft and closes
 * the screen. A SavesEvent either closes the screen at once or offers to store the form as a draft
 * through save().
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.drametor.mucktransportapp.bean.ContactBean;
import com.drametor.mucktransportapp.bean.ContactListBean;
import com.drametor.mucktransportapp.bean.EmployeeBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.GoodsTypeBean;
import com.drametor.mucktransportapp.bean.Unit;
import com.drametor.mucktransportapp.database.dao.GoodsDao;
import com.drametor.mucktransportapp.database.helper.GoodsHelper;
import com.drametor.mucktransportapp.di.component.DaggerComeComponent;
import com.drametor.mucktransportapp.event.SavesEvent;
import com.drametor.mucktransportapp.event.UploadEvent;
import com.drametor.mucktransportapp.manage.LocationManeger;
import com.drametor.mucktransportapp.mvp.contract.ComeContract;
import com.drametor.mucktransportapp.mvp.presenter.ComePresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.home.AddAddressActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.car.CarConditionActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.publish.GoodsActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.publish.TimeActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.team.TeamManageActivity;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.utils.OssUtils;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.MyItemEditText;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.MyToast;
import com.drametor.mucktransportapp.widget.ShapeImageView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * MVP view whose presenter is injected by Dagger in setupFragmentComponent, so mPresenter is only
 * usable after that step.
 */
public class ComeFragment extends BaseFragment<ComePresenter> implements ComeContract.View {

    @BindView(R.id.tv_position_name)
    TextView tvPositionName;
    @BindView(R.id.view_dot)
    View viewDot;
    @BindView(R.id.tv_position_address)
    TextView tvPositionAddress;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.iv_select_arrow)
    ImageView ivSelectArrow;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.et_car_count)
    MyItemEditText etCarCount;
    @BindView(R.id.tv_car_condition)
    TextView tvCarCondition;
    @BindView(R.id.tv_goods_name)
    MyItemTextView tvGoodsName;
    @BindView(R.id.tv_units)
    TextView tvUnits;
    @BindView(R.id.et_input_money)
    EditText etInputMoney;
    @BindView(R.id.rb_payment)
    RadioButton rbPayment;
    @BindView(R.id.rb_sell)
    RadioButton rbSell;
    @BindView(R.id.rb_absorptive)
    RadioButton rbAbsorptive;
    @BindView(R.id.rg_deal_type)
    RadioGroup rgDealType;
    @BindView(R.id.et_station_no)
    EditText etStationNo;
    @BindView(R.id.iv_send_goods_img)
    ShapeImageView ivSendGoodsImg;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.tv_add_contact)
    TextView tvAddContact;
    @BindView(R.id.rl_deliver_address)
    RelativeLayout rlDeliverAddress;
    @BindView(R.id.et_remark_content)
    EditText etRemarkContent;
    @BindView(R.id.btn_sure_post)
    Button btnSurePost;
    @BindView(R.id.ll_car_condition)
    LinearLayout llCarCondition;


    /**
     * Set only by the car-condition result (1006); the SavesEvent emptiness check reads this
     * field, not the text view, so a condition restored from a draft or bean leaves it empty.
     */
    String condition = "";

    /**
     * Start and end times come from TimeActivity without seconds; ":00" is appended before they
     * are formatted for display.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * The chosen loading place; tvPositionName always shows purpose_title once a place is known.
     */
    private String purpose_title = "";
    private String purpose_address = "";
    /**
     * Coordinates stay 0 until an address is returned, restored from a draft, or copied from the
     * bean.
     */
    double purpose_latitude;
    double purpose_longitude;
    /**
     * City or area text returned by the address screen; if it is still empty at submit, the
     * current location's areas are used.
     */
    private String areas = "";
    /**
     * A non-null value means goods have been chosen; submit refuses to continue without it.
     */
    private GoodsTypeBean goodsTypeBean;
    /**
     * Text copies of the goods and unit picks, used only by save(), which refreshes them from
     * goodsTypeBean and unit when those are set.
     */
    private String goodsId = "";
    private String goodsName = "";
    private String unitId = "";
    private String unitName = "";
    /**
     * Image key from an UploadEvent, or the stored value from a bean or draft; empty means no
     * image was attached.
     */
    private String send_goods_img = "";
    private Unit unit;
    /**
     * Non-null only in edit mode; it stops loadUnit from choosing a default unit and makes a
     * SavesEvent close the screen without saving.
     */
    FindGoodsBean findGoodsBean;

    /**
     * Without a bean, initData falls back to the saved draft, or to a blank form if there is none.
     */
    public static ComeFragment newInstance() {
        ComeFragment fragment = new ComeFragment();
        return fragment;
    }

    /**
     * The bean is stored under the key "contact", which initData reads back.
     */
    public static ComeFragment newInstance(FindGoodsBean bean) {
        ComeFragment fragment = new ComeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("contact", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects mPresenter; initData
        // depends on this having run first.
        DaggerComeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_come, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The car count field accepts digits only, so the Double parsing at submit sees plain
        // numbers.
        etCarCount.getTv_msg().setInputType(InputType.TYPE_CLASS_NUMBER);

        // Asks for the unit list; the reply arrives in loadUnit, which picks a default unit only
        // when neither the bean nor the draft supplied one.
        mPresenter.unit();

        if (getArguments()!=null){
            findGoodsBean = getArguments().getParcelable("contact");
        }

        if (findGoodsBean!=null){
            // The place-name row is made visible only once there is a title to show.
            if (!TextUtils.isEmpty(findGoodsBean.getOutset_title())){
                tvPositionName.setVisibility(View.VISIBLE);
            }
            // The three money_type strings map to the three radio buttons; submit and save() map
            // them back the same way.
            if (findGoodsBean.getMoney_type().equals("payment")){//自付
                rbPayment.setChecked(true);
            }else if (findGoodsBean.getMoney_type().equals("freight")){//出售
                rbSell.setChecked(true);
            }else if (findGoodsBean.getMoney_type().equals("processingFee")){//包吸
                rbAbsorptive.setChecked(true);
            }
            tvPositionName.setText(findGoodsBean.getOutset_title());
            tvPositionAddress.setText(findGoodsBean.getOutset_address());
            // The bean's outset fields fill the purpose_* state; start and end times are not
            // copied, so startTime stays empty until TimeActivity returns.
            purpose_title = findGoodsBean.getOutset_title();
            purpose_address = findGoodsBean.getOutset_address();
            purpose_latitude = findGoodsBean.getOutset_latitude();
            purpose_longitude = findGoodsBean.getOutset_longitude();
            tvGoodsName.setMsg(findGoodsBean.getGoods_name());
            // Joining the id with an empty string always produces non-empty text, so the check
            // below always passes and goodsTypeBean is built from the bean's name and id.
            goodsId = findGoodsBean.getGoods_id() + "";
            goodsName = findGoodsBean.getGoods_name();
            if (!TextUtils.isEmpty(findGoodsBean.getGoods_id() + "")){
                goodsTypeBean = new GoodsTypeBean(findGoodsBean.getGoods_name(), Integer.valueOf(findGoodsBean.getGoods_id() + ""), 0);
            }
            unitName = findGoodsBean.getUnit_name();
            // The unit id is turned into text the same way, so a Unit is always rebuilt here from
            // the bean's name and id.
            unitId = findGoodsBean.getUnit_id() + "";
            tvUnits.setText(findGoodsBean.getUnit_name());
            if (!TextUtils.isEmpty(unitId)){
                unit = new Unit();
                unit.setUnit(findGoodsBean.getUnit_name());
                unit.setId(Integer.valueOf(findGoodsBean.getUnit_id() + ""));
            }
            etInputMoney.setText(findGoodsBean.getUnit_price() + "");
            etCarCount.setMsg(findGoodsBean.getCar_number() + "");
            areas = findGoodsBean.getAreas();
            tvCarCondition.setText(findGoodsBean.getCar_claim());
            etRemarkContent.setText(findGoodsBean.getRemarks());
            etStationNo.setText(findGoodsBean.getDelivery_contact_radio());
            send_goods_img = findGoodsBean.getDelivery_img();
            // Each addContactView call appends one row view to llContact and one slot to each
            // presenter list; because the lists start empty, index i is always the row just added.
            List<ContactListBean> contactList = findGoodsBean.getDelivery_contact().getContactList();

            for (int i = 0; i < contactList.size(); i++) {
                mPresenter.addContactView(getActivity(), llContact);
                mPresenter.nameList.get(i).setText(contactList.get(i).getContactName());
                mPresenter.phoneList.get(i).setText(contactList.get(i).getPhone());
                mPresenter.idList.set(i, contactList.get(i).getId());

            }

            // Falls back to the add-photo placeholder when send_goods_img has no image.
            GlideUtils.load(getActivity(), ivSendGoodsImg, send_goods_img, R.mipmap.ic_add_photo);

        }else {
            // Draft mode: queryCome returns the previously saved draft, or null when none exists.
            GoodsDao dao = GoodsHelper.queryCome();
            if (dao!=null){
                if (!TextUtils.isEmpty(dao.getPurpose_title())){
                    tvPositionName.setVisibility(View.VISIBLE);
                }
                if (dao.getMoney_type().equals("payment")){//自付
                    rbPayment.setChecked(true);
                }else if (dao.getMoney_type().equals("freight")){//出售
                    rbSell.setChecked(true);
                }else if (dao.getMoney_type().equals("processingFee")){//包吸
                    rbAbsorptive.setChecked(true);
                }
                tvPositionName.setText(dao.getPurpose_title());
                tvPositionAddress.setText(dao.getPurpose_address());
                purpose_title = dao.getPurpose_title();
                purpose_address = dao.getPurpose_address();
                purpose_latitude = dao.getPurpose_latitude();
                purpose_longitude = dao.getPurpose_longitude();
                startTime = dao.getStart_time();
                endTime = dao.getEnd_time();
                if (!TextUtils.isEmpty(startTime)) {
                    // Displays the start and end times joined by a separator; the arrow is hidden
                    // once a time range is shown.
                    tvSelectTime.setText(TimeUtils.getMMDDHHMM(startTime + ":00") + "至" + TimeUtils.getMMDDHHMM(endTime + ":00"));
                    ivSelectArrow.setVisibility(View.GONE);
                }
                tvGoodsName.setMsg(dao.getGoods_name());
                goodsId = dao.getGoods_id();
                goodsName = dao.getGoods_name();
                // The draft stores the goods id as text, so an empty id means no goods were picked
                // and goodsTypeBean stays null.
                if (!TextUtils.isEmpty(dao.getGoods_id())){
                    goodsTypeBean = new GoodsTypeBean(dao.getGoods_name(), Integer.valueOf(dao.getGoods_id()), 0);
                }
                unitName = dao.getUnit_name();
                unitId = dao.getUnit_id();
                tvUnits.setText(dao.getUnit_name());
                if (!TextUtils.isEmpty(unitId)){
                    unit = new Unit();
                    unit.setUnit(dao.getUnit_name());
                    unit.setId(Integer.valueOf(dao.getUnit_id()));
                }
                // Price and car count are stored as strings in the draft and are set back
                // unchanged.
                etInputMoney.setText(dao.getUnit_price());
                etCarCount.setMsg(dao.getCar_number());
                areas = dao.getAreas();
                tvCarCondition.setText(dao.getCar_claim());
                etRemarkContent.setText(dao.getRemarks());
                etStationNo.setText(dao.getDelivery_contact_radio());
                send_goods_img = dao.getDelivery_img();
                // The draft keeps contacts as the JSON text of a ContactBean, which fastjson
                // parses back into rows.
                List<ContactListBean> contactList = JSONObject.parseObject(dao.getDelivery_contact(), ContactBean.class).getContactList();

                for (int i = 0; i < contactList.size(); i++) {
                    mPresenter.addContactView(getActivity(), llContact);
                    mPresenter.nameList.get(i).setText(contactList.get(i).getContactName());
                    mPresenter.phoneList.get(i).setText(contactList.get(i).getPhone());
                    mPresenter.idList.set(i, contactList.get(i).getId());

                }

                GlideUtils.load(getActivity(), ivSendGoodsImg, send_goods_img, R.mipmap.ic_add_photo);

            }else {
                // This single blank row gives contact() and phone() something to check, and the
                // SavesEvent check treats it as untouched.
                mPresenter.addContactView(getActivity(), llContact);//默认添加一个
            }
        }

    }

    @Override
    public void showLoading() {
        DialogUtils.showWithStatus(getActivity());
    }

    @Override
    public void hideLoading() {
        DialogUtils.disMissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws at once if message is null rather than passing null on to the snackbar.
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

    }

    /**
     * This method will be invoked when a message is received
     * <p>
     * {@link Subscribe} 这个方法就是用来接收消息的, 有几点需要注意
     * 1.这个方法必须是 public 的
     * 2.这个方法的返回值必须是 void
     * 3.这个方法只能有一个参数, 即发送的消息类
     * <p>
     * 上面的条件只要有一条不符合, 在注册该类(如:Activity或Fragment)时会报异常
     *
     * @param event UploadEvent
     */
    @Subscribe
    public void onEvent(UploadEvent event) {
        // Arrives after OssUtils.upload (started from result 1005); the returned key replaces the
        // image and is shown at once.
        send_goods_img = event.getKey();
        GlideUtils.load(getActivity(), ivSendGoodsImg, send_goods_img);
    }

    @OnClick({R.id.tv_goods_name, R.id.tv_units, R.id.iv_send_goods_img, R.id.tv_add_contact, R.id.btn_sure_post, R.id.ll_car_condition, R.id.ll_select_time, R.id.rl_deliver_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_name:
                // The chosen goods come back in onActivityResult under request code 1004.
                startActivityForResult(new Intent(getActivity(), GoodsActivity.class), 1004);

                break;
            case R.id.tv_units:
                // The unit picker opens only after loadUnit has delivered a non-empty list;
                // earlier clicks do nothing. The chosen unit returns through onSucess(Unit).
                if (unitList == null || unitList.size() == 0) {
                    return;
                }
                mPresenter.showUnit(getActivity(), unitList);
                break;
            case R.id.iv_send_goods_img:
                // Opens the image picker limited to one image; its result arrives under 1005.
                UIUtils.startPicker(this, 1, 1005);
                break;
            case R.id.tv_add_contact:
                // Contact rows are capped at three; the count is read from the presenter's name
                // list.
                if (mPresenter.nameList.size() >= 3) {
                    MyToast.show("最多添加3个联系人");
                } else {
                    mPresenter.addContactView(getActivity(), llContact);
                }
                break;
            case R.id.btn_sure_post:
                // Checks run in order and stop at the first failure with a toast, so only one
                // message shows per attempt.
                if (TextUtils.isEmpty(tvPositionName.getText().toString())) {
                    MyToast.show("请输入装货地点名称");
                    return;
                }
                if (TextUtils.isEmpty(tvPositionAddress.getText().toString())) {
                    MyToast.show("请选择发货地址");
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
                if (TextUtils.isEmpty(etCarCount.getMsg())) {
                    MyToast.show("请输入车辆数量");
                    return;
                }
                // The count must be above 0 and at most 200: "0" is rejected, "200" passes, "201"
                // is rejected.
                if (Double.valueOf(etCarCount.getMsg()) <= 0) {
                    MyToast.show("车辆数量不能为0");
                    return;
                }
                if (Double.valueOf(etCarCount.getMsg()) > 200) {
                    MyToast.show("车辆数量不能超过200");
                    return;
                }
                String carCondition = tvCarCondition.getText().toString();
                if (TextUtils.isEmpty(carCondition)) {
                    MyToast.show("请选择车辆要求");
                    return;
                }
                if (goodsTypeBean == null) {
                    MyToast.show("请选择货物类型");
                    return;
                }
                if (unit == null) {
                    MyToast.show("请选择单位");
                    return;
                }
                String money = etInputMoney.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    MyToast.show("请输入单价");
                    return;
                }
                // The price must be strictly greater than 0.01: "0.01" is rejected and "0.02"
                // passes.
                if (Double.valueOf(money) <=0.01) {
                    MyToast.show("单价不能为0.01");
                    return;
                }
                String stationNo = etStationNo.getText().toString();

                // When no address pick supplied an area, the current location's areas are used.
                if (TextUtils.isEmpty(areas)) {
                    areas = LocationManeger.getAreas();
                }
                // Every name row is checked before any phone row, so an empty name is reported
                // first.
                if (!contact()) {
                    return;
                }
                if (!phone()) {
                    return;
                }
                // Each contact is built from the same index in the three parallel presenter lists.
                List<ContactListBean> list = new ArrayList<>();
                for (int i = 0; i < mPresenter.nameList.size(); i++) {
                    list.add(new ContactListBean(mPresenter.nameList.get(i).getText().toString(), mPresenter.phoneList.get(i).getText().toString(), mPresenter.idList.get(i)));
                }
                List<ContactListBean> listNew = new ArrayList<>();
                // 循环删除重复的联系人
                for (ContactListBean cur : list) {
                    if (!listNew.contains(cur)) {
                        listNew.add(cur);
                    }
                }

                ContactBean bean = new ContactBean();
                bean.setContactList(listNew);

                // Defaults to payment if no radio button is checked.
                String money_type = "payment";
                if (rgDealType.getCheckedRadioButtonId() == R.id.rb_payment) {
                    money_type = "payment";
                } else if (rgDealType.getCheckedRadioButtonId() == R.id.rb_sell) {
                    money_type = "freight";
                } else if (rgDealType.getCheckedRadioButtonId() == R.id.rb_absorptive) {
                    money_type = "processingFee";
                }
                String remark = etRemarkContent.getText().toString();

                // Coordinates go longitude first, then latitude; contacts are sent as the JSON
                // text of the deduplicated ContactBean.
                mPresenter.publishTask(1, purpose_title, purpose_address, startTime, endTime,
                        purpose_longitude, purpose_latitude, etCarCount.getMsg(), carCondition,
                        goodsTypeBean.getId() + "", goodsTypeBean.getGoods_name(), unit.getId() + "", unit.getUnit(),
                        money, money_type, JSONObject.toJSONString(bean), remark, stationNo, areas, send_goods_img);
                break;
            case R.id.ll_car_condition:
                startActivityForResult(new Intent(getActivity(), CarConditionActivity.class), 1006);
                break;
            case R.id.ll_select_time:
                startActivityForResult(new Intent(getActivity(), TimeActivity.class), 1003);
                break;
            case R.id.rl_deliver_address:
                // Pre-fills the address screen with the current title and, if an address exists,
                // its coordinates, address and city; the pick returns under 1001.
                Intent intent = new Intent(getActivity(), AddAddressActivity.class);
                if (!TextUtils.isEmpty(purpose_title)) {
                    intent.putExtra("type", purpose_title);
                }
                if (!TextUtils.isEmpty(purpose_address)) {
                    intent.putExtra("lat", purpose_latitude);
                    intent.putExtra("lng", purpose_longitude);
                    intent.putExtra("address", purpose_address);
                    intent.putExtra("city", areas);
                }
                intent.putExtra("hint", "请输入发货地点");
                startActivityForResult(intent, 1001);
                break;

        }
    }

    /**
     * Returns false at the first empty name row after showing a toast; an empty list returns true.
     */
    private boolean contact() {
        for (TextView view : mPresenter.nameList) {
            if (TextUtils.isEmpty(view.getText().toString())) {
                MyToast.show("请输入联系人姓名");
                return false;
            }

        }
        return true;
    }

    /**
     * Same rule as contact(), applied to the phone rows.
     */
    private boolean phone() {
        for (TextView view : mPresenter.phoneList) {
            if (TextUtils.isEmpty(view.getText().toString())) {
                MyToast.show("请输入联系人电话");
                return false;
            }

        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling a child screen keeps the current
        // form state.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The address pick replaces title, address, coordinates and areas together,
                // keeping them consistent.
                case 1001:
                    purpose_address = data.getStringExtra("address");
                    tvPositionAddress.setText(purpose_address);
                    purpose_title = data.getStringExtra("type");
                    tvPositionName.setVisibility(View.VISIBLE);
                    tvPositionName.setText(purpose_title);
                    // Coordinates fall back to 0 when the result has no lat or lng extra.
                    purpose_latitude = data.getDoubleExtra("lat", 0);
                    purpose_longitude = data.getDoubleExtra("lng", 0);
                    areas = data.getStringExtra("city");
                    break;
                case 1003:
                    // Replaces both times and hides the arrow, matching how a restored draft is
                    // shown.
                    startTime = data.getStringExtra("start");
                    endTime = data.getStringExtra("end");
                    tvSelectTime.setText(TimeUtils.getMMDDHHMM(startTime + ":00") + "至" + TimeUtils.getMMDDHHMM(endTime + ":00"));
                    ivSelectArrow.setVisibility(View.GONE);
                    break;
                case 1004:
                    // Replaces goodsTypeBean, so the pick overrides any goods restored from a bean
                    // or draft.
                    goodsTypeBean = data.getParcelableExtra("extra");
                    tvGoodsName.setMsg(goodsTypeBean.getGoods_name());
                    break;
                case 1005://oss回调
                    // Only the first selected file is uploaded; the stored key arrives later
                    // through the UploadEvent handler.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    OssUtils.upload(getActivity(), selectList.get(0).getPath());
                    break;
                case 1006:
                    condition = data.getStringExtra("extra");
                    tvCarCondition.setText(condition);
                    break;

                case 1009:
                    // The result of select(position): the returned position says which contact row
                    // to fill, defaulting to row 0, and the member's id, name and phone overwrite
                    // that row.
                    EmployeeBean bean = data.getParcelableExtra("extra");
                    int position = data.getIntExtra("position", 0);
                    mPresenter.idList.set(position, bean.getId());
                    mPresenter.nameList.get(position).setText(bean.getName());
                    mPresenter.phoneList.get(position).setText(bean.getPhone());
                    break;
            }
        }
    }

    /**
     * Stays null until loadUnit runs; the unit click and the SavesEvent check both allow for that.
     */
    private List<Unit> unitList;

    @Override
    public void loadUnit(List<Unit> unitList) {
        this.unitList = unitList;
        GoodsDao dao = GoodsHelper.queryCome();
        // && binds tighter than ||, so this returns early when the draft has a unit name or the
        // bean has a non-zero unit id; for example, a bean with unit id 3 keeps its own unit and
        // skips the default.
        if (dao!=null&&!TextUtils.isEmpty(dao.getUnit_name())||findGoodsBean!=null&&findGoodsBean.getUnit_id()!=0){
            return;
        }
        // Otherwise the first unit becomes the default; the SavesEvent check treats this default
        // text as untouched.
        if (unitList.size() > 0) {
            unit = unitList.get(0);
            tvUnits.setText(unit.getUnit());
        }
    }

    @Override
    public void onSucess(Unit unit) {
        // Called with the unit chosen in the presenter's unit picker.
        this.unit = unit;
        tvUnits.setText(unit.getUnit());
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onSucess() {
        // Publishing succeeded, so the draft is deleted before the screen closes; this keeps it
        // from being restored next time.
        GoodsHelper.delCome();
        getActivity().finish();
    }

    @Override
    public boolean useEventBus() {
        // Returning true registers this fragment so both @Subscribe handlers receive events.
        return true;
    }

    @Override
    public void select(int position) {
        // Opens the team screen for the contact row at position; that position comes back in the
        // 1009 result.
        Intent intent = new Intent(getActivity(), TeamManageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("status", 1);
        bundle.putInt("type", 0);
        bundle.putBoolean("extra", true);
        bundle.putBoolean("start", true);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1009);
    }

    @Subscribe

    public void onEvent(SavesEvent event) {
        // In edit mode the screen closes without a draft, so edits are never stored locally.
        if (findGoodsBean!=null){//修改直接关闭
            getActivity().finish();
            return;
        }
        String title = tvPositionName.getText().toString();
        String carCount = etCarCount.getMsg();
        String money = etInputMoney.getText().toString();
        String stationNo = etStationNo.getText().toString();
        String remark = etRemarkContent.getText().toString();

        List<ContactListBean> list = new ArrayList<>();
        for (int i = 0; i < mPresenter.nameList.size(); i++) {
            list.add(new ContactListBean(mPresenter.nameList.get(i).getText().toString(), mPresenter.phoneList.get(i).getText().toString(), mPresenter.idList.get(i)));
        }
        ContactBean bean = new ContactBean();
        bean.setContactList(list);

        // The form counts as untouched only if every field is empty, the contacts are at most one
        // blank row, the unit text still equals the first unit in the list (or no list has
        // loaded), and the deal type is still payment; an untouched form closes with no prompt.
        if (
                TextUtils.isEmpty(title)&&
                        TextUtils.isEmpty(purpose_title)
                        && TextUtils.isEmpty(startTime)
                        && TextUtils.isEmpty(carCount)
                        && TextUtils.isEmpty(condition)
                        && goodsTypeBean==null
                        && TextUtils.isEmpty(money)
                        && TextUtils.isEmpty(stationNo)
                        && TextUtils.isEmpty(send_goods_img)
                        && TextUtils.isEmpty(remark)
                        && list.size()<=1&&(list.size()!=1|| (TextUtils.isEmpty(list.get(0).getPhone())&&TextUtils.isEmpty(list.get(0).getContactName())))
                        && (unitList == null || unitList.size()<=0||tvUnits.getText().toString().equals(unitList.get(0).getUnit()))
                        && (rgDealType.getCheckedRadioButtonId() == R.id.rb_payment)
                ) {
            getActivity().finish();
        }else {
            // The left button closes without saving; the right button calls save(), which also
            // closes the screen.
            ConfirmDialog.showDialog(getActivity(), "温馨提示", "是否保存数据", "取消", "保存", new ConfirmDialog.OnLeftListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    getActivity().finish();
                }
            }, new ConfirmDialog.OnRightListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    save();
                }
            });
        }
    }

    /**
     * Stores whatever is entered, without checks and without removing duplicate contacts, so a
     * half-filled form can be restored by initData later.
     */
    private void save(){

        String carCondition = tvCarCondition.getText().toString();
        String money = etInputMoney.getText().toString();
        String stationNo = etStationNo.getText().toString();

        List<ContactListBean> list = new ArrayList<>();
        for (int i = 0; i < mPresenter.nameList.size(); i++) {
            list.add(new ContactListBean(mPresenter.nameList.get(i).getText().toString(), mPresenter.phoneList.get(i).getText().toString(), mPresenter.idList.get(i)));
        }

        ContactBean bean = new ContactBean();
        bean.setContactList(list);

        String money_type = "payment";
        if (rgDealType.getCheckedRadioButtonId() == R.id.rb_payment) {
            money_type = "payment";
        } else if (rgDealType.getCheckedRadioButtonId() == R.id.rb_sell) {
            money_type = "freight";
        } else if (rgDealType.getCheckedRadioButtonId() == R.id.rb_absorptive) {
            money_type = "processingFee";
        }
        String remark = etRemarkContent.getText().toString();
        // Takes the goods and unit from the current picks when present; otherwise the text copies
        // restored from the draft or bean are kept.
        if (goodsTypeBean != null) {
            goodsId = goodsTypeBean.getId() + "";
            goodsName = goodsTypeBean.getGoods_name();
        }
        if (unit != null) {
            unitId = unit.getId() + "";
            unitName = unit.getUnit();
        }

        // GoodsDao takes its fields by position; the 0 and "" values are fields this screen does
        // not fill, and longitude again comes before latitude.
        GoodsHelper.saveCome(new GoodsDao(0, "", "", 0, 0, purpose_title, purpose_address, startTime, endTime, purpose_longitude,
                purpose_latitude, "", etCarCount.getMsg(), carCondition, goodsId, goodsName, unitId, unitName,
                money, "", "", money_type, JSONObject.toJSONString(bean), "", remark, stationNo, "", areas, send_goods_img, ""));
        // The screen closes right after the draft is written, so saving always ends the session.
        getActivity().finish();
    }

}
