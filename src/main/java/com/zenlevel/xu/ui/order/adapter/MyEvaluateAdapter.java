/*
 * Lists purchased goods for review, showing each item's cover, name and spec text. The comment
 * button is revealed only for goods that have no comment yet. Both the row and the button report
 * the holder's current adapter position instead of a bean, so the caller looks up the item in its
 * own list. The application context supplies image loading, and the list is kept by reference.
 */
package com.zenlevel.xu.ui.order.adapter;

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
import com.zenlevel.xu.ui.bean.OrderEvaluateListBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.List;

/**
 * 我的评价：每行一个商品，未评价的显示“去评价”
 */
public class MyEvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CustomApplication app;
    private List<OrderEvaluateListBean> items;
    private OnEvaluateActionListener listener;

    public MyEvaluateAdapter(Context context, List<OrderEvaluateListBean> items) {
        this.context = context;
        // Requires the application context to be a CustomApplication for displayImage.
        this.app = (CustomApplication) context.getApplicationContext();
        this.items = items;
    }

    public void setListener(OnEvaluateActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_evaluate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        OrderEvaluateListBean bean = items.get(position);
        app.displayImage(bean.getThumb_img(), viewHolder.ivCover);
        viewHolder.tvName.setText(StringUtil.formatString(bean.getGoods_name()));
        // The spec text is set as returned, without formatString.
        viewHolder.tvSpec.setText(bean.getSpecParams());
        // Visibility is set both ways on every bind, so a recycled row whose earlier goods lacked
        // a comment does not keep the button visible.
        viewHolder.tvComment.setVisibility(bean.isExistComment() ? View.GONE : View.VISIBLE);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so the reported index follows inserts
                // and removals made after this bind; RecyclerView gives NO_POSITION (-1) when the
                // holder has no current position, and that value is passed on unchanged.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
        // The button has its own handler, so a tap on it reports onCommentClick instead of
        // reaching the row's onItemClick.
        viewHolder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommentClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvName;
        TextView tvSpec;
        TextView tvComment;

        ViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvName = view.findViewById(R.id.tv_name);
            tvSpec = view.findViewById(R.id.tv_spec);
            tvComment = view.findViewById(R.id.tv_comment);
        }
    }

    /**
     * Both callbacks receive an adapter position, never a bean; setListener must be called before
     * any tap.
     */
    public interface OnEvaluateActionListener {
        void onItemClick(int position);

        void onCommentClick(int position);
    }
}
