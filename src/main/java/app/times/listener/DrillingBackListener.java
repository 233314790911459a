/*
 * Click handler passed to the save-success dialog of DrillingSaveCallback; it finishes the
 * drilling production screen when clicked.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesProduksiDrilling;

public class DrillingBackListener implements View.OnClickListener {
    public final TimesProduksiDrilling timesProduksiDrilling;

    public DrillingBackListener(TimesProduksiDrilling timesProduksiDrilling) {
        this.timesProduksiDrilling = timesProduksiDrilling;
    }

    public void onClick(View view) {
        this.timesProduksiDrilling.finish();
    }
}
