package com.calnovik.general.mtbu.wos.adapter;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.calnovik.general.mtbu.wos.model.ClsWosAssgOpt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.mapping.adapter2.UnitTimerCallback;
import app.util.ApiContainer;

/**
 * While it runs (from the Mancal start of WosAssignOperatorUnit, or after a PHD self assessment),
 * sends the operator's unit update to WOS on a timer: the signed-in nrp and district with the last
 * GPS fix (ServiceWos/UpdateUnitLoc); UnitTimerCallback takes each answer. Stops with the service.
 */
public class AdapterWosTimerUpdateUnit extends Service {
    public static final long INTERVAL_MS = 60_000L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean stopped = false;
    public boolean running = false;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (stopped) return;
            sendUpdate();
            if (!stopped) handler.postDelayed(this, INTERVAL_MS);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!running) {
            running = true;
            handler.post(tick);
        }
        return START_STICKY;
    }

    /** Sends one update when a GPS fix is known and the location may be read; else waits for the next tick. */
    public void sendUpdate() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) return;
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        ClsWosAssgOpt update = new ClsWosAssgOpt(
                prefs.getString("username", ""),
                prefs.getString("district", ""),
                Double.toString(location.getLatitude()),
                Double.toString(location.getLongitude()),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(location.getTime())));
        ApiContainer.createAuthService().UpdateUnitLoc(prefs.getString("token", ""), update)
                .enqueue(new UnitTimerCallback(this));
    }

    @Override
    public void onDestroy() {
        stopped = true;
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
