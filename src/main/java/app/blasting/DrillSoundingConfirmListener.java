/*
 * When the dialog's confirm button is clicked, resets a DrillSoundingForm through the static
 * DrillSoundingForm.resetForm. The dialog itself is not dismissed here.
 */
package app.blasting;

import com.calnovik.blastmob.activity.DrillSoundingForm;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class DrillSoundingConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    public final DrillSoundingForm form;

    public DrillSoundingConfirmListener(DrillSoundingForm form) {
        this.form = form;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        DrillSoundingForm.resetForm(form);
    }
}
