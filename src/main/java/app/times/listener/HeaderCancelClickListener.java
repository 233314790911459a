/*
 * Dismisses the header form's unit popup and sets popupState back to "0", exactly as
 * HeaderDismissClickListener does.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNew;

public class HeaderCancelClickListener implements View.OnClickListener {
    public final TimesInputDataHeaderNew header;

    public HeaderCancelClickListener(TimesInputDataHeaderNew header){
        this.header = header;
    }

    @Override
    public void onClick(View view) {
        header.unitPopup.dismiss();
        header.popupState = "0";
    }
}
