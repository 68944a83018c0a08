/*
 * Connects the views of the confirmation layout to the activity's fields and sends clicks on five
 * of them to its onClick, then undoes all of this on unbind. The one-argument constructor searches
 * the window's decor view, and the two-argument one looks up each id under the given root. A
 * lookup fails if the view is missing or has the wrong type. Clickable views are kept in their own
 * fields so unbind can remove their listeners after clearing the activity's references.
 */
package com.zenlevel.xu.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; a second unbind then finds null and throws.
     */
    private ConfirmOrderActivity target;

    /**
     * Kept only so unbind can detach the click listeners; the back, pay and coupon views have no
     * activity field of their own.
     */
    private View viewAddAddress;
    private View viewBack;
    private View viewPay;
    private View viewAddress;
    private View viewCoupon;

    @UiThread public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // The description string passed to findRequiredViewAsType names the field in the error
        // raised when the id is missing or the view is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The add-address row is both a field and a click target, so it is found once, cast,
        // stored and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onClick'");
        target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
        viewAddAddress = view;
        // DebouncingOnClickListener passes a click to doClick and ignores further taps until that
        // click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvOriginMoney = Utils.findRequiredViewAsType(source, R.id.tv_origin_money, "field 'tvOriginMoney'", TextView.class);
        target.tvCarriage = Utils.findRequiredViewAsType(source, R.id.tv_carriage, "field 'tvCarriage'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.tvNumMoney = Utils.findRequiredViewAsType(source, R.id.tv_num_money, "field 'tvNumMoney'", TextView.class);
        target.tvNumMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_num_money_2, "field 'tvNumMoney2'", TextView.class);
        target.ivArrowCoupon = Utils.findRequiredViewAsType(source, R.id.iv_arrow_coupon, "field 'ivArrowCoupon'", ImageView.class);
        // Views used only for clicks are found without a cast and never assigned to the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_coupon, "method 'onClick'");
        viewCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls the activity's view fields first, then detaches and drops each click listener so
     * neither side keeps holding the other.
     */
    @Override @CallSuper public void unbind() {
        ConfirmOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llAddAddress = null;
        target.tvNamePhone = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.recyclerView = null;
        target.tvOriginMoney = null;
        target.tvCarriage = null;
        target.tvCoupon = null;
        target.tvNumMoney = null;
        target.tvNumMoney2 = null;
        target.ivArrowCoupon = null;

        viewAddAddress.setOnClickListener(null);
        viewAddAddress = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
        viewCoupon.setOnClickListener(null);
        viewCoupon = null;
    }
}
