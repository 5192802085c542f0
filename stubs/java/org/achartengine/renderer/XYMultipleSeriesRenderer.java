// Stand-in for achartengine's org.achartengine.renderer.XYMultipleSeriesRenderer (the library is
// not served): the settings of one chart; it draws nothing.
package org.achartengine.renderer;

import android.graphics.Paint;

/**
 * Every setter here has an empty body and keeps nothing, unlike achartengine's renderer, which
 * stores each setting and uses it when the chart is drawn.
 */
public class XYMultipleSeriesRenderer {

    public void setAxisTitleTextSize(float size) {
    }

    public void setChartTitleTextSize(float size) {
    }

    public void setPointSize(float size) {
    }

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
    }

    public void setChartTitle(String title) {
    }

    public void setXTitle(String title) {
    }

    public void setYTitle(String title) {
    }

    public void setXAxisMin(double min) {
    }

    public void setXAxisMax(double max) {
    }

    public void setYAxisMin(double min) {
    }

    public void setYAxisMax(double max) {
    }

    public void setAxesColor(int color) {
    }

    public void setLabelsColor(int color) {
    }

    public void setFitLegend(boolean fit) {
    }

    public void setXLabels(int labels) {
    }

    public void setYLabels(int labels) {
    }

    public void setShowGrid(boolean showGrid) {
    }

    public void setApplyBackgroundColor(boolean apply) {
    }

    public void setMarginsColor(int color) {
    }

    public void setXLabelsAlign(Paint.Align align) {
    }

    public void setYLabelsAlign(Paint.Align align) {
    }

    public void setXLabelsColor(int color) {
    }

    public void setYLabelsColor(int scale, int color) {
    }

    public void setLabelsTextSize(float size) {
    }

    public void setLegendTextSize(float size) {
    }

    public void setMargins(int[] margins) {
    }

    public void setPanEnabled(boolean enabledX, boolean enabledY) {
    }

    public void setZoomEnabled(boolean enabledX, boolean enabledY) {
    }

    public void setZoomEnabled(boolean enabled) {
    }

    public void addXTextLabel(double x, String text) {
    }
}
