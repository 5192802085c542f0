/*
 * Draws a heart-rate line chart as a custom view: each reading gets an equal horizontal slot, its
 * value is plotted between the lowest and highest reading, and a time label sits under the axis.
 * init sizes the slots from the screen width and sets the view's own layout width, so padding and
 * flag must be set before it runs, as the four-argument constructor does. Each onDraw recomputes
 * the min and max, then draws either the polyline, coloured markers, axis and labels, or a bare
 * axis when there are no readings. Markers and value labels are coloured by band: below 60 low, 60
 * to 100 normal, above 100 high.
 */
package com.belvetia.doctor.ui.activity.patient;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.belvetia.doctor.R;
import com.belvetia.doctor.rpc.BloodPressInfo;
import com.belvetia.doctor.util.AESUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 心率折线图
 * 
 */
public class HeartRateDiagram extends View {

	private Paint paint_date;
	private Paint paint_xline;

	private Paint paint_bp;

	private Paint paint_brokenLine;

	/**
	 * Width in pixels of one reading's slot; each point sits at the middle of its slot.
	 */
	private float interval_left_right;

	private float textSize;

	private Paint paint_dottedline;
	/**
	 * Replaced during each draw by the bitmap for each reading's band.
	 */
	private Bitmap bitmap_point;
	/**
	 * Filled by calMaxAndMin on each draw; {0, 0} when there are no readings.
	 */
	private int[] minMax; // 最大最小值
	/**
	 * Base length read from a dimension resource; margins, strokes, text size and label offsets
	 * are all multiples of it.
	 */
	private float tb;
	private float sourceX; // 原点坐标
	private float sourceY;
	/**
	 * Axis length used by drawX; separate from the local width that init uses for the layout
	 * params.
	 */
	private int width; // 画布长度
	private int locwidth; // 修正画布内容长度
	private int padding; // 左右padding
	private List<BloodPressInfo> pressInfos; // 数据集合
	/**
	 * Any value other than 0 or 1 leaves the X axis without time labels.
	 */
	private int flag; // 边框类型，0为分时 1为分日
	// 荧光线颜色
	private int fineLineColor = 0x5faaaaaa;
	// 心率偏低的颜色
	private int low_blood_pressure_color = 0xff67d1ff;
	// 心率正常的颜色
	private int normal_color = 0xff48ce5c;
	// 心率偏高的颜色
	private int serious_color = 0xfff26f41;
	// 折线图的颜色
	private int line_color = 0xffffb657;
	private int xLineColor = 0xff96a1a7;
	private Bitmap x_bitmap_point;
	/**
	 * Set to tb in init; drawXLine offsets the axis segments by half of it.
	 */
	private float yWidth = 0.0f;

	public HeartRateDiagram(Context context) {
		super(context);
		// The field pressInfos is still null here, so init treats it as empty; padding and flag
		// stay 0.
		init(pressInfos);
	}

	public HeartRateDiagram(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(pressInfos);
	}

	public HeartRateDiagram(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(pressInfos);
	}

	public HeartRateDiagram(Context context, List<BloodPressInfo> pressInfos, int padding, int flag) {
		super(context);
		// padding值
		this.flag = flag;
		// Must be set before init, which subtracts padding from the screen width.
		this.padding = padding;
		init(pressInfos);

	}

	/**
	 * A null list, as the layout constructors pass, is taken as empty. With 1 to 6 readings the
	 * seven-slot width is shared out among them; with 7 or more each reading gets one seventh of
	 * the usable screen width.
	 */
	public void init(List<BloodPressInfo> pressInfos) {
		if (pressInfos == null) pressInfos = new ArrayList<BloodPressInfo>();

		tb = getResources().getDimension(R.dimen.historyscore_tb);

		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		locwidth = wm.getDefaultDisplay().getWidth() - 2 * padding;

		if (pressInfos.size() < 7 && pressInfos.size() > 0) {
			interval_left_right = locwidth / 7.0f;
			// The cast applies to the interval alone, so its fraction is dropped before
			// multiplying: locwidth 700 gives interval 100 and width 700; with 3 readings each
			// slot becomes 700 / 3 = 233 pixels, spreading the readings over the whole width.
			width = (int) interval_left_right * 7;
			int length = width / pressInfos.size();
			interval_left_right = length;
		} else {
			// From 7 readings on, slots stay one seventh of the width and the total grows with the
			// count: 10 readings on 700 pixels give 1000 pixels, wider than the usable width.
			interval_left_right = locwidth / 7.0f;
			// An empty list keeps seven slots, so drawX draws the bare axis across them.
			width = (int) interval_left_right * (pressInfos.isEmpty() ? 7 : pressInfos.size());
		}

		textSize = tb * 1.3f;

		yWidth = tb * 1.0f;

		// 文字画笔
		paint_date = new Paint();
		paint_date.setStrokeWidth(tb * 0.1f);
		paint_date.setAntiAlias(true);
		paint_date.setTextSize(textSize);
		paint_date.setColor(Color.BLACK);

		// 坐标轴画笔
		paint_xline = new Paint();
		paint_xline.setStrokeWidth(tb * 0.1f);
		paint_xline.setAntiAlias(true);
		paint_xline.setColor(xLineColor);

		// 文字画笔
		paint_bp = new Paint();
		paint_bp.setStrokeWidth(tb * 0.1f);
		paint_bp.setAntiAlias(true);

		paint_bp.setColor(line_color);
		paint_bp.setTextSize(textSize);

		// 折线画笔
		paint_brokenLine = new Paint();

		paint_brokenLine.setStrokeWidth(tb * 0.1f);
		paint_brokenLine.setColor(line_color);
		paint_brokenLine.setAntiAlias(true);

		// 虚线画笔
		paint_dottedline = new Paint();
		paint_dottedline.setStyle(Paint.Style.STROKE);
		paint_dottedline.setColor(fineLineColor);

		// 点位图
		bitmap_point = BitmapFactory.decodeResource(getResources(), R.drawable.bp_two_point);
		x_bitmap_point = BitmapFactory.decodeResource(getResources(), R.drawable.x_point);

		// This local hides the field: the layout width is the final slot width times the reading
		// count, or seven slots when the list is empty.
		int width = (int) (interval_left_right * (pressInfos.size() != 0 ? pressInfos.size() : 7));

		this.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));

		this.pressInfos = pressInfos;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// The axis sits 5 tb above the view's bottom, leaving room below it for the time labels; x
		// starts at the left edge.
		minMax = calMaxAndMin();
		// 原点坐标
		sourceY = getHeight() - 5 * tb;
		sourceX = 0;
		// 有数据时画折线图和X轴，否则只画X轴
		if (pressInfos != null && pressInfos.size() != 0) {
			myDrawBrokenLine(canvas);
			// 画X轴
			drawXLine(canvas);
		} else {
			// 只画X轴
			drawX(canvas);
		}

	}

	/**
	 * 画点的标记和折线
	 * 
	 * @param canvas
	 */
	private void myDrawBrokenLine(Canvas canvas) {
		float PerInterval = 0; // 数值间隔
		// Pixels per beat: the plot band runs from 3 tb above the axis to 3 tb below the top. With
		// all readings equal the span is zero, so the division is skipped; every point then sits
		// on the low line because value minus min is 0.
		if (minMax[1] - minMax[0] == 0) {
			PerInterval = (sourceY - 6 * tb); // y轴间距
		} else {
			// E.g. sourceY 500 and tb 10 give a 440-pixel band; min 60 and max 100 give 11 pixels
			// per beat, so a reading of 80 is drawn at y = 500 - 30 - 20 * 11 = 250.
			PerInterval = (sourceY - 6 * tb) / (minMax[1] - minMax[0]); // y轴间距
		}
		// 画折线
		float interval_to_bottom = 3 * tb;
		// Each pass draws the segment to the next reading plus the marker and value of reading i;
		// the loop stops one short, so the last reading is drawn after it, and a single reading
		// gets only a marker.
		for (int i = 0; i < pressInfos.size() - 1; i++) {
			// Integer.parseInt throws NumberFormatException if a heart rate is not a whole number.
			int heartRate = Integer.parseInt(pressInfos.get(i).getHeart_rate());
			canvas.drawLine(sourceX + interval_left_right / 2 + interval_left_right * i, sourceY - interval_to_bottom - (heartRate - minMax[0]) * PerInterval, sourceX + interval_left_right / 2 + interval_left_right * (i + 1), sourceY - interval_to_bottom - (Integer.parseInt(pressInfos.get(i + 1).getHeart_rate()) - minMax[0]) * PerInterval, paint_brokenLine);
			// Chooses marker and text colour by band; the bitmap is decoded again for every
			// reading.
			if (heartRate < 60) // 心率偏低
			{
				bitmap_point = BitmapFactory.decodeResource(getResources(), R.drawable.bp_one_point);
				paint_dottedline.setColor(low_blood_pressure_color);
				paint_bp.setColor(low_blood_pressure_color);
			} else if (heartRate >= 60 && heartRate <= 100) // 正常
			{
				bitmap_point = BitmapFactory.decodeResource(getResources(), R.drawable.bp_two_point);
				paint_dottedline.setColor(normal_color);
				paint_bp.setColor(normal_color);

			} else if (heartRate > 100) // 心率偏高
			{
				bitmap_point = BitmapFactory.decodeResource(getResources(), R.drawable.bp_seven_point);
				paint_dottedline.setColor(serious_color);
				paint_bp.setColor(serious_color);

			}
			// Marker centred on the point: moved left by half its width and up by half its height.
			canvas.drawBitmap(bitmap_point, sourceX + interval_left_right / 2 + interval_left_right * i - bitmap_point.getWidth() / 2, sourceY - interval_to_bottom - (heartRate - minMax[0]) * PerInterval - bitmap_point.getHeight() / 2, null);
			// Value text starts half a text size left of the point and sits half a text size above
			// the marker's top.
			canvas.drawText(heartRate + "", sourceX + interval_left_right / 2 + interval_left_right * i - textSize / 2, sourceY - interval_to_bottom - (heartRate - minMax[0]) * PerInterval - bitmap_point.getHeight() / 2 - textSize / 2, paint_bp);
		}
		// The last reading gets the same band choice as the others.
		int heartRate = Integer.parseInt(pressInfos.get(pressInfos.size() - 1).getHeart_rate());
		if (heartRate < 60) // 心率偏低
		{
			bitmap_point = BitmapFactory.decodeResource(getResources(), R.drawable.bp_one_point);
			paint_dottedline.setColor(low_blood_pressure_color);
			paint_bp.setColor(low_blood_pressure_color);
		} else if (heartRate >= 60 && heartRate <= 100) // 正常
		{
			bitmap_point = BitmapFactory.decodeResource(getResources(), R.drawable.bp_two_point);
			paint_dottedline.setColor(normal_color);
			paint_bp.setColor(normal_color);

		} else if (heartRate > 100) // 心率偏高
		{
			bitmap_point = BitmapFactory.decodeResource(getResources(), R.drawable.bp_seven_point);
			paint_dottedline.setColor(serious_color);
			paint_bp.setColor(serious_color);

		}
		canvas.drawBitmap(bitmap_point, sourceX + interval_left_right / 2 + interval_left_right * (pressInfos.size() - 1) - bitmap_point.getWidth() / 2, sourceY - interval_to_bottom - (Integer.parseInt(pressInfos.get(pressInfos.size() - 1).getHeart_rate()) - minMax[0]) * PerInterval - bitmap_point.getHeight() / 2, null);
		canvas.drawText(pressInfos.get(pressInfos.size() - 1).getHeart_rate(), sourceX + interval_left_right / 2 + interval_left_right * (pressInfos.size() - 1) - textSize / 2, sourceY - interval_to_bottom - (Integer.parseInt(pressInfos.get(pressInfos.size() - 1).getHeart_rate()) - minMax[0]) * PerInterval - bitmap_point.getHeight() / 2 - textSize / 2, paint_bp);
	}

	/**
	 * 画空白的X轴
	 * 
	 * @param canvas
	 */
	private void drawX(Canvas canvas) {
		// Bare axis from the left edge, spanning seven slots when there are no readings.
		canvas.drawLine(sourceX, sourceY, sourceX + width, sourceY, paint_xline);

	}

	/**
	 * 画X轴和日期或时间
	 * 
	 * @param canvas
	 */
	private void drawXLine(Canvas canvas) {

		for (int i = 0; i < pressInfos.size() + 1; i++) {
			canvas.drawLine(sourceX + i * interval_left_right + yWidth / 2, sourceY, sourceX + i * 1 + interval_left_right + yWidth / 2, sourceY, paint_xline);
		}
		for (int i = 0; i < pressInfos.size(); i++) {
			// A tick bitmap centred on the axis under each reading's point.
			canvas.drawBitmap(x_bitmap_point, sourceX + i * interval_left_right + interval_left_right / 2 - x_bitmap_point.getWidth() / 2, sourceY - x_bitmap_point.getHeight() / 2, null);
		}

		for (int i = 0; i < pressInfos.size(); i++) {
			// flag 1 writes a month-day label and flag 0 an hour-minute label, passing the time to
			// AESUtil as a decimal string; text starts one text size left of the slot centre and
			// one text size plus tb below the axis.
			if (flag == 1) {
				String time = AESUtil.getMDTime(String.valueOf(pressInfos.get(i).getTime()));
				canvas.drawText(time, sourceX + interval_left_right / 2 + i * interval_left_right - textSize, sourceY + textSize + tb, paint_date);
			} else if (flag == 0) {
				// 时间转换成 时 分
				String time = AESUtil.getHHmmTime(String.valueOf(pressInfos.get(i).getTime()));
				canvas.drawText(time, sourceX + interval_left_right / 2 + i * interval_left_right - textSize, sourceY + textSize + tb, paint_date);
			}

		}
	}

	/**
	 * 计算最大最小心率值
	 * 
	 * @return 返回极大极小值
	 */
	private int[] calMaxAndMin() {
		int[] minMax = new int[2];
		int min = 0;
		int max = 0;
		// The first reading seeds both bounds; an empty list returns {0, 0}.
		for (int i = 0; i < pressInfos.size(); i++) {
			int heartRate = Integer.parseInt(pressInfos.get(i).getHeart_rate());
			if (i == 0) {
				min = heartRate;
				max = heartRate;
			} else {
				if (heartRate <= min) {
					min = heartRate;
				}
				if (heartRate >= max) {
					max = heartRate;
				}
			}
		}
		minMax[0] = min;
		minMax[1] = max;
		return minMax;
	}

}
