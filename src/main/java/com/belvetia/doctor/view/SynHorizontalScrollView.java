/*
 * HorizontalScrollView that copies its horizontal position to one partner view while keeping the
 * partner's vertical offset; linking two views to each other keeps them in step both ways.
 */
package com.belvetia.doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 同步滚动的HorizontalScrollView：滚动时另一个也滚到同一位置
 */
public class SynHorizontalScrollView extends HorizontalScrollView {

	/**
	 * Null until setAnotherView is called; without a partner it scrolls like a plain
	 * HorizontalScrollView.
	 */
	private SynHorizontalScrollView mAnotherView;

	public SynHorizontalScrollView(Context context) {
		super(context);
	}

	public SynHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAnotherView(SynHorizontalScrollView anotherView) {
		mAnotherView = anotherView;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// 位置相同时不再回调，两个视图不会互相循环
		if (mAnotherView != null && mAnotherView.getScrollX() != l) {
			mAnotherView.scrollTo(l, mAnotherView.getScrollY());
		}
	}
}
