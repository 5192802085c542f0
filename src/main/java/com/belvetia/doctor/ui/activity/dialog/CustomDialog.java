/*
 * Dialog built from a layout and style chosen by the caller. Its cancel and confirm buttons and
 * its text field are public fields for the caller to wire up.
 */
package com.belvetia.doctor.ui.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.belvetia.doctor.R;

/**
 * 使用指定布局和样式的对话框，按钮和输入框由调用者设置
 */
public class CustomDialog extends Dialog {

	public Button bt_cancel;
	public Button bt_confirm;
	public EditText et_exchange;

	public CustomDialog(Context context, int layout, int style) {
		super(context, style);
		setContentView(layout);
		// Any of these fields is null if the layout has no view with that id.
		bt_cancel = (Button) findViewById(R.id.bt_cancel);
		bt_confirm = (Button) findViewById(R.id.bt_confirm);
		et_exchange = (EditText) findViewById(R.id.et_exchange);
	}
}
