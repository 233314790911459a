package app.notification;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import h.k.c.a0.w_2;
import h.k.c.a0.x;

import java.util.concurrent.Executors;

public class FirebaseLogoutTask implements Runnable {
    public FirebaseLogoutTask(ReceiverArgs receiverArgs){}

    @Override
    public void run() {
        deleteToken();
        Log.e("FIREBASE LOGOUT", FirebaseMessaging.g().c() == null ? "No Token" : FirebaseMessaging.g().c().toString());
    }

    // Deletes the current messaging token on a background executor.
    private void deleteToken() {
        FirebaseMessaging messaging = FirebaseMessaging.g();
        if (messaging.b != null) {
            com.google.android.gms.tasks.TaskCompletionSource taskSource = new com.google.android.gms.tasks.TaskCompletionSource<>();
            messaging.g.execute(new w_2(messaging, taskSource));
        } else if (messaging.d() == null) {
            h.k.a.c.f.r.f_2.b((Object) null);
        } else {
            com.google.android.gms.tasks.TaskCompletionSource taskSource = new com.google.android.gms.tasks.TaskCompletionSource<>();
            Executors.newSingleThreadExecutor(new com.google.android.gms.common.util.concurrent.NamedThreadFactory("Firebase-Messaging-Network-Io"))
                    .execute(new x(messaging, taskSource));
        }
    }
}
