/*
 * Shows the shared static progress dialog with the "please wait" and "data validation" strings; as
 * a Runnable it can be handed to a thread or handler that runs it on the UI thread.
 */
package app.callbacks;

import com.calnovik.onepama.LoginNew;
import com.calnovik.onepama.R;

import app.auth.account.DateFormatter;

public class LoginProgressRunnable implements Runnable {
    private final LoginNew login;

    public LoginProgressRunnable(LoginNew login){
        this.login = login;
    }

    @Override
    public void run() {
        DateFormatter.showProgressDialog(login, login.getResources().getString(R.string.please_wait), login.getResources().getString(R.string.data_validation));
    }
}
