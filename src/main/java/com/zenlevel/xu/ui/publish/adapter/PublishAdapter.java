/*
 * Shows a post's photos in a grid, followed by an add tile while fewer than nine photos exist. It
 * reads and edits the caller's list directly: a delete removes the path and then tells the
 * listener, while the owner adds paths and calls notifyDataSetChanged itself. The view type
 * depends on position alone, so positions inside the list are photos and the one after them is the
 * add tile.
 */
package com.zenlevel.xu.ui.publish.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.utils.DeviceUtils;

import java.util.List;

public class PublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_COMMON = 2;
    /**
     * Matches the activity's photo limit; at this count the add tile is dropped.
     */
    private static final int MAX_COUNT = 9;

    private Context context;
    private List<String> items;

    private ActionListener listener;

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    public PublishAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 4 items positions 0 to 3 are photos and position 4 is the add tile.
        return items != null && position < items.size() ? TYPE_COMMON : TYPE_ADD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ADD) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_publish_add, parent, false);
            holder = new AddHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_publish, parent, false);
            holder = new CommonHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be set before binding, since it is called without a null
                    // check.
                    listener.onAddClick();
                }
            });
        } else if (holder instanceof CommonHolder) {
            CommonHolder commonHolder = (CommonHolder) holder;
            Glide.with(context).load(items.get(position)).into(commonHolder.ivPic);
            commonHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position when the click happens, because earlier removals shift
                    // positions after binding; a click during a pending layout (NO_POSITION) is
                    // ignored.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    items.remove(adapterPosition);
                    notifyDataSetChanged();
                    listener.onDeleteClick();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still shows one cell, the add tile.
        if (items == null || items.isEmpty()) {
            return 1;
        }
        // With 5 photos the count is 6 (the add tile included); with 9 it is 9 and no add tile is
        // shown.
        return items.size() < MAX_COUNT ? items.size() + 1 : items.size();
    }


    static class CommonHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        RoundedImageView ivPic;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.fl_content)
        FrameLayout flContent;

        CommonHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ViewGroup.LayoutParams lParams = flContent.getLayoutParams();
            // Square cell, a third of the screen width less 22dp: on a 1080px screen where 22dp is
            // 66px, that is (1080-66)/3 = 338px per side.
            lParams.width = (int) ((DeviceUtils.getScreenWidth(view.getContext()) - DeviceUtils.dpToPixel(view.getContext(), 22)) / 3.0f);
            lParams.height = lParams.width;
            flContent.setLayoutParams(lParams);
        }
    }

    static class AddHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_add_photo)
        RoundedImageView ivAddPhoto;

        AddHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ViewGroup.LayoutParams lParams = ivAddPhoto.getLayoutParams();
            // Uses the same formula as the photo cells so the add tile lines up with them.
            lParams.width = (int) ((DeviceUtils.getScreenWidth(view.getContext()) - DeviceUtils.dpToPixel(view.getContext(), 22)) / 3.0f);
            lParams.height = lParams.width;
            ivAddPhoto.setLayoutParams(lParams);
        }
    }

    public interface ActionListener {
        void onAddClick();

        void onDeleteClick();
    }
}
