/*
 * Provides one form for both creating and editing a delivery address, chosen by the PageType extra
 * that each start overload puts into the Intent. In Edit mode initData fills the fields and the
 * area from the passed AddressBean; the area can also be picked in SelectAddressActivity, whose
 * result arrives in onActivityResult. onClick validates the inputs in a fixed order, and
 * submitAddress sends them with the stored addressId and the default flag. After the server
 * reports success the screen returns RESULT_OK to its caller and closes.
 */
package com.zenlevel.xu.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.AddressBean;
import com.zenlevel.xu.ui.bean.AreaBean;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.widget.ClearEditText;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;
import com.zenlevel.xu.utils.UiUtils;

import rx.functions.Action0;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddAddressActivity extends BaseActivity {

    /**
     * Request code for SelectAddressActivity; onActivityResult handles only results carrying this
     * code.
     */
    private static final int REQ_SELECT_ADDRESS = 3;
    private static final String EXTRA_ADDRESS_BEAN = "intent_address_bean";
    private static final String EXTRA_PAGE_TYPE = "intent_page_type";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.iv_clear_name)
    ImageView ivClearName;
    @BindView(R.id.et_mobile)
    ClearEditText etMobile;
    @BindView(R.id.iv_clear_mobile)
    ImageView ivClearMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_clear_address)
    ImageView ivClearAddress;
    @BindView(R.id.et_detail_address)
    ClearEditText etDetailAddress;
    @BindView(R.id.iv_clear_detail_address)
    ImageView ivClearDetailAddress;
    @BindView(R.id.iv_set_default)
    ImageView ivSetDefault;
    /**
     * Stays 0 in Add mode because only fillAddress sets it, and the success toast uses that 0 to
     * tell creation from update.
     */
    private int addressId;
    private PageType pageType;
    private AddressBean addressBean;
    /**
     * Province, city and district are set together, from the edited address or from the picker,
     * and cleared together by the clear button; save checks only province, so the three must stay
     * in step.
     */
    private AreaBean province;
    private AreaBean city;
    private AreaBean district;

    public static void start(BaseActivity activity, int requestCode) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        intent.putExtra(EXTRA_PAGE_TYPE, PageType.Add);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    /**
     * Edit variant: the AddressBean travels as a Parcelable, and its address id goes back with the
     * save.
     */
    public static void start(BaseActivity activity, AddressBean addressBean, int requestCode) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        intent.putExtra(EXTRA_PAGE_TYPE, PageType.Edit);
        intent.putExtra(EXTRA_ADDRESS_BEAN, addressBean);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        // Read with getSerializable because start stored the enum as a Serializable extra.
        pageType = (PageType) getIntent().getExtras().getSerializable(EXTRA_PAGE_TYPE);
        switch (pageType) {
            case Add:
                tvTitle.setText("新增地址");
                // A new address starts with the default flag selected; in Edit mode fillAddress
                // copies the flag from the bean instead.
                ivSetDefault.setSelected(true);
                break;
            case Edit:
                AddressBean bean = getIntent().getExtras().getParcelable(EXTRA_ADDRESS_BEAN);
                fillAddress(bean);
                tvTitle.setText("编辑地址");
                break;
        }
        // Each ClearEditText reports whether its clear icon should show, and the matching
        // ImageView is made visible or gone; the area text has no such listener.
        etName.setOnShowClearListener(new ClearEditText.OnShowClearListener() {
            @Override
            public void showClearEdit(boolean show) {
                ivClearName.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
        etMobile.setOnShowClearListener(new ClearEditText.OnShowClearListener() {
            @Override
            public void showClearEdit(boolean show) {
                ivClearMobile.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
        etDetailAddress.setOnShowClearListener(new ClearEditText.OnShowClearListener() {
            @Override
            public void showClearEdit(boolean show) {
                ivClearDetailAddress.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void fillAddress(AddressBean bean) {
        addressId = bean.getAddress_id();
        etName.setText(StringUtil.formatString(bean.getReceiver_name()));
        // After setText the cursor is moved to the end of the text; the same is done for mobile
        // and street.
        etName.setSelection(etName.getText().toString().length());
        etMobile.setText(StringUtil.formatString(bean.getReceiver_mobile()));
        etMobile.setSelection(etMobile.getText().toString().length());
        etDetailAddress.setText(StringUtil.formatString(bean.getStreet()));
        etDetailAddress.setSelection(etDetailAddress.getText().toString().length());
        // AreaBeans are rebuilt from the bean's ids and names so a save without opening the picker
        // still sends the stored area ids.
        province = new AreaBean(bean.getProvince_id(), bean.getProvince_name());
        city = new AreaBean(bean.getCity_id(), bean.getCity_name());
        district = new AreaBean(bean.getDistrict_id(), bean.getDistrict_name());
        tvAddress.setText(bean.getProvinceName());
        ivSetDefault.setSelected(bean.isDefault());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQ_SELECT_ADDRESS:
                // The three extras are read under keys the picker must use when setting its
                // result; the label joins the names with no separator, e.g. names A, B and C show
                // as ABC.
                province = data.getParcelableExtra("intent_province_bean");
                city = data.getParcelableExtra("intent_city_bean");
                district = data.getParcelableExtra("intent_district_bean");
                tvAddress.setText(province.getName() + city.getName() + district.getName());
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.iv_clear_name, R.id.iv_clear_mobile, R.id.tv_address
            , R.id.iv_clear_address, R.id.iv_clear_detail_address, R.id.iv_set_default})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Checks run in the order name, mobile present, mobile format, area, street; the
                // first failure shows its toast and break leaves the switch without submitting.
                // For example a blank name stops here even if the area is also missing.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    UiUtils.showToastShort("请输入收货人姓名");
                    break;
                }
                String mobile = etMobile.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    UiUtils.showToastShort("请输入收货人手机号");
                    break;
                } else if (!StringUtil.isMobileNO(mobile)) {
                    UiUtils.showToastShort("手机号格式错误");
                    break;
                }
                if (province == null) {
                    UiUtils.showToastShort("请选择所在地区");
                    break;
                }
                String detailAddress = etDetailAddress.getText().toString().trim();
                if (TextUtils.isEmpty(detailAddress)) {
                    UiUtils.showToastShort("请填写详细地址");
                    break;
                }
                // The selected state of the default icon is the flag: selected sends 1, otherwise
                // 0.
                int isDefault = ivSetDefault.isSelected() ? 1 : 0;
                // 提交
                submitAddress(addressId, province.getId(), city.getId(), district.getId()
                        , isDefault, detailAddress, name, mobile);
                break;
            case R.id.iv_clear_name:
                etName.setText("");
                break;
            case R.id.iv_clear_mobile:
                etMobile.setText("");
                break;
            case R.id.tv_address:
                SelectAddressActivity.start(this, REQ_SELECT_ADDRESS);
                break;
            case R.id.iv_clear_address:
                // Clears the shown text and the picked province, city and district.
                tvAddress.setText("");
                province = null;
                city = null;
                district = null;
                break;
            case R.id.iv_clear_detail_address:
                etDetailAddress.setText("");
                break;
            case R.id.iv_set_default:
                // Toggles the default flag; nothing is saved until the save button passes
                // validation.
                ivSetDefault.setSelected(!ivSetDefault.isSelected());
                break;
        }
    }

    // An address id of 0 creates a new address, any other id updates it
    private void submitAddress(final int addressId, int provinceId, int cityId, int districtId
            , final int isDefault, String detailAddress, String name, String mobile) {
        // With no token nothing is sent and no message is shown, so the form stays open.
        if (application.hasToken()) {
            application.getApiService().saveAddress(application.getToken(), addressId, provinceId, cityId, districtId,
                    isDefault, detailAddress, name, mobile)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryFunction(3, 2))
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            showLoading(getString(R.string.is_submitting));
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            dismissLoading();
                        }
                    })
                    .compose(RxUtils.bindToLifecycle(this))
                    .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                        @Override
                        public void onNext(Object o) {
                            handleResult((CodeBean) o);
                        }

                        public void handleResult(CodeBean data) {
                            // Only a successful response closes the form; any other response
                            // leaves it open with the entered values. addressId is final so this
                            // anonymous subscriber can read it.
                            if (data.isSuccess()) {
                                if (addressId == 0) {
                                    UiUtils.showToastShort("创建成功");
                                } else {
                                    UiUtils.showToastShort("更新成功");
                                }

                                // RESULT_OK reaches the caller's onActivityResult under the
                                // requestCode it passed to start, telling it that an address was
                                // saved.
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * Passed as a Serializable Intent extra by the two start overloads; initData switches on it to
     * set up the page.
     */
    public enum PageType {
        Add, Edit
    }
}
