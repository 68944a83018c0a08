/*
 * Lists ordered goods in an evaluation form, one row per GoodsSimpleBean, each with a cover, name,
 * spec, comment box and a grid of local photos. Rows write their state back into the beans:
 * tapping the hint sets hasStartEdit, and deleting a photo removes it from the bean's local album.
 * Typing is reported through EvaluateListener with the row's position, and add-photo taps are
 * passed to the same listener. Each ViewHolder owns a nested DoEvaluateImageAdapter over its own
 * copy of the album.
 */
package com.zenlevel.xu.ui.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.ui.bean.local.GoodsSimpleBean;
import com.zenlevel.xu.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DoEvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CustomApplication application;
    /**
     * Held by reference, so the click handlers' changes to hasStartEdit and to albums land in the
     * caller's list.
     */
    private ArrayList<GoodsSimpleBean> goods;
    private EvaluateListener listener;

    public void setListener(EvaluateListener listener) {
        this.listener = listener;
    }

    public DoEvaluateAdapter(Context context, ArrayList<GoodsSimpleBean> goods) {
        this.context = context;
        // The cast is needed for displayImage. An application class other than CustomApplication
        // throws ClassCastException here.
        this.application = (CustomApplication) context.getApplicationContext();
        this.goods = goods;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_do_evaluate, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        final GoodsSimpleBean data = goods.get(position);
        final ViewHolder holder = (ViewHolder) viewHolder;

        this.application.displayImage(data.getThumb_img(), holder.ivCover);
        holder.tvName.setText(StringUtil.formatString(data.getGoods_name()));
        holder.tvSpec.setText(StringUtil.formatString(data.getSpecParams()));

        // Hint and editor are always shown in opposite states, taken from the bean. A row opened
        // for editing therefore stays open after it is recycled and rebound.
        holder.llHint.setVisibility(data.isHasStartEdit() ? View.GONE : View.VISIBLE);
        holder.etContent.setVisibility(data.isHasStartEdit() ? View.VISIBLE : View.GONE);

        // The text is restored from the bean's content, so a recycled holder does not keep another
        // row's comment.
        holder.etContent.setText(StringUtil.formatString(data.getContent()));

        // The holder copies the album into its own list. A later removal from the bean's list
        // therefore needs another setAlbum call, as onDeleteClick makes.
        holder.setAlbum(data.getAlbumLocal());
        holder.llAddPhoto.setVisibility(data.isExistLocalAlbum() ? View.GONE : View.VISIBLE);
        holder.recyclerView.setVisibility(data.isExistLocalAlbum() ? View.VISIBLE : View.GONE);
        // A new listener on each bind captures this row's bean and holder, replacing the one left
        // from the holder's previous row.
        holder.setImageListener(new DoEvaluateImageAdapter.ImageListener() {
            @Override
            public void onAddClick() {
                listener.onAddPhotoClick(viewHolder.getAdapterPosition());
            }

            @Override
            public void onDeleteClick(int position) {
                // position is the tile's index in the image grid. It equals the album index
                // because image tiles come first and the add tile, when present, is last.
                data.getAlbumLocal().remove(position);
                holder.setAlbum(data.getAlbumLocal());
                holder.llAddPhoto.setVisibility(data.isExistLocalAlbum() ? View.GONE : View.VISIBLE);
                holder.recyclerView.setVisibility(data.isExistLocalAlbum() ? View.VISIBLE : View.GONE);
            }
        });

        holder.etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    // The holder has a single watcher. It is re-pointed to this row's position and
                    // counter each time the box gains focus, and detached when focus is lost, so
                    // changes are reported under the row being edited.
                    holder.textWatcher.setup(context, viewHolder.getAdapterPosition(), holder.tvCount, listener);
                    holder.etContent.addTextChangedListener(holder.textWatcher);
                }else{
                    holder.etContent.removeTextChangedListener(holder.textWatcher);
                }
            }
        });

        holder.llAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddPhotoClick(viewHolder.getAdapterPosition());
            }
        });

        holder.llHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is marked as well as the views, so the editor stays visible when this
                // row is bound again.
                goods.get(viewHolder.getAdapterPosition()).setHasStartEdit(true);
                holder.llHint.setVisibility(View.GONE);
                holder.etContent.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return goods == null ? 0 : goods.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        RoundedImageView ivCover;
        @BindView(R.id.fl_cover)
        FrameLayout flCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.et_content)
        EditText etContent;
        @BindView(R.id.ll_hint)
        LinearLayout llHint;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.ll_add_photo)
        LinearLayout llAddPhoto;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        /**
         * A separate list instance, handed to imageAdapter once. setAlbum refills it in place so
         * the adapter keeps reading the same list.
         */
        private List<String> albums = new ArrayList<>();
        private DoEvaluateImageAdapter imageAdapter;

        EvaluateTextWatcher textWatcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            textWatcher = new EvaluateTextWatcher();
            // Three columns, matching the tile side computed in DoEvaluateImageAdapter's holders:
            // screen width minus 66dp, divided by 3.
            recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(),3));
            imageAdapter = new DoEvaluateImageAdapter(view.getContext(), albums);
            recyclerView.setAdapter(imageAdapter);
        }

        public boolean hasAlbum(){
            return albums != null && !albums.isEmpty();
        }

        public void setImageListener(DoEvaluateImageAdapter.ImageListener listener){
            imageAdapter.setListener(listener);
        }

        public void setAlbum(List<String> list){
            albums.clear();
            if (list != null){
                albums.addAll(list);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }
    /**
     * One instance per ViewHolder. It updates a character counter and forwards each change, with
     * the position given to setup. setup must run before the watcher is attached, because
     * onTextChanged reads context for the counter color.
     */
    public static class EvaluateTextWatcher implements TextWatcher {

        private Context context;
        private TextView countView;
        private EvaluateListener listener;
        private int position;
        public void setup(Context context, int position, TextView view, EvaluateListener listener){
            this.context = context;
            this.position = position;
            this.countView = view;
            this.listener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void onTextChanged(CharSequence text, int i, int i1, int i2) {
            if (countView != null){
                if (text.toString().length() > 0){
                    SpannableStringBuilder ss = new SpannableStringBuilder();
                    // The count covers the whole text. For 37 characters the counter reads 37/200,
                    // and only the first length characters ("37", length 2) get the color span.
                    ss.append(text.toString().length()+"");
                    int length = ss.length();
                    ss.append("/200");
                    ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff4a00)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    countView.setText(ss);
                }else{
                    // Empty text shows the counter without any color.
                    countView.setText("0/200");
                }
            }
            if (listener != null){
                listener.onContentChanged(position, text.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    public interface EvaluateListener{
        void onAddPhotoClick(int position);
        void onContentChanged(int position, String text);
    }
}
