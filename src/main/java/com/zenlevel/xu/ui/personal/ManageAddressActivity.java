/*
 * Lists the user's shipping addresses, either for management or, in Choose mode, so the caller can
 * pick one. start always opens the screen for a result and passes the mode, which initData reads
 * and hands to AddressAdapter together with the addresses list. The adapter reports edit, check
 * and delete by position. Add and edit go to AddAddressActivity, and a RESULT_OK return reloads
 * the whole list from the server. Delete calls the server and removes the row locally on success.
 * updateEmptyView switches between the list and the empty placeholder after each change.
 */
package com.zenlevel.xu.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.AddressBean;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.bean.ListBean;
import com.zenlevel.xu.ui.personal.adapter.AddressAdapter;
import com.zenlevel.xu.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ManageAddressActivity extends BaseActivity {

    /**
     * Mode passed in the launching intent and handed to AddressAdapter.
     */
    public enum PageType {
        Common, Choose
    }

    /**
     * Key under which the chosen AddressBean is put in the result intent; callers read it with
     * this constant.
     */
    public static final String resultAddressKey = "result_address";

    /**
     * Request codes for AddAddressActivity; both lead to a full reload when that screen returns
     * RESULT_OK.
     */
    public static final int requestAdd = 0x0002;
    public static final int requestEdit = 0x0004;

    private static final String pageTypeExtraKey = "intent_page_type";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * initData overwrites this default with the value from the intent.
     */
    private PageType pageType = PageType.Common;

    private List<AddressBean> addresses = new ArrayList<>();

    private AddressAdapter adapter;

    /**
     * Always started for a result, so a pick in Choose mode can be returned to the caller's
     * requestCode.
     */
    public static void start(BaseActivity activity, PageType pageType, int requestCode) {
        Intent intent = new Intent(activity, ManageAddressActivity.class);
        intent.putExtra(pageTypeExtraKey, pageType);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or other results leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case requestAdd:
                case requestEdit:
                    loadAddresses();
                    break;
            }
        }
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_address;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();

        pageType = (PageType) getIntent().getExtras().getSerializable(pageTypeExtraKey);

        tvTitle.setText("收货地址");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter(this, addresses, pageType);
        adapter.setListener(new AddressAdapter.OnAddressActionListener() {
            @Override
            public void onEdit(int position) {
                // The tapped AddressBean goes to the edit screen; on return the list is reloaded
                // rather than patched.
                AddAddressActivity.start(ManageAddressActivity.this, addresses.get(position), requestEdit);
            }

            @Override
            public void onCheck(int position) {
                Intent intent = new Intent();
                // The cast selects the Parcelable overload of putExtra, so AddressBean must
                // implement Parcelable or the cast throws ClassCastException.
                intent.putExtra(resultAddressKey, (Parcelable) addresses.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onDelete(int position) {
                // The position is passed along so a successful delete can remove the same row
                // locally.
                deleteAddress(addresses.get(position).getAddress_id(), position);
            }
        });
        recyclerView.setAdapter(adapter);

        loadAddresses();
    }

    /**
     * Does nothing without a token. The list is replaced only when the response succeeds and
     * carries a non-null list. An empty list clears the rows and shows the placeholder; any other
     * response leaves the current rows untouched.
     */
    private void loadAddresses() {
        if (application.hasToken()) {
            application.getApiService().getAddressList(application.getToken())
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryFunction(3, 2))
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {

                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {

                        }
                    })
                    .compose(RxUtils.<BaseBean<ListBean<AddressBean>>>bindToLifecycle(this))
                    .subscribe(new CallbackSubscriber<BaseBean<ListBean<AddressBean>>>(application.getNetworkManager()) {
                        @Override
                        public void onNext(BaseBean<ListBean<AddressBean>> listBeanBaseBean) {
                            if (listBeanBaseBean.isSuccess() && listBeanBaseBean.getItems() != null && listBeanBaseBean.getItems().getList() != null) {
                                addresses.clear();
                                if (!listBeanBaseBean.getItems().getList().isEmpty()) {
                                    addresses.addAll(listBeanBaseBean.getItems().getList());
                                }
                                updateEmptyView();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    /**
     * Exactly one of the placeholder and the list is visible; called after every change to
     * addresses.
     */
    private void updateEmptyView() {
        if (addresses.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the loading dialog while the request runs and removes it on unsubscribe. Example:
     * deleting position 2 of three rows leaves two and the list stays visible; deleting the only
     * row shows the placeholder.
     */
    private void deleteAddress(int addressId, final int position) {
        if (application.hasToken()) {
            application.getApiService().deleteAddress(application.getToken(), addressId)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryFunction(3, 2))
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            showLoading(getString(R.string.is_submitting));
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            dismissLoading();
                        }
                    })
                    .compose(RxUtils.<CodeBean>bindToLifecycle(this))
                    .subscribe(new CallbackSubscriber<CodeBean>(application.getNetworkManager()) {
                        @Override
                        public void onNext(CodeBean codeBean) {
                            if (codeBean.isSuccess()) {
                                // position is an int, so this removes by index, not by object.
                                addresses.remove(position);
                                updateEmptyView();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_add_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_address:
                // The new-address screen reports back under requestAdd, which triggers a reload.
                AddAddressActivity.start(this, requestAdd);
                break;
        }
    }
}
