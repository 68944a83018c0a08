/*
 * A full-screen notice that fades in when launched, fades out when closed, and closes when either
 * the confirm text or the content area is tapped.
 */
package com.zenlevel.xu.ui.motor;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;

public class LookForwardActivity extends BaseActivity {
    public static void launch(BaseActivity activity) {
        activity.startActivity(new Intent(activity, LookForwardActivity.class));
        // Called right after startActivity so the fade replaces the default window transition for
        // this launch.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_forward;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean shouldAnimateFinish() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish() so the closing transition is the same fade used on launch.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @OnClick({R.id.tv_confirm, R.id.ll_content})
    public void onClick(View view) {
        // Both ids fall into one branch, so a tap anywhere on the content area closes the screen
        // just like the confirm button.
        switch (view.getId()) {
            case R.id.ll_content:
            case R.id.tv_confirm:
                finish();
                break;
            default:
                break;
        }
    }
}
