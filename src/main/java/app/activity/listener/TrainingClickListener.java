/*
 * Confirm-button handler that deletes one training entry by passing the activity and two ids from
 * the captured Training to the static DetailListTeknikalActivity.deleteTraining.
 */
package app.activity.listener;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.calnovik.general.jiep.pertama_online.activity.DetailListTeknikalActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsGetDetailTeknikal;

public class TrainingClickListener implements SweetAlertDialog.OnSweetClickListener {
    private final DetailListTeknikalActivity activity;
    private final ClsGetDetailTeknikal.Training training;

    public TrainingClickListener(DetailListTeknikalActivity activity, ClsGetDetailTeknikal.Training training) {
        this.activity = activity;
        this.training = training;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // Positional order here is getpID_IDP_TENAGA_AHLI first and getpID_IDP_TRAINING second.
        DetailListTeknikalActivity.deleteTraining(activity, training.getpID_IDP_TENAGA_AHLI(), training.getpID_IDP_TRAINING());
    }
}
