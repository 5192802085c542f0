/*
 * Shows one image, downloaded from the URL in the launching intent's "url" extra, with zoom
 * handled by PhotoViewAttacher. onCreate starts a background thread that fetches and decodes the
 * bitmap into mBitmap and then posts a message to mlocHandler. The handler runs on the main thread
 * and reads mBitmap, the state it shares with the worker. On a null bitmap it shows a toast and
 * calls finish; it then sets the image and attaches zoom and a tap-to-close listener.
 */
package com.belvetia.doctor.ui.activity.chat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.belvetia.doctor.R;
import com.belvetia.doctor.ui.activity.pic.PhotoViewAttacher;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class SingleImageActivity extends Activity {

	private Bitmap mBitmap;

	private PhotoViewAttacher mAttacher;
	private ImageView mImageView;
	private static final int MSG_SUCCESS = 0;
	private static final int MSG_FAILURE = 1;
	private String url;
	private Thread locThread;

	/**
	 * Runs on locThread, off the main thread, because returnBitMap blocks on the network. mBitmap
	 * is assigned before the message is sent, so the handler sees the result.
	 */
	Runnable locimagerunnable = new Runnable() {
		@Override
		public void run() {
			try {
				mBitmap = returnBitMap(url);
				mlocHandler.obtainMessage(MSG_SUCCESS).sendToTarget();
			} catch (Exception e) {
				e.printStackTrace();
				mlocHandler.obtainMessage(MSG_FAILURE).sendToTarget();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		url = getIntent().getStringExtra("url");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_image);

		mImageView = (ImageView) findViewById(R.id.iv_photo);

		locThread = new Thread(locimagerunnable);
		locThread.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The attacher only exists once the image has been loaded
		if (mAttacher != null) {
			mAttacher.cleanup();
		}
	}

	/**
	 * Returns null in three cases: the URL is malformed, an IOException occurs, or BitmapFactory
	 * cannot decode the stream. None of these throws to the caller.
	 */
	public Bitmap returnBitMap(String url) {
		URL myFileUrl = null;
		Bitmap bitmap = null;
		try {
			myFileUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) myFileUrl
					.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * Created as a field while the activity is built on the main thread, so it binds to that
	 * looper and can touch views in handleMessage.
	 */
	private Handler mlocHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_FAILURE:
			case MSG_SUCCESS:
				// A null bitmap means the URL or the download failed, since returnBitMap swallows
				// its exceptions and returns null, and a failure leaves mBitmap unset.
				if (mBitmap == null) {
					String message = getString(R.string.linkinternetfail);
					Toast.makeText(getApplicationContext(), message,
							Toast.LENGTH_SHORT).show();
					finish();
				}
				mImageView.setImageBitmap(mBitmap);
				// The attacher is created only here, after the image is set, which is why
				// onDestroy checks it for null.
				mAttacher = new PhotoViewAttacher(mImageView);
				mAttacher.setOnPhotoTapListener(new PhotoTapListener());
				break;
			}
		}
	};

	/**
	 * A tap anywhere on the photo closes the viewer.
	 */
	private class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {

		@Override
		public void onPhotoTap(View view, float x, float y) {
			finish();
		}
	}
}
