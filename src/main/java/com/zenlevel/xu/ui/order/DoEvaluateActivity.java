/*
 * Lets the user write a comment, with up to five photos, for each goods item passed in, then
 * submits all the comments in one request. Text edits and photo-button taps come back from
 * DoEvaluateAdapter; currentPosition records which item the picker is filling, and the compressed
 * local paths are added to that item's getAlbumLocal(). On submit every item must have content. If
 * any item has local photos, all the paths are flattened in goodsList order and sent to
 * UpLoadActivity, and the keys it returns are mapped back onto the items in that same order before
 * submitComments posts the JSON. Success shows a toast and closes the screen.
 */
package com.zenlevel.xu.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.zenlevel.xu.ui.bean.local.GoodsSimpleBean;
import com.zenlevel.xu.ui.bean.local.ObjectType;
import com.zenlevel.xu.ui.order.adapter.DoEvaluateAdapter;
import com.zenlevel.xu.ui.oss.UpLoadActivity;
import com.zenlevel.xu.ui.widget.MyLineDecoration;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class DoEvaluateActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right_red)
    TextView tvRightRed;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private DoEvaluateAdapter adapter;
    /**
     * Shared with the adapter and changed in place by the listener, the picker results and the
     * upload result, so what the list shows and what is submitted stay the same data.
     */
    private ArrayList<GoodsSimpleBean> goodsList;
    private static final String EXTRA_GOODS_INFO = "intent_goods_info";
    /**
     * Index of the item whose add-photo button was tapped last; handlePickResult attaches every
     * returned photo to this item, so it must be set before the picker opens.
     */
    private int currentPosition;


    private final int REQUEST_CODE_PICK_PHOTO = 0x1002;
    private static final int REQUEST_CODE_UPLOAD = 0x1206;
    /**
     * Per-item limit; openPhotoPicker passes the picker the remaining room rather than this total.
     */
    private static final int MAX_PHOTO_COUNT = 5;

    public static void start(BaseActivity activity, ArrayList<GoodsSimpleBean> list) {
        Intent intent = new Intent(activity, DoEvaluateActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_GOODS_INFO, list);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_evaluate;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        // Requires launch through start(); the adapter and every later step index into this list.
        goodsList = getIntent().getExtras().getParcelableArrayList(EXTRA_GOODS_INFO);
        tvTitle.setText("发表评价");
        tvRightRed.setVisibility(View.VISIBLE);
        tvRightRed.setText(StringUtil.getBoldString(true, "提交"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyLineDecoration(this, 12.0F, 12.0F, R.color.transparent));
        adapter = new DoEvaluateAdapter(this, goodsList);
        adapter.setListener(new DoEvaluateAdapter.EvaluateListener() {
            @Override
            public void onContentChanged(int position, String content) {
                // Stores the text straight on the bean, so validateAndSubmit and submitComments
                // read the latest input without asking the adapter.
                goodsList.get(position).setContent(content);
            }

            @Override
            public void onAddPhotoClick(int position) {
                // Set before openPhotoPicker, whose limit and later results both depend on it.
                currentPosition = position;
                openPhotoPicker();
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_right_red})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_red:
                validateAndSubmit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PICK_PHOTO:
                handlePickResult(requestCode, data);
                break;
            case REQUEST_CODE_UPLOAD:
                // A cancelled or empty upload result returns here without submitting, and the
                // local photos stay in place for another try.
                if (data == null || resultCode != Activity.RESULT_OK) {
                    return;
                }
                Bundle bundle = data.getExtras();
                // Flattened object keys from UpLoadActivity, one for each uploaded path.
                ArrayList<String> remoteUrlList = bundle.getStringArrayList
                        ("intent_object_key");
                // The keys come back as one flat list, in the order uploadPhotosOrSubmit collected the
                // paths: goodsList order, then each item's photo order. Example: A has 2 photos, B
                // has none, C has 1. Keys 0 and 1 go to A and key 2 goes to C. Both loops must
                // keep that order.
                int index = 0;
                for (GoodsSimpleBean simpleBean : goodsList) {
                    // Must use the same filter as uploadPhotosOrSubmit, or keys get assigned to
                    // the wrong items.
                    if(simpleBean.isExistLocalAlbum()) {
                        // Cleared first so a second upload round replaces the earlier addresses
                        // instead of appending to them.
                        simpleBean.getAlbumUploaded().clear();
                        for (String path : simpleBean.getAlbumLocal()) {
                            // Each key becomes a full address through a fixed prefix; the local
                            // path is only used for counting.
                            simpleBean.getAlbumUploaded().add("http://media.test.example/" +
                                    remoteUrlList.get(index));
                            index++;
                        }
                    }
                }
                // Submits right after the mapping, so the comments carry the uploaded addresses.
                submitComments();
                break;
            default:
                break;
        }

    }

    private void handlePickResult(int requestCode, Intent data) {
        if (data != null) {
            // With the from_local flag the result holds a list of album photos; without it, a
            // single path, such as a camera shot, is read instead.
            if (data.getBooleanExtra("from_local", false)) {
                List<PhotoInfo> photoInfoList = PickResultUtil.getPhotoList(data);
                if (!photoInfoList.isEmpty()) {
                    for (int i = 0; i < photoInfoList.size(); i++) {
                        PhotoInfo photoInfo = photoInfoList.get(i);
                        addLocalPhoto(photoInfo.getPath());
                    }
                }
            } else {
                addLocalPhoto(PickResultUtil.getPhotoPath(data));
            }
            // Refreshes the whole list once, after all photos from this pick are added.
            adapter.notifyDataSetChanged();
        }
    }


    // Asks for camera and storage permission, then opens the photo picker for the current item.
    protected void openPhotoPicker() {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.CAMERA, Permission.Group.STORAGE)
                .rationale(new RationaleDialog())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Passes the room left for the current item: with 2 photos already
                        // attached, 5 - 2 = 3 more may be picked.
                        PhotoPicker.start(DoEvaluateActivity.this,
                                REQUEST_CODE_PICK_PHOTO, true, CommonUtil.tempFile
                                        (), MAX_PHOTO_COUNT-goodsList.get(currentPosition).getAlbumLocal().size(), false);
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                // Shows the settings dialog only for permissions denied permanently; after a plain
                // denial the picker simply stays closed.
                if (AndPermission.hasAlwaysDeniedPermission(DoEvaluateActivity.this, permissions)) {
                    showPermissionDeniedDialog(DoEvaluateActivity.this, permissions);
                }
            }
        }).start();
    }

    private void addLocalPhoto(String path) {
        if(!StringUtil.isBlank(path)) {
            // Stores the compressed copy's path, not the original; a blank path, a null result or
            // a missing file is dropped without notice.
            File file = ImageCompressUtil.compress(new File(path), FileUtil.getOutputFile(path));
            if (file != null && file.exists()) {
                goodsList.get(currentPosition).getAlbumLocal().add(file.getAbsolutePath());
            }
        }
    }

    // Requires content for every item before submitting.
    private void validateAndSubmit() {
        // With no items there is nothing to submit, so the click is ignored silently.
        if (goodsList == null || goodsList.isEmpty()) return;
        for (GoodsSimpleBean bean : goodsList) {
            // Stops at the first item without content after one toast, so nothing is uploaded or
            // sent.
            if(!bean.isExistContent()) {
                UiUtils.showToastShort("内容请填写完整");
                return;
            }
        }
        uploadPhotosOrSubmit();
    }

    // Uploads local photos first, or submits directly when there are none.
    private void uploadPhotosOrSubmit() {
        ArrayList<String> localPhotoPath = new ArrayList<>();

        // Appends paths item by item in goodsList order, which the REQUEST_CODE_UPLOAD branch of
        // onActivityResult relies on to map keys back.
        for (GoodsSimpleBean bean : goodsList) {
            if(bean.isExistLocalAlbum()) {
                localPhotoPath.addAll(bean.getAlbumLocal());
            }
        }
        if (localPhotoPath.isEmpty()) {
            submitComments();
        } else {
            UpLoadActivity.startWithFiles(DoEvaluateActivity.this, localPhotoPath, REQUEST_CODE_UPLOAD);
        }
    }


    // Submits the comments of all items in one request.
    private void submitComments() {
        List<MultiAddCommentBody> list = new ArrayList<>();
        for (GoodsSimpleBean bean : goodsList) {
            MultiAddCommentBody body = new MultiAddCommentBody();
            // The album list is serialized to a JSON string nested inside each body, and the whole
            // body list is serialized again below for the request.
            body.setAlbum(new Gson().toJson(bean.getAlbumUploaded()));
            body.setContent(bean.getContent());
            body.setObject_id(bean.getGoods_id());
            body.setOrder_id(bean.getOrder_id());
            // Every comment is tagged with ObjectType.Equipment, whatever the goods item is.
            body.setObject_type(ObjectType.Equipment.getType());
            list.add(body);
        }
        // The API takes the whole list as one JSON string, so a single request carries every item.
        String json = new Gson().toJson(list);
        application.getApiService().multiAddComment(application.getToken(), json)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {

                    @Override
                    public void onNext(Object o) {
                        handleResult((CodeBean) o);
                    }

                    public void handleResult(CodeBean bean) {
                        // Only a success reply closes the screen, and it sets no result, so the
                        // launcher is not told through onActivityResult.
                        if (bean.isSuccess()) {
                            UiUtils.showToastShort("评论成功");
                            finish();
                        }
                    }
                });
    }
}
