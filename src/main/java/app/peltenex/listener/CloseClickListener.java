/*
 * Finishes the PeltenexAreaInput activity it holds when the view is tapped. It serves as the Ok
 * action of AreaInputResultCallback's success dialog.
 */
package app.peltenex.listener;

import android.view.View;

import com.calnovik.general.mtbu.peltenex.activity.PeltenexAreaInput;

public class CloseClickListener implements View.OnClickListener {

    public final PeltenexAreaInput activity;

    public CloseClickListener(PeltenexAreaInput activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
