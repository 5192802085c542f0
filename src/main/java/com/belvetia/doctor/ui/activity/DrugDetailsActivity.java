/*
 * Shows a drug's detail page by loading the URL from the "link_url" extra into a WebView, with
 * zoom controls, JavaScript and the app cache turned on. A ProgressDialog opened in initViews
 * stays up until MyWebViewClient.onPageFinished cancels it. The back button closes the screen.
 */
package com.belvetia.doctor.ui.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.Toast;

import com.belvetia.doctor.R;
import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.task.SessionTask;

import org.apache.thrift.TException;

/**
 * @描述: 药品详情页面
 */
public class DrugDetailsActivity extends BaseActivity implements SessionTask.Callback,
		View.OnClickListener

{
	private WebView wvContent;
	private WebSettings webSettings;
	private String link_url;
	private ImageButton backIb;
	
	private ProgressDialog pd = null;
	private int flag=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The URL is read before super.onCreate because initViews loads it. getExtras() is
		// dereferenced here, so the starting intent has to carry extras.
		link_url=getIntent().getExtras().getString("link_url");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews() {
		super.initViews();
		pd = new ProgressDialog(DrugDetailsActivity.this);
		pd.setMessage("正在加载中，请稍等……");
		pd.show();
		backIb = (ImageButton) findViewById(R.id.ib_drugdetailback);
		backIb.setOnClickListener(this);
		wvContent = (WebView) findViewById(R.id.wv_content);
		webSettings = wvContent.getSettings();
		webSettings.setBuiltInZoomControls(true);  //显示缩放控件

		webSettings.setDefaultTextEncodingName("UTF-8"); 
		webSettings.setJavaScriptEnabled(true); //启用JavaScript
		
		webSettings.setAppCacheEnabled(true); //使用缓存
		// flag stays 0 in this class, so the URL is loaded whenever initViews runs.
		if(flag==0)
			wvContent.loadUrl(link_url);
		wvContent.setWebViewClient(new MyWebViewClient());
	}

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		wvContent.destroy();
	
	}
	@Override
	public void onSuccess(SessionTask task) {

	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		// Only TException and AException messages are shown to the user; any other failure passes
		// silently.
		if (e instanceof TException) {
			Toast.makeText(DrugDetailsActivity.this, e.getMessage(),
					Toast.LENGTH_SHORT).show();
		} else if (e instanceof AException) {
			Toast.makeText(DrugDetailsActivity.this, e.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backIb)
			finish();
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_drug_details;
	}

	class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets this WebView load the link itself, so links the user
				// follows stay inside this screen.
				return false;

		}
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		// 页面加载完成后关闭加载提示
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// This closes the dialog opened in initViews. It runs for each finished page,
			// including pages reached by following links.
			pd.cancel();
		}
	}
}
