// Stand-in for the ayeT offerwall SDK's WebViewActivity (com.ayet.sdk), which no registry serves
// here. Only the members the app calls: a plain screen with a WebView that opens the offerwall URL
// given as the "EXTRA_URL" extra. It decides none of the app's rules and grants nothing by itself.
package com.ayet.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class WebViewActivity extends ComponentActivity {
    /** The pending file-chooser request of the page, answered when the chooser returns. */
    public ValueCallback<Uri[]> messageBridge;
    public ActivityResultLauncher<Intent> fileChooserLauncher;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileChooserLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onFileChosen);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        String url = getIntent().getStringExtra("EXTRA_URL");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    private void onFileChosen(ActivityResult result) {
        ValueCallback<Uri[]> callback = messageBridge;
        messageBridge = null;
        if (callback == null) {
            return;
        }
        Intent data = result.getData();
        Uri uri = data != null ? data.getData() : null;
        callback.onReceiveValue(result.getResultCode() == Activity.RESULT_OK && uri != null ? new Uri[]{uri} : null);
    }
}
