/*
 * Dismisses the header form's unit popup and resets popupState to "0", matching
 * HeaderCancelClickListener step for step.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNew;

public class HeaderDismissClickListener implements View.OnClickListener {
    public final TimesInputDataHeaderNew header;

    public HeaderDismissClickListener(TimesInputDataHeaderNew header){
        this.header = header;
    }

    @Override
    public void onClick(View view) {
        header.unitPopup.dismiss();
        header.popupState = "0";
    }
}
