/*
 * Shows the please-wait progress dialog with the data-validation message on the Login screen, as a
 * Runnable that can be handed to any code that runs one.
 */
package app.callbacks;

import com.calnovik.onepama.Login;
import com.calnovik.onepama.R;

import app.auth.account.DateFormatter;

public class LoginProgressRunnable2 implements Runnable {
    public final Login login;

    public LoginProgressRunnable2(Login login){
        this.login = login;
    }

    @Override
    public void run() {
        DateFormatter.showProgress(login, login.getResources().getString(R.string.please_wait), login.getResources().getString(R.string.data_validation));
    }
}
