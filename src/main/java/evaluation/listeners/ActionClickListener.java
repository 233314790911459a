/*
 * Forwards a button tap to the static PenilaianManagerialActivity.submitFromButton, handing it the
 * activity given at construction.
 */
package evaluation.listeners;

import android.view.View;

import com.calnovik.general.jiep.penilaian_presentasi.activity.PenilaianManagerialActivity;

public class ActionClickListener implements View.OnClickListener {
    public final PenilaianManagerialActivity activity;

    public ActionClickListener(PenilaianManagerialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PenilaianManagerialActivity.submitFromButton(activity);
    }
}
