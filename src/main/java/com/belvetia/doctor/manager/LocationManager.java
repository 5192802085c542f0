/*
 * Gathers location fixes from Android's GPS, network and passive providers and from a Baidu
 * LocationClient, keeps the fix from the highest-ranked provider seen so far, saves it to
 * preferences and reports it to one listener. startLocation registers all sources on the main
 * thread and stopLocation unregisters them. Every incoming fix goes through setMLocation, which
 * ranks it with getProviderPriority before storing and notifying. The singleton keeps the current
 * fix in mLocation for its whole lifetime, while getLastLoction rebuilds a fix from the saved
 * strings.
 */
package com.belvetia.doctor.manager;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.belvetia.doctor.util.Constants;
import com.belvetia.doctor.util.Transformer;

/**
 * Collects location fixes from the system providers and the Baidu client,
 * keeps the one from the best provider and persists it to preferences.
 */
public class LocationManager implements Constants {
    /**
     * These names are compared with Location.getProvider() when ranking; "gps", "network" and
     * "passive" match Android's own provider names, and "baidu" is also set on fixes built from
     * Baidu results.
     */
    private static final String BAIDU_PROVIDER = "baidu";
    private static final String GPS_PROVIDER = "gps";
    private static final String AMAP_PROVIDER = "amap";
    private static final String NETWORK_PROVIDER = "network";
    private static final String PASSIVE_PROVIDER = "passive";
    /**
     * Serves both as the system providers' minimum interval in milliseconds and as the Baidu scan
     * span; a distance of 0 means movement never holds updates back.
     */
    private static final int MIN_TIME_UPDATE = 1000;
    private static final int MIN_DISTANCE_UPDATE = 0;
    // 默认1天
    private static final long DEFAULT_PERIOD_TIME = DateUtils.DAY_IN_MILLIS;
    private static final String KEY_PROVIDER = "location_provider";
    private static final String KEY_LATITUDE = "location_latitude";
    private static final String KEY_LONGITUDE = "location_longitude";
    private static LocationManager instance = null;
    /**
     * Static, unlike the other state, and replaced on each startBaiduLocation call.
     */
    private static LocationClient mBaiduLocationClient;
    private Context mContext;
    private Location mLocation;
    private OnLocationChangedListener mOnLocationChangedListener;

    private LocationManager(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public static synchronized LocationManager getInstance(Context context) {
        if (null == instance) {
            instance = new LocationManager(context);
        }
        return instance;
    }

    public void startLocation() {
        // Posted to a main-looper Handler because requestLocationUpdates without a Looper argument
        // delivers callbacks on the calling thread's looper, so startLocation may be called from
        // any thread. Each system provider is registered only if it is enabled at that moment.
        new Handler(mContext.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                android.location.LocationManager locationManager = (android.location.LocationManager) mContext
                        .getSystemService(mContext.LOCATION_SERVICE);
                if (locationManager
                        .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                    locationManager.requestLocationUpdates(
                            android.location.LocationManager.GPS_PROVIDER,
                            MIN_TIME_UPDATE, MIN_DISTANCE_UPDATE, mGpsListener);
                }
                if (locationManager
                        .isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)) {
                    locationManager.requestLocationUpdates(
                            android.location.LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_UPDATE, MIN_DISTANCE_UPDATE, mNetworkListener);
                }
                if (locationManager
                        .isProviderEnabled(android.location.LocationManager.PASSIVE_PROVIDER)) {
                    locationManager.requestLocationUpdates(
                            android.location.LocationManager.PASSIVE_PROVIDER,
                            MIN_TIME_UPDATE, MIN_DISTANCE_UPDATE, mPassiveListener);
                }
                startBaiduLocation();
            }
        });

    }

    public void stopLocation() {
        // Removes all three system listeners, then stops the Baidu client; mLocation is left in
        // place, so the ranking carries over to the next start.
        new Handler(mContext.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                android.location.LocationManager locationManager = (android.location.LocationManager) mContext
                        .getSystemService(mContext.LOCATION_SERVICE);
                locationManager.removeUpdates(mGpsListener);
                locationManager.removeUpdates(mNetworkListener);
                locationManager.removeUpdates(mPassiveListener);
                stopBaiduLocation();
            }
        });
    }

    private LocationListener mGpsListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onLocationChanged(Location location) {
            // System fixes pass through Transformer before ranking, so the provider string that
            // decides priority is the one on the transformed Location.
            setMLocation(new Transformer().transform(location));
        }
    };

    private LocationListener mNetworkListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onLocationChanged(Location location) {
            setMLocation(new Transformer().transform(location));
        }
    };

    private LocationListener mPassiveListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onLocationChanged(Location location) {
            setMLocation(new Transformer().transform(location));
        }
    };

    private BDLocationListener mBaiduListener = new BDLocationListener() {
        // Copies only latitude, longitude and radius (as accuracy) into a Location tagged "baidu",
        // which ranks 4; onReceivePoi results are ignored.
        @Override
        public void onReceiveLocation(BDLocation location) {
            Location position = new Location(BAIDU_PROVIDER);
            position.setLatitude(location.getLatitude());
            position.setLongitude(location.getLongitude());
            position.setAccuracy(location.getRadius());
            setMLocation(position);
        }

        @Override
        public void onReceivePoi(BDLocation location) {
        }
    };

    /**
     * Asks for address and POI extras at a 1000 ms scan span; any earlier client is stopped before
     * a new one is created, so repeated starts leave a single running client.
     */
    private void startBaiduLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setServiceName(BAIDU_PROVIDER);
        option.setPoiExtraInfo(true);
        option.setAddrType("all");
        option.setScanSpan(MIN_TIME_UPDATE);
        if (mBaiduLocationClient != null) {
            mBaiduLocationClient.stop();
        }
        mBaiduLocationClient = new LocationClient(mContext.getApplicationContext());
        mBaiduLocationClient.setLocOption(option);
        mBaiduLocationClient.registerLocationListener(mBaiduListener);
        mBaiduLocationClient.start();
    }

    /**
     * Requires startBaiduLocation to have run first, since the client field is null until then.
     */
    private void stopBaiduLocation() {
        mBaiduLocationClient.stop();
    }

    /**
     * Stores the provider and coordinates as strings, passing DEFAULT_PERIOD_TIME to
     * PreferenceManager; String.valueOf keeps full double precision, so getLastLoction parses back
     * the same values.
     */
    private void setLastLocation(Location location) {
        String provider = location.getProvider();
        String strLatitude = String.valueOf(location.getLatitude());
        String strLongitude = String.valueOf(location.getLongitude());
        PreferenceManager.getInstance(mContext).putString(KEY_PROVIDER, provider, DEFAULT_PERIOD_TIME);
        PreferenceManager.getInstance(mContext).putString(KEY_LATITUDE, strLatitude, DEFAULT_PERIOD_TIME);
        PreferenceManager.getInstance(mContext)
                .putString(KEY_LONGITUDE, strLongitude, DEFAULT_PERIOD_TIME);
    }

    /**
     * Returns a new Location built from the saved strings; with nothing saved it has provider ""
     * and coordinates 0.0, 0.0, and accuracy and time are never restored.
     */
    public Location getLastLoction() {
        String provider = PreferenceManager.getInstance(mContext).getString(KEY_PROVIDER, "");
        String strLatitude = PreferenceManager.getInstance(mContext).getString(KEY_LATITUDE, "0.0");
        String strLongitude = PreferenceManager.getInstance(mContext).getString(KEY_LONGITUDE, "0.0");
        double latitude = Double.valueOf(strLatitude);
        double longitude = Double.valueOf(strLongitude);
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * The first fix is taken unconditionally and later ones go through the rank test. Example:
     * while holding gps (5), a network fix (2) is dropped and a new gps fix replaces it; while
     * holding network, a baidu fix (4) wins. Because mLocation is never cleared, lower-ranked
     * providers stop being reported once a gps fix has arrived.
     */
    private void setMLocation(Location location) {
        if (mLocation == null) {
            mLocation = location;
            setLastLocation(mLocation);
            notifyLocation(mLocation);
        } else {
            String mProvider = mLocation.getProvider();
            String provider = location.getProvider();
            int mPriority = getProviderPriority(mProvider);
            int priority = getProviderPriority(provider);
            if (priority >= mPriority) {
                mLocation = location;
                setLastLocation(location);
                notifyLocation(location);
            }
        }
    }

    // a fix replaces the current one only if its provider ranks at least as high
    private int getProviderPriority(String provider) {
        // Ranks gps 5, baidu 4, amap 3, network 2, passive 1 and any other name 0, so an unknown
        // provider replaces only another 0-ranked fix.
        return provider.equals(PASSIVE_PROVIDER) ? 1 : provider
                .equals(NETWORK_PROVIDER) ? 2 : provider
                .equals(GPS_PROVIDER) ? 5 : provider.equals(AMAP_PROVIDER) ? 3
                : provider.equals(BAIDU_PROVIDER) ? 4 : 0;
    }

    /**
     * Calls only the single listener stored by setOnLocationChangedListener, on the thread that
     * delivered the fix; with no listener set, nothing is notified.
     */
    private void notifyLocation(Location location) {
        if (mOnLocationChangedListener != null) {
            mOnLocationChangedListener.onLocationChanged(location);
        }
    }

    public void setOnLocationChangedListener(OnLocationChangedListener l) {
        mOnLocationChangedListener = l;
    }

    public interface OnLocationChangedListener {
        public void onLocationChanged(Location location);
    }
}
