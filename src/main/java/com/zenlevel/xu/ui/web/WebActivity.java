/*
 * Shows a web page whose URL comes from the start intent, with the page's own title in the header.
 * JavaScript is enabled, links open in the same WebView, and the WebView is destroyed together
 * with the activity.
 */
package com.zenlevel.xu.ui.web;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;

/**
 * 网页页面（用户协议、隐私政策等），标题取网页标题
 */
public class WebActivity extends BaseActivity {

    /**
     * Key under which start() stores the URL and initData reads it back.
     */
    private static final String EXTRA_URL = "intent_url";

    private TextView tvTitle;
    private WebView webView;

    public static void start(BaseActivity activity, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's back button behaves like the system back key.
                onBackPressed();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called whenever the page reports its title, so the header can change as the user
                // follows links.
                tvTitle.setText(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        webView.destroy();
        super.onDestroy();
    }
}
