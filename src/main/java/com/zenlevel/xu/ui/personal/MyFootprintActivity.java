/*
 * Shows the browsing-footprint page: a titled screen with a red "清空" action on the right and a
 * vertical list backed by MyFootprintAdapter. initData sets up the title, the clear button and the
 * list, and then loadFootprints fills the shared footprintItems list with placeholder beans in a
 * fixed header and item order. A tap on the back icon closes the page. A tap on the clear button
 * opens a two-button PromptDialog that is created once and reused, asking the user to confirm
 * clearing the history.
 */
package com.zenlevel.xu.ui.personal;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.DataTypeInterface;
import com.zenlevel.xu.ui.bean.local.FootprintDateBean;
import com.zenlevel.xu.ui.bean.local.FootprintHeaderHistoryBean;
import com.zenlevel.xu.ui.bean.local.FootprintHeaderOftenBean;
import com.zenlevel.xu.ui.bean.local.FootprintItemCommonBean;
import com.zenlevel.xu.ui.bean.local.FootprintItemOftenBean;
import com.zenlevel.xu.ui.main.dialog.PromptDialog;
import com.zenlevel.xu.ui.personal.adapter.MyFootprintAdapter;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的足迹
 */
public class MyFootprintActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_red)
    TextView tvRightRed;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private MyFootprintAdapter adapter;
    /**
     * Handed to MyFootprintAdapter in initData and filled afterwards by loadFootprints.
     */
    private List<DataTypeInterface> footprintItems = new ArrayList<>();

    private PromptDialog dialog;//自定义dialog

    /**
     * Opens the page from another BaseActivity. The transition override is called right after
     * startActivity so that the enter-from-right and exit-to-left slide applies to this launch.
     */
    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, MyFootprintActivity.class));
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_white;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        tvTitle.setText("我的足迹");

        tvRightRed.setSelected(true);//右边字体显示
        tvRightRed.setText("清空");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on footprintItems before loadFootprints runs, so the list it
        // receives is still empty at this point.
        adapter = new MyFootprintAdapter(this, footprintItems);
        recyclerView.setAdapter(adapter);
        loadFootprints();
    }

    /**
     * 添加足迹列表数据
     */
    private void loadFootprints() {
        //常去
        footprintItems.add(new FootprintHeaderOftenBean());
        footprintItems.add(new FootprintItemOftenBean());
        //历史
        footprintItems.add(new FootprintHeaderHistoryBean());
        // After the history header come four pairs of a date row followed by a common item row.
        // That gives eleven entries in total, with the two "often" entries at the top.
        footprintItems.add(new FootprintDateBean());

        footprintItems.add(new FootprintItemCommonBean());
        footprintItems.add(new FootprintDateBean());
        footprintItems.add(new FootprintItemCommonBean());
        footprintItems.add(new FootprintDateBean());
        footprintItems.add(new FootprintItemCommonBean());
        footprintItems.add(new FootprintDateBean());
        footprintItems.add(new FootprintItemCommonBean());
    }

    @OnClick({R.id.iv_back, R.id.tv_right_red})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_red:
                // The dialog is created on the first tap only and reused after that. Each callback
                // below dismisses this same instance.
                if (dialog == null) {
                    dialog = new PromptDialog(this);
                }
                dialog.showTwoButtonDialog("确定要清空浏览记录吗？", new PromptDialog.TwoButtonListener()
                {

                    @Override
                    public void onCancel() {

                        dialog.dismiss();//取消
                    }

                    @Override
                    public void onConfirm() {

                        dialog.dismiss();

                    }
                });
                break;
        }
    }
}
