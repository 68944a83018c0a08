/*
 * Uploads one or more local files to an OSS bucket, one after another, and hands the resulting
 * object keys back to the calling activity. Callers start it for a result with one path or a list
 * of paths. initData reads the list and starts uploadFiles. Each success callback removes the
 * finished path, then either starts the next upload or, once the list is empty, returns the keys
 * with RESULT_OK. A failure just finishes the screen. uploadTask holds the upload in flight so
 * that onDestroy can cancel it.
 */
package com.zenlevel.xu.ui.oss;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;

import liu.west.com.photopicker.utils.FileUtil;

public class UpLoadActivity extends BaseActivity {

    /**
     * Result extra that holds the uploaded object keys, in the order their uploads finished.
     */
    public static final String INTENT_OBJECT_KEY = "intent_object_key";
    private static final String INTENT_LOCAL_FILE_PATH = "intent_local_file_path";
    private static final String BUCKET_NAME = "example-app-test";

    @BindView(R.id.loading_text)
    TextView tvLoadingText;

    /**
     * uploadFiles removes entries from this list as each upload succeeds, so it holds only the
     * paths that are not yet uploaded.
     */
    private ArrayList<String> filePaths;
    /**
     * Uploads run one at a time, so these keys line up with the original order of the paths.
     */
    private ArrayList<String> uploadedKeys = new ArrayList<>();

    /**
     * Only the most recent upload is kept here; each new upload replaces it.
     */
    private OSSAsyncTask uploadTask;

    /**
     * Wraps the single path in a one-element list, so both entry points use the same extra and the
     * same upload flow.
     */
    public static void startWithFile(BaseActivity activity, String localPath, int requestCode) {
        Intent intent = new Intent(activity, UpLoadActivity.class);
        ArrayList<String> files = new ArrayList<>();
        files.add(localPath);
        intent.putStringArrayListExtra(INTENT_LOCAL_FILE_PATH, files);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public static void startWithFiles(BaseActivity activity, ArrayList<String> files, int requestCode) {
        Intent intent = new Intent(activity, UpLoadActivity.class);
        intent.putStringArrayListExtra(INTENT_LOCAL_FILE_PATH, files);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_upload;
    }

    @Override protected void initData() {
        filePaths = this.getIntent().getExtras().getStringArrayList(INTENT_LOCAL_FILE_PATH);

        uploadFiles(filePaths);
    }

    // uploads the first file, then recurses on the rest until the list is empty
    private void uploadFiles(final ArrayList<String> paths) {
        if (paths.size() > 0) {
            // Start of this file's upload, used only to log how long it took.
            final long startTime = System.currentTimeMillis();
            File fileToUpload = new File(paths.get(0));
            if (fileToUpload.exists()) {
                final String extension = FileUtil.b(paths.get(0));
                // The key joins a prefix, the current time in milliseconds, the user id and the
                // source file's extension; for example, time 1000, user 42 and extension jpg give
                // android_1000_42.jpg.
                final String objectKey = "android_" + System.currentTimeMillis() + "_" + application.getLoginUserId() + "." + extension;

                // 构造上传请求
                OSSLog.logDebug("create PutObjectRequest ");
                PutObjectRequest putObjectRequest = new PutObjectRequest(
                        BUCKET_NAME, objectKey, paths.get(0));

                // Asks the client to check a CRC-64 of the uploaded data against the one the
                // server computes.
                putObjectRequest.setCRC64(OSSRequest.CRC64Config.YES);
                putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        Log.d("PutObject",
                                "currentSize: " + currentSize + " totalSize: "
                                        + totalSize);
                        // The multiplication by 100 is done in long before the division, so 512 of
                        // 2048 bytes gives 25 rather than 0.
                        int progress = (int) (100L * currentSize / totalSize);
                    }
                });

                // The task is kept so that onDestroy can cancel an upload that is still running.
                uploadTask = application.getOssClient().asyncPutObject(putObjectRequest,
                        new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                LogUtil.loge("PutObjectUploadSuccess");
                                LogUtil.loge("ETag" + result.getETag());
                                LogUtil.loge("RequestId" + result.getRequestId());

                                OSSLog.logDebug("upload cost: " + (System.currentTimeMillis() - startTime)/1000f);

                                // The key is recorded before the path is removed so keys and paths
                                // stay in step, and the recursive call then uploads the path that
                                // is now first.
                                uploadedKeys.add(objectKey);
                                paths.remove(0);
                                if (paths.isEmpty()) {
                                    returnUploadedKeys();
                                } else {
                                    uploadFiles(paths);
                                }
                            }

                            // On failure nothing further is started. The screen closes without a
                            // result, so the caller gets RESULT_CANCELED and can try again.
                            @Override
                            public void onFailure(PutObjectRequest request,
                                                  ClientException clientExcepion, ServiceException serviceException) {
                                // 请求异常
                                if (clientExcepion != null) {
                                    // 本地异常如网络异常等
                                    clientExcepion.printStackTrace();
                                    clientExcepion.toString();
                                }
                                if (serviceException != null) {
                                    // 服务异常
                                    Log.e("ErrorCode", serviceException.getErrorCode());
                                    Log.e("RequestId", serviceException.getRequestId());
                                    Log.e("HostId", serviceException.getHostId());
                                    Log.e("RawMessage", serviceException.getRawMessage());

                                    serviceException.toString();
                                }
                                // setResult is not called on this path, so the caller receives no
                                // uploaded keys.
                                finish();
                            }
                        });
            }
        }
    }

    // returns the uploaded object keys to the caller
    private void returnUploadedKeys() {
        // Returns every key collected in this session, which is one per path passed in.
        Intent intent = new Intent();
        intent.putStringArrayListExtra(INTENT_OBJECT_KEY, uploadedKeys);
        setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override protected void onDestroy() {
        // Cancels the upload still in flight when the screen goes away, so its callbacks do not
        // keep working on a closed activity.
        if (uploadTask != null) {
            uploadTask.cancel();
            uploadTask = null;
        }

        super.onDestroy();
    }

    @Override
    protected boolean shouldAnimateFinish() {
        return false;
    }

    @Override
    public void finish() {
        // Uses the same fade transition on close as the one the static starters use on open.
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
