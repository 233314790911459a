/*
 * Applies a chosen reference training to the open competency form. The description goes into the
 * form's training field, the datum becomes its selectedTraining, and the popup listing the
 * trainings is dismissed. The form is reached through the static FormKompetensiActivity.instance,
 * which must point to that form with its popupWindow set when a row is tapped. The adapter
 * argument is not kept.
 */
package app.subordinate.list;

import android.view.View;

import com.calnovik.general.jiep.pertama_online.activity.FormKompetensiActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsReferenceTraining;

public class TrainingSelectListener implements View.OnClickListener{

    public TrainingSelectListener(TrainingReferenceAdapter adapter, ClsReferenceTraining.Datum datum) {

        this.datum = datum;
    }

    public final ClsReferenceTraining.Datum datum;
    @Override
    public void onClick(View view) {

        FormKompetensiActivity activity = FormKompetensiActivity.instance;
        activity.trainingEdit.setText(datum.getdESKRIPSI_TRAINING());
        activity.selectedTraining = datum;
        activity.popupWindow.dismiss();

    }
}
