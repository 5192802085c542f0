/*
 * Edits the doctor profile cached under the key "DOCTOR_INFO" in GlobalValueManager. onCreate
 * reads the cached record, and initViews fills the text fields, sex buttons and four images from
 * it. Tapping an image records it in locview and opens a camera-or-gallery popup. Either result
 * goes to the system crop activity, whose bitmap is JPEG-compressed into the buffer for that
 * image. The head portrait uploads at once through UploadHeadPortraitTask, while the three
 * document buffers wait for submit, which validates the form and sends everything through
 * UploadDoctorInfoTask. Both tasks report to onSuccess or onFail, which update the cache and show
 * centred toasts.
 */
package com.belvetia.doctor.ui.activity.userinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.belvetia.doctor.R;
import com.belvetia.doctor.manager.GlobalValueManager;
import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.DoctorInfo;
import com.belvetia.doctor.rpc.ImageInfo;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.task.UploadDoctorInfoTask;
import com.belvetia.doctor.task.UploadHeadPortraitTask;
import com.belvetia.doctor.ui.activity.BaseActivity;
import com.belvetia.doctor.util.circlecorner.CircleImage;
import com.belvetia.doctor.util.circlecorner.SelectPicPopupWindow;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;

public class DoctorInfoActivity extends BaseActivity implements
		PullToRefreshBase.OnRefreshListener<ListView>, SessionTask.Callback {
	private ImageButton infoback;
	private LinearLayout baseinfo;
	private LinearLayout workinfo;
	private TextView checkstate;
	private ImageButton setinfofinish;
	private EditText truename;
	private EditText province;
	private EditText age;
	private EditText hospital;
	private EditText hospital_sub;
	private EditText experient;
	private EditText getresult;
	/**
	 * The image tapped last; setPicToView uses it to pick the buffer for the cropped result, so it
	 * must be set before the picker opens.
	 */
	private View locview;
	/**
	 * JPEG bytes of the latest crop for each image, null until one is made; checkInput treats a
	 * null buffer as missing only when the cached URL is also empty.
	 */
	private ByteBuffer buff_icon, buff_idcard, buff_employeecard,
			buff_certificatecard;
	private RelativeLayout re_baseinfo;
	private RelativeLayout re_workinfo;
	private ImageButton getmoreworkinfo;
	private ImageButton getmorebaseinfo;

	private ImageButton doctor_famale, doctor_male;
	private CircleImage iv_doc;
	private ImageView iv_idcard;
	private ImageView iv_employeecard;
	private ImageView iv_certificatecard;
	/**
	 * doctorInfo is the record returned by the last info upload; docInfo is built by submit from
	 * the form; locdoctorInfo is the cached record, read in onCreate and re-read after a
	 * successful info upload.
	 */
	private DoctorInfo doctorInfo;
	private DoctorInfo docInfo;
	private ImageInfo imageInfo;
	private DoctorInfo locdoctorInfo;

	private UploadDoctorInfoTask mUploadDoctorInfoTask;
	private UploadHeadPortraitTask mUploadHeadPortraitTask;
	private boolean hasChangeIcon = false; // 是否更换图片（在setPicToView方法中赋值）

	/**
	 * Set in onCreate; initViews sizes the avatar and document images from the width.
	 */
	private int screenWidth;
	private int screenHeight;

	/**
	 * Gallery (5001) and camera (6001) results both lead to a crop request (7001).
	 */
	private int REQUEST_CODE_5001 = 5001;// 图库选择图片
	private int REQUEST_CODE_6001 = 6001;// 拍照
	private int REQUEST_CODE_7001 = 7001;// 截图
	/**
	 * "0" selects the doctor_famale button and "1" the doctor_male button; any cached value other
	 * than "0" is shown and sent as "1".
	 */
	private String setsex = "1";
	private SelectPicPopupWindow menuWindow;
	private boolean saved = false;

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	/**
	 * Handles both upload tasks. The info branch writes a non-null returned record to the cache,
	 * picks its toast from the cached status, sets saved even on failure, and closes the screen
	 * only for status 1. The portrait branch stores the returned string as the head portrait.
	 */
	@Override
	public void onSuccess(SessionTask task) {
		String message;
		if (task instanceof UploadDoctorInfoTask) {
			// A null record, a failed upload, leaves the cached DOCTOR_INFO as it was.
			doctorInfo = mUploadDoctorInfoTask.getRetdoctorInfo();
			// A null record, meaning the upload gave nothing back, leaves the cache unchanged and
			// shows the error toast.
			if (doctorInfo != null) {
				GlobalValueManager.getInstance(DoctorInfoActivity.this)
						.setDoctorInfo(DoctorInfoActivity.this, "DOCTOR_INFO",
								doctorInfo);
			}
			if (doctorInfo == null) {
				message = getString(R.string.uploaddoctorinfoerr);
			} else {
				locdoctorInfo = GlobalValueManager
						.getInstance(DoctorInfoActivity.this)
						.getUserInfo(DoctorInfoActivity.this,
								"DOCTOR_INFO");
				// Reads the record just written back from the cache: status 0 gives the checking
				// message, and any other status gives the success message.
				if (locdoctorInfo.getStatus() == 0) {
					message = getString(R.string.checking);
				} else {
					message = getString(R.string.uploaddoctorinfosuccess);
				}
			}
			Toast tm = Toast.makeText(DoctorInfoActivity.this, message,
					Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
			saved = true;
			// Only an approved record (status 1) closes the screen; with status 0 the doctor stays
			// on the form after the toast.
			if (doctorInfo != null) {
				if (doctorInfo.getStatus() == 1) {// 审核通过
					finish();
				}
			}
		} else if (task instanceof UploadHeadPortraitTask) {

			String ret = mUploadHeadPortraitTask.getRet();
			if (ret == null) {
				message = getString(R.string.uploadheaderr);
			} else {
				// The returned string is set on locdoctorInfo and the whole object is saved back,
				// so the other cached fields become whatever locdoctorInfo holds at this point.
				locdoctorInfo.setHead_portrait(ret);
				GlobalValueManager.getInstance(DoctorInfoActivity.this)
						.setDoctorInfo(DoctorInfoActivity.this,
								"DOCTOR_INFO", locdoctorInfo);
				message = getString(R.string.uploadheadsuccess);
			}
			Toast tm = Toast.makeText(DoctorInfoActivity.this, message,
					Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();

		}

	}

	/**
	 * Info upload failures show the AException message if there is one and the generic network
	 * text otherwise; portrait failures always show the network text.
	 */
	@Override
	public void onFail(SessionTask task, Exception e) {
		String message;
		if (task instanceof UploadDoctorInfoTask) {
			message = getString(R.string.network);
			if (e instanceof AException) {
				message = e.getMessage();
			}
			Toast tm = Toast.makeText(DoctorInfoActivity.this, message,
					Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
		} else if (task instanceof UploadHeadPortraitTask) {
			message = getString(R.string.network);
			Toast tm = Toast.makeText(DoctorInfoActivity.this, message,
					Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Screen size is read first because initViews derives the image sizes from screenWidth.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels; // 获取屏幕宽度
		screenHeight = dm.heightPixels; // 获取屏幕高度
		// initViews reads locdoctorInfo without a null check, so the cached record has to be
		// loaded before the views are built.
		locdoctorInfo = GlobalValueManager
				.getInstance(DoctorInfoActivity.this).getUserInfo(
						DoctorInfoActivity.this, "DOCTOR_INFO");
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected int getLayout() {
		return R.layout.doctor_info;
	}

	@Override
	protected void initViews() {
		super.initViews();
		infoback = (ImageButton) findViewById(R.id.ib_setinfoback);
		infoback.setOnClickListener(this);

		baseinfo = (LinearLayout) findViewById(R.id.baseinfo);
		workinfo = (LinearLayout) findViewById(R.id.workinfo);
		checkstate = (TextView) findViewById(R.id.checkstate);
		setinfofinish = (ImageButton) findViewById(R.id.ib_setinfofinish);
		setinfofinish.setOnClickListener(this);

		getmorebaseinfo = (ImageButton) findViewById(R.id.ib_getmorebaseinfo);
		getmoreworkinfo = (ImageButton) findViewById(R.id.ib_getmoreworkinfo);

		doctor_famale = (ImageButton) findViewById(R.id.doctor_famale);
		doctor_famale.setOnClickListener(this);
		doctor_male = (ImageButton) findViewById(R.id.doctor_male);
		doctor_male.setOnClickListener(this);
		// The avatar is a square 20% of the screen width, and each document image is a third of
		// the width less 40 px. For example, 1080 px gives 216 px and (1080-40)/3 = 346 px.
		LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(
				(int) (screenWidth * 0.2), (int) (screenWidth * 0.2));
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				(screenWidth - 40) / 3, (screenWidth - 40) / 3);

		iv_doc = (CircleImage) findViewById(R.id.doc_icon);
		iv_doc.setOnClickListener(this);
		iv_doc.setLayoutParams(lparam);

		iv_idcard = (ImageView) findViewById(R.id.idcard);
		iv_idcard.setOnClickListener(this);
		iv_idcard.setLayoutParams(lp);

		iv_employeecard = (ImageView) findViewById(R.id.employeecard);
		iv_employeecard.setOnClickListener(this);
		iv_employeecard.setLayoutParams(lp);

		iv_certificatecard = (ImageView) findViewById(R.id.certificatecard);
		iv_certificatecard.setOnClickListener(this);
		iv_certificatecard.setLayoutParams(lp);

		truename = (EditText) findViewById(R.id.et_truename);
		province = (EditText) findViewById(R.id.et_province);
		age = (EditText) findViewById(R.id.et_age);
		hospital = (EditText) findViewById(R.id.et_hospital);
		hospital_sub = (EditText) findViewById(R.id.et_hospital_sub);
		experient = (EditText) findViewById(R.id.et_experient);
		getresult = (EditText) findViewById(R.id.et_getresult);

		re_baseinfo = (RelativeLayout) findViewById(R.id.re_baseinfo);
		re_baseinfo.setOnClickListener(this);
		re_workinfo = (RelativeLayout) findViewById(R.id.re_workinfo);
		re_workinfo.setOnClickListener(this);

		// Status 1 hides the state line; any other status shows the record's refuseReason there.
		if (locdoctorInfo.getStatus() == 1) {// 审核通过
			checkstate.setVisibility(View.GONE);
		} else {
			checkstate.setVisibility(View.VISIBLE);
			checkstate.setText(locdoctorInfo.refuseReason);
		}

		truename.setText(locdoctorInfo.getReal_name());
		province.setText(locdoctorInfo.getProvince());
		age.setText(locdoctorInfo.getAge());
		hospital.setText(locdoctorInfo.getHospital_name());
		hospital_sub.setText(locdoctorInfo.getDepartment());
		experient.setText(locdoctorInfo.getMedical_background());
		getresult.setText(locdoctorInfo.getAcademic_achievements());
		if ("0".equals(locdoctorInfo.getSex())) {
			doctor_famale.setImageResource(R.drawable.girl_checked);
			doctor_male.setImageResource(R.drawable.boy);
			setsex = "0";

		} else {
			doctor_famale.setImageResource(R.drawable.girl);
			doctor_male.setImageResource(R.drawable.boy_checked);
			setsex = "1";
		}
		// One options builder serves all four images with memory and disk caching; each build()
		// takes the stub image set just before it.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.cacheInMemory(true);
		builder.cacheOnDisc(true);

		builder.showStubImage(R.drawable.patient_icon);

		String imageUrl = locdoctorInfo.getHead_portrait();
		// An empty URL shows the local placeholder directly; a null URL is not equal to "" and so
		// still goes to ImageLoader.
		if (!"".equals(imageUrl)) {
			ImageLoader.getInstance().displayImage(imageUrl, iv_doc,
					builder.build());
		} else {
			iv_doc.setImageResource(R.drawable.patient_icon);
		}

		builder.showStubImage(R.drawable.workinfo_bk);

		imageUrl = locdoctorInfo.getIdentity_img();
		if (!"".equals(imageUrl)) {
			ImageLoader.getInstance().displayImage(imageUrl, iv_idcard,
					builder.build());
		} else {
			iv_idcard.setImageResource(R.drawable.workinfo_bk);
		}

		builder.showStubImage(R.drawable.workinfo_bk);

		imageUrl = locdoctorInfo.getCertificate_img();
		if (!"".equals(imageUrl)) {
			ImageLoader.getInstance().displayImage(imageUrl,
					iv_certificatecard, builder.build());
		} else {
			iv_certificatecard.setImageResource(R.drawable.workinfo_bk);
		}

		builder.showStubImage(R.drawable.workinfo_bk);

		imageUrl = locdoctorInfo.getPracticing_img();
		if (!"".equals(imageUrl)) {
			ImageLoader.getInstance().displayImage(imageUrl, iv_employeecard,
					builder.build());
		} else {
			iv_employeecard.setImageResource(R.drawable.workinfo_bk);
		}

	}

	/**
	 * Views are matched by identity against the stored fields, so only the registered buttons,
	 * images and section headers do anything.
	 */
	@Override
	public void onClick(View v) {
		if (v == infoback) {
			finish();
		} else if (v == setinfofinish) {
			submit();
		} else if (v == doctor_famale) {
			doctor_famale.setImageResource(R.drawable.girl_checked);
			doctor_male.setImageResource(R.drawable.boy);
			setsex = "0";
		} else if (v == doctor_male) {
			doctor_famale.setImageResource(R.drawable.girl);
			doctor_male.setImageResource(R.drawable.boy_checked);
			setsex = "1";
		} else if (v == iv_doc) {// 头像
			locview = v;
			hideFocus();
			ShowPickDialog(v);
		} else if (v == iv_idcard) {// 身份证
			locview = v;
			hideFocus();
			ShowPickDialog(v);

		} else if (v == iv_employeecard) {// 在职证明
			locview = v;
			hideFocus();
			ShowPickDialog(v);

		} else if (v == iv_certificatecard) {// 证书
			locview = v;
			hideFocus();
			ShowPickDialog(v);

		} else if (v == re_baseinfo) {
			// Toggles the section: the extension icon is shown while it is expanded and the
			// shrinkage icon while it is collapsed.
			if (baseinfo.getVisibility() == View.GONE) {
				baseinfo.setVisibility(View.VISIBLE);
				getmorebaseinfo.setImageResource(R.drawable.extension);

			} else {
				baseinfo.setVisibility(View.GONE);
				getmorebaseinfo.setImageResource(R.drawable.shrinkage);

			}

		} else if (v == re_workinfo) {
			if (workinfo.getVisibility() == View.GONE) {
				workinfo.setVisibility(View.VISIBLE);
				getmoreworkinfo.setImageResource(R.drawable.extension);

			} else {
				workinfo.setVisibility(View.GONE);
				getmoreworkinfo.setImageResource(R.drawable.shrinkage);

			}

		}
	}

	/**
	 * Uses truename's window token to identify the activity window whose soft keyboard should
	 * close.
	 */
	private void hideFocus() {// 隐藏焦点
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(truename.getWindowToken(), 0);
	}

	/**
	 * Sends nothing unless checkInput passes. The new DoctorInfo carries only the form fields and
	 * sex; only age is trimmed. The three document buffers are attached as they are, so an
	 * unchanged image goes as null. A tap while an upload is running is ignored rather than
	 * queued.
	 */
	private void submit() {

		if (checkInput()) {
			docInfo = new DoctorInfo();
			docInfo.setProvince(province.getText().toString());
			docInfo.setAge(age.getText().toString().trim());
			docInfo.setReal_name(truename.getText().toString());
			docInfo.setAcademic_achievements(getresult.getText().toString());
			docInfo.setHospital_name(hospital.getText().toString());
			docInfo.setMedical_background(experient.getText().toString());
			docInfo.setDepartment(hospital_sub.getText().toString());
			docInfo.setSex(setsex);

			imageInfo = new ImageInfo();
			imageInfo.setCertificate_img(buff_certificatecard);
			imageInfo.setIdentity_img(buff_idcard);
			imageInfo.setPracticing_img(buff_employeecard);

			if (mUploadDoctorInfoTask == null
					|| mUploadDoctorInfoTask.getStatus() != AsyncTask.Status.RUNNING) {
				mUploadDoctorInfoTask = new UploadDoctorInfoTask(
						DoctorInfoActivity.this);
				mUploadDoctorInfoTask.setShowProgressDialog(true);
				mUploadDoctorInfoTask.setDoctorInfo(docInfo);

				mUploadDoctorInfoTask.setImageInfo(imageInfo);

				mUploadDoctorInfoTask.setCallback(this);
				mUploadDoctorInfoTask.execute();
			}
		}
	}

	/**
	 * Checks run in a fixed order, and only the first failure shows its toast before the method
	 * returns false. The order is: experience over 200 characters, achievements over 200, blank
	 * name, blank hospital, blank department, then each required document. For example, 201
	 * characters of experience stops at the first check even if the name is blank.
	 */
	private boolean checkInput() {
		if (experient.getText().toString().length() > 200) {

			String message = getString(R.string.experient);
			Toast tm = Toast.makeText(DoctorInfoActivity.this, message,
					Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();

		} else if (getresult.getText().toString().length() > 200) {
			String message = getString(R.string.getresult);
			Toast tm = Toast.makeText(DoctorInfoActivity.this, message,
					Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
		} else if ("".equals(truename.getText().toString().trim())) {
			String message = getString(R.string.namenotnull);
			Toast tm = Toast.makeText(DoctorInfoActivity.this, message,
					Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
		} else if ("".equals(truename.getText().toString().trim())) {
			String message = getString(R.string.namenotnull);
			Toast tm = Toast.makeText(DoctorInfoActivity.this, message,
					Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
		} else if ("".equals(hospital.getText().toString().trim())) {
			String message = getString(R.string.hospitalnotnull);
			Toast tm = Toast.makeText(DoctorInfoActivity.this, message,
					Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
		} else if ("".equals(hospital_sub.getText().toString().trim())) {
			String message = getString(R.string.hospitalsubnotnull);
			Toast tm = Toast.makeText(DoctorInfoActivity.this, message,
					Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
		} else if (locdoctorInfo != null
				&& "".equals(locdoctorInfo.getIdentity_img())
				&& buff_idcard == null) {
			String message = getString(R.string.idcardnotnull);
			Toast tm = Toast.makeText(DoctorInfoActivity.this, message,
					Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
		} else if (locdoctorInfo != null
				&& "".equals(locdoctorInfo.getCertificate_img())
				&& buff_certificatecard == null) {
			String message = getString(R.string.certificatecardnotnull);
			Toast tm = Toast.makeText(DoctorInfoActivity.this, message,
					Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
		} else if (locdoctorInfo != null
				&& "".equals(locdoctorInfo.getPracticing_img())
				&& buff_employeecard == null) {
			String message = getString(R.string.employeecardnotnull);
			Toast tm = Toast.makeText(DoctorInfoActivity.this, message,
					Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
		} else {
			return true;
		}
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);

	}

	/**
	 * Opens the camera/gallery popup at the bottom centre of the root doctor_info view, with
	 * itemsOnClick handling its buttons.
	 */
	private void ShowPickDialog(View v) {
		// 实例化SelectPicPopupWindow
		menuWindow = new SelectPicPopupWindow(DoctorInfoActivity.this,
				itemsOnClick);
		// 显示窗口
		menuWindow.showAtLocation(
				DoctorInfoActivity.this.findViewById(R.id.doctor_info),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
	}

	// 为弹出窗口实现监听类
	private android.view.View.OnClickListener itemsOnClick = new android.view.View.OnClickListener() {

		// Dismisses the popup before starting the chosen source so it does not stay over the
		// result.
		public void onClick(View v) {
			menuWindow.dismiss();
			switch (v.getId()) {
			// 拍照
			case R.id.btn_take_photo:
				// The camera writes the full photo to recent.jpg in external storage, the same
				// path onActivityResult reads for request 6001.
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(
						MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(Environment
								.getExternalStorageDirectory(), "recent.jpg")));
				startActivityForResult(intent, REQUEST_CODE_6001);

				break;
			// 相册
			case R.id.btn_pick_photo:

				// Gallery pick limited to images; the chosen item's URI comes back in the result
				// intent's data.
				Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
				pickIntent.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
				startActivityForResult(pickIntent, REQUEST_CODE_5001);

				break;
			default:
				break;
			}

		}
	};

	/**
	 * Routes each result: a gallery URI or the camera file goes to cropping, and the crop result
	 * goes to setPicToView.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_5001) {// 相册
			if (data != null) {
				startPhotoZoom(data.getData());
			}

		} else if (requestCode == REQUEST_CODE_6001) {// 拍照
			// No data check here, because the photo arrives through the output file rather than
			// the intent; a cancelled camera leaves no new photo to crop.
			File temp = new File(Environment.getExternalStorageDirectory()
					+ "/recent.jpg");
			if (resultCode == RESULT_OK) {
				startPhotoZoom(Uri.fromFile(temp));
			}

		} else if (requestCode == REQUEST_CODE_7001) {// 截图
			if (data != null) {
				setPicToView(data);
			}

		}
	}

	private void startPhotoZoom(Uri uri) {
		// Asks the crop activity for a square (aspect 1:1) 150×150 result; return-data true makes
		// it return the bitmap in the "data" extra that setPicToView reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_CODE_7001);
	}

	/**
	 * Turns the crop result into JPEG bytes for the image in locview and shows it at once. An
	 * avatar crop starts its upload immediately; document crops are only stored for submit.
	 */
	private void setPicToView(Intent picdata) {
		Bundle extras = picdata.getExtras();
		// a crop that returns no inline "data" bitmap leaves the picture as it was
		if (extras != null && extras.getParcelable("data") != null) {
			Bitmap photo = extras.getParcelable("data");
			Drawable drawable = new BitmapDrawable(photo);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// JPEG at quality 60 keeps the 150×150 upload small.
			photo.compress(Bitmap.CompressFormat.JPEG, 60, baos);
			if (locview == iv_doc) {// 头像
				buff_icon = ByteBuffer.wrap(baos.toByteArray());
				saveDoctorHead();
			} else if (locview == iv_idcard) {// 身份证
				buff_idcard = ByteBuffer.wrap(baos.toByteArray());

			} else if (locview == iv_employeecard) {// 在职证明
				buff_employeecard = ByteBuffer.wrap(baos.toByteArray());

			} else if (locview == iv_certificatecard) {// 证书
				buff_certificatecard = ByteBuffer.wrap(baos.toByteArray());

			}
			((ImageView) locview).setImageDrawable(drawable);
			hasChangeIcon = true;
		}
	}

	/**
	 * Starts the portrait upload unless one is already running. A crop made meanwhile replaces
	 * buff_icon and appears on screen but is not sent by this call.
	 */
	private void saveDoctorHead() {

		if (mUploadHeadPortraitTask == null
				|| mUploadHeadPortraitTask.getStatus() != AsyncTask.Status.RUNNING) {
			mUploadHeadPortraitTask = new UploadHeadPortraitTask(
					DoctorInfoActivity.this);
			mUploadHeadPortraitTask.setShowProgressDialog(true);
			mUploadHeadPortraitTask.setBuff(buff_icon);
			mUploadHeadPortraitTask.setCallback(this);
			mUploadHeadPortraitTask.execute();
		}

	}

}
