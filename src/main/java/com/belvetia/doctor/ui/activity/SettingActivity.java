/*
 * The settings screen sends each row tap to a screen, a task or finish() through onClick. Logout
 * and update check run as SessionTasks whose results arrive in onSuccess and onFail. A successful
 * logout closes this screen and opens LoginActivity. An update check that finds a newer version
 * offers to open its download URL. The other rows start activities directly.
 */
package com.belvetia.doctor.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.belvetia.doctor.R;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.rpc.Update;
import com.belvetia.doctor.task.CheckUpdateTask;
import com.belvetia.doctor.task.LoginOutTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.ui.activity.account.ChangePwActivity;
import com.belvetia.doctor.ui.activity.account.LoginActivity;
import com.belvetia.doctor.ui.activity.more.FeedBackActivity;
import com.belvetia.doctor.util.PackageUtil;

public class SettingActivity extends BaseActivity implements SessionTask.Callback {

	private RelativeLayout changepw, feedback, checkupdate, law, aboutus;
	private LinearLayout logout;
	/**
	 * Only the logout task is kept in a field, so its status can be checked. The update task is
	 * local and is read back through the task parameter.
	 */
	private LoginOutTask mLoginOutTask;
	private ImageButton ib_settingback;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected int getLayout() {
		return R.layout.doctor_setting;
	}

	@Override
	protected void initViews() {
		super.initViews();
		
		logout = (LinearLayout) findViewById(R.id.userlogout);
		logout.setOnClickListener(this);
		changepw = (RelativeLayout) findViewById(R.id.rl_changepw);
		changepw.setOnClickListener(this);
		law = (RelativeLayout) findViewById(R.id.rl_law);
		law.setOnClickListener(this);
		checkupdate = (RelativeLayout) findViewById(R.id.rl_checkupdate);
		checkupdate.setOnClickListener(this);
		feedback = (RelativeLayout) findViewById(R.id.rl_feedback);
		feedback.setOnClickListener(this);
		aboutus = (RelativeLayout) findViewById(R.id.rl_aboutus);
		aboutus.setOnClickListener(this);
		ib_settingback = (ImageButton) findViewById(R.id.ib_settingback);
		ib_settingback.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == logout) {
			// A logout already running blocks another tap; a finished task is replaced, because an
			// AsyncTask executes only once.
			if (mLoginOutTask == null
					|| mLoginOutTask.getStatus() != AsyncTask.Status.RUNNING) {
				mLoginOutTask = new LoginOutTask(SettingActivity.this);
				mLoginOutTask.setCallback(SettingActivity.this);
				mLoginOutTask.setShowProgressDialog(true);
				mLoginOutTask.execute();
			}
		}
		else if (v == changepw)
			startActivity(new Intent(SettingActivity.this, ChangePwActivity.class)); 
		else if(v == law)
			startActivity(new Intent(this, LicenseActivity.class));
		else if (v == checkupdate){
			// The installed version name from PackageUtil goes into the task. Each tap starts a
			// new check, with no check for one already running.
			CheckUpdateTask task = new CheckUpdateTask(
					SettingActivity.this, PackageUtil.getVersionName(SettingActivity.this));
			task.setCallback(SettingActivity.this);
			task.setShowProgressDialog(true);
			task.execute();
		}
		else if(v == feedback)
			startActivity(new Intent(this, FeedBackActivity.class));
		else if(v == ib_settingback)
			finish();
	}

	@Override
	public void onSuccess(SessionTask task) {
		if (task instanceof LoginOutTask){
			// Only flag 1 counts as a successful logout. Then this activity finishes and the login
			// screen starts; any other flag shows a centred failure toast.
			RetStruct ret = mLoginOutTask.getRet();
			if (ret.flag == 1) {
				finish();
				startActivity(new Intent(SettingActivity.this,LoginActivity.class));
			} else {
				Toast tm = Toast.makeText(SettingActivity.this, "登出失败",
						Toast.LENGTH_SHORT);
				tm.setGravity(Gravity.CENTER, 0, 0);
				tm.show();
			}
		}else if(task instanceof CheckUpdateTask){
			// The parameter is cast because the update task is not kept in a field.
			CheckUpdateTask mTask = (CheckUpdateTask) task;
			Update update = mTask.getUpd();
			if (update.isHasNewVersion()) {
				final String downloadUrl = update.getDownloadUrl();

				DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The Yes button opens an empty URL only as a toast. Any other URL goes to
						// an ACTION_VIEW intent, handled by whatever app claims it.
						if (!downloadUrl.equals("")) {
							startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse(downloadUrl)));
						} else {
							Toast.makeText(getApplicationContext(), "暂时没有升级地址",
									Toast.LENGTH_LONG).show();
						}
					}
				};
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(getString(R.string.dialog_title_hint));
				builder.setMessage(getString(R.string.dialog_check_update));
				builder.setPositiveButton(getString(R.string.dialog_yes),
						dialogListener);
				// With a null listener, the No button just dismisses the dialog.
				builder.setNegativeButton(getString(R.string.dialog_no), null);
				builder.show();
			} else {
				Toast.makeText(this, "已经是最新版本~", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onFail(SessionTask task, Exception e) {
		// Only logout failures show a message; a failed update check reports nothing here.
		if (task instanceof LoginOutTask) {
			String message = getString(R.string.network);
			Toast tm = Toast.makeText(SettingActivity.this, message,
					Toast.LENGTH_SHORT);
			tm.setGravity(Gravity.CENTER, 0, 0);
			tm.show();
		}
	}

}
