/*
 * Full-screen activity that shows a motorcycle model's parameters, passed in as a parcelable list
 * through launch(), in a vertical RecyclerView backed by MotorParamsAdapter. Closing and
 * confirming both just finish it, and the same R.anim.in/R.anim.out pair is applied when it opens
 * and when it closes.
 */
package com.zenlevel.xu.ui.motor;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.MotorModelParamBean;
import com.zenlevel.xu.ui.motor.adapter.MotorParamsAdapter;

import java.util.ArrayList;

public class ParamSettingActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private MotorParamsAdapter adapter;
    private ArrayList<MotorModelParamBean> params;
    /**
     * Key shared by launch() and initData(). Both must use it for the list to arrive.
     */
    private static final String EXTRA_PARAM_LIST = "intent_param_list";

    /**
     * The entry point that puts the list under EXTRA_PARAM_LIST. initData() expects the extras to
     * be present, so starting the activity another way does not supply them.
     */
    public static void launch(BaseActivity activity, ArrayList<MotorModelParamBean> paramBeans) {
        Intent intent = new Intent(activity, ParamSettingActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PARAM_LIST, paramBeans);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in, R.anim.out);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_param_setting;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        // Reads the list back from the extras and hands it to the adapter as is; the list is not
        // copied or checked for emptiness here.
        params = getIntent().getExtras().getParcelableArrayList(EXTRA_PARAM_LIST);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MotorParamsAdapter(this, params);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm})
    public void onClick(View view) {
        // Close and confirm share one branch. Neither saves nor returns a result; both only
        // finish.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_confirm: {
                finish();
                break;
            }
            default:
        }
    }

    @Override
    protected boolean shouldAnimateFinish() {
        return false;
    }

    /**
     * Replaces the exit transition with the same animations used by launch(). The call must follow
     * super.finish() to apply to this exit.
     */
    @Override
    public void finish() {
        super.finish();
        //自定义back动画
        overridePendingTransition(R.anim.in, R.anim.out);
    }
}
