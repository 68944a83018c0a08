/*
 * Share sheet that sends a webpage link to WeChat, either to a chat or to the timeline. start2
 * passes the link, title, description and image URL as extras, which initData reads before it
 * creates and registers the WeChat API. A channel tap builds a webpage message; then, on a
 * background thread, it downloads the image as the thumbnail, keeping the scaled app icon if that
 * fails, and sends the request.
 */
package com.zenlevel.xu.ui.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.ShareChannel;
import com.zenlevel.xu.utils.CommonUtil;
import com.zenlevel.xu.utils.StringUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShareActivity extends BaseActivity {

    private static final String EXTRA_WEB_URL = "intent_web_url";
    private static final String EXTRA_TITLE = "intent_title";
    private static final String EXTRA_DESCRIPTION = "intent_description";
    private static final String EXTRA_IMAGE_URL = "intent_image_url";

    /**
     * Thumbnails are scaled to 100 by 100 pixels, so the image's aspect ratio is not kept.
     */
    private static final int THUMB_SIZE = 100;

    private String webUrl;
    private String title;
    private String description;
    private String imageUrl;

    private IWXAPI wxApi;

    /**
     * Passes all four values as string extras; initData relies on these extras being present.
     */
    public static void start2(BaseActivity activity, String webUrl, String title, String description, String imageUrl) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra(EXTRA_WEB_URL, webUrl);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DESCRIPTION, description);
        intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in, R.anim.out);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        this.webUrl = getIntent().getExtras().getString(EXTRA_WEB_URL);
        this.title = getIntent().getExtras().getString(EXTRA_TITLE);
        this.description = getIntent().getExtras().getString(EXTRA_DESCRIPTION);
        // The image URL is resolved through CommonUtil.getAbsolutePath before it is used for the
        // download.
        this.imageUrl = CommonUtil.getAbsolutePath(getIntent().getExtras().getString(EXTRA_IMAGE_URL));

        // The third argument of createWXAPI turns on the SDK's signature check, and registerApp
        // uses the same app id.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected boolean shouldAnimateFinish() {
        return false;
    }

    /**
     * Uses the same in and out animations that start2 applies on opening.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.in, R.anim.out);
    }

    @OnClick({R.id.ll_wx, R.id.ll_wx_circle, R.id.tv_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                shareToWechat(ShareChannel.Wechat);
                break;
            case R.id.ll_wx_circle:
                shareToWechat(ShareChannel.WechatCircle);
                break;
            case R.id.tv_cancle:
                finish();
                break;
        }
    }

    private void shareToWechat(final ShareChannel shareChannel) {
        //初始化一个WXWebpageObject对象
        WXWebpageObject webObject = new WXWebpageObject();
        webObject.webpageUrl = webUrl;

        final WXMediaMessage message = new WXMediaMessage(webObject);
        message.title = StringUtil.formatString(title);
        message.description = StringUtil.formatString(description);

        // The launcher icon, scaled to thumbnail size, is the fallback thumbnail; only the scaled
        // copy is kept, so the decoded original is recycled.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        // A one-element array lets the Runnable replace the fallback thumbnail, because captured
        // locals must be effectively final.
        final Bitmap[] thumbs = new Bitmap[]{Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)};
        bmp.recycle();

        // The download runs off the main thread, because Android does not allow network access on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                try {
                    is = ShareActivity.this.openImageStream(ShareActivity.this.imageUrl);
                    Bitmap bmp = BitmapFactory.decodeStream(is);
                    thumbs[0] = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                    // createScaledBitmap can return its input when no scaling is needed, so the
                    // original is recycled only when it differs from the thumbnail.
                    if (bmp != thumbs[0]) bmp.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try { is.close(); } catch (Exception e) { e.printStackTrace(); }
                    }
                }
                // The thumbnail is encoded as PNG and then recycled.
                message.thumbData = bitmapToBytes(thumbs[0], true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction is "webpage" followed by the current milliseconds; for example,
                // 123456 ms gives "webpage123456".
                req.transaction = createTransaction("webpage");
                req.message = message;

                // Chat selects WXSceneSession and the circle channel selects WXSceneTimeline; any
                // other channel leaves the scene at its default.
                switch (shareChannel) {
                    case Wechat:
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        break;
                    case WechatCircle:
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        break;
                }
                // The request is sent from the background thread.
                wxApi.sendReq(req);
            }
        }).start();
    }

    public String createTransaction(String type) {
        // A null type yields only the milliseconds, such as "123456".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Returns the response stream only for HTTP 200; any other status disconnects and returns
     * null. Only the connect timeout is set, at 5 seconds, and the caller must close the stream.
     */
    public InputStream openImageStream(String urlString)
            throws Exception {
        URL url = new URL(urlString);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(5 * 1000);
        conn.setRequestMethod("GET");
        int responseCode = conn.getResponseCode();
        if (responseCode == 200)
            return conn.getInputStream();
        conn.disconnect();
        return null;
    }

    /**
     * 将Bitmap转换成字节数组
     */
    public static byte[] bitmapToBytes(Bitmap bitmap,
                                       boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The quality value has no effect for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);

        // When needRecycle is true, the bitmap is unusable after this call.
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
