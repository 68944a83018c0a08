package com.zenlevel.xu.ui.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：a ViewPager whose pages are made by a HolderCreator. With more than one page it loops
 * (the pager holds LOOP_ROUNDS rounds of the pages and starts in the middle one) and, once
 * setAutoTurningTime is given, turns to the next page every that many ms; a touch pauses the
 * turning until the finger is lifted. Clicks and the indicator use the real page index.
 * Unless the layout fixes its height, the banner is as tall as the first page's minimum height.
 */
public class Banner extends FrameLayout {
    private static final int LOOP_ROUNDS = 200;

    private ViewPager viewPager;
    private HolderCreator holderCreator;
    private Indicator indicator;
    private View attachedIndicatorView;
    private OnPageItemClickListener onPageItemClickListener;
    private long autoTurningTime;
    private int pageCount;

    private final Runnable turningTask = new Runnable() {
        @Override
        public void run() {
            int next = viewPager.getCurrentItem() + 1;
            if (next >= viewPager.getAdapter().getCount()) {
                viewPager.setCurrentItem(startItem(), false);
            } else {
                viewPager.setCurrentItem(next, true);
            }
            postDelayed(this, autoTurningTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null && pageCount > 0) {
                    indicator.onPageSelected(position % pageCount);
                }
            }
        });
    }

    public Banner setHolderCreator(HolderCreator holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return this;
    }

    public Banner setIndicator(Indicator indicator) {
        return setIndicator(indicator, true);
    }

    /**
     * @param attachToBanner false when the indicator view already sits elsewhere in the layout
     */
    public Banner setIndicator(Indicator indicator, boolean attachToBanner) {
        if (attachedIndicatorView != null) {
            removeView(attachedIndicatorView);
            attachedIndicatorView = null;
        }
        this.indicator = indicator;
        if (attachToBanner) {
            attachedIndicatorView = indicator.getView();
            if (attachedIndicatorView.getLayoutParams() == null) {
                attachedIndicatorView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            }
            addView(attachedIndicatorView);
        }
        return this;
    }

    /**
     * Lets the neighbouring pages show at both sides.
     *
     * @param sideWidth  px of each neighbour that stays visible
     * @param pageMargin px between two pages
     */
    public Banner setPageMargin(int sideWidth, int pageMargin) {
        viewPager.setPadding(sideWidth + pageMargin, 0, sideWidth + pageMargin, 0);
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(pageMargin);
        return this;
    }

    public Banner setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    public Banner setOnPageClickListener(OnPageItemClickListener onPageItemClickListener) {
        this.onPageItemClickListener = onPageItemClickListener;
        return this;
    }

    /**
     * Shows the pages (the list is copied) from the first one and starts the turning.
     */
    public void setPages(List<?> pages) {
        stopTurning();
        List<Object> items = pages == null ? new ArrayList<Object>() : new ArrayList<Object>(pages);
        pageCount = items.size();
        if (indicator != null) {
            indicator.initIndicatorCount(pageCount);
            indicator.onPageSelected(0);
        }
        viewPager.setAdapter(new PageAdapter(items));
        viewPager.setCurrentItem(startItem(), false);
        startTurning();
    }

    private int startItem() {
        return pageCount > 1 ? pageCount * (LOOP_ROUNDS / 2) : 0;
    }

    private void startTurning() {
        removeCallbacks(turningTask);
        if (autoTurningTime > 0 && pageCount > 1) {
            postDelayed(turningTask, autoTurningTime);
        }
    }

    private void stopTurning() {
        removeCallbacks(turningTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the first pass lets the pager create its pages
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && viewPager.getChildCount() > 0) {
            int pageHeight = viewPager.getChildAt(0).getMinimumHeight();
            if (pageHeight > 0) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                        pageHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
            }
        }
    }

    private class PageAdapter extends PagerAdapter {
        private List<Object> items;

        PageAdapter(List<Object> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size() > 1 ? items.size() * LOOP_ROUNDS : items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = position % items.size();
            View page = holderCreator.createView(container.getContext(), index, items.get(index));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPageItemClickListener != null) {
                        onPageItemClickListener.onPageItemClick(v, index);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
