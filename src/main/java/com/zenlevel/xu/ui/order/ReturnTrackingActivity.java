/*
 * Lists the handling records of a return request. start() passes the records as a parcelable array
 * list extra, and initData() reads them back and gives them to ReturnTrackingAdapter. The close
 * button finishes the activity, and finish() sets the in/out transition whenever it closes.
 */
package com.zenlevel.xu.ui.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.ReturnListBean;
import com.zenlevel.xu.ui.order.adapter.ReturnTrackingAdapter;

import java.util.ArrayList;

/**
 * Describe: 退货进度页Activity
 */
public class ReturnTrackingActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private static final String EXTRA_RECORD = "intent_record";
    private ArrayList<ReturnListBean.HandlerRecordBean> records;
    private ReturnTrackingAdapter adapter;

    public static void start(BaseActivity activity, ArrayList<ReturnListBean.HandlerRecordBean> records) {
        Intent intent = new Intent(activity, ReturnTrackingActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_RECORD, records);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in, R.anim.out);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_tracking;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        // Read with the same key that start() used to store them.
        records = getIntent().getParcelableArrayListExtra(EXTRA_RECORD);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the list read from the Intent.
        adapter = new ReturnTrackingAdapter(this,records);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_close})
    public void onClick() {
        finish();
    }

    /**
     * Returns false here, while finish() below sets its own transition.
     */
    @Override
    protected boolean shouldAnimateFinish() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so the in/out transition applies to this closing.
        overridePendingTransition(R.anim.in, R.anim.out);
    }
}
