package app.melvarix.ui;

import com.calnovik.melvarix.activity.MelvarixUploadFTW;
import com.calnovik.melvarix.model.ClsTcalHistoryMelvarix;

/**
 * Fills the FTW form with the title, description and link of the previous submission.
 */
public class FtwHistoryCallback implements v.d_2<ClsTcalHistoryMelvarix> {

    public final MelvarixUploadFTW activity;

    public FtwHistoryCallback(MelvarixUploadFTW activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(v.b<ClsTcalHistoryMelvarix> call, v.n_2<ClsTcalHistoryMelvarix> response) {
        if(response.b()){
            ClsTcalHistoryMelvarix detail = response.b;
            // A null field stops filling at that point without a message.
            try {
                activity.titleInput.setText(detail.getJudul().toString());
                activity.descriptionInput.setText(detail.getKeterangan().toString());
                activity.previousLinkInput.setText(detail.getLinkdokumen().toString());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(v.b<ClsTcalHistoryMelvarix> call, Throwable t) {

    }
}
