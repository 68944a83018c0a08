/*
 * Shows brands as logo-and-name cells. Each BrandListBean gives its logo to the application's
 * image loader and its Chinese name, through StringUtil.formatString, to the label. The list
 * passed to the constructor is used in place, and a null list gives zero cells. A tap delivers the
 * bound brand to the listener set with setOnItemClickListener.
 */
package com.zenlevel.xu.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.ui.bean.BrandListBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

/**
 * 热门品牌（五列网格：品牌 logo + 名称）
 */
public class HotBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CustomApplication app;
    private List<BrandListBean> brands;
    private OnBrandClickListener listener;

    public HotBrandAdapter(Context context, List<BrandListBean> brands) {
        this.context = context;
        // The application context has to be a CustomApplication, since its displayImage loads
        // every logo.
        this.app = (CustomApplication) context.getApplicationContext();
        this.brands = brands;
    }

    public void setOnItemClickListener(OnBrandClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_brand, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Declared final so the click handler below captures the brand bound at this position
        // instead of reading the list again at tap time.
        final BrandListBean brand = brands.get(position);
        app.displayImage(brand.getBrand_logo(), viewHolder.ivLogo);
        viewHolder.tvName.setText(StringUtil.formatString(brand.getBrand_name_cn()));
        // The handler is replaced on every bind, so a recycled cell never reports an earlier
        // brand; a listener must be registered before the first tap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(brand);
            }
        });
    }

    @Override
    public int getItemCount() {
        return brands == null ? 0 : brands.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ivLogo = view.findViewById(R.id.iv_logo);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    public interface OnBrandClickListener {
        void onClick(BrandListBean bean);
    }
}
