/*
 * Click handler that dismisses the unit picker popup of the input header screen and then resets
 * its pickerState flag to the string "0".
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeader;

public class InputHeaderDismissListener implements View.OnClickListener {
    public final TimesInputDataHeader timesInputDataHeader;

    public InputHeaderDismissListener(TimesInputDataHeader timesInputDataHeader) {
        this.timesInputDataHeader = timesInputDataHeader;
    }

    public void onClick(View view) {
        timesInputDataHeader.unitPopup.dismiss();
        timesInputDataHeader.pickerState = "0";
    }
}
