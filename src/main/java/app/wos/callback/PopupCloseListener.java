package app.wos.callback;

import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosMappingGLToWo;

/**
 * The close icon of WosMappingGLToWo's "Pilih WO" popup: the popup goes and the picker is marked closed ("0"),
 * so back closes the screen again.
 */
public class PopupCloseListener implements View.OnClickListener {
    private final WosMappingGLToWo activity;

    public PopupCloseListener(WosMappingGLToWo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickerPopup.dismiss();
        activity.pickerOpenFlag = "0";
    }
}
