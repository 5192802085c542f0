/*
 * Shows the doctor's QR codes as two pages in a ViewPager. A single GetQrcodeTask, started from
 * initViews, fetches the codes. onSuccess then builds one page per code type with getQrView, which
 * encodes the URL into a bitmap and fills in the doctor's name, invite code and avatar.
 * doctorInfo, read in onCreate, both decorates the type 0 URL and fills each page's header.
 */
package com.belvetia.doctor.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.belvetia.doctor.R;
import com.belvetia.doctor.adapter.ViewPagerAdapter;
import com.belvetia.doctor.manager.GlobalValueManager;
import com.belvetia.doctor.rpc.DoctorInfo;
import com.belvetia.doctor.rpc.QRCode;
import com.belvetia.doctor.rpc.UserNotLoginException;
import com.belvetia.doctor.task.GetQrcodeTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.util.EncodingHandler;
import com.belvetia.doctor.util.circlecorner.CircleImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class QrCodeActivity extends BaseActivity implements SessionTask.Callback {

	private ImageButton ib_qrcodeback;
	private GetQrcodeTask mGetQrcodeTask;
	private ViewPager viewPager;
	/**
	 * The page order is fixed: index 0 holds the type 0 view and index 1 the type 1 view.
	 */
	private List<View> views;
	private View oneIv;
	private View twoIv;
	private List<QRCode> qRcodeList;
	private DoctorInfo doctorInfo;

	@Override
	public void onSuccess(SessionTask task) {
		if (task instanceof GetQrcodeTask) {
			qRcodeList = mGetQrcodeTask.getMList();
			// A type 0 code fills the first page and gets "?doctor_id=<id>" appended to its url,
			// when a doctor is stored; a type 1 code fills the second page with its url as given.
			for (int i = 0; i < qRcodeList.size(); i++) {
				if (qRcodeList.get(i).type == 0)
					oneIv = this.getQrView(
							R.layout.activity_qrcode_1,
							qRcodeList.get(i).code_url + (doctorInfo == null ? "" : "?doctor_id="
									+ doctorInfo.getDoctor_id()));
				else if (qRcodeList.get(i).type == 1)
					twoIv = this.getQrView(R.layout.activity_qrcode_2,
							qRcodeList.get(i).code_url);
			}
			// If several codes share a type, the last one wins. If a type is missing, its field
			// keeps its earlier value, which is null on the first load.
			views.add(oneIv);
			views.add(twoIv);
			viewPager.setAdapter(new ViewPagerAdapter(views));
			// The pager always opens on the first page.
			viewPager.setCurrentItem(0);
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {

				}
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}
				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});
		}
	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		// No failure produces a message here, and the pager stays without pages.
		if (e instanceof UserNotLoginException) {

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// doctorInfo is set before super.onCreate, and both onSuccess and getQrView read it later.
		doctorInfo = GlobalValueManager.getInstance(this)
				.getUserInfo(this, "DOCTOR_INFO");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected int getLayout() {
		return R.layout.doctor_qrcode;
	}

	@Override
	protected void initViews() {
		super.initViews();
		ib_qrcodeback = (ImageButton) findViewById(R.id.ib_qrcodeback);
		ib_qrcodeback.setOnClickListener(this);
		viewPager = (ViewPager) this.findViewById(R.id.viewpager);
		views = new ArrayList<View>();
		// The codes are fetched only once, when the views are set up; onResume does not fetch them
		// again.
		getQrcode();
	}

	private void getQrcode() {
		mGetQrcodeTask = new GetQrcodeTask(QrCodeActivity.this);
		mGetQrcodeTask.setCallback(this);
		mGetQrcodeTask.setShowProgressDialog(true);
		mGetQrcodeTask.execute();
	}

	// 显示二维码
	private View getQrView(int resId, String code) {
		// The page is inflated without a parent so the pager's adapter can attach it.
		View v = LayoutInflater.from(this).inflate(resId, null);
		ImageView iv = (ImageView) v.findViewById(R.id.iv_qrcode);
		try {
			// If encoding throws WriterException, the image stays empty and a toast is shown, but
			// the name, invite code and avatar below are still filled in.
			Bitmap qrCodeBitmap = EncodingHandler.createQRCode(code, 400);
			iv.setImageBitmap(qrCodeBitmap);
		} catch (WriterException e) {
			Toast.makeText(this, "二维码的内容不能为空", Toast.LENGTH_SHORT).show();
		}

		TextView tv_name = (TextView) v.findViewById(R.id.tv_doctor_name);
		TextView tv_invite_code = (TextView) v
				.findViewById(R.id.tv_invite_code);
		CircleImage iv_icon = (CircleImage) v.findViewById(R.id.iv_headicon);

		// Without doctorInfo, the page shows the default name string and an empty invite code, and
		// the avatar keeps whatever the layout sets.
		if (doctorInfo != null) {
			tv_name.setText(doctorInfo.getReal_name());
			tv_invite_code.setText(doctorInfo.getInvite_code());
		} else {
			tv_name.setText(getString(R.string.doctorname));
			tv_invite_code.setText("");
		}

		if (doctorInfo != null) {
			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
			builder.cacheInMemory(true);
			builder.cacheOnDisc(true);
			builder.showStubImage(R.drawable.ic_head);
			String imageUrl = doctorInfo.getHead_portrait();
			// An empty URL shows the stub drawable directly. Otherwise Universal Image Loader
			// loads the URL with memory and disk caching and shows the stub while it loads.
			if (!"".equals(imageUrl)) {
				ImageLoader.getInstance().displayImage(imageUrl, iv_icon,
						builder.build());
			} else
				iv_icon.setImageResource(R.drawable.ic_head);
		}

		return v;
	}

	@Override
	public void onClick(View v) {
		if (v == ib_qrcodeback)
			finish();
	}
}
