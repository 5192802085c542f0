/*
 * Toggle view drawn as a rounded track with a white knob. Each click flips the state, redraws and
 * then tells the listener the new value; setChecked changes state and redraws without notifying.
 */
package com.belvetia.doctor.util.circlecorner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关控件：点击切换开/关，切换后通知监听者
 */
public class SwitchView extends View implements View.OnClickListener {

	private boolean mChecked;
	private OnCheckedChangeListener mListener;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mRect = new RectF();

	public SwitchView(Context context) {
		super(context);
		setOnClickListener(this);
	}

	public SwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	public boolean isChecked() {
		return mChecked;
	}

	public void setChecked(boolean checked) {
		mChecked = checked;
		invalidate();
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		mListener = listener;
	}

	@Override
	public void onClick(View v) {
		// The state is flipped before notifying, so the listener receives the new value.
		setChecked(!mChecked);
		if (mListener != null) {
			mListener.onCheckedChanged(mChecked);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight();
		float w = getWidth();
		// 底色：开为蓝色，关为灰色
		mPaint.setColor(mChecked ? 0xFF2F8FDD : 0xFFBDBDBD);
		mRect.set(0, 0, w, h);
		// A corner radius of half the height makes both track ends full semicircles.
		canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
		// 白色圆钮：开在右边，关在左边
		mPaint.setColor(Color.WHITE);
		// The knob is 3 px smaller than the track's half height, leaving a rim of track around it;
		// a height of 40 gives radius 17.
		float r = h / 2 - 3;
		// The knob centre sits half a height from the right edge when on and from the left edge
		// when off.
		canvas.drawCircle(mChecked ? w - h / 2 : h / 2, h / 2, r, mPaint);
	}

	public interface OnCheckedChangeListener {
		void onCheckedChanged(boolean isChecked);
	}
}
