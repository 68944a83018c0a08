/*
 * Shows a list of delivery addresses, one row per AddressBean, and forwards delete, edit and check
 * taps to an OnAddressActionListener by row position. The page type given at construction decides
 * whether the check icon is shown, and only Choose shows it. The adapter keeps the list reference
 * it was given, so callers that change that list must notify the adapter themselves, and the click
 * handlers call the listener directly, so setListener is expected before rows are tapped.
 */
package com.zenlevel.xu.ui.personal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.bean.AddressBean;
import com.zenlevel.xu.ui.personal.ManageAddressActivity;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AddressBean> addresses;
    private ManageAddressActivity.PageType pageType;

    private OnAddressActionListener listener;

    public void setListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

    public AddressAdapter(Context context, List<AddressBean> addresses, ManageAddressActivity.PageType pageType) {
        this.context = context;
        this.addresses = addresses;
        this.pageType = pageType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AddressBean addressBean = addresses.get(position);
        //页面类型
        switch (this.pageType) {
            default:
                viewHolder.ivChecker.setVisibility(View.GONE);
                break;
            case Choose:
                viewHolder.ivChecker.setVisibility(View.VISIBLE);
                break;
        }
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(position);
            }
        });
        viewHolder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEdit(position);
            }
        });
        viewHolder.ivChecker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCheck(position);
            }
        });     //勾选收货地址
        viewHolder.tvName.setText(StringUtil.formatString(addressBean.getReceiver_name()));
        viewHolder.tvMobile.setText(StringUtil.formatString(addressBean.getReceiver_mobile()));
        // The province name is used as is while the street goes through formatString, and the two
        // are joined with no separator between them.
        viewHolder.tvAddress.setText(addressBean.getProvinceName() + StringUtil.formatString(addressBean.getStreet()));
        // Visibility is set in both directions because recycled rows keep whatever visibility the
        // previous address left.
        viewHolder.tvDefault.setVisibility(addressBean.isDefault() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return addresses == null ? 0 : addresses.size();
    }

    /**
     * Fields are filled by AddressAdapter$ViewHolder_ViewBinding through ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_checker)
        ImageView ivChecker;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_mobile)
        TextView tvMobile;
        @BindView(R.id.tv_default)
        TextView tvDefault;
        @BindView(R.id.ll_name)
        LinearLayout llName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.line_bottom)
        View lineBottom;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 地址动作监听
     */
    public interface OnAddressActionListener {

        void onDelete(int position);      //删除地址

        void onEdit(int position);        //地址编辑

        void onCheck(int position);       //勾选
    }

}
