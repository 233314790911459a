/*
 * Sends a new Firebase messaging token to the backend. The success result is cast to String, then
 * the device's ANDROID_ID and the stored "pid_user" are packed with it into
 * ClsUpdateFirebaseTokenNew. ReceiverArgs is built from the stored "token" preference; its label
 * is passed as the first argument of updateFirebaseToken, and the same object goes to
 * FirebaseDetailedCallback for the reply.
 */
package app.callbacks;

import android.provider.Settings;

import com.google.android.gms.tasks.OnSuccessListener;
import com.calnovik.onepama.MainActivity;
import com.calnovik.onepama.model.ClsUpdateFirebaseTokenNew;

import app.notification.FirebaseDetailedCallback;
import app.notification.ReceiverArgs;
import app.util.ApiContainer;

public class FirebaseTokenListener implements OnSuccessListener {
    private final MainActivity activity;
    public FirebaseTokenListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The raw listener receives an Object, so the cast assumes the task yields a String and
        // throws ClassCastException otherwise.
        String tokenNew = (String) o;
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

        ReceiverArgs receiverArgs = new ReceiverArgs(activity, activity.preferences.getString("token"));
        String pidUser = activity.preferences.getString("pid_user");

        ClsUpdateFirebaseTokenNew clsUpdateFirebaseToken = new ClsUpdateFirebaseTokenNew();
        clsUpdateFirebaseToken.setToken(tokenNew);
        clsUpdateFirebaseToken.setDevice_id(deviceId);
        clsUpdateFirebaseToken.setPid_user(pidUser);

        ApiContainer.createAppService().updateFirebaseToken(receiverArgs.label, clsUpdateFirebaseToken)
                .enqueue(new FirebaseDetailedCallback(receiverArgs));
    }
}
