package app.phd.callback;

import android.view.View;

import com.calnovik.general.mtbu.phd.activity.PHDValidasiAtasan;

/**
 * The Yes of the supervisor validation's confirmation: sends the validation.
 */
public class ConfirmYesListener implements View.OnClickListener {

    private final PHDValidasiAtasan activity;

    public ConfirmYesListener(PHDValidasiAtasan activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PHDValidasiAtasan.submitValidation(activity);
    }
}
