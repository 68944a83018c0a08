/*
 * Shows an About screen with a title and a version label, and opens the privacy policy or user
 * agreement page in WebActivity, or closes on back.
 */
package com.zenlevel.xu.ui.personal;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.web.WebActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Opens the screen with the same slide-in-from-right animation that AddAddressActivity uses.
     */
    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        tvTitle.setText("关于Acme");
        // The version label is R.string.format_version_name filled with the fixed text 1.0.0, not
        // read from the package.
        tvVersion.setText(getString(R.string.format_version_name, "1.0.0"));
    }

    @OnClick({R.id.iv_back, R.id.fl_private_policy, R.id.fl_agreement})
    public void onClick(View view) {
        // Each of the three bound ids has a case: back finishes, the other two open a fixed web
        // page.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_private_policy:
                WebActivity.start(this, "https://share.shop.example/privacy");
                break;
            case R.id.fl_agreement:
                WebActivity.start(this, "https://share.shop.example/agreement");
                break;
        }
    }
}
