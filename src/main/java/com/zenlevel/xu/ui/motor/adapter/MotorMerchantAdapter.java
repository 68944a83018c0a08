/*
 * Lists merchants in a single row layout, filling the logo, name, address, distance and phone from
 * each bean and reporting a tapped row through MerchantClickListener. The list is the caller's own
 * reference, so the row count and contents follow it once the caller notifies. The last row hides
 * its bottom divider.
 */
package com.zenlevel.xu.ui.motor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.ui.bean.MotorMerchantBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.ArrayList;

public class MotorMerchantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CustomApplication app;
    private MerchantClickListener listener;
    private ArrayList<MotorMerchantBean> merchants;

    public void setListener(MerchantClickListener listener) {
        this.listener = listener;
    }

    public MotorMerchantAdapter(Context context, ArrayList<MotorMerchantBean> merchants) {
        this.context = context;
        // The application must be a CustomApplication; it is used only to load logos.
        this.app = (CustomApplication) context.getApplicationContext();
        this.merchants = merchants;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever viewType is passed.
        View view = LayoutInflater.from(context).inflate(R.layout.item_motor_merchant, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        ViewHolder holder = (ViewHolder) h;
        final MotorMerchantBean merchant = merchants.get(position);
        app.displayImage(merchant.getThumb_img(), holder.ivStoreLogo);
        holder.tvStoreName.setText(StringUtil.formatString(merchant.getFull_name()));
        holder.tvAddress.setText(StringUtil.formatString(merchant.getAddress()));
        // Whatever getDistance returns is printed with a km suffix directly after it.
        holder.tvDistance.setText(merchant.getDistance() + "km");
        // Unlike name and address, the mobile number gets no formatString pass and is shown after
        // a contact-phone label.
        holder.tvContactMobile.setText("联系电话：" + merchant.getMobile());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after binding still
                // applies.
                listener.onMerchantSelected(merchant);
            }
        });

        // Visibility is reset on every bind, so only the final row hides the divider: with four
        // merchants, position 3 hides it and positions 0 to 2 show it.
        holder.lineBottom.setVisibility(position == merchants.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return merchants == null ? 0 : merchants.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_store_logo)
        RoundedImageView ivStoreLogo;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_contact_mobile)
        TextView tvContactMobile;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.line_bottom)
        View lineBottom;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the merchant bean of the tapped row.
     */
    public interface MerchantClickListener {
        void onMerchantSelected(MotorMerchantBean merchant);
    }
}
