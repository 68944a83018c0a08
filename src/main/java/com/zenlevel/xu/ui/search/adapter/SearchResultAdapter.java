/*
 * Shows search results as rows of a cover image and a name, and reports the tapped row's
 * SearchBean through OnItemClickListener. The adapter keeps the caller's list by reference, so the
 * caller changes that list and then notifies the adapter. Images are loaded through the
 * application object's displayImage.
 */
package com.zenlevel.xu.ui.search.adapter;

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
import com.zenlevel.xu.ui.bean.SearchBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

/**
 * 搜索结果列表
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CustomApplication app;
    private List<SearchBean> results;
    private OnItemClickListener listener;

    public SearchResultAdapter(Context context, List<SearchBean> results) {
        this.context = context;
        // The cast requires the app to run with CustomApplication as its Application class;
        // otherwise construction fails with a ClassCastException.
        this.app = (CustomApplication) context.getApplicationContext();
        // The list is stored by reference, not copied, and a null list shows zero rows.
        this.results = results;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The bean is final so the click listener created below reports this row's bean; a later
        // rebind replaces the listener with one for the new bean.
        final SearchBean bean = results.get(position);
        app.displayImage(bean.getThumb_img(), viewHolder.ivCover);
        viewHolder.tvName.setText(StringUtil.formatString(bean.getObject_name()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so setOnItemClickListener must have been
                // called before rows can be tapped.
                listener.onClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onClick(SearchBean searchBean);
    }
}
