/*
 * Calls MainMelvarix.reloadData with the stored activity on click. MainMelvarixInductionCallback
 * attaches it to the Ok button of its success dialog.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MainMelvarix;

public class MainMelvarixSubmitListener implements View.OnClickListener {

    public final MainMelvarix activity;

    public MainMelvarixSubmitListener(MainMelvarix activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainMelvarix.reloadData(activity);
    }
}
