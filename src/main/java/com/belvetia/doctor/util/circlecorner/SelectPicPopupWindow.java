/*
 * Wraps a focusable PopupWindow that is full width and as tall as its content, holding take-photo
 * and pick-photo buttons. One caller listener handles both buttons and tells them apart by view
 * id.
 */
package com.belvetia.doctor.util.circlecorner;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.belvetia.doctor.R;

/**
 * 选择图片的弹出窗口：拍照或从相册选择，点击窗口外关闭
 */
public class SelectPicPopupWindow {

	private PopupWindow mWindow;

	public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
		// Inflated with no parent; the window size given below sets the layout size.
		View menuView = LayoutInflater.from(context).inflate(R.layout.popup_select_pic, null);
		Button btnTakePhoto = (Button) menuView.findViewById(R.id.btn_take_photo);
		Button btnPickPhoto = (Button) menuView.findViewById(R.id.btn_pick_photo);
		// 两个按钮的点击交给调用者处理
		btnTakePhoto.setOnClickListener(itemsOnClick);
		btnPickPhoto.setOnClickListener(itemsOnClick);
		// The last argument makes the popup focusable, so it receives key events such as back.
		mWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background is set so outside touches and back dismiss the popup; transparent leaves
		// the layout's own look.
		mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		mWindow.showAtLocation(parent, gravity, x, y);
	}

	public void dismiss() {
		mWindow.dismiss();
	}
}
