/*
 * Draws blood pressure readings as a custom chart View, giving each reading a column of equal
 * width. Each reading's low and high values are drawn as point images, placed at heights scaled
 * between the smallest low and the largest high. Lines join each reading to the next one, and a
 * dashed segment joins its own low and high. init fixes the column width, layout width and paints,
 * and onDraw then recomputes the scale and draws either a bare axis or the curves with per-column
 * markers and time labels. The point image and two paints are shared state that each reading
 * recolors according to its level.
 */
package com.belvetia.doctor.ui.activity.patient;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.belvetia.doctor.R;
import com.belvetia.doctor.rpc.BloodPressInfo;
import com.belvetia.doctor.util.AESUtil;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureDiagram extends View {
	
	/**
	 * paint_date draws time labels, paint_xline the axis, paint_bp the value labels,
	 * paint_brokenLine the joining lines and paint_dottedline the dashed low-high segment;
	 * paint_bp and paint_dottedline are recolored while drawing, so they keep the last reading's
	 * color into the next onDraw.
	 */
	private Paint paint_date, paint_bp, paint_brokenLine, paint_dottedline,
			framPanint, paint_xline;
	/**
	 * Chooses the label format in drawXLine: 1 gives the month-day form, 0 the hour-minute form,
	 * and any other value draws no time labels.
	 */
	private int flag;
	private int padding;
	private List<BloodPressInfo> bloodPressInfos;
	/**
	 * Dimension read from resources and used as the base unit for spacing, text size and stroke
	 * widths.
	 */
	private float tb;
	/**
	 * Pixel width of one reading's column; points, markers and labels are placed at its center.
	 */
	private float interval_left_right;
	private float textSize;
	/**
	 * Display width minus padding on both sides; width is the total axis length that drawX uses.
	 */
	private int locwidth;
	private int width;
	/**
	 * Axis origin, set again on every onDraw from the current view height.
	 */
	private float sourceX;
	private float sourceY;
	/**
	 * bitmap_point starts as the level-2 image and is replaced per reading in myDrawBrokenLine.
	 */
	private Bitmap bitmap_point, x_bitmap_point;
	/**
	 * Index 0 holds the smallest low value and index 1 the largest high value, refreshed on each
	 * draw.
	 */
	private int[] minMax;
	private int fineLineColor = 0x5FAAAAAA;
	private int low_blood_pressure_color = 0xFF6CD1FD;
	private int ideal_color = 0xFF35B8FE;
	private int normal_color = 0xFF51CC61;
	private int normal_high_color = 0xFFEAF540;
	private int light_color = 0xFFFFCB40;
	private int moderate_color = 0xFFFD9526;
	private int serious_color = 0xFFEF6F4A;
	private int line_color = 0xFFFFB657;
	private int xLineColor = 0xFF96A1A7;
	
	/**
	 * Horizontal offset of tb used to shift each axis segment by half of it.
	 */
	private float yWidth = 0;

	public BloodPressureDiagram(Context context) {
		super(context);
		// padding and flag keep their default 0 here, so the column width comes from the full
		// display width and labels use the hour-minute form.
		init(bloodPressInfos);
	}

	public BloodPressureDiagram(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(bloodPressInfos);
	}

	public BloodPressureDiagram(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(bloodPressInfos);
	}

	public BloodPressureDiagram(Context context,
			List<BloodPressInfo> bloodPressInfos, int padding, int flag) {
		super(context);
		// These two fields must be set before init, which reads padding to compute locwidth.
		this.flag = flag;
		this.padding = padding;
		init(bloodPressInfos);
	}

	/**
	 * This must run before drawing because it fixes the column width and the view's layout width.
	 * A null list, as the layout constructors pass, is taken as empty.
	 */
	public void init(List<BloodPressInfo> bloodPressInfos) {
		if (bloodPressInfos == null) bloodPressInfos = new ArrayList<BloodPressInfo>();
		tb = getResources().getDimension(R.dimen.historyscore_tb);
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		// With a 720 px display and padding 20, locwidth is 680 and a column starts at 680/7 ≈
		// 97.14 px, so about seven columns fit on screen.
		locwidth = wm.getDefaultDisplay().getWidth() - padding * 2;
		interval_left_right = (float) locwidth / 7;
		// One to six readings are spread over seven columns' width: the cast binds before the
		// multiply, so width is 97*7 = 679, and with 3 readings the int division gives columns of
		// 679/3 = 226 px.
		if (bloodPressInfos.size() < 7 && bloodPressInfos.size() > 0) {
			width = (int) interval_left_right * 7;
			interval_left_right = width / bloodPressInfos.size();
		} else {
			// An empty list keeps seven 97 px columns; seven or more readings keep the 97.14 px
			// column, so 10 readings give width 970 and the chart grows with the data instead of
			// squeezing it.
			width = (int) interval_left_right * (bloodPressInfos.isEmpty() ? 7 : bloodPressInfos.size());
		}
		textSize = tb * 1.3f;
		yWidth = tb * 1.0f;
		
		paint_date = new Paint();
		paint_date.setStrokeWidth(tb * 0.1f);
		paint_date.setAntiAlias(true);
		paint_date.setTextSize(textSize);
		paint_date.setColor(Color.BLACK);
		
		paint_xline = new Paint();
		paint_xline.setStrokeWidth(tb * 0.1f);
		paint_xline.setAntiAlias(true);
		paint_xline.setColor(xLineColor);
		
		paint_bp = new Paint();
		paint_bp.setStrokeWidth(tb * 0.1f);
		paint_bp.setAntiAlias(true);
		paint_bp.setColor(line_color);
		paint_bp.setTextSize(textSize);
		paint_brokenLine = new Paint();
		paint_brokenLine.setStrokeWidth(tb * 0.1f);
		paint_brokenLine.setColor(line_color);
		paint_brokenLine.setAntiAlias(true);
		paint_dottedline = new Paint();
		paint_dottedline.setStyle(Paint.Style.STROKE);
		paint_dottedline.setColor(fineLineColor);
		
		bitmap_point = BitmapFactory.decodeResource(getResources(),
				R.drawable.bp_two_point);
		x_bitmap_point = BitmapFactory.decodeResource(getResources(),
				R.drawable.x_point);
		
		// The view's layout width follows the columns used, e.g. 226*3 = 678 for three readings or
		// (int)(97.14*10) = 971 for ten, and its height fills the parent.
		int count = bloodPressInfos.size() == 0 ? 7 :bloodPressInfos.size();
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int)(interval_left_right * count), ViewGroup.LayoutParams.MATCH_PARENT);
		this.setLayoutParams(params);
		this.bloodPressInfos = bloodPressInfos;
	}

	@Override
	protected void onDraw(Canvas canvas) {
			// Recomputed on every draw so the scale follows the list last given to init.
			minMax = calMaxAndMin();
			// The axis sits 5tb above the bottom, leaving room for the labels drawn at sourceY +
			// textSize + tb.
			sourceY = getHeight() - tb * 5.0f;
			sourceX = 0;
			// With no readings only a plain axis is drawn, without markers or labels.
			if (bloodPressInfos == null || bloodPressInfos.size() == 0) {
				drawX(canvas);
			}else{
				myDrawBrokenLine(canvas);
				drawXLine(canvas);
			}
	}
	
	private void drawXLine(Canvas canvas){
		// Draws size+1 segments one column long, each starting yWidth/2 right of a column edge, so
		// the axis runs one column past the last reading.
		for(int i=0;i<bloodPressInfos.size()+1;i++){
			float xStart = sourceX+i*interval_left_right;
			canvas.drawLine(xStart+yWidth/2, sourceY,sourceX+interval_left_right*i*1+interval_left_right+yWidth/2,sourceY, paint_xline);
		}
		for (int i = 0; i < bloodPressInfos.size(); i++) {
			// Each marker is centered on its column by subtracting half the image width and
			// height.
			canvas.drawBitmap(x_bitmap_point, sourceX + interval_left_right * i
					+ interval_left_right / 2 - x_bitmap_point.getWidth()/2, sourceY-x_bitmap_point.getHeight()/2, null);// 绘横轴上的点
		}
		for (int i = 0; i < bloodPressInfos.size(); i++) {
			if (flag == 1) {// 月-日
				// Shifting left by textSize roughly centers the label under the marker; the
				// reading's time is passed to the formatter as a string.
				String time  = AESUtil.getMDTime(String.valueOf(bloodPressInfos.get(i).getTime()));
				canvas.drawText(time,
						sourceX + (interval_left_right) / 2
								+ i * interval_left_right - textSize,
								sourceY + textSize + tb, paint_date);
			} else if (flag == 0) {// 时:分
				String time  = AESUtil.getHHmmTime(String.valueOf(bloodPressInfos.get(i).getTime()));
				canvas.drawText(time,
						sourceX + (interval_left_right) / 2
								+ i * interval_left_right - textSize,
								sourceY + textSize + tb, paint_date);
			}
		}
	}
	
	/**
	 * 画横轴
	 */
	private void drawX(Canvas canvas) {
		// Uses the width fixed in init, which for an empty list spans seven columns.
		canvas.drawLine(sourceX, sourceY, sourceX + width, sourceY, paint_xline);
	}

	/**
	 * Needs a non-empty list, as onDraw ensures; every reading but the last is drawn inside the
	 * loop along with its lines to the next reading, and the last is drawn after it with the same
	 * steps minus those lines.
	 */
	private void myDrawBrokenLine(Canvas canvas) {
		int level = 2;
		for (int i = 0; i < bloodPressInfos.size()-1; i++) {
			level = bloodPressInfos.get(i).getLevel();
			// A pressure string that is not an integer makes parseInt throw NumberFormatException,
			// which ends the draw.
			int high = Integer.parseInt(bloodPressInfos.get(i).getHigh_press());
			int low = Integer.parseInt(bloodPressInfos.get(i).getLow_press());

			// A value v maps to y = sourceY - 3tb - (v - min)*(sourceY - 6tb)/(max - min), so the
			// smallest low sits 3tb above the axis and the largest high at y = 3tb; with sourceY
			// 400, tb 10, min 60 and max 140, v = 100 lands at 370 - 40*340/80 = 200.
			canvas.drawLine(sourceX + interval_left_right / 2 + interval_left_right
					* i, sourceY - tb * 3
					- (low - minMax[0]) * (sourceY - tb * 6) / (minMax[1]-minMax[0]), sourceX
					+ interval_left_right / 2 + interval_left_right * (i + 1),
					sourceY - tb * 3
							- (Integer.parseInt(bloodPressInfos.get(i + 1)
									.getLow_press()) - minMax[0]) * (sourceY - tb * 6)
							/ (minMax[1]-minMax[0]), paint_brokenLine);
			// Same mapping applied to the high values, joining this reading's high to the next
			// one's.
			canvas.drawLine(sourceX + interval_left_right / 2 + interval_left_right
					* i, sourceY - tb * 3
					- (high - minMax[0]) * (sourceY - tb * 6) / (minMax[1]-minMax[0]), sourceX
					+ interval_left_right / 2 + interval_left_right * (i + 1),
					sourceY - tb * 3
							- (Integer.parseInt(bloodPressInfos.get(i + 1)
									.getHigh_press()) - minMax[0])
							* (sourceY - tb * 6) / (minMax[1]-minMax[0]),
							paint_brokenLine);
			// Levels 1 to 7 each pick an image and color; any other level keeps whatever was set
			// before, from an earlier reading, an earlier draw, or init for the very first.
			if (level == 4) {
				bitmap_point = BitmapFactory.decodeResource(getResources(),
						R.drawable.bp_four_point);
				paint_dottedline.setColor(low_blood_pressure_color);
				paint_bp.setColor(low_blood_pressure_color);
			} else if (level == 1) {
				bitmap_point = BitmapFactory.decodeResource(getResources(),
						R.drawable.bp_one_point);
				paint_dottedline.setColor(ideal_color);
				paint_bp.setColor(ideal_color);
			} else if (level == 2) {
				bitmap_point = BitmapFactory.decodeResource(getResources(),
						R.drawable.bp_two_point);
				paint_dottedline.setColor(normal_color);
				paint_bp.setColor(normal_color);
			} else if (level == 3) {
				bitmap_point = BitmapFactory.decodeResource(getResources(),
						R.drawable.bp_three_point);
				paint_dottedline.setColor(normal_high_color);
				paint_bp.setColor(normal_high_color);
			} else if (level == 5) {
				bitmap_point = BitmapFactory.decodeResource(getResources(),
						R.drawable.bp_five_point);
				paint_dottedline.setColor(light_color);
				paint_bp.setColor(light_color);
			} else if (level == 6) {
				bitmap_point = BitmapFactory.decodeResource(getResources(),
						R.drawable.bp_six_point);
				paint_dottedline.setColor(moderate_color);
				paint_bp.setColor(moderate_color);
			} else if (level == 7) {
				bitmap_point = BitmapFactory.decodeResource(getResources(),
						R.drawable.bp_seven_point);
				paint_dottedline.setColor(serious_color);
				paint_bp.setColor(serious_color);
			}
			// The dashed segment joins this reading's low and high at the same x, drawn in the
			// level color.
			Path path = new Path();
			float x0 = sourceX + interval_left_right / 2 + interval_left_right
					* i, y0 = sourceY - tb * 3
					- (low - minMax[0]) * (sourceY - tb * 6) / (minMax[1]-minMax[0]);
			float x1 = sourceX + interval_left_right / 2 + interval_left_right
					* i, y1 = sourceY - tb * 3
					- (high - minMax[0]) * (sourceY - tb * 6) / (minMax[1]-minMax[0]);
			path.moveTo(x0, y0);
			path.lineTo(x1, y1);
			// Dashes of tb*0.3 on and tb*0.3 off, starting with a phase of tb*0.1.
			PathEffect effects = new DashPathEffect(new float[] { tb * 0.3f,
					tb * 0.3f, tb * 0.3f, tb * 0.3f }, tb * 0.1f);
			paint_dottedline.setPathEffect(effects);
			canvas.drawPath(path, paint_dottedline);
			canvas.drawBitmap(
					bitmap_point,
					sourceX + interval_left_right / 2 + interval_left_right * i
							- bitmap_point.getWidth() / 2,
					sourceY - tb * 3
							- (low - minMax[0]) * (sourceY - tb * 6) / (minMax[1]-minMax[0])
							- bitmap_point.getHeight() / 2, null);
			canvas.drawBitmap(
					bitmap_point,
					sourceX + interval_left_right / 2 + interval_left_right * i
							- bitmap_point.getWidth() / 2,
					sourceY - tb * 3
							- (high - minMax[0]) * (sourceY - tb * 6) / (minMax[1]-minMax[0])
							- bitmap_point.getHeight() / 2, null);
			// The low label goes below its point, half an image height plus textSize under its
			// center.
			canvas.drawText(
					String.valueOf(low),
					sourceX + interval_left_right / 2 + interval_left_right * i
							- textSize / 2,
							sourceY - tb * 3
							- (low - minMax[0]) * (sourceY - tb * 6) / (minMax[1]-minMax[0])
							+ bitmap_point.getHeight() / 2 + textSize,
							paint_bp);
			// The high label goes above its point and is shifted further left, by textSize rather
			// than textSize/2.
			canvas.drawText(
					String.valueOf(high),
					sourceX + interval_left_right / 2 + interval_left_right * i
							- textSize,
							sourceY - tb * 3
							- (high - minMax[0]) * (sourceY - tb * 6) / (minMax[1]-minMax[0])
							- bitmap_point.getHeight() / 2 - textSize / 2, 
							paint_bp);
		}
		// The loop stops before the last reading because it has no next reading to join; a
		// single-reading list reaches this block directly.
		level = bloodPressInfos.get(bloodPressInfos.size() - 1)
				.getLevel();
		if (level == 4) {
			bitmap_point = BitmapFactory.decodeResource(getResources(),
					R.drawable.bp_four_point);
			paint_dottedline.setColor(low_blood_pressure_color);
			paint_bp.setColor(low_blood_pressure_color);
		} else if (level == 1) {
			bitmap_point = BitmapFactory.decodeResource(getResources(),
					R.drawable.bp_one_point);
			paint_dottedline.setColor(ideal_color);
			paint_bp.setColor(ideal_color);
		} else if (level == 2) {
			bitmap_point = BitmapFactory.decodeResource(getResources(),
					R.drawable.bp_two_point);
			paint_dottedline.setColor(normal_color);
			paint_bp.setColor(normal_color);
		} else if (level == 3) {
			bitmap_point = BitmapFactory.decodeResource(getResources(),
					R.drawable.bp_three_point);
			paint_dottedline.setColor(normal_high_color);
			paint_bp.setColor(normal_high_color);
		} else if (level == 5) {
			bitmap_point = BitmapFactory.decodeResource(getResources(),
					R.drawable.bp_five_point);
			paint_dottedline.setColor(light_color);
			paint_bp.setColor(light_color);
		} else if (level == 6) {
			bitmap_point = BitmapFactory.decodeResource(getResources(),
					R.drawable.bp_six_point);
			paint_dottedline.setColor(moderate_color);
			paint_bp.setColor(moderate_color);
		} else if (level == 7) {
			bitmap_point = BitmapFactory.decodeResource(getResources(),
					R.drawable.bp_seven_point);
			paint_dottedline.setColor(serious_color);
			paint_bp.setColor(serious_color);
		}
		canvas.drawBitmap(
				bitmap_point,
				sourceX
						+ interval_left_right
						/ 2
						+ interval_left_right * (bloodPressInfos.size() - 1)
						- bitmap_point.getWidth() / 2,
				sourceY
						- tb
						* 3
						- (Integer.parseInt(bloodPressInfos
								.get(bloodPressInfos.size() - 1).getLow_press()) - minMax[0])
						* (sourceY - tb * 6) / (minMax[1]-minMax[0])
						- bitmap_point.getHeight() / 2, null);
		canvas.drawBitmap(
				bitmap_point,
				sourceX
						+ interval_left_right
						/ 2
						+ interval_left_right * (bloodPressInfos.size() - 1)
						- bitmap_point.getWidth() / 2,
				sourceY
						- tb
						* 3
						- (Integer.parseInt(bloodPressInfos
								.get(bloodPressInfos.size() - 1).getHigh_press()) - minMax[0])
						* (sourceY - tb * 6) / (minMax[1]-minMax[0])
						- bitmap_point.getHeight() / 2, null);
		canvas.drawText(bloodPressInfos.get(bloodPressInfos.size() - 1)
				.getLow_press(), sourceX + interval_left_right / 2
				+ interval_left_right * (bloodPressInfos.size() - 1) - textSize
				/ 2, sourceY
				- tb
				* 3
				- (Integer.parseInt(bloodPressInfos
						.get(bloodPressInfos.size() - 1).getLow_press()) - minMax[0])
				* (sourceY - tb * 6) / (minMax[1]-minMax[0])
				+ bitmap_point.getHeight() / 2 + textSize, paint_bp);
		canvas.drawText(bloodPressInfos.get(bloodPressInfos.size() - 1)
				.getHigh_press(), sourceX + interval_left_right / 2
				+ interval_left_right * (bloodPressInfos.size() - 1) - textSize,
				sourceY
						- tb
						* 3
						- (Integer.parseInt(bloodPressInfos
								.get(bloodPressInfos.size() - 1).getHigh_press()) - minMax[0])
						* (sourceY - tb * 6) / (minMax[1]-minMax[0])
						- bitmap_point.getHeight() / 2 - textSize / 2,
				paint_bp);
		Path path = new Path();
		float x0 = sourceX + interval_left_right / 2 + interval_left_right
				* (bloodPressInfos.size() - 1), y0 = sourceY
				- tb
				* 3
				- (Integer.parseInt(bloodPressInfos
						.get(bloodPressInfos.size() - 1).getLow_press()) - minMax[0])
				* (sourceY - tb * 6) / (minMax[1]-minMax[0]);
		float x1 = sourceX + interval_left_right / 2 + interval_left_right
				* (bloodPressInfos.size() - 1), y1 = sourceY
				- tb
				* 3
				- (Integer.parseInt(bloodPressInfos
						.get(bloodPressInfos.size() - 1).getHigh_press()) - minMax[0])
				* (sourceY - tb * 6) / (minMax[1]-minMax[0]);
		path.moveTo(x0, y0);
		path.lineTo(x1, y1);
		PathEffect effects = new DashPathEffect(new float[] { tb * 0.3f,
				tb * 0.3f, tb * 0.3f, tb * 0.3f }, tb * 0.1f);
		paint_dottedline.setPathEffect(effects);
		canvas.drawPath(path, paint_dottedline);
		
	}

	/**
	 * 得到所有压力值中的最大值和最小值，为绘图提供高度上的参考
	 */
	private int[] calMaxAndMin() {
		// The first reading seeds both bounds; min is taken only from low values and max only from
		// high values, and an empty list returns {0, 0}.
		int[] minMax = new int[2];
		int min = 0;
		int max = 0;
		for (int i = 0; i < bloodPressInfos.size(); i++) {
			int low = Integer.parseInt(bloodPressInfos.get(i).getLow_press());
			int high = Integer.parseInt(bloodPressInfos.get(i).getHigh_press());
			if (i == 0) {
				min = low;
				max = high;
			} else {
				if (low <= min) {
					min = low;
				}
				if (high >= max) {
					max = high;
				}
			}
		}
		minMax[0] = min;
		minMax[1] = max;
		return minMax;
	}

}
