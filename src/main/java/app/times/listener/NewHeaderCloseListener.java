/*
 * Click handler that closes the new header input screen by calling finish on the activity it was
 * created with.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNew;

public class NewHeaderCloseListener implements View.OnClickListener {
    public final TimesInputDataHeaderNew timesInputDataHeaderNew;

    public NewHeaderCloseListener(TimesInputDataHeaderNew timesInputDataHeaderNew) {
        this.timesInputDataHeaderNew = timesInputDataHeaderNew;
    }

    public void onClick(View view) {
        this.timesInputDataHeaderNew.finish();
    }
}
