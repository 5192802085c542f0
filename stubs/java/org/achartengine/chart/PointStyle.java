// Stand-in for achartengine's org.achartengine.chart.PointStyle (the library is not served).
package org.achartengine.chart;

public enum PointStyle {
    /**
     * Only CIRCLE exists here; achartengine's PointStyle has more styles.
     */
    CIRCLE
}
