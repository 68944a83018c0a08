/*
 * Fills a grid of category entries from HomeTypeBean items. Each banner image loads through the
 * application object, and each entry name is shown through StringUtil.formatString. The list is
 * kept by reference and a null list yields no cells. Tapping a cell passes its bean to the
 * listener registered with setOnItemClickListener.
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
import com.zenlevel.xu.ui.bean.HomeTypeBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

/**
 * 首页分类入口（四列网格：图标 + 名称）
 */
public class HomeTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CustomApplication app;
    private List<HomeTypeBean> types;
    private OnHomeTypeClickListener listener;

    public HomeTypeAdapter(Context context, List<HomeTypeBean> types) {
        this.context = context;
        // The cast requires the application context to be a CustomApplication, which supplies
        // displayImage.
        this.app = (CustomApplication) context.getApplicationContext();
        this.types = types;
    }

    public void setOnItemClickListener(OnHomeTypeClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final HomeTypeBean bean = types.get(position);
        app.displayImage(bean.getBanner_img(), viewHolder.ivPic);
        viewHolder.tvName.setText(StringUtil.formatString(bean.getEntry_name()));
        // Re-attached on each bind so a recycled cell reports the bean it now shows;
        // setOnItemClickListener needs to have been called before a tap arrives.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null-safe count: a null list renders an empty grid instead of throwing on size().
        return types == null ? 0 : types.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_pic);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    public interface OnHomeTypeClickListener {
        void onClick(HomeTypeBean bean);
    }
}
