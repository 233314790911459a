/*
 * Shows the progress dialog with the please-wait title and data-validation message on the
 * Agincourt screen, wrapped as a Runnable so it can be handed to code that runs one.
 */
package app.callbacks;

import com.calnovik.onepama.LoginAgincourt;
import com.calnovik.onepama.R;

import app.auth.account.DateFormatter;

public class AgincourtProgressRunnable implements Runnable {
    public final LoginAgincourt agincourt;

    public AgincourtProgressRunnable(LoginAgincourt agincourt){
        this.agincourt = agincourt;
    }

    @Override
    public void run() {
        DateFormatter.showProgress(agincourt, agincourt.getResources().getString(R.string.please_wait), agincourt.getResources().getString(R.string.data_validation));
    }
}
