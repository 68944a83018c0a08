/*
 * Lets the user pick attribute values, a size and a quantity for one piece of equipment, then
 * either buy it at once or add it to the cart. start packs a page type and a ChooseSpecBean into
 * the intent, and initData reads them back and sets up the adapter. initData then requests the
 * goods detail; when it arrives, showGoodsDetail builds attrItems and preselects the ids already
 * held in selectedSpec. updateSelection then writes the chosen ids back into selectedSpec and
 * enables both action buttons only once every row has a choice. selectedSpec is the shared state
 * that the quantity buttons, the order builder and the cart request all read and write.
 */
package com.zenlevel.xu.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.bean.DataTypeInterface;
import com.zenlevel.xu.ui.bean.EquipmentAttrBean;
import com.zenlevel.xu.ui.bean.EquipmentDetailBean;
import com.zenlevel.xu.ui.bean.local.ChooseSpecBean;
import com.zenlevel.xu.ui.bean.local.ConfirmOrderBean;
import com.zenlevel.xu.ui.bean.local.ItemEquipmentSizeBean;
import com.zenlevel.xu.ui.main.adapter.EquipmentAttrAdapter;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;
import com.zenlevel.xu.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ChooseEquipmentSpecsActivity extends BaseActivity {

    /**
     * Bundle key written by start and read back in initData; both sides must use this same
     * constant or the extra comes back null.
     */
    private static final String EXTRA_PAGE_TYPE = "intent_page_type";
    private static final String EXTRA_CHOOSE_SPEC = "intent_choose_spec";
    /**
     * Upper bound on quantity: onClick refuses an add at or above it, and updateCountButtons
     * compares against it to set the add button's selected state.
     */
    private static final int MAX_QUANTITY = 5;

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_count_add)
    ImageView ivCountAdd;
    @BindView(R.id.iv_count_reduce)
    ImageView ivCountReduce;
    @BindView(R.id.tv_to_shopping_cart)
    TextView tvToShoppingCart;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_stock_status)
    TextView tvStockStatus;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_selected_info)
    TextView tvSelectedInfo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private EquipmentAttrAdapter attrAdapter;
    /**
     * Null until loadGoodsDetail gets a successful response; showGoodsDetail, the buy button and
     * the cart request all read it after that point.
     */
    private EquipmentDetailBean goodsDetail;
    /**
     * Comes from the intent and is mutated in place by onClick and updateSelection. It must carry
     * goods_id and quantity before loading, since loadGoodsDetail and showGoodsDetail read them.
     */
    private ChooseSpecBean selectedSpec;
    /**
     * Handed to the adapter by reference in initData, so showGoodsDetail appending to it plus
     * notifyDataSetChanged is enough to refresh the list; updateSelection relies on attribute rows
     * sitting at indexes 0 and 1.
     */
    private List<DataTypeInterface> attrItems = new ArrayList<>();
    /**
     * The page type travels as a Serializable and the spec as a Parcelable; the same in/out
     * animation pair is used again in finish, so opening and closing look symmetric.
     */
    public static void start(BaseActivity context, PageType pageType, ChooseSpecBean selectedSpec) {
        Intent intent = new Intent(context, ChooseEquipmentSpecsActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable(EXTRA_PAGE_TYPE, pageType);
        extras.putParcelable(EXTRA_CHOOSE_SPEC, selectedSpec);
        intent.putExtras(extras);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.in, R.anim.out);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        // Returns false for the base class's status bar flag; initData calls applyStatusBarStyle
        // itself instead.
        return false;
    }

    /**
     * Default value only; initData overwrites it from the intent extra.
     */
    private PageType pageType = PageType.BuyNow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_equipment_specs;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        // Extras are read before updateCountButtons, which dereferences selectedSpec.
        pageType = (PageType) getIntent().getExtras().getSerializable(EXTRA_PAGE_TYPE);
        selectedSpec = getIntent().getExtras().getParcelable(EXTRA_CHOOSE_SPEC);
        updateCountButtons();
        // The cart button exists only in ToShoppingCart mode; the buy-now button is always
        // visible.
        tvToShoppingCart.setVisibility(pageType == PageType.ToShoppingCart ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        attrAdapter = new EquipmentAttrAdapter(this, attrItems);
        // Each selection change inside a row reruns updateSelection, so the summary, price and
        // button state follow every tap.
        attrAdapter.setListener(new EquipmentAttrAdapter.OnChangeListener() {
            @Override
            public void onChanged() {
                updateSelection();
            }
        });
        recyclerView.setAdapter(attrAdapter);
        // Runs last, after the adapter exists, because the response appends to attrItems and calls
        // notifyDataSetChanged on it.
        loadGoodsDetail();
    }

    // Fills the spec list and the header from the loaded goods detail.
    private void showGoodsDetail() {
        if (goodsDetail != null) {
            // Each getAttr_list entry is cast to EquipmentAttrBean when preselecting, so the list
            // must hold only that type.
            if (goodsDetail.isExistAttr()) {
                // Attribute rows go first, so positions 0 and 1 line up with attr_id_1 and
                // attr_id_2 in updateSelection.
                attrItems.addAll(goodsDetail.getAttr_list());
                if (goodsDetail.getAttr_list().get(0) != null) {
                    ((EquipmentAttrBean) goodsDetail.getAttr_list().get(0)).initSelectedValueBeanById(selectedSpec.getAttr_id_1());
                }
                if (goodsDetail.getAttr_list().size() > 1 && goodsDetail.getAttr_list().get(1) != null) {
                    ((EquipmentAttrBean) goodsDetail.getAttr_list().get(1)).initSelectedValueBeanById(selectedSpec.getAttr_id_2());
                }
            }
            // The size row is appended after the attribute rows, so it never takes index 0 or 1
            // and cannot be mistaken for attr_id_1 or attr_id_2.
            if (goodsDetail.isExistSize()) {
                ItemEquipmentSizeBean attrItemSizeBean = new ItemEquipmentSizeBean(goodsDetail.getSize_list());
                attrItemSizeBean.initSelectedSizeBean(selectedSpec.getSize_id());
                attrItems.add(attrItemSizeBean);
            }
        }
        attrAdapter.notifyDataSetChanged();

        // The header shows the price range until updateSelection finds a complete choice and
        // replaces it with the definite price.
        application.displayImage(goodsDetail.getThumb_img(), ivPic);
        tvPrice.setText(goodsDetail.getPriceRange(18));
        tvName.setText(StringUtil.formatString(goodsDetail.getGoods_name()));
        tvCount.setText(String.valueOf(selectedSpec.getQuantity()));
        // Checks whether the ids preselected from the intent already complete the choice; if they
        // do, both buttons are enabled straight away.
        updateSelection();
    }

    @Override
    protected boolean shouldAnimateFinish() {
        // Returns false so the base class adds no closing animation; the overridden finish
        // supplies its own transition.
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.in, R.anim.out);
    }

    /**
     * All five ids are wired to this one handler through the view binding, and the switch tells
     * them apart by view id.
     */
    @OnClick({R.id.iv_close,
            R.id.iv_count_add,
            R.id.iv_count_reduce,
            R.id.tv_to_shopping_cart,
            R.id.tv_buy_now
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_count_add:
                // At quantity 5 an add shows a toast and returns without changing anything; from
                // 4, one add stores 5.
                if (selectedSpec.getQuantity() >= MAX_QUANTITY) {
                    UiUtils.showToastShort("库存不够啦");
                    return;
                }
                int count_add = selectedSpec.getQuantity();
                count_add += 1;
                // Quantity is stored before updateCountButtons and updateSelection read it; from 1, one
                // add makes the summary end in "2件".
                selectedSpec.setQuantity(count_add);
                tvCount.setText(String.valueOf(count_add));
                updateCountButtons();
                updateSelection();
                break;
            case R.id.iv_count_reduce:
                // Mirrors the add case with a floor of 1: at quantity 1 a reduce shows a toast and
                // leaves the count unchanged.
                if (selectedSpec.getQuantity() <= 1) {
                    UiUtils.showToastShort("不能再减啦");
                    return;
                }
                int count_reduce = selectedSpec.getQuantity();
                count_reduce -= 1;
                selectedSpec.setQuantity(count_reduce);
                tvCount.setText(String.valueOf(count_reduce));
                updateCountButtons();
                updateSelection();
                break;
            case R.id.tv_to_shopping_cart:
                addToShoppingCart();
                break;
            case R.id.tv_buy_now:
                // A one-element list. Price comes from selectedSpec, which updateSelection only sets
                // when everything is chosen, and that is also the only state in which it enables
                // this button.
                ArrayList<ConfirmOrderBean> confirmOrderBeanList = new ArrayList<>();
                ConfirmOrderBean confirmOrderBean = new ConfirmOrderBean();
                confirmOrderBean.setAttr_id_1(selectedSpec.getAttr_id_1());
                confirmOrderBean.setAttr_id_1_name(selectedSpec.getAttr_id_1_name());
                confirmOrderBean.setAttr_id_2(selectedSpec.getAttr_id_2());
                confirmOrderBean.setAttr_id_2_name(selectedSpec.getAttr_id_2_name());
                confirmOrderBean.setGoods_id(selectedSpec.getGoods_id());
                confirmOrderBean.setPrice(selectedSpec.getPrice());
                confirmOrderBean.setQuantity(selectedSpec.getQuantity());
                confirmOrderBean.setSize_id(selectedSpec.getSize_id());
                confirmOrderBean.setSize_name(selectedSpec.getSize_name());
                // Name and thumbnail come from goodsDetail because selectedSpec carries only the
                // chosen ids, names, price and quantity.
                confirmOrderBean.setGoods_name(goodsDetail.getGoods_name());
                confirmOrderBean.setThumb_img(goodsDetail.getThumb_img());
                confirmOrderBeanList.add(confirmOrderBean);
                // The list is passed to the order screen, and this screen stays open underneath.
                ConfirmOrderActivity.start(this, confirmOrderBeanList);
                break;
            default:
                break;
        }
    }

    // Loads the goods detail for the chosen goods.
    private void loadGoodsDetail() {
        // Fetches the detail with the token and the goods id on the io scheduler, retries via
        // RetryFunction, and delivers the result on the main thread. The subscription is tied to
        // this activity's lifecycle.
        application.getApiService()
                .getEquipmentDetail(application.getToken(), selectedSpec.getGoods_id())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override
                    public void onNext(Object bean) {
                        handleDetailResult((BaseBean<EquipmentDetailBean>) bean);
                    }

                    public void handleDetailResult(BaseBean<EquipmentDetailBean> resultBean) {
                        // On a non-success result goodsDetail stays null and attrItems stays
                        // empty, so updateSelection keeps isAllSelected false.
                        if (resultBean.isSuccess()) {
                            goodsDetail = resultBean.getItems();
                            showGoodsDetail();
                        }
                    }


                });
    }

    // Adds the selected spec to the shopping cart.
    private void addToShoppingCart() {
        // Uses goodsDetail's id, so it needs the loaded detail; the cart button is enabled only
        // through updateSelection after that.
        application.getApiService()
                .addCart(application.getToken(), goodsDetail.getGoods_id(), selectedSpec.getAttr_id_1(), selectedSpec.getAttr_id_2(), selectedSpec.getSize_id(), selectedSpec.getQuantity())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The loading indicator appears on subscribe and is removed in
                        // doOnUnsubscribe, which runs whenever the subscription ends.
                        showLoading(getString(R.string.is_submiting));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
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
                        handleAddResult((CodeBean) o);
                    }

                    public void handleAddResult(CodeBean resultBean) {
                        // On success a toast is shown and the screen closes; on any other result
                        // the screen stays open with the selection intact.
                        if (resultBean.isSuccess()) {
                            UiUtils.showToastShort("加入购物车成功");
                            finish();
                        }
                    }
                });
    }


    // Updates the selected summary and price; buying is enabled only when every spec is chosen.
    private void updateSelection() {
        // The summary starts with a fixed label; each chosen row then adds its text plus a
        // separator, and the quantity goes last.
        StringBuilder builder = new StringBuilder();
        builder.append("已选：");

        boolean isAllSelected = true;

        if (attrItems != null && !attrItems.isEmpty()) {
            // Each row either adds its selected text and writes its id into selectedSpec, or
            // clears isAllSelected. Example: attribute rows chosen but size unchosen gives false,
            // so the summary is hidden and both buttons are disabled.
            for (int i = 0; i < attrItems.size(); i++) {
                if (attrItems.get(i) instanceof ItemEquipmentSizeBean) {
                    ItemEquipmentSizeBean sizeBean = (ItemEquipmentSizeBean) attrItems.get(i);
                    if (sizeBean.getSelectedSizeBean() == null) {
                        isAllSelected = false;
                    } else {
                        builder.append(sizeBean.getSelectedSizeBean().getShowText());
                        builder.append("，");
                        selectedSpec.setSize_id(sizeBean.getSelectedSizeBean().getSize_id());
                        selectedSpec.setSize_name(sizeBean.getSelectedSizeBean().getSize_name());
                    }
                } else if (attrItems.get(i) instanceof EquipmentAttrBean) {
                    EquipmentAttrBean attrBean = (EquipmentAttrBean) attrItems.get(i);
                    if (attrBean.getSelectedValueBean() == null) {
                        isAllSelected = false;
                    } else {
                        builder.append(attrBean.getSelectedValueBean().getShowText());
                        builder.append("，");
                        // Only indexes 0 and 1 map to attr_id_1 and attr_id_2; an attribute row at
                        // a later index still adds its text but stores no id.
                        if (i == 0) {
                            selectedSpec.setAttr_id_1(attrBean.getSelectedValueBean().getAttr_id());
                            selectedSpec.setAttr_id_1_name(attrBean.getSelectedValueBean().getAttr_value());
                        } else if (i == 1) {
                            selectedSpec.setAttr_id_2(attrBean.getSelectedValueBean().getAttr_id());
                            selectedSpec.setAttr_id_2_name(attrBean.getSelectedValueBean().getAttr_value());
                        }
                    }
                }
            }
        } else {
            // An empty list, either before the detail loads or when the goods has neither
            // attributes nor sizes, also counts as not fully selected.
            isAllSelected = false;
        }

        // With two rows chosen and quantity 2 the text reads the label, then text1，text2， and ends
        // in "2件".
        builder.append(selectedSpec.getQuantity() + "件");

        tvBuyNow.setEnabled(isAllSelected);
        tvToShoppingCart.setEnabled(isAllSelected);

        if (isAllSelected) {
            tvSelectedInfo.setVisibility(View.VISIBLE);
            tvSelectedInfo.setText(builder);
            // The price is looked up from the two attribute ids alone; size_id takes no part in
            // it.
            tvPrice.setText(goodsDetail.getPriceDefinite(selectedSpec.getAttr_id_1(), selectedSpec.getAttr_id_2()));
            selectedSpec.setPrice(goodsDetail.getPriceDefiniteValue(selectedSpec.getAttr_id_1(), selectedSpec.getAttr_id_2()));
        } else {
            // The null check is needed because the quantity buttons can call this method before
            // the detail has loaded.
            if (goodsDetail != null) {
                tvPrice.setText(goodsDetail.getPriceRange(18));
            }
            tvSelectedInfo.setVisibility(View.GONE);
        }
    }

    private void updateCountButtons() {
        // Drives the buttons' selected drawable state. At quantity 1 add is selected and reduce is
        // not; at 5 it is the other way round.
        ivCountAdd.setSelected(selectedSpec.getQuantity() != MAX_QUANTITY);
        ivCountReduce.setSelected(selectedSpec.getQuantity() != 1);
    }

    /**
     * Sent through the intent as a Serializable; ToShoppingCart is the only value that shows the
     * cart button.
     */
    public enum  PageType {
        BuyNow,
        ToShoppingCart
    }
}
