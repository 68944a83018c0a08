package com.zenlevel.xu.ui.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout whose tags come from a TagAdapter. A tap goes to the OnTagClickListener first; if
 * it does not consume the tap, the tag's selected state is toggled, with at most maxSelectCount
 * tags selected (when the limit is 1 a new tap moves the selection; a negative limit means no
 * limit).
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;
    private int maxSelectCount = -1;
    private Set<Integer> selectedPositions = new LinkedHashSet<>();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        adapter.setOnDataChangedListener(new TagAdapter.OnDataChangedListener() {
            @Override
            public void onChanged() {
                rebuildTags();
            }
        });
        rebuildTags();
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @SuppressWarnings("unchecked")
    private void rebuildTags() {
        removeAllViews();
        selectedPositions.clear();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            final int position = i;
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null && onTagClickListener.onTagClick(v, position, TagFlowLayout.this)) {
                        return;
                    }
                    toggleSelect(v, position);
                }
            });
            addView(tagView);
        }
    }

    private void toggleSelect(View tagView, int position) {
        if (selectedPositions.remove(position)) {
            tagView.setSelected(false);
            return;
        }
        if (maxSelectCount == 1 && !selectedPositions.isEmpty()) {
            int old = selectedPositions.iterator().next();
            selectedPositions.clear();
            getChildAt(old).setSelected(false);
        } else if (maxSelectCount >= 0 && selectedPositions.size() >= maxSelectCount) {
            return;
        }
        selectedPositions.add(position);
        tagView.setSelected(true);
    }

    public interface OnTagClickListener {
        /**
         * @return true to consume the tap, so the tag's selection is left as it is
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
