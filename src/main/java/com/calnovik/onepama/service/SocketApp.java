/*
 * Publishes itself as a static singleton together with its context, starts Sugar ORM, and
 * registers receivers for the custom notification action, network changes and location-provider
 * changes. It then applies the saved dark-mode setting. getInstance returns null until onCreate
 * runs. The receivers' listeners are static fields on the receiver classes, set through the two
 * setters.
 */
package com.calnovik.onepama.service;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.calnovik.onepama.helper.SecurePreferences;

import com.google.android.play.core.splitcompat.SplitCompatApplication;
import com.orm.SugarContext;
import app.util.ApiContainer;
import app.notification.ConnectivityReceiver;
import app.notification.LocationReceiver;
import app.notification.NotificationReceiver;

public class SocketApp extends SplitCompatApplication {

    public static SocketApp instance;
    public NotificationReceiver notificationReceiver;
    public ConnectivityReceiver connectivityReceiver;
    public LocationReceiver locationReceiver;
    public Context appContext;

    public static synchronized SocketApp getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Both installs happen here, before onCreate, so code from feature splits and secondary
        // dex files can be loaded by anything that runs later.
        com.google.android.play.core.splitcompat.SplitCompat.install(SocketApp.this);
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so code reached from the steps below can already call getInstance.
        instance = this;
        appContext = this;
        // Must run before any SugarRecord table class is read or saved.
        SugarContext.init(appContext);
        notificationReceiver = new NotificationReceiver();
        connectivityReceiver = new ConnectivityReceiver();
        locationReceiver = new LocationReceiver();

        // From Android 13 the receiver is registered as not exported, so only broadcasts from
        // inside the app, such as the one MyFirebaseMessagingService sends, reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(notificationReceiver, new IntentFilter("opage.NOTIFICATION"),
                    Context.RECEIVER_NOT_EXPORTED
            );
        } else {
            registerReceiver(notificationReceiver, new IntentFilter("opage.NOTIFICATION")
            );
        }
        // A double-brace initialiser: an anonymous IntentFilter subclass adds both actions in its
        // instance block.
        registerReceiver(connectivityReceiver, new IntentFilter() {{
            addAction("android.net.conn.CONNECTIVITY_CHANGE");
            addAction("android.net.wifi.WIFI_STATE_CHANGED");
        }}
        );
        registerReceiver(locationReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED") {
            {
                addAction("android.intent.action.PROVIDER_CHANGED");
            }
        });

        SecurePreferences pref = new SecurePreferences(appContext);
        if (pref.getBoolean("dark_mode")) {
            ApiContainer.applyDarkMode(appContext, true);
        } else {
            ApiContainer.applyDarkMode(appContext, false);
        }
    }


    /**
     * The receivers registered in onCreate report to one listener each, held statically by the
     * receiver; a later call replaces the earlier listener.
     */
    public void setConnectivityListener(ConnectivityReceiver.NetworkChangeListener listener) {
        ConnectivityReceiver.listener = listener;
    }

    public void setLocationListener(LocationReceiver.ProviderChangeListener listener) {
        LocationReceiver.listener = listener;
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes and never on production devices, so
        // this cleanup does not run there.
        super.onTerminate();
        // Closes the Sugar database; does nothing when Sugar was never set up.
        SugarContext.terminate();
    }

}
