package app.wos.callback;

import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosMappingGLToWo;

/**
 * The check icon of WosMappingGLToWo's "Pilih WO" popup: the WO picked in the list (already in the screen's
 * front and unit fields) is taken, the popup goes and the picker is marked closed ("0").
 */
public class CheckClickListener implements View.OnClickListener {
    private final WosMappingGLToWo activity;

    public CheckClickListener(WosMappingGLToWo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickerPopup.dismiss();
        activity.pickerOpenFlag = "0";
    }
}
