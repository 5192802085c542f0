/*
 * A full-screen dialog that collects a free-text remark. The view is inflated and its buttons are
 * wired in the constructor, and onCreate installs that view. The confirm button passes the remark
 * to the registered listener and then cancels the dialog; the cancel button only dismisses it.
 * setOnReplyNewPrescriptionListener must be called before confirm is pressed, since onClick calls
 * the listener unconditionally.
 */
package com.belvetia.doctor.ui.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belvetia.doctor.R;

public class AgreeNewPrescriptionDialog extends Dialog implements View.OnClickListener{
		private EditText remark_et;
		private Button cancle_btn;
		private Button sure_btn;
		private View customView;
		private OnReplyNewPrescriptionListener listener; 
	
	public AgreeNewPrescriptionDialog(Context context) {
		super(context,R.style.FullScreenDialog);
		customView = LayoutInflater.from(context).inflate(R.layout.dialog_newprescription,
				null);
		remark_et=(EditText) customView.findViewById(R.id.remark_et);
		cancle_btn=(Button) customView.findViewById(R.id.cancle_btn);
		sure_btn=(Button) customView.findViewById(R.id.sure_btn);
		
		cancle_btn.setOnClickListener(this);
		sure_btn.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(customView);
		
	}
	
	public void setOnReplyNewPrescriptionListener(OnReplyNewPrescriptionListener listener)
	{
		this.listener=listener;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure_btn:
			// The text is passed as typed, untrimmed, and may be an empty string.
			listener.getContent(remark_et.getText().toString());
			cancel();
			break;
		case R.id.cancle_btn:
			cancel();
			break;
		default:
			break;
		}
	}

	/**
	 * Receives the remark entered when the user confirms.
	 */
	public interface OnReplyNewPrescriptionListener {
		void getContent(String remark);
	}
}
