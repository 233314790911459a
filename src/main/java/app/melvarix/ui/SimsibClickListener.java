/*
 * Forwards a tap to the static MelvarixPengajuanSIMSIB.submitForm, handing over the form activity
 * captured at construction, since the static method has no instance of its own.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixPengajuanSIMSIB;

public class SimsibClickListener implements View.OnClickListener {

    public final MelvarixPengajuanSIMSIB activity;

    public SimsibClickListener(MelvarixPengajuanSIMSIB activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MelvarixPengajuanSIMSIB.submitForm(activity);
    }
}
