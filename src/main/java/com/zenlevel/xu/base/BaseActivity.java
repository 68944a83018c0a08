/*
 * Base for the app's activities, with a fixed startup order in onCreate. That order drops saved
 * fragment state, calls super, optionally removes the title, registers in the application's
 * activity stack, styles the status bar by device brand and API level, inflates the subclass
 * layout, binds views with ButterKnife and finally calls initData. onResume and onPause mark this
 * activity as current in that shared stack, and onDestroy removes it. The class also offers a
 * loading dialog, paged-list helpers for SmartRefreshLayout and LoadingLayout, a permission-denied
 * dialog, font-scale pinning and a slide animation on finish.
 */
package com.zenlevel.xu.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.zenlevel.xu.ui.widget.loading.LoadingDialog;
import com.zenlevel.xu.utils.NavigationBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public abstract class BaseActivity extends RxAppCompatActivity {

	/**
	 * Intent extra key; when the started intent carries it as true, onCreate does not add this
	 * activity to the application's activity stack.
	 */
	public static final String EXTRA_IS_ADD_ACTIVITY_LIST = "is_add_activity_list";

	protected final String tag            = getClass().getSimpleName();

	protected       boolean      debugMode       = false;

	/**
	 * Set to this near the start of onCreate, so it is null if read before onCreate runs.
	 */
	protected BaseActivity       activity;
	/**
	 * Assigned in onCreate by casting getApplication(), so the manifest's application class must
	 * be CustomApplication or a subclass; set back to null in onDestroy after the stack removal.
	 */
	protected CustomApplication application;

	/**
	 * Created in onCreate and recreated lazily by either showLoading overload if it is null.
	 */
	private LoadingDialog loadingDialog;

	private Unbinder unbinder;

	/**
	 * First child of the android.R.id.content container, cached on the first setFitsSystemWindows
	 * call; that call must come after setContentView, otherwise getChildAt(0) returns null.
	 */
	private View contentRoot;

	final int minPadding = 16;

	/**
	 * On API 21 and above sets the window's translucent-status flag so content can draw under the
	 * status bar; below 21 it does nothing.
	 */
	private void setTranslucentStatus() {
		if(Build.VERSION.SDK_INT >= 21) {
			Window window = this.getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}


	}

	/**
	 * Removes the bundle keys under which the support and platform fragment managers save
	 * fragments, so no fragment is restored after recreation. It must run before super.onCreate,
	 * because that is where the restore reads the bundle.
	 */
	protected void clearSavedFragments(Bundle savedInstanceState) {
		if(savedInstanceState != null) {
			savedInstanceState.remove("android:support:fragments");
			savedInstanceState.remove("android:fragments");
		}

	}


	protected void onCreate(@Nullable Bundle savedInstanceState) {

		this.clearSavedFragments(savedInstanceState);

		super.onCreate(savedInstanceState);

		activity = this;

		// requestWindowFeature must precede setContentView, so the title removal comes before the
		// layout is set further down.
		if (isNoTitle()) {
			requestNoTitleBar();
		}

		if (isTranslucentStatus()) {
			setTranslucentStatus();
		}

		application = (CustomApplication) getApplication();

		loadingDialog = new LoadingDialog();


		{
			// Activities started with the extra set to true are never added here, while onDestroy
			// still calls removeActivity for every activity.
			if(getIntent() != null &&
					   getIntent().getBooleanExtra(EXTRA_IS_ADD_ACTIVITY_LIST, false)) {
				// activities started with this extra are not added to the stack
			}
			else {
				application.getActivityStack().addActivity(this);
			}
		}

		if (NavigationBarUtil.hasNavigationBar(this)) {
			// The content container found here holds no subclass layout yet, because
			// setContentView runs later in this method.
			NavigationBarUtil.initActivity(findViewById(android.R.id.content));
		}

		{
			// Status bar styling chosen by brand: the first matched brand gets a transparent bar
			// and a toggled light-status flag, the second gets its own helper, and any other
			// device on API 23 and above gets system UI flags directly. With isStatusBarDarkText
			// returning false (the default), each path ends up requesting the light-status-bar
			// mode, which makes the system draw dark icons.
			String brand = Build.BRAND;
			if ("OPPO".equalsIgnoreCase(brand)) {
				setOppoStatusBar();
				// Passes true by default, so the light-status bit is set in the existing flags.
				setStatusBarDarkTextFlag(!isStatusBarDarkText());
			}
			else if ("Xiaomi".equalsIgnoreCase(brand)) {
				setMiuiStatusBarDarkMode(isStatusBarDarkText() ? false : true);
			}
			else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (!isStatusBarDarkText()) {
					// setSystemUiVisibility replaces the whole flag set rather than adding to it.
					getWindow().getDecorView().setSystemUiVisibility(View
							                                                 .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View
							                                                 .SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				}
				else {
					getWindow().getDecorView().setSystemUiVisibility(View
							                                                 .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				}
				clearSemiTransparentStatusBar();
			}
			if ("HUAWEI".equalsIgnoreCase(brand)) {
			}
		}

		// ButterKnife.bind right after resolves views against whatever hierarchy exists at that
		// moment, so a subclass returning false must have its content in place by then.
		if (shouldSetContentView()) {
			setContentView(getLayoutId());
		}

		unbinder = ButterKnife.bind(this);

		// Runs after binding, so subclasses can use their bound views inside initData.
		initData();

		if (isImmersiveMode()) {
		}

		if (shouldInitViews()) {
			initViews();
		}

	}

	/**
	 * Removes the title and sets the fullscreen window flag; requestWindowFeature throws if called
	 * after content is set, which is why onCreate calls this early.
	 */
	private void requestNoTitleBar() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);//Activity全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		                     WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Hook read by the status bar branches in onCreate and by the helper for the second brand on
	 * API 23 and above.
	 */
	protected boolean isStatusBarDarkText() {
		return false;
	}

	protected boolean isNoTitle() {
		return false;
	}

	protected boolean isTranslucentStatus() {
		return false;
	}

	protected boolean shouldSetContentView() {
		return true;
	}

	protected boolean shouldInitViews() {
		return true;
	}

	/**
	 * On API 24 and above, sets the hidden int field mSemiTransparentStatusBarColor of the
	 * window's decor view to Color.TRANSPARENT by reflection. Any failure, such as a missing class
	 * or field, is caught and printed, and the bar stays as it was.
	 */
	public void clearSemiTransparentStatusBar() {

		if (Build.VERSION.SDK_INT >= 24) {

			try {
				Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
				Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
				field.setAccessible(true);
				field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	//设置“status bar”是否白黑显示
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setMiuiStatusBarDarkMode(boolean darkmode) {
		// Below API 23, reads a vendor window flag constant by reflection and calls the window's
		// setExtraFlags(value, mask). Any reflection failure is caught and printed.
		if (Build.VERSION.SDK_INT < 23) {
			Class<? extends Window> clazz = getWindow().getClass();
			try {
				int darkModeFlag = 0;
				Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
				Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE"); //状态栏显示黑色文字
				darkModeFlag = field.getInt(layoutParams);
				Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
				// Using the flag as the mask limits the change to that bit: with flag F, darkmode
				// true calls setExtraFlags(F, F) and sets it, while false calls setExtraFlags(0,
				// F) and clears it.
				extraFlagField.invoke(getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		else {
			// On API 23 and above the darkmode argument is not read; the branch depends only on
			// isStatusBarDarkText.
			Window window = getWindow();
			if (!isStatusBarDarkText()) {
				// The light-status flag only takes effect when the window draws system bar
				// backgrounds and is not translucent, hence these two flag changes first.
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
			else {
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			}
		}
	}

	/**
	 * On API 21 and above, lays content out behind a transparent status bar; on KitKat it ORs the
	 * translucent flag into the current attributes, keeping the other flags intact.
	 */
	private void setOppoStatusBar() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		}
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			WindowManager.LayoutParams localLayoutParams = window.getAttributes();
			localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
			window.setAttributes(localLayoutParams);
		}
	}

	/**
	 * Read-modify-write of the current system UI flags, so only one bit changes. API 23 and above
	 * toggles SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, API 22 toggles the literal bit 0x10 by the same
	 * rule, and lower levels write the flags back unchanged.
	 */
	private void setStatusBarDarkTextFlag(boolean useLightStatusbarAlpha) {
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		int systemui = window.getDecorView().getSystemUiVisibility();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (useLightStatusbarAlpha) {
				systemui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			}
			else {
				systemui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			}
		}
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			if (useLightStatusbarAlpha) {
				systemui |= 0x10;
			}
			else {
				systemui &= ~0x10;
			}
		}
		window.getDecorView().setSystemUiVisibility(systemui);
	}

	/**
	 * Always shows a cancelable dialog; use the two-argument overload to control cancelability.
	 */
	public void showLoading(String mMessage) {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog();
		}
		loadingDialog.show(this, mMessage, true);
	}

	public void showLoading(String mMessage, boolean cancelable) {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog();
		}
		loadingDialog.show(this, mMessage, cancelable);
	}

	private void initViews() {
	}

	/**
	 * Does nothing when no dialog object exists.
	 */
	public void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.close();
		}
	}


	protected void onResume() {
		super.onResume();

		application.getActivityStack().setCurrentActivity(this);

		if (!debugMode) {

		}
	}

	protected void onPause() {
		super.onPause();

		// The identity check keeps this pause from clearing a different activity that has already
		// registered itself as current.
		if (application.getActivityStack().getCurrentActivity() == this) {
			application.getActivityStack().setCurrentActivity(null);
		}

		if (!debugMode) {

		}

	}

	protected void onDestroy() {
		super.onDestroy();

		// Runs for every activity, including those started with the extra that were never added.
		application.getActivityStack().removeActivity(this);

		unbinder = null;
		application = null;
	}

	/**
	 * Hook read by finish; returning false keeps the default transition.
	 */
	protected boolean shouldAnimateFinish() {
		return true;
	}

	// Implemented by subclasses
	protected abstract boolean isStatusBarEnabled();

	/**
	 * Layout inflated in onCreate when shouldSetContentView returns true.
	 */
	@LayoutRes
	protected abstract int getLayoutId();

	/**
	 * Called once from onCreate, after setContentView and ButterKnife binding and before
	 * initViews.
	 */
	protected abstract void initData();//设置数据

	protected boolean isImmersiveMode() {
		return false;
	}

	/**
	 * Pads the content container by the status bar height so the layout starts below the bar. On
	 * API 21 and above it colors the window's bar; below that it adds a colored view of that
	 * height to the decor view, and each call adds another view.
	 */
	protected void setStatusBarColor2(@ColorInt int color) {
		ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R
				                                                                         .id.content);
		viewGroup.setPadding(0, getStatusBarHeight(this), 0, 0);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(color);
		}
		else {
			ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
			View statusBarView = new View(this);
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
					                                                       .MATCH_PARENT, getStatusBarHeight(this));
			statusBarView.setBackgroundColor(color);
			decorView.addView(statusBarView, lp);
		}
	}

	/**
	 * Reads the internal dimen resource id for status_bar_height by reflection, then resolves its
	 * pixel size through the given context. It returns 0 when any step throws.
	 */
	public int getStatusBarHeight(Context context) {
		Class<?> c = null;
		Object obj = null;
		Field field = null;
		int x = 0, sbar = 0;
		try {
			c = Class.forName("com.android.internal.R$dimen");
			obj = c.newInstance();
			field = c.getField("status_bar_height");
			x = Integer.parseInt(field.get(obj).toString());
			sbar = context.getResources().getDimensionPixelSize(x);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return sbar;
	}

	/**
	 * overridePendingTransition only applies when called right after finish, so it follows
	 * super.finish here.
	 */
	@Override
	public void finish() {
		super.finish();
		if (shouldAnimateFinish()) {
			overridePendingTransition(R.anim.activity_enter_from_left, R.anim
					.activity_exit_to_right);
		}
	}

	/**
	 * Uses the application field, which is null after onDestroy.
	 */
	protected boolean areNotificationsEnabled2() {
		return NotificationManagerCompat.from(application.getApplicationContext())
				.areNotificationsEnabled();
	}

	/**
	 * Pins fontScale to 1 so the system font-size setting does not scale text. For example, with a
	 * user scale of 1.3 the shared configuration is rewritten to 1.0; later calls see 1 and skip
	 * the update.
	 */
	@Override
	public Resources getResources() {
		Resources resources = super.getResources();
		if (resources != null) {
			if (resources.getConfiguration().fontScale != 1) {
				Configuration configuration = resources.getConfiguration();
				configuration.fontScale = 1;//设置默认
				resources.updateConfiguration(configuration, resources
						.getDisplayMetrics());
			}
		}
		return resources;
	}

	/**
	 * 处理分页列表数据，currentPage 为 0 时视为刷新
	 */
	protected <T> void handleListResult(SmartRefreshLayout mSmartRefreshLayout,
	                                    LoadingLayout mLoadingLayout,
	                                    List<T> data,
	                                    List<T> list,
	                                    int currentPage) {
		// Page 0 counts as a refresh, and any other page as load-more.
		handleListResult(mSmartRefreshLayout, mLoadingLayout, data, list, currentPage == 0);
	}

	/**
	 * 处理分页列表数据并更新刷新和加载状态
	 */
	protected <T> void handleListResult(SmartRefreshLayout mSmartRefreshLayout,
	                                    LoadingLayout mLoadingLayout,
	                                    List<T> data,
	                                    List<T> list,
	                                    boolean flagRefresh) {
		// Page size threshold is 20. On refresh, data is cleared: 20 or more new items end the
		// refresh after 500 ms, while 7 items end it with no more data. Load-more ends the same
		// way. The new items are then appended, and the view shows content or the empty state.
		// data must not be null, since clear and addAll use it before the later null check.
		if (flagRefresh) {
			data.clear();
			if (list != null && list.size() >= 20) {
				mSmartRefreshLayout.finishRefresh(500);
			}
			else {
				mSmartRefreshLayout.finishRefreshWithNoMoreData();
			}
		}
		else {//加载更多
			if (list != null && list.size() >= 20) {
				mSmartRefreshLayout.finishLoadMore(500);
			}
			else {
				mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
			}
		}
		if (list != null) {
			data.addAll(list);
		}
		if (data != null && !data.isEmpty()) {
			mLoadingLayout.showContent();
		}
		else {
			mLoadingLayout.showEmpty();
		}
	}

	/**
	 * Maps page 0 to the refresh error path and any other page to the load-more path.
	 */
	protected void handleRefreshState(SmartRefreshLayout mSmartRefreshLayout, LoadingLayout mLoadingLayout, int
			currentPage) {
		handleRefreshError(mSmartRefreshLayout, mLoadingLayout, currentPage == 0);
	}

	protected void handleRefreshError(SmartRefreshLayout mSmartRefreshLayout,
	                                  LoadingLayout mLoadingLayout, boolean flagRefresh) {
		// A failed refresh shows the error view; a failed load-more only stops the indicator, so
		// items already listed stay visible.
		if (flagRefresh) {
			mSmartRefreshLayout.finishRefresh(500);
			mLoadingLayout.showError();
		}
		else {
			mSmartRefreshLayout.finishLoadMore(500);
		}

	}

	/**
	 * Joins the readable permission names one per line into the message. The dialog cannot be
	 * dismissed by back or outside touch. The settings button opens the app's settings through
	 * AndPermission, and cancel only dismisses.
	 */
	public void showPermissionDeniedDialog(final Context context, List<String> permissions) {

		String permissionName = TextUtils.join("\n", Permission.transformText(context, permissions));

		String message = context.getString(R.string.message_permission_always_failed,
		                                   permissionName);

		new AlertDialog.Builder(context).setCancelable(false).setTitle(
				R.string.title_dialog).setMessage(message).setPositiveButton(R.string.setting,
		                                                                     new DialogInterface.OnClickListener
				                                                                     () {
			                                                                     @Override
			                                                                     public void onClick(
					                                                                     DialogInterface dialog, int which) {
				                                                                     openAppSettings(context);
			                                                                     }
		                                                                     }).setNegativeButton(
				R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}

	private void openAppSettings(Context context) {
		AndPermission.with(context).runtime().setting().onComeback(new Setting.Action() {
			@Override
			public void onAction() {
			}
		}).start();
	}

	/**
	 * Call after setContentView, because setFitsSystemWindows reads the content root's first
	 * child.
	 */
	protected void applyStatusBarStyle() {
		setTransparentStatusBarFlags();
		setFitsSystemWindows(false);
		applyBrandStatusBar();
	}

	/**
	 * On API 21 and above, makes the status bar transparent with content laid out behind it; on
	 * KitKat it only adds the translucent flag.
	 */
	protected void setTransparentStatusBarFlags() {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(View
					                                           .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View
					                                           .SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		}
		else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	protected void setFitsSystemWindows(boolean fit) {
		if(contentRoot == null)
			contentRoot = ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);

		contentRoot.setFitsSystemWindows(fit);
	}

	/**
	 * Passes true to both brand helpers regardless of the isStatusBarDarkText hook, except that
	 * the second brand's helper on API 23 and above still reads that hook.
	 */
	public void applyBrandStatusBar() {
		String brand = Build.BRAND;
		if("OPPO".equalsIgnoreCase(brand)) {
			setOppoStatusBar();
			setStatusBarDarkTextFlag(true);
		}
		else if("Xiaomi".equalsIgnoreCase(brand)) {
			setMiuiStatusBarDarkMode(true);
		}
		else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(View
					                                                 .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View
					                                                 .SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			clearSemiTransparentStatusBar();
		}

	}

}
