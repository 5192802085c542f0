/*
 * Message dialog with a fixed layout. Its cancel button is hidden unless type is TYPE_TWO_BT, and
 * one listener from the caller receives clicks on both buttons.
 */
package com.belvetia.doctor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvetia.doctor.R;

/**
 * 简单的提示对话框：一段文字和取消/确定按钮，按钮点击交给setClickListener的监听
 */
public class SimpleDialog extends Dialog {

	/** 取消和确定两个按钮 */
	public static final int TYPE_TWO_BT = 2;

	public Button bt_cancel;
	public Button bt_confirm;
	private TextView tv_message;

	public SimpleDialog(Context context, int theme, int type) {
		super(context, theme);
		setContentView(R.layout.dialog_simple);
		tv_message = (TextView) findViewById(R.id.tv_message);
		bt_cancel = (Button) findViewById(R.id.bt_cancel);
		bt_confirm = (Button) findViewById(R.id.bt_confirm);
		// 其他类型只有确定按钮
		if (type != TYPE_TWO_BT) {
			bt_cancel.setVisibility(View.GONE);
		}
	}

	public void setMessage(String message) {
		tv_message.setText(message);
	}

	/**
	 * Replaces any earlier listener; the listener must tell the buttons apart through the public
	 * fields and dismiss the dialog itself.
	 */
	public void setClickListener(View.OnClickListener listener) {
		bt_cancel.setOnClickListener(listener);
		bt_confirm.setOnClickListener(listener);
	}
}
