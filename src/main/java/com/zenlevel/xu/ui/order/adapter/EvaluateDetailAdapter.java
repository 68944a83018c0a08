/*
 * Shows a read-only list of images, one cover per string, each loaded through the application's
 * displayImage. There is one view type and no click handling. The list is used as passed, so
 * changes to it show after a notify call.
 */
package com.zenlevel.xu.ui.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.base.CustomApplication;

import java.util.List;

public class EvaluateDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private CustomApplication application;
    private List<String> images;

    public EvaluateDetailAdapter(Context context, List<String> images) {
        this.context = context;
        // The application context is cast to CustomApplication once, for displayImage. Any other
        // application class fails here.
        this.application = (CustomApplication) context.getApplicationContext();
        this.images = images;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_evaluate_detail, parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        application.displayImage(images.get(position), holder.ivCover);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows nothing instead of failing.
        return images == null ? 0 : images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_cover)
        RoundedImageView ivCover;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
