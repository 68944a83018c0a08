/*
 * A FrameLayout that switches one of four child views between visible and gone: the content view,
 * or a loading, empty or error view inflated on first use. mLayouts maps each layout resource id,
 * or the content view's id, to its view. show() hides every view in that map and then makes the
 * requested one visible, calling layout() to inflate it if needed. Image, text and listener
 * setters store their values and also patch a view already inflated, so they take effect whether
 * they are called before or after the first show.
 */
package com.zenlevel.xu.ui.widget;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.utils.UiUtils;

import java.util.HashMap;
import java.util.Map;

public class LoadingLayout extends FrameLayout {

    /**
     * Defaults for the empty and error views. They are read when those views are inflated and
     * rewritten by the setters below.
     */
    int mEmptyImage = R.drawable.icon_empty;
    CharSequence mEmptyText = UiUtils.getString(R.string.data_is_empty);
    OnInflateListener mOnEmptyInflateListener;
    OnInflateListener mOnErrorInflateListener;
    int mErrorImage = R.drawable.icon_empty;
    CharSequence mErrorText = UiUtils.getString(R.string.net_error);
    CharSequence mRetryText = UiUtils.getString(R.string.re_load);
    View.OnClickListener onClickEmptyActionListener;
    View.OnClickListener mRetryListener;
    /**
     * The error view's reload button gets this fixed listener, which reads mRetryListener at click
     * time. Because of that, setRetryListener also works after the error view has already been
     * inflated.
     */
    OnClickListener mRetryButtonClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mRetryListener != null) {
                mRetryListener.onClick(view);
            }
        }
    };


    public static LoadingLayout wrap(Activity activity) {
        // This wraps the first child of the activity's content frame, so it needs setContentView
        // to have run first.
        return wrap(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    public static LoadingLayout wrap(Fragment fragment) {
        return wrap(fragment.getView());
    }

    /**
     * Puts a new LoadingLayout in the content's place, at the same child index and with the same
     * layout params, then moves the content into it. Both the content and its parent must be
     * non-null, otherwise a RuntimeException is thrown.
     */
    public static LoadingLayout wrap(View content) {
        if (content == null) {
            throw new RuntimeException("content view can not be null");
        }
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent == null) {
            throw new RuntimeException("parent view can not be null");
        }
        final ViewGroup.LayoutParams lp = content.getLayoutParams();
        final int index = parent.indexOfChild(content);
        parent.removeView(content);
        LoadingLayout loadingVew = new LoadingLayout(content.getContext());
        parent.addView(loadingVew, index, lp);
        loadingVew.addView(content);
        // Registers the content under its view id so that showContent can find it. New children
        // are visible by default, so the content shows until another state is chosen.
        loadingVew.setContentView(content);
        return loadingVew;
    }

    /**
     * The -1 values are overwritten in the constructor by the styled attributes or by the default
     * layouts.
     */
    int mEmptyResId = -1;
    int mLoadingResId = -1;
    int mErrorResId = -1;

    /**
     * mContentId is the content view's own id, which becomes the content's key in mLayouts.
     */
    int mContentId = -1;
    Map<Integer, View> mLayouts = new HashMap<>();
    LayoutInflater mInflater;

    boolean is_show_init_loading = false;

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInflater = LayoutInflater.from(context);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.my_loading_layout);

        // Each state layout can be replaced from XML, and otherwise falls back to the library
        // layout named here.
        mEmptyResId = a.getResourceId(R.styleable.my_loading_layout_mll_emptyLayout, R.layout.layout_empty_view);
        mLoadingResId = a.getResourceId(R.styleable.my_loading_layout_mll_loadingLayout, R.layout.layout_loading_view);
        mErrorResId = a.getResourceId(R.styleable.my_loading_layout_mll_errorLayout, R.layout.layout_error_view);
        // mll_defaultLoading decides whether onFinishInflate starts in the loading state instead
        // of showing the content.
        is_show_init_loading = a.getBoolean(R.styleable.my_loading_layout_mll_defaultLoading, false);
        // Only the attributes are read here. No state view is inflated until show() first asks for
        // it.
        a.recycle();

    }

    public void setOnClickEmptyActionListener(View.OnClickListener onClickEmptyActionListener) {
        this.onClickEmptyActionListener = onClickEmptyActionListener;
    }

    public LoadingLayout(Context context) {
        this(context, null);
    }

    /**
     * Truncates toward zero. For example, 10 dp at a density of 2.75 gives 27.5, which becomes 27.
     */
    int dp2px(float value) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (value * scale);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // When the layout is declared in XML, only the first child is treated as content, and any
        // extra children are removed.
        if (getChildCount() == 0)
            return;
        if (getChildCount() > 1) {
            removeViews(1, getChildCount() - 1);
        }
        View contentView = getChildAt(0);
        setContentView(contentView);
        if (is_show_init_loading) {
            showLoading();
        } else {
            showContent();
        }
    }

    private void setContentView(View content) {
        mContentId = content.getId();
        mLayouts.put(mContentId, content);
    }

    public LoadingLayout setLoading(@LayoutRes int resId) {
        // The old view is removed from both the map and the hierarchy, so the next showLoading
        // inflates the new resource.
        if (mLoadingResId != resId) {
            remove(mLoadingResId);
            mLoadingResId = resId;
        }
        return this;
    }

    public LoadingLayout setEmpty(@LayoutRes int resId) {
        if (mEmptyResId != resId) {
            remove(mEmptyResId);
            mEmptyResId = resId;
        }
        return this;
    }


    public LoadingLayout setOnEmptyInflateListener(OnInflateListener listener) {
        mOnEmptyInflateListener = listener;
        // If the empty view already exists, the listener is called at once. Otherwise layout()
        // calls it when the view is inflated.
        if (mOnEmptyInflateListener != null && mLayouts.containsKey(mEmptyResId)) {
            mOnEmptyInflateListener.onInflate(mLayouts.get(mEmptyResId));
        }
        return this;
    }

    public LoadingLayout setOnErrorInflateListener(OnInflateListener listener) {
        mOnErrorInflateListener = listener;
        if (mOnErrorInflateListener != null && mLayouts.containsKey(mErrorResId)) {
            mOnErrorInflateListener.onInflate(mLayouts.get(mErrorResId));
        }
        return this;
    }

    public LoadingLayout setEmptyImage(@DrawableRes int rid) {
        mEmptyImage = rid;
        // This only affects a view that is already inflated. An empty view inflated later reads
        // mEmptyImage instead.
        image(mEmptyResId, R.id.ivEmptyStatus, mEmptyImage);
        return this;
    }

    public LoadingLayout setEmptyText(String s) {
        mEmptyText = s;
        text(mEmptyResId, R.id.tv_empty, mEmptyText);
        return this;
    }

    public LoadingLayout setErrorImage(@DrawableRes int rid) {
        mErrorImage = rid;
        image(mErrorResId, R.id.error_image, mErrorImage);
        return this;
    }

    public LoadingLayout setErrorText(String s) {
        mErrorText = s;
        text(mErrorResId, R.id.tv_error_info, mErrorText);
        return this;
    }

    public LoadingLayout setRetryText(String s) {
        mRetryText = s;
        text(mErrorResId, R.id.tv_reload, mRetryText);
        return this;
    }

    public LoadingLayout setRetryListener(View.OnClickListener listener) {

        mRetryListener = listener;
        return this;
    }

    public void showLoading() {
        show(mLoadingResId);
    }

    public void showEmpty() {
        show(mEmptyResId);
    }

    public void showError() {
        show(mErrorResId);
    }

    public void showContent() {
        show(mContentId);
    }

    /**
     * Hiding every cached view first ensures that only one state is visible at a time.
     */
    private void show(int resId) {
        for (View view : mLayouts.values()) {
            view.setVisibility(GONE);
        }
        layout(resId).setVisibility(VISIBLE);
    }

    private void remove(int resId) {
        if (mLayouts.containsKey(resId)) {
            View view = mLayouts.remove(resId);
            removeView(view);
        }
    }

    /**
     * The view is inflated with this as the parent but not attached, so it gets FrameLayout
     * params. It starts hidden and is cached, which means the setup below runs only once per
     * resource id.
     */
    private View layout(int resId) {
        View v;
        if (mLayouts.containsKey(resId)) {
            v = mLayouts.get(resId);
        } else {
            v = mInflater.inflate(resId, this, false);
            v.setVisibility(GONE);
            addView(v);
            mLayouts.put(resId, v);

            // Any of these child ids missing from a custom layout is skipped. The empty action
            // button is wired only if onClickEmptyActionListener was set before the empty view was
            // first shown.
            if (resId == mEmptyResId) {
                final ImageView iv = (ImageView) v.findViewById(R.id.ivEmptyStatus);
                if (iv != null) {
                    iv.setImageResource(mEmptyImage);
                }
                final TextView tv = (TextView) v.findViewById(R.id.tv_empty);
                if (tv != null) {
                    tv.setText(mEmptyText);
                }

                if (mOnEmptyInflateListener != null) {
                    mOnEmptyInflateListener.onInflate(v);
                }

                View emptyAction = v.findViewById(R.id.tv_empty_action);
                if (emptyAction != null && onClickEmptyActionListener != null) {
                    emptyAction.setOnClickListener(onClickEmptyActionListener);
                }

            } else if (resId == mErrorResId) {
                final ImageView iv = (ImageView) v.findViewById(R.id.error_image);
                if (iv != null) {
                    iv.setImageResource(mErrorImage);
                }
                final TextView tv = (TextView) v.findViewById(R.id.tv_error_info);
                if (tv != null) {
                    tv.setText(mErrorText);
                }
                final TextView tvReload = (TextView) v.findViewById(R.id.tv_reload);
                if (tvReload != null) {
                    tvReload.setText(mRetryText);
                    tvReload.setOnClickListener(mRetryButtonClickListener);
                }
                if (mOnErrorInflateListener != null) {
                    mOnErrorInflateListener.onInflate(v);
                }
            }
        }
        return v;
    }

    /**
     * This is a no-op when the state view has not been inflated yet.
     */
    private void text(int id, int vid, CharSequence text) {
        if (mLayouts.containsKey(id)) {
            View v = mLayouts.get(id);
            final TextView tv = (TextView) v.findViewById(vid);
            if (tv != null) {
                tv.setText(text);
            }
        }
    }

    private void image(int id, int vid, int rid) {
        if (mLayouts.containsKey(id)) {
            View v = mLayouts.get(id);
            final ImageView iv = (ImageView) v.findViewById(vid);
            if (iv != null) {
                iv.setImageResource(rid);
            }
        }
    }

    public interface OnInflateListener {
        void onInflate(View inflated);
    }

}
