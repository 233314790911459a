/*
 * On click, calls MainMelvarix.updateInduksiDate with the stored activity; the clicked view itself
 * is not used.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MainMelvarix;

public class MainMelvarixClickListener implements View.OnClickListener {

    public final MainMelvarix activity;

    public MainMelvarixClickListener(MainMelvarix activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainMelvarix.updateInduksiDate(activity);
    }
}
