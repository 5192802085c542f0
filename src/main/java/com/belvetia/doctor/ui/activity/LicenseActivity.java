/*
 * Shows a fixed disclaimer page in a WebView, with zoom controls, UTF-8 as the default text
 * encoding, JavaScript and the app cache turned on; the back button closes the screen.
 */
package com.belvetia.doctor.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.belvetia.doctor.R;

public class LicenseActivity extends BaseActivity {
    private ImageButton ibBack;
    private WebView wvHealth;
    private String lawUrl= "http://203.0.113.10/BPDoctorRT/disclaimer/disclaimer.html";
    private WebSettings webSettings;
    @Override
    protected int getLayout() {
        return R.layout.activity_license;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ibBack = (ImageButton) findViewById(R.id.ib_back);
        ibBack.setOnClickListener(this);
        wvHealth = (WebView) findViewById(R.id.wv_law_content);
        webSettings = wvHealth.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // The page is loaded only when the URL is non-empty, so clearing the field leaves the
        // WebView blank.
        if (!TextUtils.isEmpty(lawUrl)) {
            wvHealth.loadUrl(lawUrl);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == ibBack) {
            finish();
        }
    }
}
