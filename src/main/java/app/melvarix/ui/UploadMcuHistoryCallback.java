/*
 * Fills the title, description and link inputs of MelvarixUploadMCU from a fetched history record
 * when the HTTP call succeeds. A network failure or an error status changes nothing.
 */
package app.melvarix.ui;

import com.calnovik.melvarix.activity.MelvarixUploadMCU;
import com.calnovik.melvarix.model.ClsTcalHistoryMelvarix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadMcuHistoryCallback implements Callback<ClsTcalHistoryMelvarix> {

    public final MelvarixUploadMCU activity;

    public UploadMcuHistoryCallback(MelvarixUploadMCU activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalHistoryMelvarix> call, Response<ClsTcalHistoryMelvarix> response) {
        if (response.isSuccessful()) {
            ClsTcalHistoryMelvarix data = response.body();

            // A null body or a null field throws here and is swallowed, so inputs set before the
            // throw keep their new text; for example, a null getKeterangan() fills only the title.
            try {
                activity.titleEdit.setText(data.getJudul().toString());
                activity.descriptionEdit.setText(data.getKeterangan().toString());
                activity.linkEdit.setText(data.getLinkdokumen().toString());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<ClsTcalHistoryMelvarix> call, Throwable t) {
    }
}
