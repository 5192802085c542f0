// Stand-in for achartengine's org.achartengine.model.XYMultipleSeriesDataset (the library is not
// served): the series of one chart; nothing here draws them.
package org.achartengine.model;

public class XYMultipleSeriesDataset {

    /**
     * Drops the series; achartengine's dataset keeps it for the chart.
     */
    public void addSeries(TimeSeries series) {
    }
}
