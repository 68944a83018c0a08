/*
 * Shows the settings page and routes its rows to the edit-info, address-management and about
 * screens. The logout button asks for confirmation in a PromptDialog that is created once and
 * reused. Confirming logs out through the application object, dismisses the dialog, opens
 * MainActivity and closes this page.
 */
package com.zenlevel.xu.ui.personal;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.main.MainActivity;
import com.zenlevel.xu.ui.main.dialog.PromptDialog;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

	@BindView(R.id.tv_title)
	TextView tvTitle;

	//自定义对话框
	private PromptDialog logoutDialog;

	public static void start(BaseActivity activity) {
		activity.startActivity(new Intent(activity, SettingActivity.class));
		activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
	}

	@Override
	protected boolean isStatusBarEnabled() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	protected void initData() {
		applyStatusBarStyle();
		tvTitle.setText("设置");
	}

	@OnClick({R.id.iv_back, R.id.ll_edit_info, R.id.ll_manage_address, R.id.ll_about, R.id.tv_logout})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;

			case R.id.ll_edit_info:
				EditUserInfoActivity.start(SettingActivity.this);
				break;

			case R.id.ll_manage_address:
				// Opens address management in its Common mode, passing 0 as the last argument.
				ManageAddressActivity.start(SettingActivity.this, ManageAddressActivity.PageType.Common, 0);
				break;

			case R.id.ll_about:
				AboutActivity.start(SettingActivity.this);
				break;

			case R.id.tv_logout:
				if (logoutDialog == null) {
					logoutDialog = new PromptDialog(this);
				}
				logoutDialog.showTwoButtonDialog("您确定要退出登录吗？", new PromptDialog.TwoButtonListener()
				{
					@Override
					public void onCancel() {
						//取消
						logoutDialog.dismiss();
					}

					@Override
					public void onConfirm() {
						//确定
						application.logout();
						// Logout is requested first. The dialog is then dismissed while this
						// activity still exists, and only after that does MainActivity open and
						// this page finish.
						logoutDialog.dismiss();
						MainActivity.startWithIndex(SettingActivity.this);
						finish();
					}
				});
				break;
		}
	}
}
