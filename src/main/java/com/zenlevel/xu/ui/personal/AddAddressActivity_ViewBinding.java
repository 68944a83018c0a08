/*
 * Connects AddAddressActivity to its layout. The constructor looks up each view by id, stores ten
 * of them in the activity's fields and attaches a ButterKnife DebouncingOnClickListener to eight
 * clickable views, each forwarding to AddAddressActivity.onClick, which tells them apart by view
 * id. The clickable views are also kept here so that unbind can detach their listeners; unbind
 * clears the activity's fields and these references and may run only once.
 */
package com.zenlevel.xu.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.ClearEditText;

public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;

    /**
     * One field per clickable view; back and save are held only here because the activity has no
     * field for them.
     */
    private View viewBack;
    private View viewClearName;
    private View viewClearMobile;
    private View viewClearAddress;
    private View viewClearDetailAddress;
    private View viewSetDefault;
    private View viewAddress;
    private View viewSave;

    @UiThread
    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // of the given class, with the quoted text in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
        // A view that is both a field and a click target is found once with findRequiredView, then
        // cast with castView to the field's type; castView throws, naming the quoted field, if the
        // view is of another class.
        view = Utils.findRequiredView(source, R.id.iv_clear_name, "field 'ivClearName' and method 'onClick'");
        target.ivClearName = Utils.castView(view, R.id.iv_clear_name, "field 'ivClearName'", ImageView.class);
        viewClearName = view;
        // Every listener forwards the clicked view itself, so onClick's switch on getId decides
        // the action; DebouncingOnClickListener drops clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClick) {
                target.onClick(viewClick);
            }
        });
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_mobile, "field 'ivClearMobile' and method 'onClick'");
        target.ivClearMobile = Utils.castView(view, R.id.iv_clear_mobile, "field 'ivClearMobile'", ImageView.class);
        viewClearMobile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClick) {
                target.onClick(viewClick);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClick) {
                target.onClick(viewClick);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_address, "field 'ivClearAddress' and method 'onClick'");
        target.ivClearAddress = Utils.castView(view, R.id.iv_clear_address, "field 'ivClearAddress'", ImageView.class);
        viewClearAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClick) {
                target.onClick(viewClick);
            }
        });
        target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_detail_address, "field 'ivClearDetailAddress' and method 'onClick'");
        target.ivClearDetailAddress = Utils.castView(view, R.id.iv_clear_detail_address, "field 'ivClearDetailAddress'", ImageView.class);
        viewClearDetailAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClick) {
                target.onClick(viewClick);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_set_default, "field 'ivSetDefault' and method 'onClick'");
        target.ivSetDefault = Utils.castView(view, R.id.iv_set_default, "field 'ivSetDefault'", ImageView.class);
        viewSetDefault = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClick) {
                target.onClick(viewClick);
            }
        });
        // Back and save need only the click routing, so no cast and no activity field are
        // involved.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClick) {
                target.onClick(viewClick);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClick) {
                target.onClick(viewClick);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAddressActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Field references are cleared first, then each clickable view loses its listener, so the
        // views no longer hold listeners that reference the activity.
        target.tvTitle = null;
        target.etName = null;
        target.ivClearName = null;
        target.etMobile = null;
        target.ivClearMobile = null;
        target.tvAddress = null;
        target.ivClearAddress = null;
        target.etDetailAddress = null;
        target.ivClearDetailAddress = null;
        target.ivSetDefault = null;

        // Listeners are removed in the same order the views were bound, ending with back and save.
        viewClearName.setOnClickListener(null);
        viewClearName = null;
        viewClearMobile.setOnClickListener(null);
        viewClearMobile = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewClearAddress.setOnClickListener(null);
        viewClearAddress = null;
        viewClearDetailAddress.setOnClickListener(null);
        viewClearDetailAddress = null;
        viewSetDefault.setOnClickListener(null);
        viewSetDefault = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
