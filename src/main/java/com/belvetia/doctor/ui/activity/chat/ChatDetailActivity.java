/*
 * Runs one consultation chat between the signed-in doctor and a patient. Cached messages are shown
 * at once, and a Timer asks the server for newer ones every ten seconds while the screen is in the
 * foreground. The ask record comes from the launching intent and the doctor from
 * GlobalValueManager; together with the patient id they form the cache key for the message list.
 * Text, camera photos, gallery images and picked medicines all become SengMsgInfo objects sent
 * through SendMessageAndGetChatTask. Every background task reports to onSuccess or onFail, which
 * branch on the task's class; mList and maxTime are shared by the cache load, the adapter and the
 * poll results.
 */
package com.belvetia.doctor.ui.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvetia.doctor.MainApplication;
import com.belvetia.doctor.R;
import com.belvetia.doctor.manager.GlobalValueManager;
import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.AskInfo;
import com.belvetia.doctor.rpc.ChatInfo;
import com.belvetia.doctor.rpc.DoctorInfo;
import com.belvetia.doctor.rpc.PatientInfo;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.rpc.SengMsgInfo;
import com.belvetia.doctor.rpc.UserNotLoginException;
import com.belvetia.doctor.task.AddPatientTask;
import com.belvetia.doctor.task.DelPatientTask;
import com.belvetia.doctor.task.GetAskRecordTask;
import com.belvetia.doctor.task.GetPatientInfoTask;
import com.belvetia.doctor.task.SendMessageAndGetChatTask;
import com.belvetia.doctor.task.SessionTask;
import com.belvetia.doctor.ui.activity.BaseActivity;
import com.belvetia.doctor.ui.activity.CollectMedicineActivity;
import com.belvetia.doctor.ui.activity.PatientInfoActivity;
import com.belvetia.doctor.ui.activity.patient.DataShowActivity;
import com.belvetia.doctor.util.CommonUtils;
import com.belvetia.doctor.util.circlecorner.CircleImage;
import com.belvetia.doctor.view.SimpleDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class ChatDetailActivity extends BaseActivity implements SessionTask.Callback {
    private ImageButton ibBack;
    private DoctorInfo doctor;
    private AskInfo askInfo;
    private PullToRefreshListView lvChatInfo;
    private ChatInfoAdapter adapterChats;
    private TextView patient_name;
    private EditText tvMessage;
    private ImageButton ibMessageSend;
    private ImageButton ib_patient_info;
    private Button ib_bloodpressure_check;
    private ImageButton ib_chat_over;
    private GetAskRecordTask mGetAskRecordTask;
    private SendMessageAndGetChatTask mGetChatInfoTask;
    private AddPatientTask mAddPatientTask;
    private DelPatientTask mDelPatientTask;
    private GetPatientInfoTask mGetPatientInfoTask;
    /**
     * The same list object is handed to ChatInfoAdapter, so appending to it in onSuccess and then
     * calling notifyDataSetChanged is how new messages reach the screen.
     */
    private List<ChatInfo> mList;
    /**
     * Both timer and task are rebuilt on every startTask, because a cancelled Timer or TimerTask
     * cannot be scheduled again.
     */
    private Timer timer;
    private TimerTask task;
    private String mode;
    /**
     * These request codes are matched in onActivityResult to tell the camera, gallery and medicine
     * results apart.
     */
    public static final int REQUEST_CODE_CAMERA = 18;
    public static final int REQUEST_CODE_LOCAL = 19;
    public static final int REQUEST_MEDICINE = 20;
    private ByteBuffer buff;
    /**
     * Kept between launching the camera and onActivityResult, which checks whether the camera
     * wrote the file.
     */
    private File cameraFile;
    private SengMsgInfo msg;
    /**
     * Time of the newest message held in mList, passed to GetAskRecordTask as the point to poll
     * from; 0 when nothing is cached.
     */
    private int maxTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        doctor = GlobalValueManager.getInstance(this).getUserInfo(this, "DOCTOR_INFO");
        // The ask record must arrive as a Serializable extra under "askinfo"; without extras this
        // line throws.
        askInfo = (AskInfo) getIntent().getExtras().getSerializable("askinfo");
        // The cache key joins ask id, doctor id and patient id with underscores, e.g. ask 7,
        // doctor 3, patient 12 gives "7_3_12".
        mList = GlobalValueManager.getInstance(this).getChatInfoList(this, askInfo.ask_id + "_" + doctor.getDoctor_id() + "_" + askInfo.getPatient_id());
        // The list is in time order, so the last entry is the newest: three cached messages with
        // times 100, 250 and 500 give maxTime 500.
        if (mList.size() > 0){
            maxTime = mList.get(mList.size()-1).time;
        } else {
            maxTime = 0;
        }
        // askInfo, doctor and mList are filled before super.onCreate, so they are ready for
        // initViews, which reads askInfo and builds the adapter over mList.
        super.onCreate(savedInstanceState);
        // A null task lets the first refreshLv call start a fetch without waiting on an earlier
        // one.
        mGetAskRecordTask = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling runs only between onResume and onPause; startTask also fires one fetch straight
        // away.
        startTask();
        hidepopupmenu();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_doctor_patient;
    }

    @Override
    protected void initViews() {
        super.initViews();

        ibBack = (ImageButton) findViewById(R.id.ib_charback);
        ibBack.setOnClickListener(this);
        patient_name = (TextView) findViewById(R.id.tv_patient_name);
        patient_name.setText(askInfo.getPet_name());
        adapterChats = new ChatInfoAdapter(this, mList);
        lvChatInfo = (PullToRefreshListView) findViewById(R.id.lv_doctor_patient);
        // Shows the last-update label that onSuccess saved under "key_chatinfo_last_update" after
        // the previous successful fetch.
        lvChatInfo.setLastUpdatedLabel(GlobalValueManager.getInstance(this).getLastUpdate(this, "key_chatinfo_last_update"));
        lvChatInfo.setAdapter(adapterChats);
        lvChatInfo.getRefreshableView().setOnItemClickListener(this);
        
        
        tvMessage = (EditText) findViewById(R.id.tv_patient_message);
        // Touching the input hides the attachment menu; returning false leaves the event
        // unconsumed so the EditText still takes focus and places the cursor.
        tvMessage.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hidepopupmenu();
				return false;
			}
		});
        tvMessage.addTextChangedListener(mTextWatcher);
        ibMessageSend = (ImageButton) findViewById(R.id.ib_patient_message_send);
        ibMessageSend.setOnClickListener(this);
        ib_patient_info = (ImageButton) findViewById(R.id.ib_patient_info);
        ib_patient_info.setOnClickListener(this);
        ib_bloodpressure_check = (Button) findViewById(R.id.ib_bloodpressure_check);
        ib_bloodpressure_check.setOnClickListener(this);
        ib_chat_over = (ImageButton) findViewById(R.id.ib_chat_over);
        ib_chat_over.setOnClickListener(this);
        
        // The end-of-chat button is wired up but kept hidden.
        ib_chat_over.setVisibility(View.GONE);
    }
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v==ibBack){
        	finish();
        }else if(v == ibMessageSend){
        	// With empty input the send button opens the attachment menu instead of sending, which
        	// matches the icon mTextWatcher sets.
        	hidepopupmenu();
            String s = tvMessage.getText().toString();
            if (TextUtils.isEmpty(s)){
            	showpopupmenu();
            } else if (!TextUtils.isEmpty(s)){
                sendMes(s);
            }
        } else if(v == ib_bloodpressure_check) {
            DataShow();
        } else if(v.getId() == R.id.btn_take_picture){
            selectPicFromCamera();
        } else if (v.getId() == R.id.btn_picture){
            selectPicFromLocal();
        } else if (v.getId() == R.id.btn_medicine){
            selectMedicine();
        } else if (v.getId() == R.id.btn_time){
            selectTime();
        } else if (v.getId() == R.id.ib_patient_info) {
            getPatientInfoById(askInfo.patient_id);
        } else if (v.getId() == R.id.ib_chat_over){
            final SimpleDialog dialog = new SimpleDialog(this,R.style.Theme_dialog,SimpleDialog.TYPE_TWO_BT);
            dialog.show();
            dialog.setMessage("你确定要结束本次会话？");
            dialog.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v == dialog.bt_cancel) { //取消
                        dialog.dismiss();

                    } else if (v == dialog.bt_confirm) { //确定
                        dialog.dismiss();
                    }
                }
            });
        }
        
    }
    
    private void getPatientInfoById(int patient_id) {
        // A new lookup starts only when none is running; a second tap while one is in flight does
        // nothing.
        if (mGetPatientInfoTask == null
                || mGetPatientInfoTask.getStatus() != AsyncTask.Status.RUNNING) {
            mGetPatientInfoTask = new GetPatientInfoTask(this, patient_id);
            mGetPatientInfoTask.setCallback(this);
            mGetPatientInfoTask.setShowProgressDialog(true);
            mGetPatientInfoTask.execute();
        }
    }
    
	public void startTask() {
		// Cancels any previous timer first so repeated onResume calls never leave two pollers
		// running.
		stopTask();

		if (timer == null) {
			timer = new Timer();
		}
		if (task == null) {
			task = new TimerTask() {
				@Override
				public void run() {
					System.out.println("refresh");
					// This runs on the Timer thread, so refreshLv, which starts an AsyncTask and
					// shares the task and maxTime with onSuccess, is run on the UI thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							refreshLv(lvChatInfo);
						}
					});
				}

				public boolean cancel() {
					return super.cancel();
				}
			};
		}

		if (timer != null && task != null) {
			// First run at delay 0, then every 10000 ms, i.e. one fetch every ten seconds.
			timer.schedule(task, 0, 10000);
		}
	}

	/**
	 * Cancelling the Timer stops future runs; nulling both fields forces startTask to build fresh
	 * ones.
	 */
	public void stopTask() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (task != null) {
			task.cancel();
			task = null;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping here as well as in onPause ensures no timer keeps firing against a destroyed
		// activity.
		stopTask();
	}

	@Override
	protected void onPause() {
		super.onPause();
		stopTask();
	}
    /**
     * Type 1 marks a text message; the same type is rendered as text by ChatInfoAdapter.
     */
    private void sendMes(String s){
        msg = new SengMsgInfo();
        msg.setType(1);
        msg.setPatientId(askInfo.getPatient_id());
        msg.setContent(s);
        msg.setAsk_id(askInfo.ask_id);
        sendMessage(msg);
    }
    
    public void chatOver(){
    	System.out.println("OVER");   // 会话结束
    }

	/**
	 * Without external storage there is nowhere for the camera to write, so the user is told and
	 * nothing is launched.
	 */
	public void selectPicFromCamera() {
		if (!CommonUtils.isExitsSdcard()) {
			String message = getResources().getString(
					R.string.sd_card_does_not_exist);
			Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// The name joins the package name and the current milliseconds, e.g. 1234 ms gives
		// "<package>1234.jpg" in the storage root, so each shot gets its own file.
		cameraFile = new File(Environment.getExternalStorageDirectory(),
				MainApplication.getInstance().getPackageName()
						+ System.currentTimeMillis() + ".jpg");
		cameraFile.getParentFile().mkdirs();
		// EXTRA_OUTPUT makes the camera write the full image to cameraFile rather than return it
		// in the result intent.
		startActivityForResult(
				new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
						MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)),
				REQUEST_CODE_CAMERA);
	}

	public void selectPicFromLocal() {
		Intent intent;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");

		} else {
			intent = new Intent(
					Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, REQUEST_CODE_LOCAL);
	}

    public void selectTime(){
    }

    public void selectMedicine(){
        // The "method" extra asks the medicine screen to return a choice; the result comes back
        // under REQUEST_MEDICINE with a "medicine" string.
        Intent i = new Intent(this, CollectMedicineActivity.class);
        i.putExtra("method", "selectmedicine");
        startActivityForResult(i, REQUEST_MEDICINE);
    }
    
    private void hidepopupmenu(){
    	// Both popup helpers toggle the same attachment button container.
    	findViewById(R.id.ll_btn_container).setVisibility(View.GONE);
    }
    
    private void showpopupmenu(){
    	findViewById(R.id.ll_btn_container).setVisibility(View.VISIBLE);
    }
    
    public void DataShow(){
    	Intent intent = new Intent(this, DataShowActivity.class);
    	// Passes only the patient id; the data screen does its own loading.
    	intent.putExtra("patientid", askInfo.patient_id);
    	startActivity(intent);
    }

    private void hideFocus(){
        // Hides the soft keyboard using the message field's window token.
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tvMessage.getWindowToken(), 0);
    }
    
    private void sendMessage(SengMsgInfo msg) {
        // Sending is skipped, not queued, while a previous send task is still running.
        if (mGetChatInfoTask == null
                || mGetChatInfoTask.getStatus() != AsyncTask.Status.RUNNING) {
            mGetChatInfoTask = new SendMessageAndGetChatTask(this, msg);
            mGetChatInfoTask.setCallback(this);
            mGetChatInfoTask.execute();
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	hidepopupmenu();
    	super.onItemClick(parent, view, position, id);
        if (parent == lvChatInfo.getRefreshableView()) {
            position = position - lvChatInfo.getRefreshableView().getHeaderViewsCount();
        }
    }
    
    public void refreshLv(PullToRefreshBase<ListView> refreshView) {
        // The timer calls this every ten seconds; if the last fetch has not finished, this tick is
        // skipped rather than starting a second one.
        if (mGetAskRecordTask == null
                || mGetAskRecordTask.getStatus() != AsyncTask.Status.RUNNING) {
            mGetAskRecordTask = new GetAskRecordTask(this, askInfo.ask_id, maxTime);
            mGetAskRecordTask.setCallback(this);
            // No progress dialog, since this fetch repeats in the background every ten seconds.
            mGetAskRecordTask.setShowProgressDialog(false);
            mGetAskRecordTask.execute();
        }
    }
    
    
    /**
     * Renders each ChatInfo with a doctor or patient layout chosen by its belong value, and as
     * text or image by its type.
     */
    private class ChatInfoAdapter extends BaseAdapter {
    	final int TYPE_DOCTOR = 0;
    	final int TYPE_PATIENT = 1;
        private Context mContext;
        private List<ChatInfo> mList;
        
        public ChatInfoAdapter(Context context, List<ChatInfo> list) {
            mContext = context;
            mList = list;
        }
        
        @Override
        public int getCount() {
            return mList.size();
        }
        
        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }
        
        @Override
        public long getItemId(int position) {
            return 0;
        }
        
        @Override
        public int getItemViewType(int position) {
        	// belong picks the layout: 0 is the doctor layout, 1 the patient layout; the value
        	// must be 0 or 1 to stay below getViewTypeCount.
        	return mList.get(position).getBelong();
        }
        
        @Override
        public int getViewTypeCount() {
        	// Two view types keep doctor and patient rows in separate recycling pools, so a
        	// recycled convertView always has the right layout.
        	return 2;
        }
        
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
        	int type = getItemViewType(position);
        	ChatInfo chat = mList.get(position);
        	// A view is inflated only when none is recycled; recycled views keep their old text
        	// and visibility, so every field below is set again.
        	if (convertView == null) {
        		switch (type) {
				case TYPE_DOCTOR:
					convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_chatinfo_doctor, null);
					break;
				case TYPE_PATIENT:
					convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_chatinfo_patient, null);
					break;
				}
        	}
        	TextView chattime = (TextView) convertView.findViewById(R.id.time);
        	// Message times are in seconds; multiplying by 1000L in long arithmetic gives
        	// milliseconds without int overflow, e.g. 90 becomes 90000.
        	String time = new SimpleDateFormat("M月d日  HH:mm", Locale.getDefault()).format(new Date(chat.getTime() * 1000L));
        	chattime.setText(time);
        	TextView tv_name = (TextView) convertView.findViewById(R.id.iv_name);
        	CircleImage ivHead = (CircleImage) convertView.findViewById(R.id.iv_head);
        	// Doctor rows show the signed-in doctor's name and avatar, patient rows the pet name
        	// and the patient avatar; a stub head shows while an image loads.
        	if (type == TYPE_DOCTOR) {
        	    tv_name.setText(doctor.real_name);
        		if (!TextUtils.isEmpty(doctor.getHead_portrait())){
    	            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
    	            builder.cacheInMemory(true);
    	            builder.cacheOnDisc(true);
    	            builder.showStubImage(R.drawable.ic_head);
    	            ImageLoader.getInstance().displayImage(doctor.getHead_portrait(), ivHead, builder.build());
    	        }
        	} else if (TYPE_PATIENT == type) {
        	    tv_name.setText(askInfo.pet_name);
        		if (!TextUtils.isEmpty(askInfo.patiend_head_url)){
    	            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
    	            builder.cacheInMemory(true);
    	            builder.cacheOnDisc(true);
    	            builder.showStubImage(R.drawable.ic_head);
    	            ImageLoader.getInstance().displayImage(askInfo.patiend_head_url, ivHead, builder.build());
    	        }
        	}else{
	            ivHead.setImageResource(R.drawable.ic_head);
        	}
        	
        	ImageView ivContent = (ImageView) convertView.findViewById(R.id.iv_content);
        	// The large image URL rides on the view's tag, so the shared click listener can open
        	// it without holding the position.
        	ivContent.setTag(chat.big_img);
        	ivContent.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showSingleImage((String)v.getTag());
				}
			});
        	TextView tvContent = (TextView) convertView.findViewById(R.id.tv_content);
        	// type 2: image message
        	if (2 == chat.getType()){
	            if(!TextUtils.isEmpty(chat.getSmall_img())){
	                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
	                builder.cacheInMemory(true);
	                builder.cacheOnDisc(true);
	                builder.showStubImage(R.drawable.bkg_image_loading);
	                ImageLoader.getInstance().displayImage(chat.getSmall_img().trim(), ivContent, builder.build());
	            }
	            tvContent.setVisibility(View.GONE);
	            ivContent.setVisibility(View.VISIBLE);
        	}
            // type 1: text message
            if (1 == chat.getType()){
                if (!TextUtils.isEmpty(chat.getContent())){
                    tvContent.setText(chat.getContent());
                }
                ivContent.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
            }
        	
        	return convertView;
        }
        
        
    }
    public void showSingleImage(String locurl){
        // URLs are trimmed before being handed to SingleImageActivity.
        String url = locurl.trim();
        Intent intent = new Intent(this,SingleImageActivity.class);
        intent.putExtra("url",url);
        startActivity(intent);
    }
    TextWatcher mTextWatcher = new TextWatcher() {
        // Holds the latest text from onTextChanged so afterTextChanged can test its length.
        private CharSequence temp;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            temp = s;

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Non-empty input shows the submit icon; empty input shows the add-content icon,
            // matching onClick, which opens the attachment menu when the field is empty.
            if (temp.length() > 0) {
                ibMessageSend.setBackgroundResource(R.drawable.chat_submit);
            } else {
                ibMessageSend.setBackgroundResource(R.drawable.addcontent);
            }
        }
    };

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_CODE_CAMERA) { // 发送照片
			// The file's existence, not the result code, decides whether a photo was taken and
			// gets sent.
			if (cameraFile != null && cameraFile.exists()) {
				sendPicture(cameraFile.getAbsolutePath());
			}

		} else if (requestCode == REQUEST_CODE_LOCAL) { // 发送本地图片
			// A cancelled gallery pick returns no data, so nothing is sent.
			if (data != null) {
				Uri selectedImage = data.getData();
				if (selectedImage != null) {
					sendPicByUri(selectedImage);
				}
			}
		} else if (requestCode == REQUEST_MEDICINE){
            // The chosen medicine is sent as an ordinary text message through sendMes.
            if (data != null){
                String medicine = data.getStringExtra("medicine");
                sendMes(medicine);
            }
        }
	}

    private void sendPicture(final String filePath) {
        // Decoding first rejects files that are not readable images before anything is sent.
        Bitmap bmp  = BitmapFactory.decodeFile(filePath.toString());
        if (bmp == null) { // not a picture that can be read
            Toast.makeText(this, getResources().getString(R.string.cant_find_pictures), Toast.LENGTH_SHORT).show();
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The bitmap is re-encoded as JPEG at quality 60 to shrink it before upload, whatever its
        // source format.
        bmp.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        buff = ByteBuffer.wrap(stream.toByteArray());
        if (buff != null) {
            msg = new SengMsgInfo();
            // Type 2 marks an image message; the bytes travel in the ByteBuffer rather than as
            // content text.
            msg.setType(2);
            msg.setPatientId(askInfo.patient_id);
            msg.setImage(buff);
            msg.setAsk_id(askInfo.ask_id);
            sendMessage(msg);
        }
    }
    /**
     * 发送文件
     * @param selectedImage
     */
    private void sendPicByUri(Uri selectedImage) {
        // Asks the content provider for the DATA column, which holds the image's file path.
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        Cursor cursor = getContentResolver().query(selectedImage,
                filePathColumn, null, null, null);
        String message = getResources().getString(R.string.cant_find_pictures);
        if (cursor != null) {
            boolean found = cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // The path is null when the cursor is empty or has no DATA column; the cursor is
            // closed before any further work.
            String picturePath = found && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            cursor.close();
            // Both a null path and the literal text "null" count as not found and show a centred
            // toast.
            if (picturePath == null || picturePath.equals("null")) {
                Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            sendPicture(picturePath);
        } else {
            File file = new File(selectedImage.getPath());
            if (!file.exists()) {
                Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;

            }
            sendPicture(file.getAbsolutePath());
        }

    }

    @Override
    public void onSuccess(SessionTask task) {
        // Poll results: new records are appended to mList, maxTime moves to the newest one, and
        // the list and update label are refreshed and stored.
        if (task instanceof GetAskRecordTask) {
            // The refresh indicator is stopped even when the fetch returned no new records.
            lvChatInfo.onRefreshComplete();
            List<ChatInfo> list = mGetAskRecordTask.getRlist();
            if(list.size() > 0){
                for (ChatInfo ret : list) {
                    mList.add(ret);
                }
                if (mList.size() > 0){
                    // With records at 600 and 700 appended after one at 500, maxTime becomes 700,
                    // so the next poll starts from there.
                    maxTime = mList.get(mList.size()-1).time;
                } else {
                    maxTime = 0;
                }
                adapterChats.notifyDataSetChanged();
                // Stores under the same key that onCreate loads from.
                GlobalValueManager.getInstance(this).setChatInfoList(this, askInfo.ask_id + "_" + doctor.getDoctor_id() + "_" + askInfo.patient_id);
                // The label is formatted once and used both on screen and in storage, so the next
                // visit shows the same time.
                String label = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss",
                        Locale.getDefault()).format(new Date());
                lvChatInfo.setLastUpdatedLabel("上次更新时间：" + label);
                lvChatInfo.onRefreshComplete();

                GlobalValueManager.getInstance(this).setLastUpdate(this,
                        "key_chatinfo_last_update", label);
            }
        } else if (task instanceof SendMessageAndGetChatTask) {
            Toast.makeText(this, "消息发送成功", Toast.LENGTH_SHORT).show();
            // Clearing the input also flips the send icon back through mTextWatcher.
            tvMessage.setText("");
        }else if (task instanceof AddPatientTask) {
            RetStruct ret = null;
            ret = mAddPatientTask.getRet();
            String message = ret.getRetMsg();
            Toast tm = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            tm.setGravity(Gravity.CENTER, 0, 0);
            tm.show();
        }else if (task instanceof DelPatientTask) {
            RetStruct ret = null;
            ret = mDelPatientTask.getRet();
            String message = ret.getRetMsg();
            Toast tm = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            tm.setGravity(Gravity.CENTER, 0, 0);
            tm.show();
        } else if (task instanceof GetPatientInfoTask) {
            // On success the patient opens in PatientInfoActivity with mode "inquiry".
            PatientInfo patient = mGetPatientInfoTask.getPatientInfo();
            Intent intent = new Intent(this, PatientInfoActivity.class);
            intent.putExtra("patient", patient);
            intent.putExtra("mode", "inquiry");
            startActivity(intent);
        }

    }

    @Override
    public void onFail(SessionTask task, Exception e) {
        if (task instanceof GetAskRecordTask) {
            lvChatInfo.onRefreshComplete();
        } else if (task instanceof SendMessageAndGetChatTask) {
            // A not-logged-in failure gets its own prompt; other failures show the exception's
            // message.
            if (e instanceof UserNotLoginException) {
                Toast.makeText(this, "请登录后操作", Toast.LENGTH_SHORT).show();
            } else if (e instanceof AException) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }else if (task instanceof AddPatientTask) {
            String message = getString(R.string.network);
            Toast tm = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            tm.setGravity(Gravity.CENTER, 0, 0);
            tm.show();
        }else if (task instanceof DelPatientTask) {
            String message = getString(R.string.network);
            Toast tm = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            tm.setGravity(Gravity.CENTER, 0, 0);
            tm.show();
        }
        else if(task instanceof GetPatientInfoTask){
            Toast.makeText(this, "获取患者信息失败", Toast.LENGTH_SHORT).show();
        }

    }
}
