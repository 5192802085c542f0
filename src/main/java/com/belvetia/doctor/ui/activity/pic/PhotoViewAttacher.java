/*
 * Makes an ImageView zoomable and draggable by driving its image matrix from touch gestures. The
 * constructor switches to matrix scale type, sends touches to a scale detector and a gesture
 * detector, and fits the image to the view; later layout size changes fit it again. Every gesture
 * edits the single shared mMatrix and pushes it to the view, and taps on the image reach
 * OnPhotoTapListener as fractions of the image size. After cleanup the view is released and the
 * attacher must not be used.
 */
package com.belvetia.doctor.ui.activity.pic;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 给ImageView加上手势：图片先居中适配，双指缩放，单指拖动，单击图片通知OnPhotoTapListener
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

	private ImageView mImageView;
	/**
	 * Current image transform: fitCenter overwrites it, drags and pinches add to it.
	 */
	private final Matrix mMatrix = new Matrix();
	private final GestureDetector mGestureDetector;
	private final ScaleGestureDetector mScaleDetector;
	private OnPhotoTapListener mPhotoTapListener;

	public PhotoViewAttacher(ImageView imageView) {
		mImageView = imageView;
		mImageView.setOnTouchListener(this);
		mImageView.addOnLayoutChangeListener(this);
		mImageView.setScaleType(ImageView.ScaleType.MATRIX);

		mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				RectF rect = getDisplayRect();
				// 点在图片上时回调，坐标为图片宽高的比例(0..1)
				if (mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
					// Example: an image shown with left 100 and width 400, tapped at x 300, gives
					// (300 - 100) / 400 = 0.5.
					mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(),
							(e.getY() - rect.top) / rect.height());
				}
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// The distances are how far the finger moved since the previous event, so
				// translating by their negation makes the image follow the finger.
				mMatrix.postTranslate(-distanceX, -distanceY);
				mImageView.setImageMatrix(mMatrix);
				return true;
			}
		});
		mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Scaling about the focus point keeps the spot between the fingers fixed on
				// screen.
				mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				mImageView.setImageMatrix(mMatrix);
				return true;
			}
		});
		// Before the first layout the view size is zero and this returns early; the size change at
		// first layout then does the fitting.
		fitCenter();
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		mPhotoTapListener = listener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		mScaleDetector.onTouchEvent(ev);
		// Drags and taps are not detected during a pinch, so the image is not moved while it is
		// scaled.
		if (!mScaleDetector.isInProgress()) {
			mGestureDetector.onTouchEvent(ev);
		}
		// Returning true for every event keeps the rest of each gesture coming to this listener.
		return true;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// 视图大小变化时重新居中
		if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
			fitCenter();
		}
	}

	/** 图片按比例缩放居中 */
	private void fitCenter() {
		Drawable d = mImageView.getDrawable();
		int w = mImageView.getWidth();
		int h = mImageView.getHeight();
		// With no drawable or a zero-sized view there is nothing to fit.
		if (d == null || w == 0 || h == 0) {
			return;
		}
		// Example: a 200x100 image in a 400x400 view is scaled by 2 to 400x200 and moved 100 down
		// to sit in the middle.
		mMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
		mImageView.setImageMatrix(mMatrix);
	}

	/** 图片当前在视图中的位置 */
	private RectF getDisplayRect() {
		Drawable d = mImageView.getDrawable();
		if (d == null) {
			return null;
		}
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		// Mapping the intrinsic bounds through the matrix gives where the image now sits in view
		// coordinates.
		mMatrix.mapRect(rect);
		return rect;
	}

	/** 解除手势，Activity销毁时调用 */
	public void cleanup() {
		mImageView.setOnTouchListener(null);
		mImageView.removeOnLayoutChangeListener(this);
		mImageView = null;
	}

	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}
}
