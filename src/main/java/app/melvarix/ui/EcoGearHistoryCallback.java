package app.melvarix.ui;

import com.calnovik.melvarix.activity.MelvarixUploadEcoGear;
import com.calnovik.melvarix.model.ClsTcalHistoryMelvarix;

/**
 * Fills the EcoGear form from the history response. A null body or field is ignored and any fields
 * already set stay.
 */
public class EcoGearHistoryCallback implements v.d_2<ClsTcalHistoryMelvarix> {
    private final MelvarixUploadEcoGear activity;

    public EcoGearHistoryCallback(MelvarixUploadEcoGear activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(v.b<ClsTcalHistoryMelvarix> call, v.n_2<ClsTcalHistoryMelvarix> response) {
        if (response.b()) {
            ClsTcalHistoryMelvarix callback = response.b;

            try {
                activity.titleField.setText(callback.getJudul().toString());
                activity.descriptionField.setText(callback.getKeterangan().toString());
                activity.linkField.setText(callback.getLinkdokumen().toString());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(v.b<ClsTcalHistoryMelvarix> call, Throwable t) {
    }
}
