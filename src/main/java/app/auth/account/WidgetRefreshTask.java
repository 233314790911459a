package app.auth.account;

import android.content.Context;
import android.content.Intent;

import com.calnovik.onepama.LoginAgincourt;
import com.calnovik.onepama.LoginNew;
import com.calnovik.onepama.helper.SecurePreferences;

/**
 * Last step of the teardown after an expired session, posted once the widgets were told to
 * redraw: opens the login screen the user's company uses ("is_agincourt") as a new task.
 */
public class WidgetRefreshTask implements Runnable {
    public final Context context;
    public final SecurePreferences preferences;

    public WidgetRefreshTask(Context context, SecurePreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public void run() {
        Intent login = new Intent(context, preferences.getBoolean("is_agincourt") ? LoginAgincourt.class : LoginNew.class);
        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(login);
    }
}
