/*
 * Copies the title, description and document link of a successful history response into three
 * MelvarixUploadVaksin text fields. Failed calls and non-success replies change nothing.
 */
package app.melvarix.ui;

import com.calnovik.melvarix.activity.MelvarixUploadVaksin;
import com.calnovik.melvarix.model.ClsTcalHistoryMelvarix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VaksinHistoryCallback implements Callback<ClsTcalHistoryMelvarix> {

    private final MelvarixUploadVaksin activity;

    public VaksinHistoryCallback(MelvarixUploadVaksin activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalHistoryMelvarix> call, Response<ClsTcalHistoryMelvarix> response) {
        if (response.isSuccessful()) {
            ClsTcalHistoryMelvarix item = response.body();
            // A null body or any null getter value throws inside this try, which stops at that
            // point, so that field and the ones after it keep their previous text.
            try {
                activity.titleField.setText(item.getJudul().toString());
                activity.descriptionField.setText(item.getKeterangan().toString());
                activity. previousLinkField.setText(item.getLinkdokumen().toString());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<ClsTcalHistoryMelvarix> call, Throwable t) {
    }

}
