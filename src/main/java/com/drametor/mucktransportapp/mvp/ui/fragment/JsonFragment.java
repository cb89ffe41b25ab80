/*
 * Backs the form for publishing a freight task, which can be filled in three ways: from a
 * FindGoodsBean to edit, from an AbsorptiveTaskBean with its GoodsListBean (receiving side and
 * goods fixed), or from the locally stored GoodsDao draft, else blank. Addresses, time range,
 * goods type, car condition, contacts and images each come back from another screen through
 * onActivityResult, keyed by a request code. Picking an address starts an asynchronous
 * route-distance query whose answer lands in onDistanceSearched. Image keys arrive later through
 * an UploadEvent. Delivery and receiving contact rows live in two sets of parallel lists held by
 * the presenter. Publishing validates the form and hands every field to JsonPresenter.publishTask,
 * while a SaveEvent in blank or draft mode may store the form as the draft.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.ContactBean;
import com.drametor.mucktransportapp.bean.ContactListBean;
import com.drametor.mucktransportapp.bean.EmployeeBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.bean.GoodsTypeBean;
import com.drametor.mucktransportapp.bean.Unit;
import com.drametor.mucktransportapp.database.dao.GoodsDao;
import com.drametor.mucktransportapp.database.helper.GoodsHelper;
import com.drametor.mucktransportapp.di.component.DaggerJsonComponent;
import com.drametor.mucktransportapp.event.SaveEvent;
import com.drametor.mucktransportapp.event.UploadEvent;
import com.drametor.mucktransportapp.manage.LocationManeger;
import com.drametor.mucktransportapp.mvp.contract.JsonContract;
import com.drametor.mucktransportapp.mvp.presenter.JsonPresenter;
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
 * Acts as the JsonContract.View for JsonPresenter and as the AMap distance listener, so route
 * results are written straight into the distance field.
 */
public class JsonFragment extends BaseFragment<JsonPresenter> implements JsonContract.View, DistanceSearch.OnDistanceSearchListener {
    @BindView(R.id.iv_send_goods_img)
    ShapeImageView ivSendGoodsImg;
    @BindView(R.id.iv_come_goods_img)
    ShapeImageView ivComeGoodsImg;
    @BindView(R.id.rl_deliver_address)
    RelativeLayout rlDeliverAddress;
    @BindView(R.id.tv_position_name)
    TextView tvPositionName;
    @BindView(R.id.tv_position_address)
    TextView tvPositionAddress;
    @BindView(R.id.rl_receiving_address)
    RelativeLayout rlReceivingAddress;
    @BindView(R.id.tv_come_position_name)
    TextView tvComePositionName;
    @BindView(R.id.tv_come_position_address)
    TextView tvComePositionAddress;
    @BindView(R.id.tv_units)
    TextView tvUnits;
    @BindView(R.id.tv_goods_name)
    MyItemTextView tvGoodsName;
    @BindView(R.id.et_input_money)
    EditText etInputMoney;
    @BindView(R.id.tv_add_contact)
    TextView tvAddContact;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.tv_add_contact_come)
    TextView tvAddContactCome;
    @BindView(R.id.ll_contact_come)
    LinearLayout llContactCome;
    @BindView(R.id.et_station_no)
    EditText etStationNo;
    @BindView(R.id.et_remark_content)
    EditText etRemarkContent;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.et_distance)
    MyItemTextView etDistance;
    @BindView(R.id.et_car_count)
    MyItemEditText etCarCount;
    @BindView(R.id.tv_car_condition)
    TextView tvCarCondition;
    @BindView(R.id.ll_car_condition)
    LinearLayout llCarCondition;
    @BindView(R.id.iv_select_arrow)
    ImageView ivSelectArrow;
    @BindView(R.id.btn_sure_post)
    Button btnSurePost;
    @BindView(R.id.et_come_station_no)
    EditText etComeStationNo;
    @BindView(R.id.view_dot)
    View viewDot;
    @BindView(R.id.view_dot1)
    View viewDot1;
    /**
     * Last request code of a successful image pick, 1005 for the delivery image or 1007 for the
     * receiving one; it stays 0 until such a pick, and while it is 0 any UploadEvent is ignored.
     */
    private int requestCode;
    private String outside_title = "";
    private String purpose_title = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * Upload keys or URLs of the delivery and receiving images; they start empty, so validation
     * and the empty-form check treat empty as no image.
     */
    private String send_goods_img = "";
    private String come_goods_img = "";
    private String purpose_address = "";
    private String outside_address = "";
    /**
     * Coordinates of the delivery (outset) and receiving (purpose) points; they are fed to
     * DistanceSearch and sent with the task, and an address result without coordinates leaves them
     * at 0.
     */
    double outset_longitude;
    double outset_latitude;
    double purpose_longitude;
    double purpose_latitude;
    String condition;
    /**
     * Only the absorptive-task path and a restored draft fill these; otherwise they are sent
     * empty.
     */
    private String consumptive_id = "";
    private String consumptive_task_id = "";
    AbsorptiveTaskBean absorptiveTaskBean;
    GoodsListBean goodsListBean;
    private String areas = "";
    /**
     * Created once in initData with this fragment as listener; search() reuses it for every
     * address change.
     */
    private DistanceSearch distanceSearch;
    private FindGoodsBean findGoodsBean;
    private GoodsTypeBean goodsTypeBean;
    /**
     * Units loaded by the presenter; stays null until loadUnit runs, and the units picker does
     * nothing while it is null or empty.
     */
    private List<Unit> unitList;
    /**
     * Unit that is published; it can come from initEnable, from the first loaded unit or from the
     * picker, and publishing stops while it is null.
     */
    private Unit unit;
    /**
     * String copies of goods and unit id and name, taken from the source data so save() still has
     * values when no GoodsTypeBean or Unit object was built.
     */
    private String goodsId = "";
    private String goodsName = "";
    private String unitId = "";
    private String unitName = "";

    /**
     * Arguments for the absorptive-task mode; initEnable uses this mode only when both beans are
     * present.
     */
    public static JsonFragment newInstance(AbsorptiveTaskBean contract, GoodsListBean type) {
        JsonFragment fragment = new JsonFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra", contract);
        args.putParcelable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments for editing an existing FindGoodsBean, stored under the key "contact", which
     * initEnable checks first.
     */
    public static JsonFragment newInstance(FindGoodsBean bean) {
        JsonFragment fragment = new JsonFragment();
        Bundle args = new Bundle();
        args.putParcelable("contact", bean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No arguments, so initEnable falls through to the stored draft or a blank form.
     */
    public static JsonFragment newInstance() {
        JsonFragment fragment = new JsonFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerJsonComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_json, container, false);
    }

    /**
     * Reads all three argument keys; any key that is missing leaves its field null, and those
     * nulls pick the branch in initEnable.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            absorptiveTaskBean = getArguments().getParcelable("extra");
            goodsListBean = getArguments().getParcelable("type");
            findGoodsBean = getArguments().getParcelable("contact");
        }
        // The listener must be set before search() can run, because results arrive only through
        // onDistanceSearched.
        distanceSearch = new DistanceSearch(getActivity());
        distanceSearch.setDistanceSearchListener(this);
        // Starts the unit load before the form is filled; loadUnit has early returns that keep a
        // pre-filled unit, whatever order the answer arrives in relative to initEnable.
        mPresenter.unit();
        // Limits car-count input to digits, which is what lets the Double.valueOf checks in the
        // publish handler parse it.
        etCarCount.getTv_msg().setInputType(InputType.TYPE_CLASS_NUMBER);
        // Runs after unit() so the form fill uses beans that have already been read from the
        // arguments.
        initEnable();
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
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Fills the form from exactly one source, checked in this order: FindGoodsBean, then the
     * AbsorptiveTaskBean and GoodsListBean pair, then the GoodsDao draft, then blank defaults.
     */
    private void initEnable() {
        // Edit mode copies every field, including both contact lists and both images, and leaves
        // all pickers enabled.
        if (findGoodsBean != null) {
            // Name labels stay hidden unless they have text, so an address without a site name
            // shows only the address line.
            if (!TextUtils.isEmpty(findGoodsBean.getOutset_title())) {
                tvPositionName.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(findGoodsBean.getPurpose_title())) {
                tvComePositionName.setVisibility(View.VISIBLE);
            }
            tvPositionName.setText(findGoodsBean.getOutset_title());
            tvPositionAddress.setText(findGoodsBean.getOutset_address());
            outside_title = findGoodsBean.getOutset_title();
            outside_address = findGoodsBean.getOutset_address();
            outset_longitude = findGoodsBean.getOutset_longitude();
            outset_latitude = findGoodsBean.getOutset_latitude();
            tvComePositionName.setText(findGoodsBean.getPurpose_title());
            tvComePositionAddress.setText(findGoodsBean.getPurpose_address());
            purpose_title = findGoodsBean.getPurpose_title();
            purpose_address = findGoodsBean.getPurpose_address();
            purpose_latitude = findGoodsBean.getPurpose_latitude();
            purpose_longitude = findGoodsBean.getPurpose_longitude();
            etDistance.setMsg(findGoodsBean.getDistance());
            tvGoodsName.setMsg(findGoodsBean.getGoods_name());
            goodsId = findGoodsBean.getGoods_id() + "";
            goodsName = findGoodsBean.getGoods_name();
            if (!TextUtils.isEmpty(findGoodsBean.getGoods_id() + "")) {
                goodsTypeBean = new GoodsTypeBean(findGoodsBean.getGoods_name(), Integer.valueOf(findGoodsBean.getGoods_id() + ""), 0);
            }

            unitName = findGoodsBean.getUnit_name();
            unitId = findGoodsBean.getUnit_id() + "";
            tvUnits.setText(findGoodsBean.getUnit_name());

            // A Unit object is built only when an id is present, since publishing needs
            // unit.getId().
            if (!TextUtils.isEmpty(unitId)) {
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
            etComeStationNo.setText(findGoodsBean.getReceiving_contact_radio());
            send_goods_img = findGoodsBean.getDelivery_img();
            come_goods_img = findGoodsBean.getReceiving_img();

            // Each addContactViews call is expected to append one row to nameLists, phoneLists and
            // idLists, which start empty, so index i is the row just added; the same applies to
            // addContactView and the delivery lists.
            List<ContactListBean> contactLists = findGoodsBean.getReceiving_contact().getContactList();
            for (int i = 0; i < contactLists.size(); i++) {
                mPresenter.addContactViews(getActivity(), llContactCome);
                mPresenter.nameLists.get(i).setText(contactLists.get(i).getContactName());
                mPresenter.phoneLists.get(i).setText(contactLists.get(i).getPhone());
                mPresenter.idLists.set(i, contactLists.get(i).getId());
            }

            // Edit mode adds no empty delivery row, so a bean with no delivery contacts leaves
            // that section without rows.
            List<ContactListBean> contactLists1 = findGoodsBean.getDelivery_contact().getContactList();
            for (int i = 0; i < contactLists1.size(); i++) {
                mPresenter.addContactView(getActivity(), llContact);
                mPresenter.nameList.get(i).setText(contactLists1.get(i).getContactName());
                mPresenter.phoneList.get(i).setText(contactLists1.get(i).getPhone());
                mPresenter.idList.set(i, contactLists1.get(i).getId());
            }

            // The placeholder image is shown when a key is empty.
            GlideUtils.load(getActivity(), ivComeGoodsImg, come_goods_img, R.mipmap.ic_add_photo);
            GlideUtils.load(getActivity(), ivSendGoodsImg, send_goods_img, R.mipmap.ic_add_photo);
        } else if (absorptiveTaskBean != null && goodsListBean != null) {
            mPresenter.addContactView(getActivity(), llContact);
            purpose_longitude = absorptiveTaskBean.getLongitude();
            purpose_latitude = absorptiveTaskBean.getLatitude();
            tvComePositionAddress.setText(absorptiveTaskBean.getAddress());
            tvComePositionName.setVisibility(View.VISIBLE);
            tvComePositionName.setText(absorptiveTaskBean.getSite_name());
            purpose_address = absorptiveTaskBean.getAddress();
            purpose_title = absorptiveTaskBean.getSite_name();
            consumptive_id = absorptiveTaskBean.getConsumptive_id() + "";
            consumptive_task_id = absorptiveTaskBean.getId() + "";
            // Disabling the row keeps its click from opening the address picker, so the receiving
            // point cannot change.
            rlReceivingAddress.setEnabled(false);
            unit = new Unit();
            unit.setUnit(goodsListBean.getUnit());
            // Integer.valueOf throws NumberFormatException when the unit id or goods id string is
            // not numeric.
            unit.setId(Integer.valueOf(goodsListBean.getUnitId()));
            tvUnits.setEnabled(false);
            tvUnits.setText(goodsListBean.getUnit());
            goodsTypeBean = new GoodsTypeBean(goodsListBean.getGoodsName(), Integer.valueOf(goodsListBean.getGoodsId()), 0);
            tvGoodsName.setMsg(goodsListBean.getGoodsName());
            tvGoodsName.setEnabled(false);
            etComeStationNo.setText(absorptiveTaskBean.getContact_radio());
            come_goods_img = absorptiveTaskBean.getSite_img();
            GlideUtils.load(getActivity(), ivComeGoodsImg, absorptiveTaskBean.getSite_img());
            // Receiving contacts are copied from the task; only the delivery side is left for the
            // user to fill.
            List<ContactListBean> contactLists = absorptiveTaskBean.getReceiving_contact().getContactList();
            for (int i = 0; i < contactLists.size(); i++) {
                mPresenter.addContactViews(getActivity(), llContactCome);
                mPresenter.nameLists.get(i).setText(contactLists.get(i).getContactName());
                mPresenter.phoneLists.get(i).setText(contactLists.get(i).getPhone());
                mPresenter.idLists.set(i, contactLists.get(i).getId());
            }
        } else {
            // Draft mode restores every field from the single stored GoodsDao, including time
            // range, consumptive ids and both contact lists.
            GoodsDao goodsDao = GoodsHelper.queryJson();
            if (goodsDao != null) {
                if (!TextUtils.isEmpty(goodsDao.getOutset_title())) {
                    tvPositionName.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(goodsDao.getPurpose_title())) {
                    tvComePositionName.setVisibility(View.VISIBLE);
                }
                tvPositionName.setText(goodsDao.getOutset_title());
                tvPositionAddress.setText(goodsDao.getOutset_address());
                outside_title = goodsDao.getOutset_title();
                outside_address = goodsDao.getOutset_address();
                outset_longitude = goodsDao.getOutset_longitude();
                outset_latitude = goodsDao.getOutset_latitude();
                tvComePositionName.setText(goodsDao.getPurpose_title());
                tvComePositionAddress.setText(goodsDao.getPurpose_address());
                purpose_title = goodsDao.getPurpose_title();
                purpose_address = goodsDao.getPurpose_address();
                purpose_latitude = goodsDao.getPurpose_latitude();
                purpose_longitude = goodsDao.getPurpose_longitude();
                startTime = goodsDao.getStart_time();
                endTime = goodsDao.getEnd_time();
                // The time range is shown only when a start exists; endTime is formatted alongside
                // it without its own check.
                if (!TextUtils.isEmpty(startTime)) {
                    tvSelectTime.setText(TimeUtils.getMMDDHHMM(startTime + ":00") + "至" + TimeUtils.getMMDDHHMM(endTime + ":00"));
                }
                etDistance.setMsg(goodsDao.getDistance());
                tvGoodsName.setMsg(goodsDao.getGoods_name());
                goodsId = goodsDao.getGoods_id();
                goodsName = goodsDao.getGoods_name();

                if (!TextUtils.isEmpty(goodsDao.getGoods_id())) {
                    // The GoodsTypeBean is rebuilt only when a goods id was saved, so an empty
                    // draft id keeps the publish check asking for a goods type.
                    goodsTypeBean = new GoodsTypeBean(goodsDao.getGoods_name(), Integer.valueOf(goodsDao.getGoods_id()), 0);
                }

                unitName = goodsDao.getUnit_name();
                unitId = goodsDao.getUnit_id();
                tvUnits.setText(goodsDao.getUnit_name());

                if (!TextUtils.isEmpty(unitId)) {
                    unit = new Unit();
                    unit.setUnit(goodsDao.getUnit_name());
                    unit.setId(Integer.valueOf(goodsDao.getUnit_id()));
                }

                etInputMoney.setText(goodsDao.getUnit_price());
                etCarCount.setMsg(goodsDao.getCar_number());
                areas = goodsDao.getAreas();
                tvCarCondition.setText(goodsDao.getCar_claim());
                etRemarkContent.setText(goodsDao.getRemarks());
                etStationNo.setText(goodsDao.getDelivery_contact_radio());
                etComeStationNo.setText(goodsDao.getReceiving_contact_radio());
                consumptive_id = goodsDao.getConsumptive_id();
                consumptive_task_id = goodsDao.getConsumptive_task_id();
                send_goods_img = goodsDao.getDelivery_img();
                come_goods_img = goodsDao.getReceiving_img();

                // Contacts are stored as JSON strings in the draft and parsed back here with
                // fastjson.
                ContactBean contactBean = JSONObject.parseObject(goodsDao.getReceiving_contact(), ContactBean.class);
                List<ContactListBean> contactLists = contactBean.getContactList();
                for (int i = 0; i < contactLists.size(); i++) {
                    mPresenter.addContactViews(getActivity(), llContactCome);
                    mPresenter.nameLists.get(i).setText(contactLists.get(i).getContactName());
                    mPresenter.phoneLists.get(i).setText(contactLists.get(i).getPhone());
                    mPresenter.idLists.set(i, contactLists.get(i).getId());
                }

                ContactBean contactBean1 = JSONObject.parseObject(goodsDao.getDelivery_contact(), ContactBean.class);
                List<ContactListBean> contactLists1 = contactBean1.getContactList();
                for (int i = 0; i < contactLists1.size(); i++) {
                    mPresenter.addContactView(getActivity(), llContact);
                    mPresenter.nameList.get(i).setText(contactLists1.get(i).getContactName());
                    mPresenter.phoneList.get(i).setText(contactLists1.get(i).getPhone());
                    mPresenter.idList.set(i, contactLists1.get(i).getId());
                }

                GlideUtils.load(getActivity(), ivComeGoodsImg, come_goods_img, R.mipmap.ic_add_photo);
                GlideUtils.load(getActivity(), ivSendGoodsImg, send_goods_img, R.mipmap.ic_add_photo);
            } else {
                // The blank form starts with one empty row on each side, which the empty-form
                // check in the SaveEvent handler treats as untouched.
                mPresenter.addContactView(getActivity(), llContact);
                mPresenter.addContactViews(getActivity(), llContactCome);
                rlReceivingAddress.setEnabled(true);
                tvUnits.setEnabled(true);
                tvGoodsName.setEnabled(true);
            }
        }
    }

    /**
     * Single click handler for the bound views: btn_sure_post validates and publishes, and every
     * other view opens a picker or adds a contact row.
     */
    @OnClick({R.id.btn_sure_post, R.id.iv_come_goods_img, R.id.iv_send_goods_img, R.id.ll_car_condition, R.id.ll_select_time, R.id.rl_deliver_address, R.id.rl_receiving_address, R.id.tv_add_contact, R.id.tv_add_contact_come, R.id.tv_goods_name, R.id.tv_units})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure_post:
                // Each check shows a toast and returns at the first failure, so only one message
                // shows per tap.
                if (TextUtils.isEmpty(tvPositionName.getText().toString())) {
                    MyToast.show("请输入装货地点名称");
                    return;
                }
                if (TextUtils.isEmpty(tvPositionAddress.getText().toString())) {
                    MyToast.show("请选择发货地址");
                    return;
                }
                if (TextUtils.isEmpty(tvComePositionName.getText().toString())) {
                    MyToast.show("请输入收货地点名称");
                    return;
                }
                if (TextUtils.isEmpty(tvComePositionAddress.getText().toString())) {
                    MyToast.show("请选择收货地址");
                    return;
                }
                if (TextUtils.isEmpty(etDistance.getMsg())) {
                    MyToast.show("请输入运距");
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
                // Accepts 1 to 200 cars; for example "0" fails the first check and "201" the
                // second.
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

                String inputMoney = etInputMoney.getText().toString();
                if (TextUtils.isEmpty(inputMoney)) {
                    MyToast.show("请输入运费");
                    return;
                }

                // The comparison is <=, so a price of exactly 0.01 is rejected and a value such as
                // 0.02 passes.
                if (Double.valueOf(inputMoney) <= 0.01) {
                    MyToast.show("运费不能小于0.01");
                    return;
                }

                // Only in absorptive mode is the freight price capped by the goods price, for
                // example 50 against 40 is rejected.
                if(absorptiveTaskBean!=null&&goodsListBean!=null){
                    if(Double.valueOf(inputMoney)>Double.valueOf(goodsListBean.getPrice())){
                        MyToast.show("运价不能超过货款价");
                        return;
                    }
                }

                String stationNo = etStationNo.getText().toString();
                String comeStationNo = etComeStationNo.getText().toString();
                // Delivery names and phones are checked first, then the receiving ones further
                // down, so an empty delivery row is reported before any receiving row.
                if (!contact()) {
                    return;
                }
                if (!phone()) {
                    return;
                }
                // Builds one ContactListBean per row from the presenter's parallel lists; name,
                // phone and id at the same index belong together.
                List<ContactListBean> contactLists = new ArrayList<>();
                for (int i = 0; i < mPresenter.nameList.size(); i++) {
                    contactLists.add(new ContactListBean(mPresenter.nameList.get(i).getText().toString(), mPresenter.phoneList.get(i).getText().toString(), mPresenter.idList.get(i)));
                }
                // Drops entries that equal an earlier one under ContactListBean.equals and keeps
                // first-seen order before the list is sent.
                List<ContactListBean> list2 = new ArrayList<>();
                for (ContactListBean detailsBean : contactLists) {
                    if (!(list2.contains(detailsBean))) {
                        list2.add(detailsBean);
                    }
                }
                ContactBean contactBean = new ContactBean();
                contactBean.setContactList(list2);


                if (!contacts()) {
                    return;
                }
                if (!phones()) {
                    return;
                }
                List<ContactListBean> contactLists2 = new ArrayList<>();
                for (int i = 0; i < mPresenter.nameLists.size(); i++) {
                    contactLists2.add(new ContactListBean(mPresenter.nameLists.get(i).getText().toString(), mPresenter.phoneLists.get(i).getText().toString(), mPresenter.idLists.get(i)));
                }
                List<ContactListBean> list3 = new ArrayList<>();
                for (ContactListBean detailsBeans : contactLists2) {
                    if (!(list3.contains(detailsBeans))) {
                        list3.add(detailsBeans);
                    }
                }
                ContactBean contactBean1 = new ContactBean();
                contactBean1.setContactList(list3);

                String remark = etRemarkContent.getText().toString();

                // When no address result set the area, it falls back to
                // LocationManeger.getAreas().
                if (TextUtils.isEmpty(areas)) {
                    areas = LocationManeger.getAreas();
                }

                // The unit is set by initEnable, loadUnit or onSucess(Unit); without one the
                // publish stops here.
                if (unit == null) {
                    MyToast.show("请选择单位");
                    return;
                }
                // Goods and unit come from the bean objects here, not from the goodsId or unitId
                // strings; the fixed "freight" value is also written by save().
                mPresenter.publishTask(0, outside_title, outside_address, outset_longitude, outset_latitude, purpose_title, purpose_address, startTime, endTime,
                        purpose_longitude, purpose_latitude, etDistance.getMsg(), etCarCount.getMsg(), carCondition, goodsTypeBean.getId() + "", goodsTypeBean.getGoods_name(), unit.getId() + "", unit.getUnit(), inputMoney,
                        consumptive_id, consumptive_task_id, "freight", JSONObject.toJSONString(contactBean), JSONObject.toJSONString(contactBean1),
                        remark, stationNo, comeStationNo, areas, send_goods_img, come_goods_img);
                break;
            // Reopens the address picker with the current point preset; coordinates, city and
            // address are sent only when an address exists, and the title only when it is
            // non-empty.
            case R.id.rl_deliver_address:
                Intent intent = new Intent(getActivity(), AddAddressActivity.class);
                if (!TextUtils.isEmpty(outside_title)) {
                    intent.putExtra("type", outside_title);
                }
                if (!TextUtils.isEmpty(outside_address)) {
                    intent.putExtra("lat", outset_latitude);
                    intent.putExtra("lng", outset_longitude);
                    intent.putExtra("city", areas);
                    intent.putExtra("address", outside_address);
                }
                intent.putExtra("hint", "请输入发货地点");
                startActivityForResult(intent, 1001);
                break;
            // The time, goods, image, car-condition and address pickers each use their own request
            // code, which onActivityResult switches on.
            case R.id.ll_select_time:
                startActivityForResult(new Intent(getActivity(), TimeActivity.class), 1003);
                break;
            case R.id.rl_receiving_address:
                Intent intents = new Intent(getActivity(), AddAddressActivity.class);
                if (!TextUtils.isEmpty(purpose_title)) {
                    intents.putExtra("type", purpose_title);
                }
                if (!TextUtils.isEmpty(purpose_address)) {
                    intents.putExtra("lat", purpose_latitude);
                    intents.putExtra("lng", purpose_longitude);
                    intents.putExtra("city", areas);
                    intents.putExtra("address", purpose_address);
                }
                intents.putExtra("hint", "请输入收货地点");
                startActivityForResult(intents, 1008);
                break;
            case R.id.tv_goods_name:
                Intent settings = new Intent(getActivity(), GoodsActivity.class);
                startActivityForResult(settings, 1004);
                break;
            // Both image taps open the same picker limited to one item and differ only in request
            // code, which later decides which image gets the upload key.
            case R.id.iv_send_goods_img:
                UIUtils.startPicker(this, 1, 1005);
                break;
            case R.id.iv_come_goods_img:
                UIUtils.startPicker(this, 1, 1007);
                break;
            case R.id.ll_car_condition:
                startActivityForResult(new Intent(getActivity(), CarConditionActivity.class), 1006);
                break;
            // Each side allows at most three contact rows, counted by the presenter's name list
            // for that side.
            case R.id.tv_add_contact:
                if (mPresenter.nameList.size() >= 3) {
                    MyToast.show("最多添加3个联系人");
                    return;
                }
                mPresenter.addContactView(getActivity(), llContact);
                break;
            case R.id.tv_add_contact_come:
                if (mPresenter.nameLists.size() >= 3) {
                    MyToast.show("最多添加3个联系人");
                    return;
                }
                mPresenter.addContactViews(getActivity(), llContactCome);
                break;
            // The unit picker stays closed until loadUnit has supplied at least one unit; the
            // chosen unit returns through onSucess(Unit).
            case R.id.tv_units:
                if (unitList == null || unitList.size() == 0) {
                    return;
                }
                mPresenter.showUnit(getActivity(), unitList);
                break;
            default:
        }
    }

    /**
     * Returns false and shows a toast at the first delivery row whose name is empty; with no rows
     * it returns true.
     */
    private boolean contact() {
        for (TextView textView : mPresenter.nameList) {
            if (TextUtils.isEmpty(textView.getText().toString())) {
                MyToast.show("请输入联系人姓名");
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule for delivery phones; a name filled without a phone still fails here.
     */
    private boolean phone() {
        for (TextView textView : mPresenter.phoneList) {
            if (TextUtils.isEmpty(textView.getText().toString())) {
                MyToast.show("请输入联系人电话");
                return false;
            }
        }
        return true;
    }

    /**
     * Receiving-side counterpart of contact(), run after both delivery checks have passed.
     */
    private boolean contacts() {
        for (TextView textView : mPresenter.nameLists) {
            if (TextUtils.isEmpty(textView.getText().toString())) {
                MyToast.show("联系人姓名不能为空");
                return false;
            }
        }
        return true;

    }

    private boolean phones() {
        for (TextView textView : mPresenter.phoneLists) {
            if (TextUtils.isEmpty(textView.getText().toString())) {
                MyToast.show("联系人电话不能为空");
                return false;
            }
        }
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stored for picked images only (1005, 1007), so another pick, or a cancelled one, made
        // while an upload runs does not take the upload key away from its image.
        if (resultCode == Activity.RESULT_OK && (requestCode == 1005 || requestCode == 1007)) {
            this.requestCode = requestCode;
        }
        // Every branch reads data, so a cancelled or failed result is skipped and leaves the form
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Delivery address result: it replaces title, address, city area and coordinates,
                // then starts a new distance query.
                case 1001:
                    outside_address = data.getStringExtra("address");
                    areas = data.getStringExtra("city");
                    tvPositionAddress.setText(outside_address);
                    outside_title = data.getStringExtra("type");
                    tvPositionName.setVisibility(View.VISIBLE);
                    tvPositionName.setText(outside_title);
                    outset_latitude = data.getDoubleExtra("lat", 0);
                    outset_longitude = data.getDoubleExtra("lng", 0);
                    search();
                    break;
                // Start and end come back together and replace any earlier range.
                case 1003:
                    startTime = data.getStringExtra("start");
                    endTime = data.getStringExtra("end");
                    tvSelectTime.setText(TimeUtils.getMMDDHHMM(startTime + ":00") + "至" + TimeUtils.getMMDDHHMM(endTime + ":00"));
                    break;
                // A GoodsTypeBean from GoodsActivity replaces the one built in initEnable.
                case 1004:
                    goodsTypeBean = data.getParcelableExtra("extra");
                    tvGoodsName.setMsg(goodsTypeBean.getGoods_name());
                    break;
                // Only the first picked file is uploaded; its key comes back later as an
                // UploadEvent, which uses the stored requestCode to pick the delivery or receiving
                // image.
                case 1005:
                    List<LocalMedia> select1 = PictureSelector.obtainMultipleResult(data);
                    OssUtils.upload(getActivity(), select1.get(0).getPath());
                    break;
                case 1006:
                    condition = data.getStringExtra("extra");
                    tvCarCondition.setText(condition);
                    break;
                // Result of select(position): the chosen employee's id, name and phone overwrite
                // delivery row position, which defaults to 0 when the extra is missing.
                case 1009:
                    EmployeeBean bean = data.getParcelableExtra("extra");
                    int position = data.getIntExtra("position", 0);
                    mPresenter.idList.set(position, bean.getId());
                    mPresenter.nameList.get(position).setText(bean.getName());
                    mPresenter.phoneList.get(position).setText(bean.getPhone());
                    break;
                // Result of selects(position): the same overwrite for a receiving contact row.
                case 10010:
                    EmployeeBean beans = data.getParcelableExtra("extra");
                    int positions = data.getIntExtra("position", 0);
                    mPresenter.idLists.set(positions, beans.getId());
                    mPresenter.nameLists.get(positions).setText(beans.getName());
                    mPresenter.phoneLists.get(positions).setText(beans.getPhone());
                    break;
                case 1007:
                    List<LocalMedia> select2 = PictureSelector.obtainMultipleResult(data);
                    OssUtils.upload(getActivity(), select2.get(0).getPath());
                    break;
                // Receiving address result; unlike 1001 it leaves areas unchanged, so the city
                // comes only from the delivery pick or the fallback.
                case 1008:
                    purpose_address = data.getStringExtra("address");
                    tvComePositionAddress.setText(purpose_address);
                    purpose_title = data.getStringExtra("type");
                    tvComePositionName.setVisibility(View.VISIBLE);
                    tvComePositionName.setText(purpose_title);
                    purpose_latitude = data.getDoubleExtra("lat", 0);
                    purpose_longitude = data.getDoubleExtra("lng", 0);
                    search();
                    break;
            }
        }
    }

    /**
     * Queries only when both addresses are set, from the single delivery origin to the receiving
     * destination; the result arrives later in onDistanceSearched and overwrites the distance
     * field.
     */
    private void search() {
        if (!TextUtils.isEmpty(outside_address) && !TextUtils.isEmpty(purpose_address)) {
            DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
            LatLonPoint latlon2 = new LatLonPoint(outset_latitude, outset_longitude);
            LatLonPoint latlon = new LatLonPoint(purpose_latitude, purpose_longitude);
            List<LatLonPoint> latlonPoints = new ArrayList<>();
            latlonPoints.add(latlon2);
            distanceQuery.setOrigins(latlonPoints);
            distanceQuery.setDestination(latlon);
            distanceQuery.setType(1);
            distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
        }
    }

    /**
     * Puts the uploaded key on the image chosen by the last pick; with requestCode still 0 the
     * event changes nothing.
     */
    @Subscribe
    public void onEvent(UploadEvent event) {
        if (requestCode == 1005) {
            send_goods_img = event.getKey();
            GlideUtils.load(getActivity(), ivSendGoodsImg, send_goods_img);
        } else if (requestCode == 1007) {
            come_goods_img = event.getKey();
            GlideUtils.load(getActivity(), ivComeGoodsImg, come_goods_img);
        }
    }

    /**
     * Stores the loaded units and then picks the first unit as default only when no other source
     * already gave one.
     */
    @Override
    public void loadUnit(List<Unit> units) {
        unitList = units;
        // A draft with a unit name, absorptive mode, or an edit bean with a unit id other than 0
        // each keep their own unit, so the default never overwrites them.
        GoodsDao goodsDao = GoodsHelper.queryJson();
        if (goodsDao != null && !TextUtils.isEmpty(goodsDao.getUnit_name())) {
            return;
        }
        if (absorptiveTaskBean != null && goodsListBean != null) {
            return;
        }
        if (findGoodsBean != null && findGoodsBean.getUnit_id() != 0) {
            return;
        }
        // An empty list leaves unit null, so publishing asks for a unit until one is picked.
        if (units.size() > 0) {
            unit = units.get(0);
            tvUnits.setText(unit.getUnit());
        }
    }

    /**
     * Picker callback: the chosen unit replaces the current one and its label.
     */
    @Override
    public void onSucess(Unit bean) {
        unit = bean;
        tvUnits.setText(bean.getUnit());
    }

    /**
     * Publish-success callback: it deletes the stored draft so the next blank form does not reload
     * it, then closes the screen.
     */
    @Override
    public void onSucess() {
        GoodsHelper.delJson();
        getActivity().finish();
    }

    /**
     * Back-navigation handler: only blank or draft mode offers to save; edit and absorptive modes
     * close at once.
     */
    @Subscribe
    public void onEvent(SaveEvent event) {
        // Rebuilds both contact lists from the rows as they stand so the empty-form check can
        // inspect them.
        if (findGoodsBean == null && (absorptiveTaskBean == null || goodsListBean == null)) {
            String positionName = tvPositionName.getText().toString();
            String comePositionName = tvComePositionName.getText().toString();
            String distance = etDistance.getMsg();
            String carCount = etCarCount.getMsg();
            String inputMoney = etInputMoney.getText().toString();
            String stationNo = etStationNo.getText().toString();
            String comeStationNo = etComeStationNo.getText().toString();
            String remark = etRemarkContent.getText().toString();
            List<ContactListBean> contactLists = new ArrayList<>();
            for (int i = 0; i < mPresenter.nameList.size(); i++) {
                contactLists.add(new ContactListBean(mPresenter.nameList.get(i).getText().toString(), mPresenter.phoneList.get(i).getText().toString(), mPresenter.idList.get(i)));
            }
            ContactBean contactBean = new ContactBean();
            contactBean.setContactList(contactLists);

            List<ContactListBean> contactLists1 = new ArrayList<>();
            for (int i = 0; i < mPresenter.nameLists.size(); i++) {
                contactLists1.add(new ContactListBean(mPresenter.nameLists.get(i).getText().toString(), mPresenter.phoneLists.get(i).getText().toString(), mPresenter.idLists.get(i)));
            }
            ContactBean contactBean1 = new ContactBean();
            contactBean1.setContactList(contactLists1);

            // Counts the form as untouched when every field is empty, no goods type is set, each
            // side has zero rows or one row with empty name and phone, and the unit is missing or
            // still the first loaded unit; then it closes without asking.
            if (TextUtils.isEmpty(positionName) && TextUtils.isEmpty(comePositionName) && TextUtils.isEmpty(distance)
                    && TextUtils.isEmpty(startTime) && TextUtils.isEmpty(carCount) && TextUtils.isEmpty(condition)
                    && goodsTypeBean == null && TextUtils.isEmpty(inputMoney) && TextUtils.isEmpty(stationNo)
                    && TextUtils.isEmpty(comeStationNo) && TextUtils.isEmpty(send_goods_img) && TextUtils.isEmpty(come_goods_img)
                    && TextUtils.isEmpty(remark) && contactLists.size() <= 1 && (contactLists.size() != 1 || (TextUtils.isEmpty(contactLists.get(0).getPhone()) && TextUtils.isEmpty(contactLists.get(0).getContactName()))) &&
                    contactLists1.size() <= 1 && (contactLists1.size() != 1 || (TextUtils.isEmpty(contactLists1.get(0).getPhone()) && TextUtils.isEmpty(contactLists1.get(0).getContactName()))) &&
                    (unitList == null || unitList.size() <= 0||tvUnits.getText().toString().equals(unitList.get(0).getUnit()))) {
                getActivity().finish();
                return;
            }

            // The left button closes without saving and the right one calls save(), which stores
            // the draft and closes.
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
        } else {
            getActivity().finish();
        }
    }

    /**
     * Stores the current form as the GoodsDao draft without validating and without removing
     * duplicate contacts, so half-filled forms can be restored.
     */
    private void save() {
        String carCondition = tvCarCondition.getText().toString();
        String inputMoney = etInputMoney.getText().toString();
        String stationNo = etStationNo.getText().toString();
        String comeStationNo = etComeStationNo.getText().toString();
        List<ContactListBean> contactLists = new ArrayList<>();
        for (int i = 0; i < mPresenter.nameList.size(); i++) {
            contactLists.add(new ContactListBean(mPresenter.nameList.get(i).getText().toString(), mPresenter.phoneList.get(i).getText().toString(), mPresenter.idList.get(i)));
        }
        ContactBean contactBean = new ContactBean();
        contactBean.setContactList(contactLists);

        List<ContactListBean> contactLists1 = new ArrayList<>();
        for (int i = 0; i < mPresenter.nameLists.size(); i++) {
            contactLists1.add(new ContactListBean(mPresenter.nameLists.get(i).getText().toString(), mPresenter.phoneLists.get(i).getText().toString(), mPresenter.idLists.get(i)));
        }
        ContactBean contactBean1 = new ContactBean();
        contactBean1.setContactList(contactLists1);
        String remark = etRemarkContent.getText().toString();

        // Bean values win over the strings loaded in initEnable; when no bean exists, those
        // strings are saved as they are.
        if (goodsTypeBean != null) {
            goodsId = goodsTypeBean.getId() + "";
            goodsName = goodsTypeBean.getGoods_name();
        }

        if (unit != null) {
            unitId = unit.getId() + "";
            unitName = unit.getUnit();
        }

        // The argument order matches the publishTask call, and the contacts are stored as fastjson
        // strings that initEnable parses back.
        GoodsHelper.saveJson(new GoodsDao(0, outside_title, outside_address, outset_longitude, outset_latitude, purpose_title, purpose_address, startTime, endTime,
                purpose_longitude, purpose_latitude, etDistance.getMsg(), etCarCount.getMsg(), carCondition, goodsId, goodsName, unitId, unitName, inputMoney,
                consumptive_id, consumptive_task_id, "freight", JSONObject.toJSONString(contactBean), JSONObject.toJSONString(contactBean1),
                remark, stationNo, comeStationNo, areas, send_goods_img, come_goods_img));
        getActivity().finish();
    }

    /**
     * Uses only the first result, whose value is truncated to int and then divided by 1000, for
     * example 12345.6 gives 12345 and then 12; an empty result leaves the field unchanged.
     */
    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int i) {
        List<DistanceItem> distanceItems = distanceResult.getDistanceResults();
        if (distanceItems.size() > 0) {
            DistanceItem dis = distanceItems.get(0);
            etDistance.setMsg((int) dis.getDistance() / 1000 + "");
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Opens TeamManageActivity to pick a delivery contact for row position, which comes back with
     * code 1009; "status" 1 marks the delivery side.
     */
    @Override
    public void select(int position) {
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

    /**
     * Receiving-side counterpart with "status" 2 and request code 10010, so the chosen employee
     * fills the receiving row.
     */
    @Override
    public void selects(int position) {
        Intent intent = new Intent(getActivity(), TeamManageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("status", 2);
        bundle.putInt("type", 0);
        bundle.putBoolean("extra", true);
        bundle.putBoolean("start", true);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        startActivityForResult(intent, 10010);
    }
}
