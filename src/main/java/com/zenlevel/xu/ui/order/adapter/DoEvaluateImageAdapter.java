/*
 * Shows a grid of photo tiles, followed by one add tile while there are fewer than five photos.
 * The view type depends only on whether a position falls inside the image list, so images take
 * positions 0 to size-1 and the add tile comes after them. Clicks go to an ImageListener: the add
 * tile calls onAddClick, and a tile's delete icon calls onDeleteClick with its position. The
 * adapter itself never changes images.
 */
package com.zenlevel.xu.ui.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.utils.DeviceUtils;

import java.util.List;

public class DoEvaluateImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private static final int TYPE_ADD = 1;
    private static final int TYPE_IMAGE = 2;
    private static final int MAX_COUNT = 5;

    private Context context;
    /**
     * The caller's list is kept as given and read on every count and bind, so changes to it show
     * after a notify call.
     */
    private List<String> images;
    private ImageListener listener;

    public void setListener(ImageListener listener) {
        this.listener = listener;
    }

    public DoEvaluateImageAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the last image give TYPE_ADD. With 3 images, positions 0 to 2 are photos
        // and position 3 is the add tile.
        return position < images.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ADD){
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_do_evaluate_add_photo, parent, false);
            holder = new AddHolder(itemView);
        }else{
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_do_evaluate_image, parent, false);
            holder = new CommonHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddHolder){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddClick();
                }
            });
        }else if (holder instanceof CommonHolder){
            CommonHolder commonHolder = (CommonHolder) holder;
            Glide.with(context).load(images.get(position)).into(commonHolder.ivPic);
            commonHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays correct after earlier
                    // deletes shift the items. It is NO_POSITION (-1) while a deleted tile is
                    // being removed, and that click is skipped.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        listener.onDeleteClick(adapterPosition);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives 1, which is only the add tile. Three images give 4. At MAX_COUNT (5)
        // the count is 5, so the add tile disappears.
        return images == null || images.isEmpty() ? 1 : images.size() < MAX_COUNT ? images.size()+1 : images.size();
    }

    static class AddHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_content)
        LinearLayout llContent;

        AddHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            ViewGroup.LayoutParams lp = llContent.getLayoutParams();
            // The tile side is a third of the screen width after subtracting dpToPixel(66f). On a
            // 1080px screen where that returns 198, the side is (1080 - 198) / 3 = 294px, and the
            // height is set equal to it.
            lp.width = (int) ((DeviceUtils.getScreenWidth(view.getContext()) - DeviceUtils.dpToPixel(view.getContext(), 66f)) / 3.f);
            lp.height = lp.width;
            llContent.setLayoutParams(lp);
        }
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

            // Uses the same square sizing as AddHolder, so photo tiles and the add tile line up in
            // the three-column grid.
            ViewGroup.LayoutParams lp = flContent.getLayoutParams();
            lp.width = (int) ((DeviceUtils.getScreenWidth(view.getContext()) - DeviceUtils.dpToPixel(view.getContext(), 66f)) / 3.f);
            lp.height = lp.width;
            flContent.setLayoutParams(lp);
        }
    }

    public interface ImageListener{
        void onAddClick();
        void onDeleteClick(int position);
    }
}
