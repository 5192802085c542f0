// Stand-in for achartengine's org.achartengine.renderer.XYSeriesRenderer (the library is not
// served): the look of one series; it draws nothing.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer {

    public void setColor(int color) {
    }

    public void setPointStyle(PointStyle style) {
    }

    public void setLineWidth(float width) {
    }

    public void setFillPoints(boolean fill) {
    }
}
