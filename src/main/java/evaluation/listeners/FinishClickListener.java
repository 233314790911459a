/*
 * Closes the PenilaianManagerialActivity passed in when the bound view is tapped. The listener
 * holds a reference to that activity for as long as it lives.
 */
package evaluation.listeners;

import android.view.View;

import com.calnovik.general.jiep.penilaian_presentasi.activity.PenilaianManagerialActivity;

public class FinishClickListener implements View.OnClickListener {
    public final PenilaianManagerialActivity activity;

    public FinishClickListener(PenilaianManagerialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
