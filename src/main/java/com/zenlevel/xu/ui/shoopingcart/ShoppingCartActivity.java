/*
 * Shows the user's shopping cart, loaded from the server into cartList, which the adapter renders.
 * Row actions reported by the adapter become server calls. Deleting items or clearing invalid ones
 * reloads the whole cart on success. A quantity change is sent after the row already shows the new
 * count, and the cart reloads only if the server rejects it. Every call goes through request(),
 * which shows a loading dialog for its duration and ties it to the activity's lifecycle. After
 * each change, updateBottom recomputes the empty hint, the select-all state and the total from the
 * current selection.
 */
package com.zenlevel.xu.ui.shoopingcart;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.bean.DataTypeInterface;
import com.zenlevel.xu.ui.bean.ShoppingCartListBean;
import com.zenlevel.xu.ui.bean.ShoppingCartPackageBean;
import com.zenlevel.xu.ui.shoopingcart.adapter.ShoppingCartAdapter;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 购物车：勾选、改数量、删除、清空失效宝贝、全选与合计
 */
public class ShoppingCartActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private TextView tvEmpty;
    private ImageView ivSelectAll;
    private TextView tvTotalPrice;

    private ShoppingCartAdapter adapter;
    /**
     * 与 adapter 共用同一个列表，只在原对象上增删
     */
    private List<ShoppingCartListBean> cartList = new ArrayList<>();

    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, ShoppingCartActivity.class));
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initData() {
        recyclerView = findViewById(R.id.recycler_view);
        tvEmpty = findViewById(R.id.tv_empty);
        ivSelectAll = findViewById(R.id.iv_select_all);
        tvTotalPrice = findViewById(R.id.tv_total_price);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_back:
                        finish();
                        break;
                    case R.id.ll_select_all:
                        toggleSelectAll();
                        break;
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.ll_select_all).setOnClickListener(clickListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShoppingCartAdapter(this, cartList);
        adapter.setActionListener(new ShoppingCartAdapter.ShoppingCartActionListener() {
            @Override
            public void onClearDeprecated(ShoppingCartListBean bean, int position) {
                // Clearing invalid items applies to the whole cart, so the row and position are
                // not needed.
                clearInvalid();
            }

            @Override
            public void onPackageDelete(ShoppingCartPackageBean bean, int position) {
                // A whole package and a single item are both deleted by the package bean's id, and
                // the cart is then reloaded rather than edited locally.
                deleteItem(bean);
            }

            @Override
            public void onItemDelete(ShoppingCartPackageBean bean, int position, int index) {
                deleteItem(bean);
            }

            @Override
            public void onItemChecked(ShoppingCartPackageBean bean, int position, int index) {
                // Selection is kept on the beans themselves, so only the bottom bar needs
                // recomputing.
                updateBottom();
            }

            @Override
            public void onItemCountChanged(ShoppingCartPackageBean bean, int position, int index) {
                // The bean already carries the new quantity; the server call and the total update
                // run independently of each other.
                updateQuantity(bean);
                updateBottom();
            }
        });
        recyclerView.setAdapter(adapter);
        // Loading starts only after the adapter and its listener are in place, because the result
        // notifies the adapter.
        loadCart();
    }

    /**
     * 统一的请求链：io 线程请求，主线程回调，请求期间显示加载框
     */
    private <T> void request(Observable<T> observable, CallbackSubscriber<T> subscriber) {
        // In RxJava 1 the subscribeOn nearest the source decides where the request runs (io). The
        // later subscribeOn(mainThread) decides where doOnSubscribe runs, so showLoading is called
        // on the main thread. Because doOnSubscribe sits after retryWhen, resubscriptions made
        // through RetryFunction do not show the dialog again. doOnUnsubscribe dismisses it on
        // completion, on error, or when the lifecycle binding cancels the request.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading("加载中...");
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
                .compose(RxUtils.<T>bindToLifecycle(this))
                .subscribe(subscriber);
    }

    // 加载购物车
    private void loadCart() {
        request(application.getApiService().getCartList(application.getToken()),
                new CallbackSubscriber<BaseBean<List<ShoppingCartListBean>>>(application.getNetworkManager()) {
                    @Override
                    public void onNext(BaseBean<List<ShoppingCartListBean>> bean) {
                        // A failed response leaves the current list and views untouched.
                        if (bean.isSuccess()) {
                            // The list is cleared and refilled in place. A null item list leaves
                            // the cart empty, which updateBottom turns into the empty hint.
                            cartList.clear();
                            if (bean.getItems() != null) {
                                cartList.addAll(bean.getItems());
                            }
                            adapter.notifyDataSetChanged();
                            updateBottom();
                        }
                    }
                });
    }

    // 删除一件商品
    private void deleteItem(ShoppingCartPackageBean bean) {
        // Deletes by the package bean's id and reloads the cart on success.
        requestThenReload(application.getApiService().deleteCart(application.getToken(), bean.getId()));
    }

    // 清空失效宝贝
    private void clearInvalid() {
        requestThenReload(application.getApiService().clearInvalidCart(application.getToken()));
    }

    /**
     * 成功后重新加载购物车（失败的提示由全局拦截器显示）
     */
    private void requestThenReload(Observable<CodeBean> observable) {
        request(observable, new CallbackSubscriber<CodeBean>(application.getNetworkManager()) {
            @Override
            public void onNext(CodeBean bean) {
                // Reloading is the only local update, so the list reflects the server's state
                // after a delete or clear.
                if (bean.isSuccess()) {
                    loadCart();
                }
            }
        });
    }

    // 修改数量（界面已更新，失败的提示由全局拦截器显示）
    private void updateQuantity(ShoppingCartPackageBean bean) {
        request(application.getApiService().updateCartQuantity(application.getToken(), bean.getId(), bean.getQuantity()),
                new CallbackSubscriber<CodeBean>(application.getNetworkManager()) {
                    @Override
                    public void onNext(CodeBean bean) {
                        // On rejection the cart is reloaded, so rows showing the unsaved count go
                        // back to the server's value. The parameter here shadows the outer bean.
                        if (!bean.isSuccess()) {
                            loadCart();
                        }
                    }
                });
    }

    /**
     * 正常（未失效）商品
     */
    private List<ShoppingCartPackageBean> getNormalPackages() {
        List<ShoppingCartPackageBean> packages = new ArrayList<>();
        for (ShoppingCartListBean bean : cartList) {
            // Only groups of the normal data type count, so invalid groups never enter selection,
            // select-all or the total; a null package list is skipped.
            if (bean.getDataType() == DataTypeInterface.TYPE_SHOPPING_CART_NORMAL && bean.getPackage_list() != null) {
                packages.addAll(bean.getPackage_list());
            }
        }
        return packages;
    }

    private List<ShoppingCartPackageBean> getSelectedPackages() {
        List<ShoppingCartPackageBean> selected = new ArrayList<>();
        for (ShoppingCartPackageBean bean : getNormalPackages()) {
            if (bean.isSelected()) {
                selected.add(bean);
            }
        }
        return selected;
    }

    // 全选 / 取消全选
    private void toggleSelectAll() {
        List<ShoppingCartPackageBean> packages = getNormalPackages();
        // Works as a toggle. If there is at least one normal item and all are selected, everything
        // is deselected locally; otherwise, including an empty cart, the adapter's selectAll is
        // used. For example, 3 normal items with 3 selected deselects all, while 3 items with 2
        // selected calls selectAll.
        if (!packages.isEmpty() && getSelectedPackages().size() == packages.size()) {
            for (ShoppingCartPackageBean bean : packages) {
                bean.setSelected(false);
            }
            adapter.notifyDataSetChanged();
        } else {
            adapter.selectAll();
        }
        updateBottom();
    }

    // 刷新空页面、全选状态与合计金额
    private void updateBottom() {
        // The empty hint depends on cartList itself, so a cart holding only invalid groups is not
        // shown as empty.
        tvEmpty.setVisibility(cartList.isEmpty() ? View.VISIBLE : View.GONE);
        List<ShoppingCartPackageBean> packages = getNormalPackages();
        List<ShoppingCartPackageBean> selected = getSelectedPackages();
        // Select-all shows as checked only when the normal list is non-empty and fully selected,
        // the same test toggleSelectAll uses.
        ivSelectAll.setSelected(!packages.isEmpty() && selected.size() == packages.size());
        // The total is built with StringUtil's string arithmetic, starting from "0", and each
        // selected item adds quantity times price. With nothing selected, formatMoney receives
        // "0".
        String total = "0";
        for (ShoppingCartPackageBean bean : selected) {
            String subtotal = StringUtil.getStringResult(String.valueOf(bean.getQuantity()), bean.getPrice(), StringUtil.CalculateType.Multiply, true);
            total = StringUtil.getStringResult(total, subtotal, StringUtil.CalculateType.Add, true);
        }
        tvTotalPrice.setText(StringUtil.formatMoney(total));
    }
}
