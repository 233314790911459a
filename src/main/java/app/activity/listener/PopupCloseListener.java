/*
 * Click listener that dismisses the activity's popupWindow, reading the field at click time, so it
 * closes whichever popup was assigned last.
 */
package app.activity.listener;

import android.view.View;

import com.calnovik.general.jiep.pertama_online.activity.FormKompetensiActivity;

public class PopupCloseListener implements View.OnClickListener {
    public final FormKompetensiActivity activity;

    public PopupCloseListener(FormKompetensiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
