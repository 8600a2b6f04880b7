package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for Baidu's location SDK (a device service, not served): a fix is the device's last
 * known location from LocationManager, its address from Geocoder; with no fix (or no location
 * permission) the listener gets locType 62 (TypeCriteriaException). Fixes arrive on the main
 * thread until stop().
 */
public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BDAbstractLocationListener listener;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.post(this::locate);
    }

    public void restart() {
        start();
    }

    public void stop() {
        started = false;
    }

    private void locate() {
        if (!started || listener == null) {
            return;
        }
        Location fix = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                // Only each provider's cached last known location is read, and no fresh fix is
                // asked for, unlike Baidu's SDK, which locates anew.
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (fix == null || location.getTime() > fix.getTime())) {
                    fix = location;
                }
            }
        } catch (SecurityException e) {
            fix = null;
        }
        if (fix == null) {
            listener.onReceiveLocation(new BDLocation(BDLocation.TypeCriteriaException, 0, 0, new Address(null, null, null)));
            return;
        }
        Address address = new Address(null, null, null);
        if (option.needAddress) {
            try {
                List<android.location.Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    android.location.Address a = found.get(0);
                    address = new Address(a.getAddressLine(0), a.getLocality(), a.getSubLocality());
                }
            } catch (IOException e) {
                address = new Address(null, null, null);
            }
        }
        // The type here is always 161 (network), even for a GPS provider's fix, whereas Baidu's
        // SDK reports 61 for a GPS fix.
        listener.onReceiveLocation(new BDLocation(BDLocation.TypeNetWorkLocation, fix.getLatitude(), fix.getLongitude(), address));
    }
}
