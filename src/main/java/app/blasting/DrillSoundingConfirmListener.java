package app.blasting;

import com.calnovik.blastmob.activity.DrillSoundingForm;

import app.callbacks.ConfirmDialog;

/**
 * Confirm action that clears the drill sounding form.
 */
public class DrillSoundingConfirmListener implements ConfirmDialog.DialogClickListener {

    public final DrillSoundingForm form;

    public DrillSoundingConfirmListener(DrillSoundingForm form) {
        this.form = form;
    }

    @Override
    public void onClick(ConfirmDialog dialog) {
        DrillSoundingForm.resetForm(form);
    }
}
