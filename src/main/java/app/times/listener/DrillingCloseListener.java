/*
 * Click handler given to the save-failure dialog in DrillingSaveCallback; like
 * DrillingBackListener, it finishes the drilling production screen when clicked.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesProduksiDrilling;

public class DrillingCloseListener implements View.OnClickListener {
    public final TimesProduksiDrilling timesProduksiDrilling;

    public DrillingCloseListener(TimesProduksiDrilling timesProduksiDrilling) {
        this.timesProduksiDrilling = timesProduksiDrilling;
    }

    public void onClick(View view) {
        this.timesProduksiDrilling.finish();
    }
}
