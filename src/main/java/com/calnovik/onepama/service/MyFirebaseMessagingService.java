/*
 * Turns each incoming Firebase data message into an app-internal "opage.NOTIFICATION" broadcast,
 * which the receiver registered by SocketApp handles. It relies on SocketApp.onCreate having set
 * the singleton and its context first.
 */
package com.calnovik.onepama.service;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;
import app.util.ApiContainer;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage.getData() != null) {
            // getString throws JSONException if "title", "body", "intent" or "notifIcon" is
            // missing, and the message is then only logged and dropped.
            JSONObject json = new JSONObject(remoteMessage.getData());
            Log.d("TAG", "onMessageReceived: " + ApiContainer.formatData(remoteMessage.getData()));

            try {
                String intentSendNota = json.getString("intent"),
                        notifIcon = json.getString("notifIcon"),
                        dialog = "false";
                // This field is optional and stays "false" when absent.
                if (json.has("dialog"))
                    dialog = json.getString("dialog");
                showNotification(json.getString("title"),
                        json.getString("body"),
                        intentSendNota,
                        notifIcon,
                        dialog
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public void showNotification(String title, String message, String pendingIntent,
                                  String notifIcon,
                                  String dialog) {
        SocketApp app = SocketApp.getInstance();

        Intent intent = new Intent();
        // The title is stored under the "message" key and the body under "body", so a receiver
        // must read those keys.
        intent.putExtra("message", title);
        intent.putExtra("body", message);
        intent.putExtra("pendingIntent", pendingIntent);
        intent.putExtra("notifIcon", notifIcon);
        intent.putExtra("dialog", dialog);
        intent.setAction("opage.NOTIFICATION");
        // Limits delivery to this app's own package.
        intent.setPackage(app.appContext.getPackageName());

        app.appContext.sendBroadcast(intent);
    }

}
