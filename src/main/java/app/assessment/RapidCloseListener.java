/*
 * Closes the TangratRapid screen given at construction by calling its finish() when the attached
 * view is clicked.
 */
package app.assessment;

import android.view.View;

import com.calnovik.tangrat.activity.TangratRapid;

public class RapidCloseListener implements View.OnClickListener {
    public final TangratRapid rapid;

    public RapidCloseListener(TangratRapid rapid) {
        this.rapid = rapid;
    }

    @Override
    public void onClick(View view) {
        rapid.finish();
    }
}
