/*
 * Shows a page in a WebView under a title: startActivity puts the URL and title in the intent,
 * onCreate reads them back, and onViewClicked closes the screen.
 */
package com.telravo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity;

/**
 * 网页
 */
public class WebViewActivity extends BaseActivity {
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_TITLE = "extra_title";

    /**
     * Neither field is assigned in this class; onCreate uses both right after super.onCreate, so
     * they must be bound by then or it throws NullPointerException.
     */
    TextView title;
    WebView webview;

    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    /**
     * Closes the screen whatever view is passed; it is public and takes a View, matching the shape
     * of a click handler.
     */
    public void onViewClicked(View view) {
        finish();
    }
}
