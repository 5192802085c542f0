// Stand-in for the Baidu location SDK (not served by any registry): the listener LocationManager
// registers.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
