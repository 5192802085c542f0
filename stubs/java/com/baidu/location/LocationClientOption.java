// Stand-in for the Baidu location SDK (not served by any registry): the client's options, kept
// as set. Only the members that LocationManager calls.
package com.baidu.location;

public class LocationClientOption {

    String serviceName;
    boolean poiExtraInfo;
    String addrType;
    int scanSpan;

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setPoiExtraInfo(boolean poiExtraInfo) {
        this.poiExtraInfo = poiExtraInfo;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
