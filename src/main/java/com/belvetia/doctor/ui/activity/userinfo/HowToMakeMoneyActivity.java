/*
 * Shows the fixed income-instructions web page in a WebView with zoom controls, JavaScript and app
 * cache enabled; the back button closes the screen.
 */
package com.belvetia.doctor.ui.activity.userinfo;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.belvetia.doctor.R;
import com.belvetia.doctor.ui.activity.BaseActivity;

public class HowToMakeMoneyActivity extends BaseActivity {

	private WebView wvHealth; // 收入说明WebView
	private WebSettings webSettings;
	private ImageButton ibBack; // 返回

	private String lawUrl = "http://www.clinic-app.example/Instructions/doctor_income.html";

	@Override
	protected int getLayout() {
		return R.layout.activity_how_to_make_money;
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
		webSettings.setAppCacheEnabled(true);// 设置是否开启application Cache功能
		// Skips loading when lawUrl is null or empty; with the value above, the page always loads.
		if (!TextUtils.isEmpty(lawUrl)) {
			wvHealth.loadUrl(lawUrl);
		}
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first; only the back button is handled here, and it
		// ends the activity.
		super.onClick(v);
		if (v == ibBack) {
			finish();
		}
	}

}
