/*
 * Closes the activity's popup window when the bound view is clicked, reading activity.popup at
 * click time, so whichever popup the field holds then is dismissed.
 */
package app.activity.listener;

import android.view.View;

import com.calnovik.general.jiep.pertama_online.activity.DetailPendaftaranWelnezaActivity;

public class PopupCloseClickListener implements View.OnClickListener {
    private final DetailPendaftaranWelnezaActivity activity;

    public PopupCloseClickListener(DetailPendaftaranWelnezaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.popup.dismiss();
    }
}
