/*
 * Lets the signed-in user view and change their avatar, nickname and sex. initData takes the
 * current user from the application, and showUserInfo renders it. The nickname is edited in
 * UpdateNickActivity and comes back through onActivityResult. The avatar takes a longer path: a
 * permission request, then PhotoPicker, then handlePickResult compresses the picked image,
 * UpLoadActivity uploads it and returns its object key, and updateAvatar sends the resulting URL
 * to the server. Sex is chosen in a PromptDialog and saved by updateSex. Each successful save
 * updates the cached userInfo and redraws it, and the three request codes route each returning
 * screen to its own branch of onActivityResult.
 */
package com.zenlevel.xu.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.permission.RationaleDialog;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.bean.UserInfoBean;
import com.zenlevel.xu.ui.bean.local.SexType;
import com.zenlevel.xu.ui.main.dialog.PromptDialog;
import com.zenlevel.xu.ui.oss.UpLoadActivity;
import com.zenlevel.xu.utils.CommonUtil;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import liu.west.com.photopicker.bean.PhotoInfo;
import liu.west.com.photopicker.utils.FileUtil;
import liu.west.com.photopicker.utils.ImageCompressUtil;
import liu.west.com.photopicker.utils.PhotoPicker;
import liu.west.com.photopicker.utils.PickResultUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class EditUserInfoActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sex)
    TextView tvSex;

    /**
     * Created on the first tap on the sex row and reused afterwards.
     */
    private PromptDialog sexDialog;

    /**
     * The user object returned by application.getCurrentUser; edits are applied to it through
     * setters after each successful save. It is null when there is no current user, which
     * showUserInfo and the nickname row check for.
     */
    private UserInfoBean userInfo;

    /**
     * One request code per screen launched for a result; each matches exactly one case in
     * onActivityResult.
     */
    private final int requestAvatar = 0x1002;
    private final int requestNick = 0x1004;
    private final int requestUpload = 0x1006;

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, EditUserInfoActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        tvTitle.setText("编辑资料");
        userInfo = application.getCurrentUser();

        showUserInfo();
    }

    /**
     * Does nothing when there is no user; the nickname is passed through StringUtil.formatString
     * before it is shown.
     */
    private void showUserInfo() {
        if (userInfo != null) {
            application.displayImage(userInfo.getAvatar(), ivAvatar);
            tvNick.setText(StringUtil.formatString(userInfo.getNickname()));
            tvSex.setText(userInfo.getSexEnum().getText());
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_avatar, R.id.ll_nick, R.id.ll_sex})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_avatar:
                // Passes crop as true, so the picker is asked to crop the chosen image.
                pickAvatar(true);
                break;
            case R.id.ll_nick:
                if (userInfo != null) {
                    // Passes the current nickname and requestNick, so the new name comes back to
                    // the requestNick case.
                    UpdateNickActivity.start(this, userInfo.getNickname(), requestNick);
                }
                break;
            case R.id.ll_sex:
                if (sexDialog == null) {
                    sexDialog = new PromptDialog(this);
                }

                // Male or female goes straight to updateSex. The dialog is dismissed here on
                // cancel, and in updateSex after a successful save.
                sexDialog.showSexDialog(SexType.None, new PromptDialog.SexSelectListener() {
                    @Override
                    public void onMaleSelected() {
                        updateSex(SexType.Male);
                    }

                    @Override
                    public void onFemaleSelected() {
                        updateSex(SexType.Female);
                    }

                    @Override
                    public void onCancel() {
                        sexDialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case requestAvatar:
                // handlePickResult does its own null check on data.
                handlePickResult(requestCode, data);
                break;
            case requestNick:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    // The returned nickname under "intent_nick" is applied to the cached user and
                    // the label only; no request is sent from this screen.
                    String newNick = data.getExtras().getString("intent_nick");
                    userInfo.setNickname(newNick);
                    tvNick.setText(StringUtil.formatString(newNick));
                }
                break;
            case requestUpload:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    // UpLoadActivity returns the uploaded object keys; only the first is used,
                    // prefixed with a fixed host to form the avatar URL that updateAvatar sends.
                    ArrayList<String> objects = data.getExtras().getStringArrayList("intent_object_key");
                    if (objects != null && !objects.isEmpty()) {
                        String avatar = "http://media.example/" + objects.get(0);
                        updateAvatar(avatar);
                    }
                }
                break;
        }
    }

    /**
     * 申请权限后打开图片选择界面
     */
    protected void pickAvatar(final boolean crop) {
        // Asks for the camera and storage groups at run time, with RationaleDialog explaining the
        // request. Once both are granted, PhotoPicker opens with requestAvatar, a temp file from
        // CommonUtil.tempFile, a limit of 1 photo and the crop flag.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.CAMERA, Permission.Group.STORAGE)
                .rationale(new RationaleDialog())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PhotoPicker.start(EditUserInfoActivity.this, requestAvatar, false, CommonUtil.tempFile(), 1, crop);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Only a permanent denial shows the denied-permission dialog; after an
                        // ordinary denial nothing happens, so the next tap asks again.
                        if (AndPermission.hasAlwaysDeniedPermission(EditUserInfoActivity.this, data)) {
                            showPermissionDeniedDialog(EditUserInfoActivity.this, data);
                        }
                    }
                })
                .start();
    }

    /**
     * 处理调用系统相册或图片选择界面的返回值
     */
    private void handlePickResult(int type, Intent data) {
        if (data != null) {
            // Stays empty when nothing usable was returned, and the blank check below then stops
            // the chain.
            String imagePath = "";

            // 是否来自本地相册
            boolean isFromLocal = data.getBooleanExtra("from_local", false);
            if (isFromLocal) {
                // Album results carry a list of which only the first photo is used; other results
                // carry a single path.
                List<PhotoInfo> photoInfos = PickResultUtil.getPhotoList(data);
                if (!photoInfos.isEmpty()) {
                    imagePath = photoInfos.get(0).getPath();
                }
            } else {
                imagePath = PickResultUtil.getPhotoPath(data);
            }
            if (!StringUtil.isBlank(imagePath)) {
                File file = new File(imagePath);
                // The image is compressed into an output file derived from the original path.
                // Upload starts only if compression produced a file that exists; otherwise the
                // pick ends silently.
                File compressImageFile = ImageCompressUtil.compress(file, FileUtil.getOutputFile(imagePath));
                if (compressImageFile != null && compressImageFile.exists()) {
                    // The upload screen reports back under requestUpload with the uploaded keys.
                    UpLoadActivity.startWithFile(this, compressImageFile.getAbsolutePath(), requestUpload);
                }
            }
        }
    }

    /**
     * The loading dialog is shown on subscribe and dismissed on unsubscribe, so it closes whether
     * the request succeeds or fails. On success the dialog is closed if open, the cached sex is
     * set and the screen is redrawn; an unsuccessful code changes nothing.
     */
    private void updateSex(final SexType type) {
        application.getApiService().updateSex(application.getToken(), type.getType())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading(getString(R.string.is_submiting));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        dismissLoading();
                    }
                })
                .compose(RxUtils.<CodeBean>bindToLifecycle(this))
                .subscribe(new CallbackSubscriber<CodeBean>(application.getNetworkManager()) {
                    @Override
                    public void onNext(CodeBean codeBean) {
                        if (codeBean.isSuccess()) {
                            if (sexDialog != null && sexDialog.isShowing()) {
                                sexDialog.dismiss();
                            }
                            // Stores the numeric code; showUserInfo turns it back into a label
                            // through getSexEnum.
                            userInfo.setSex(type.getType());
                            showUserInfo();
                        }
                    }
                });
    }

    /**
     * Sends the full avatar URL built in onActivityResult. On success the cached avatar is
     * replaced and showUserInfo reloads the image through application.displayImage.
     */
    private void updateAvatar(final String filePath) {
        application.getApiService().updateAvatar(application.getToken(), filePath)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading(getString(R.string.is_submiting));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        dismissLoading();
                    }
                })
                .compose(RxUtils.<CodeBean>bindToLifecycle(this))
                .subscribe(new CallbackSubscriber<CodeBean>(application.getNetworkManager()) {
                    @Override
                    public void onNext(CodeBean codeBean) {
                        if (codeBean.isSuccess()) {
                            userInfo.setAvatar(filePath);
                            showUserInfo();
                        }
                    }
                });
    }
}
