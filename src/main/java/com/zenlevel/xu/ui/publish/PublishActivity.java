/*
 * Lets a user build a post of up to nine compressed photos plus text about one object, then submit
 * it. Each picked photo is compressed and its path is appended to imagePaths, the same list the
 * PublishAdapter grid shows and edits, so additions and deletions are seen by both. The publish
 * button's selected state is recomputed after every text change, pick and delete, and it gates the
 * flow. When selected, a tap sends the paths to UpLoadActivity, and the key list it returns is
 * posted with the text through multiAddComment. On success a dialog is shown, and its confirm
 * button finishes the screen.
 */
package com.zenlevel.xu.ui.publish;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.permission.RationaleDialog;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.bean.MultiAddCommentBody;
import com.zenlevel.xu.ui.bean.local.ObjectType;
import com.zenlevel.xu.ui.main.dialog.PromptDialog;
import com.zenlevel.xu.ui.oss.UpLoadActivity;
import com.zenlevel.xu.ui.publish.adapter.PublishAdapter;
import com.zenlevel.xu.utils.CommonUtil;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;
import com.zenlevel.xu.utils.UiUtils;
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

import rx.functions.Action0;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublishActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_publish)
    TextView tvPublish;

    private static final String EXTRA_ID = "intent_id";
    private static final String EXTRA_NAME = "intent_name";
    /**
     * Request code for the photo picker; onActivityResult tells picker results from upload results
     * by this value and REQUEST_UPLOAD, so the two must differ.
     */
    private final int requestPickPhoto = 4098;
    private static final int REQUEST_UPLOAD = 4615;

    /**
     * Absolute paths of the compressed photos. The adapter holds this same list and removes
     * entries from it on delete, so it must be edited in place and never replaced.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    private PublishAdapter adapter;
    private static final int MAX_PHOTO_COUNT = 9;
    private PromptDialog promptDialog;
    private int objectId;
    private String objectName;

    /**
     * Creates the dialog on first use and reuses it afterwards, so the success callback can
     * dismiss the same instance it showed.
     */
    public PromptDialog getPromptDialog() {
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
        }
        return promptDialog;
    }

    /**
     * initData reads the id and name back from the extras; the id becomes the posted object_id and
     * the name is shown in the success dialog. The slide transition is applied right after
     * startActivity on the calling activity.
     */
    public static void start(BaseActivity context, int id, String name) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_NAME, name);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        // getExtras() is dereferenced directly, so this screen has to be opened with extras, as
        // start() provides.
        objectId = getIntent().getExtras().getInt(EXTRA_ID);
        objectName = getIntent().getExtras().getString(EXTRA_NAME);
        tvTitle.setText("分享");
        // Starts unselected, because no photo and no text exist yet.
        tvPublish.setSelected(false);
        // Three columns, matching the adapter's cells, which are each sized to a third of the
        // screen width.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PublishAdapter(this, imagePaths);
        adapter.setActionListener(new PublishAdapter.ActionListener() {
            @Override
            public void onAddClick() {
                pickPhotos();
            }

            @Override
            public void onDeleteClick() {
                updatePublishState();
            }
        });
        recyclerView.setAdapter(adapter);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses trimmed text, so text made only of whitespace keeps the button unselected.
                updatePublishState();
                if (s.toString().length() > 0) {
                    // Builds the counter with only the count coloured: for "hello" the builder
                    // holds "5" (length 1), then "/200" is appended, and the span covers 0..1. For
                    // 12 characters the span covers 0..2.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(s.toString().length() + "");
                    int length = builder.length();
                    builder.append("/200");
                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_ff4a00));
                    builder.setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCount.setText(builder);
                } else {
                    // An empty box shows a plain counter with no coloured span.
                    tvCount.setText("0/200");
                }

            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Picker results are handled whatever the resultCode is; a cancel with no data is
            // ignored inside handlePickResult.
            case requestPickPhoto:
                handlePickResult(requestCode, data);
                break;
            case REQUEST_UPLOAD:
                // The upload result is used only when it is OK and carries data; its
                // "intent_object_key" list becomes the album of the post.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    publish(data.getExtras().getStringArrayList("intent_object_key"));
                }
                break;
        }
    }

    /**
     * A "from_local" result carries a list of album photos and each one is added; any other result
     * carries one path. The grid and the button state are refreshed afterwards in both cases.
     */
    private void handlePickResult(int requestCode, Intent data) {
        if (data != null) {
            boolean fromLocal = data.getBooleanExtra("from_local", false);
            if (fromLocal) { // from local album
                List<PhotoInfo> list = PickResultUtil.getPhotoList(data);
                if (!list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        addPhoto(list.get(i).getPath());
                    }
                }
            } else {
                String path = PickResultUtil.getPhotoPath(data);
                addPhoto(path);
            }
            adapter.notifyDataSetChanged();
            updatePublishState();
        }
    }

    private void addPhoto(String path) {
        // A blank path is skipped. The photo is compressed into a file chosen by FileUtil, and it
        // is appended only if that file exists, so a failed compression drops the photo without
        // any message.
        if (!StringUtil.isBlank(path)) {
            File localFile = ImageCompressUtil.compress(new File(path), FileUtil.getOutputFile(path));
            if (localFile != null && localFile.exists()) {
                imagePaths.add(localFile.getAbsolutePath());
            }
        }
    }

    // Requests the permissions, then opens the picker for the remaining photo slots.
    protected void pickPhotos() {
        // The picker limit is MAX_PHOTO_COUNT minus the photos already held, e.g. holding 3 allows
        // 6 more. The adapter shows the add tile only below nine photos, and that tile is the only
        // caller here.
        AndPermission.with(this).runtime().permission(Permission.Group.CAMERA, Permission.Group.STORAGE)
                .rationale(new RationaleDialog())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PhotoPicker.start(PublishActivity.this, requestPickPhoto, true,
                                CommonUtil.tempFile(), MAX_PHOTO_COUNT - imagePaths.size(), false);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The dialog is shown only for a permanently denied permission; after an
                        // ordinary denial nothing happens and the user can tap add again.
                        if (AndPermission.hasAlwaysDeniedPermission(PublishActivity.this, permissions)) {
                            showPermissionDeniedDialog(PublishActivity.this, permissions);
                        }
                    }
                })
                .start();
    }

    @OnClick({R.id.iv_back, R.id.ll_hint, R.id.tv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_hint:
                // Tapping the hint hides it and shows the editor in its place.
                llHint.setVisibility(View.GONE);
                etContent.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_publish:
                // When the button is selected the upload starts. Otherwise a toast names the first
                // missing requirement, and photos are checked before text.
                if (tvPublish.isSelected()) {
                    UpLoadActivity.startWithFiles(this, imagePaths, REQUEST_UPLOAD);
                } else {
                    if (imagePaths.isEmpty()) {
                        UiUtils.showToastShort("图片至少上传1张哦");
                    } else if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                        UiUtils.showToastShort("请输入分享文字内容");
                    }
                }
                break;
        }
    }

    private void updatePublishState() {
        // Publishing needs at least one photo and text that is not blank after trimming; every
        // event that changes either one calls this.
        tvPublish.setSelected(!imagePaths.isEmpty() && etContent.getText().toString().trim().length() > 0);
    }

    /**
     * Runs after a successful upload with the returned keys, serialised as a JSON array into
     * album. The content is sent untrimmed.
     */
    private void publish(final ArrayList<String> files) {
        List<MultiAddCommentBody> bodies = new ArrayList<>();
        final MultiAddCommentBody body = new MultiAddCommentBody();
        body.setAlbum(new Gson().toJson(files));
        body.setContent(etContent.getText().toString());
        body.setObject_id(objectId);
        body.setObject_type(ObjectType.Motor.getType());
        bodies.add(body);
        // The request body is a JSON array that holds one comment.
        String bodyStr = new Gson().toJson(bodies);
        // The call is made on the io scheduler and retried through RetryFunction. Results arrive
        // on the main thread, and the lifecycle binding stops delivery once the activity ends.
        application.getApiService().multiAddComment(application.getToken(),
                bodyStr).subscribeOn(Schedulers.io()).retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doOnUnsubscribe(new Action0() {
            @Override
            public void call() {

            }
        }).compose(RxUtils.bindToLifecycle(this))
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override
                    public void onNext(Object bean) {
                        handleResult((CodeBean) bean);
                    }

                    public void handleResult(CodeBean jsonBean) {
                        // A failed result does nothing here. On success files.get(0) is the image
                        // shown in the dialog, so at least one uploaded key is required.
                        if (jsonBean.isSuccess()) {
                            getPromptDialog().showShareSuccessDialog(application, files.get(0), objectName,
                                    body.getContent(), new PromptDialog.ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            getPromptDialog().dismiss();
                                            finish();
                                        }
                                    });
                        }
                    }
                });
    }

}
