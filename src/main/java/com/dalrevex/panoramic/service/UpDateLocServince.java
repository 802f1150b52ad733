/*
 * On each start, if either location permission is granted, picks the newest last-known fix across
 * all enabled providers and stores its latitude and longitude as strings in SessionUtils. It only
 * reads cached fixes and never registers for updates.
 */
package com.dalrevex.panoramic.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;

import com.dalrevex.panoramic.tools.SessionUtils;

/**
 * @describe 定位：取设备最近的位置存入 SessionUtils，退出应用时停止
 */
public class UpDateLocServince extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Either fine or coarse permission is enough; the early return happens only when both are
        // missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //未授予定位权限，沿用已存的位置
            return START_NOT_STICKY;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            // Keeps the fix with the largest timestamp; for example, a GPS time of 1000 and a
            // network time of 5000 picks the network fix.
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last != null) {
            SessionUtils.putLat(String.valueOf(last.getLatitude()));
            SessionUtils.putLng(String.valueOf(last.getLongitude()));
        }
        // Not sticky, so the system does not restart the service after killing it; each start is a
        // one-shot read.
        return START_NOT_STICKY;
    }
}
