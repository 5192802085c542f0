// Stand-in for achartengine's org.achartengine.model.TimeSeries (the library is not served):
// a titled series of points; nothing here draws them.
package org.achartengine.model;

import java.util.Date;

public class TimeSeries {

    public TimeSeries(String title) {
    }

    /**
     * Drops the point; achartengine's TimeSeries stores it.
     */
    public void add(Date x, double y) {
    }

    public void add(double x, double y) {
    }
}
