/*
 * Base activity that sets up AChartEngine line charts of blood-pressure and heart-rate readings.
 * setRenderer creates one series renderer per colour, setChartSettings sets axes, grid, panning
 * and text X labels, and the buildDateDataset variants turn parallel lists into one TimeSeries per
 * title. The get helpers turn BloodPressInfo lists into those parallel lists: 1-based X positions,
 * two-line date labels, and parsed pressure or heart-rate values, all in list order. The public
 * dataset and renderer fields start empty and are not filled here.
 */
package com.belvetia.doctor.ui.activity.patient;

import android.graphics.Color;
import android.graphics.Paint;

import com.belvetia.doctor.rpc.BloodPressInfo;
import com.belvetia.doctor.ui.activity.BaseActivity;
import com.belvetia.doctor.util.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * 该类是描绘图表的基类
 * 
 * 
 */
public class LineChartBuilder extends BaseActivity {

	public GraphicalView mPressChartView;

	public GraphicalView mRateChartView;

	public XYMultipleSeriesDataset mPressDataset = new XYMultipleSeriesDataset();

	public XYMultipleSeriesDataset mRateDataset = new XYMultipleSeriesDataset();

	public XYMultipleSeriesRenderer mPressRenderer = new XYMultipleSeriesRenderer();

	public XYMultipleSeriesRenderer mRateRenderer = new XYMultipleSeriesRenderer();

	@Override
	protected int getLayout() {
		return 0;
	}

	/**
	 * Returns a new renderer holding one series renderer per entry in colors.
	 */
	protected XYMultipleSeriesRenderer buildRenderer(int[] colors, PointStyle[] styles) {
		// 创建多个渲染，即多条曲线都使用这个渲染器
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		// 设置渲染器
		setRenderer(renderer, colors, styles);
		return renderer;
	}

	protected void setRenderer(XYMultipleSeriesRenderer renderer, int[] colors, PointStyle[] styles) {

		// 设置渲染器属性
		renderer.setAxisTitleTextSize(16);
		renderer.setChartTitleTextSize(20);
		renderer.setPointSize(5f);

		// 遍历多条曲线，设置渲染器
		int length = colors.length;
		// styles is read at the same index as colors, so it needs at least colors.length entries
		// or an ArrayIndexOutOfBoundsException is thrown; renderers are added in array order, so
		// series i takes colors[i].
		for (int i = 0; i < length; i++) { // 每条曲线有独立的渲染器
			XYSeriesRenderer r = new XYSeriesRenderer();
			// 为每条曲线设置颜色
			r.setColor(colors[i]);
			// 为每条曲线设置点样式
			r.setPointStyle(styles[i]);
			// 设置线宽，连接点为实心
			r.setLineWidth(2f);
			r.setFillPoints(true);
			renderer.addSeriesRenderer(r);
		}
	}

	/**
	 * Xlabel supplies text labels at x = 1, 2, 3 and so on, matching the positions from getXlable;
	 * xMin and xMax choose which of them are in view.
	 */
	protected void setChartSettings(XYMultipleSeriesRenderer renderer, String title, String xTitle, String yTitle, double xMin, double xMax, double yMin, double yMax, int axesColor, int labelsColor, List<String> Xlabel) {
		// 设置图表渲染器属性
		renderer.setChartTitle(title);
		renderer.setXTitle(xTitle);
		renderer.setYTitle(yTitle);
		renderer.setXAxisMin(xMin);
		renderer.setXAxisMax(xMax);
		renderer.setYAxisMin(yMin);
		renderer.setYAxisMax(yMax);
		renderer.setAxesColor(axesColor);
		renderer.setLabelsColor(labelsColor);
		// 图例自适应
		renderer.setFitLegend(true);
		// 设置x轴显示标签的数量
		renderer.setXLabels(0);
		// 设置y轴显示标签的数量
		renderer.setYLabels(10);

		// 显示图表网格
		renderer.setShowGrid(true);
		// 设置是否给chart设置背景色
		renderer.setApplyBackgroundColor(true);
		// 设置chart的背景色
		renderer.setMarginsColor(Color.argb(0x00, 0xF0, 0xF0, 0xF0));
		// 设置chart的X轴、Y轴的标签的位置
		renderer.setXLabelsAlign(Paint.Align.RIGHT);
		// The margin colour set above has alpha 0, so the margins stay transparent even with
		// background colouring on.
		renderer.setYLabelsAlign(Paint.Align.CENTER);
		// 设置x轴标签，y轴标签的颜色
		renderer.setXLabelsColor(Color.BLACK);
		renderer.setYLabelsColor(0, Color.BLACK);
		// 根据屏幕设置标签和图例字体大小
		renderer.setLabelsTextSize(getFontSize(DisplayUtil.getScreenWidth(this), DisplayUtil.getScreenHeight(this)));
		// Label and legend size both come from getFontSize, so they scale with the longer screen
		// side.
		renderer.setLegendTextSize(getFontSize(DisplayUtil.getScreenWidth(this), DisplayUtil.getScreenHeight(this)));

		// margins[]={top,left,bottom,right}
		renderer.setMargins(new int[] { 10, 30, 70, 0 });
		// 设置是否可以拖动
		renderer.setPanEnabled(true, false);
		// 设置放大，缩小
		renderer.setZoomEnabled(false, false);
		// Zoom is off both per axis and as a whole; panning stays on for X only, so the series can
		// be dragged sideways.
		renderer.setZoomEnabled(false);

		// Automatic X labels are set to zero above, so these text labels are the only ones on the
		// X axis; label i goes at x = i + 1.
		for (int i = 0; i < Xlabel.size(); i++) {
			renderer.addXTextLabel(i + 1, Xlabel.get(i));
		}
	}

	/**
	 * Builds two TimeSeries over the same dates, titled titles[0] and titles[1]; both y lists must
	 * be at least as long as xValues.
	 */
	protected XYMultipleSeriesDataset buildDateDataset(String[] titles, List<Date> xValues, List<Double> yValue1, List<Double> yValue2) {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		TimeSeries series = new TimeSeries(titles[0]);
		for (int i = 0; i < xValues.size(); i++) {
			series.add(xValues.get(i), yValue1.get(i));
		}
		dataset.addSeries(series);
		series = new TimeSeries(titles[1]);
		for (int i = 0; i < xValues.size(); i++) {
			series.add(xValues.get(i), yValue2.get(i));
		}
		dataset.addSeries(series);
		return dataset;
	}

	/**
	 * Integer x values are unboxed into the numeric add that TimeSeries inherits, so the series
	 * use 1-based positions from getXlable instead of dates.
	 */
	protected XYMultipleSeriesDataset buildDateDataset1(String[] titles, List<Integer> xValues, List<Double> yValue1, List<Double> yValue2) {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		TimeSeries series = new TimeSeries(titles[0]);
		for (int i = 0; i < xValues.size(); i++) {
			series.add(xValues.get(i), yValue1.get(i));
		}
		dataset.addSeries(series);
		series = new TimeSeries(titles[1]);
		for (int i = 0; i < xValues.size(); i++) {
			series.add(xValues.get(i), yValue2.get(i));
		}
		dataset.addSeries(series);
		return dataset;
	}

	/**
	 * Single-series form: only titles[0] is used.
	 */
	protected XYMultipleSeriesDataset buildDateDataset(String[] titles, List<Date> xValues, List<Double> yValue1) {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		TimeSeries series = new TimeSeries(titles[0]);
		for (int i = 0; i < xValues.size(); i++) {
			series.add(xValues.get(i), yValue1.get(i));
		}
		dataset.addSeries(series);

		return dataset;
	}

	protected XYMultipleSeriesDataset buildDateDataset1(String[] titles, List<Integer> xValues, List<Double> yValue1) {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		TimeSeries series = new TimeSeries(titles[0]);
		for (int i = 0; i < xValues.size(); i++) {
			series.add(xValues.get(i), yValue1.get(i));
		}
		dataset.addSeries(series);

		return dataset;
	}

	/**
	 * 生成X轴的日期时间标签
	 */
	public List<String> getXlableValue(List<BloodPressInfo> mBpHisDatas) {
		List<String> xLable = new ArrayList<String>();
		// Two-line label, month/day over hour:minute, in the device's default time zone.
		SimpleDateFormat labelFormat = new SimpleDateFormat("MM/dd\r\nHH:mm");
		for (int i = 0; i < mBpHisDatas.size(); i++) {
			// getTime is in seconds; multiplying by 1000L gives milliseconds in long arithmetic.
			String date = labelFormat.format(new Date(mBpHisDatas.get(i).getTime() * 1000L));
			xLable.add(date);
		}
		return xLable;
	}

	/** 根据数据总数给每个分的x坐标 */
	public List<Integer> getXlable(List<BloodPressInfo> mBpHisDatas) {
		List<Integer> dates = new ArrayList<Integer>();
		for (int i = 0; i < mBpHisDatas.size(); i++) {
			// Positions start at 1, matching the x values that setChartSettings gives its text
			// labels.
			dates.add(i + 1);
		}
		return dates;
	}

	/** 获取低压 */
	public List<Double> getLowPress(List<BloodPressInfo> mBpHisDatas) {
		List<Double> lowPress = new ArrayList<Double>();
		for (BloodPressInfo mInfo : mBpHisDatas) {
			// Double.parseDouble throws NumberFormatException on a non-numeric string and
			// NullPointerException on null; the same holds for the two helpers below.
			double lowPres = Double.parseDouble(mInfo.getLow_press());
			lowPress.add(lowPres);
		}
		return lowPress;
	}

	/** 获取高压 */
	public List<Double> getHighPress(List<BloodPressInfo> mBpHisDatas) {
		List<Double> highPress = new ArrayList<Double>();
		for (BloodPressInfo mInfo : mBpHisDatas) {
			double highPres = Double.parseDouble(mInfo.getHigh_press());
			highPress.add(highPres);
		}
		return highPress;
	}

	/** 获取心率 */
	public List<Double> getHeartRate(List<BloodPressInfo> mBpHisDatas) {
		List<Double> heartRate = new ArrayList<Double>();
		for (BloodPressInfo mInfo : mBpHisDatas) {
			double heart = Double.parseDouble(mInfo.getHeart_rate());
			heartRate.add(heart);
		}
		return heartRate;
	}

	/** 根据手机分辨率设置字体大小 */
	public int getFontSize(int screanWidth, int screanHeight) {
		int fontSize = 0;
		int screan = 0;
		if (screanWidth > screanHeight) {
			screan = screanWidth;
		} else {
			screan = screanHeight;
		}
		// Five pixels per 320 of the longer side, floored at 14: 1920 gives 5 * 1920 / 320 = 30,
		// while 480 gives 7, which is raised to 14.
		fontSize = (int) (5 * (screan) / 320f);
		if (fontSize < 14) {
			fontSize = 14;
		}
		return fontSize;
	}

}
