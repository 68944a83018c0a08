/*
 * An index bar whose first entry is a fixed hot label, followed by one entry for each character in
 * a list. Each entry shows that character in a hint TextView for 800 ms when tapped. The entries
 * can only be sized once the view's height is known, so setData builds them only if onLayout has
 * already stored totalHeight. Otherwise it keeps the list and onLayout rebuilds it once. Hiding
 * the hint is driven by a static Timer that is shared across instances and replaced on every tap.
 */
package com.zenlevel.xu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyHintSideBar extends RelativeLayout implements View.OnClickListener {
    /**
     * Character entries get ids starting at this value. The hot entry uses 290, which is just
     * below the first character id.
     */
    private static final int ID_COUNT = 291;
    private ArrayList<Character> data = new ArrayList<>();
    private LinearLayout ll_side;
    private int totalHeight;
    private boolean isHasSetData;
    private TextView tv_hint;
    private List<Character> list;
    protected static Timer DISMISS_CONTROL_VIEW_TIMER;
    protected DismissControlViewTimerTask mDismissControlViewTimerTask;

    public MyHintSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.my_hint_side_bar, this);
        initView();
    }

    private OnClickListener onClickListener;

    /**
     * This overloads View.setOnClickListener, because this OnClickListener is the nested
     * interface. A listener must be set before any entry is tapped, since onClick calls it
     * directly.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void initView() {
        ll_side = (LinearLayout) findViewById(R.id.ll_side);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
    }

    public void setData(List<Character> list) {
        this.list = list;
        if (totalHeight > 0) {
            isHasSetData = true;
            data.clear();
            data.addAll(list);
            ll_side.removeAllViews();
            TextView tv = new TextView(getContext());
            tv.setTextColor(this.getResources().getColor(R.color.white));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tv.setGravity(Gravity.CENTER);
            tv.setId(290);
            tv.setOnClickListener(this);
            tv.setText("热");
            tv.setBackground(this.getResources().getDrawable(R.drawable.shape_ff4a00_round));

            // 26 dp is subtracted from the height before it is split. The split uses count = size
            // + 1 slots. For example, if totalHeight is 600, dip2px(26) is 78 and there are 20
            // characters, each entry is 522 / 21 = 24 px tall.
            ll_side.addView(tv, UiUtils.dip2px(16), UiUtils.dip2px(16));
            int totalHeight2 = totalHeight - UiUtils.dip2px(26);

            if (list != null && !list.isEmpty()) {
                int count = list.size() + 1;
                for (int i = 0; i < list.size(); i++) {
                    tv = new TextView(getContext());
                    tv.setTextColor(this.getResources().getColor(R.color.color_353956));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    tv.setGravity(Gravity.CENTER);
                    // The third character, at i = 2, gets id 293, and onClick maps that back to
                    // 293 - 291 = 2.
                    tv.setId(i + ID_COUNT);
                    tv.setOnClickListener(this);
                    tv.setText(list.get(i) + "");
                    ll_side.addView(tv, UiUtils.dip2px(24), totalHeight2 / count);
                }
            }
        } else {
            isHasSetData = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        totalHeight = getMeasuredHeight();
        // This runs on every layout, but it rebuilds only once, because setData sets isHasSetData
        // when the height is positive.
        if (!isHasSetData && list != null && !list.isEmpty()) {
            setData(list);
        }
    }

    public interface OnClickListener {
        void onClick(char c);
        void onClickHot();
    }

    @Override
    public void onClick(View v) {
        cancelDismissControlViewTimer();
        if (v.getId() == 290) {
            onClickListener.onClickHot();
            tv_hint.setText("热");
            tv_hint.setVisibility(VISIBLE);
            startDismissControlViewTimer();
        } else {
            int i = v.getId() - ID_COUNT;
            // The range check ignores ids that have no matching entry in data.
            if (i >= 0 && i < data.size()) {
                tv_hint.setText(data.get(i) + "");
                tv_hint.setVisibility(VISIBLE);
                onClickListener.onClick(data.get(i));
                startDismissControlViewTimer();
            }
        }
    }

    public void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        // The timer is static, so starting it from any instance cancels the one that was pending
        // from another.
        DISMISS_CONTROL_VIEW_TIMER = new Timer();
        mDismissControlViewTimerTask = new DismissControlViewTimerTask();
        DISMISS_CONTROL_VIEW_TIMER.schedule(mDismissControlViewTimerTask, 800);
    }

    public void cancelDismissControlViewTimer() {
        if (DISMISS_CONTROL_VIEW_TIMER != null) {
            DISMISS_CONTROL_VIEW_TIMER.cancel();
        }
        if (mDismissControlViewTimerTask != null) {
            mDismissControlViewTimerTask.cancel();
        }
    }

    public void dissmissControlView() {
        // The TimerTask runs on the Timer's own thread, so the visibility change is posted to the
        // view's UI thread.
        post(new Runnable() {
            @Override
            public void run() {
                tv_hint.setVisibility(GONE);
            }
        });
    }

    public class DismissControlViewTimerTask extends TimerTask {
        /**
         * The field initializer captures the Timer that was assigned just before this task was
         * created, so that the task can shut down its own thread after it runs.
         */
        private final Timer timer = DISMISS_CONTROL_VIEW_TIMER;

        @Override
        public void run() {
            dissmissControlView();
            if (timer != null) {
                timer.cancel();
            }
        }
    }

}
