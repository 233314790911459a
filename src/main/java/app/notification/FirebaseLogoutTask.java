/*
 * Runnable that asks Firebase Messaging to delete the device's current messaging token and then
 * logs the request; run returns without waiting for the deletion to finish.
 */
package app.notification;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseLogoutTask implements Runnable {
    public FirebaseLogoutTask(ReceiverArgs receiverArgs){}

    @Override
    public void run() {
        deleteToken();
        Log.e("FIREBASE LOGOUT", "Token deletion requested");
    }

    // Deletes the current messaging token on a background executor.
    private void deleteToken() {
        FirebaseMessaging.getInstance().deleteToken();
    }
}
