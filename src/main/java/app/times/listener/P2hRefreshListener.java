/*
 * Reloads the P2H list by calling loadP2H on click; the delete success dialog uses it on its Ok
 * button.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesListP2H;

public class P2hRefreshListener implements View.OnClickListener {
    public final TimesListP2H listActivity;

    public P2hRefreshListener(TimesListP2H timesListP2H) {
        this.listActivity = timesListP2H;
    }

    @Override
    public void onClick(View view) {
        listActivity.loadP2H();
    }
}
