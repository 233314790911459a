/*
 * Copies getJudul, getKeterangan and getLinkdokumen from a successful history reply into the
 * title, description and previous-link inputs of MelvarixUploadSertifikat, in that order. Any
 * exception, such as one from a null body or null value, is swallowed. Inputs set before it keep
 * their new text and the rest stay unchanged. Failed requests are ignored.
 */
package app.melvarix.ui;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

import com.calnovik.melvarix.activity.MelvarixUploadSertifikat;
import com.calnovik.melvarix.model.ClsTcalHistoryMelvarix;

public class SertifikatHistoryCallback implements Callback<ClsTcalHistoryMelvarix> {
    
    public final MelvarixUploadSertifikat activity;

    public SertifikatHistoryCallback(MelvarixUploadSertifikat activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalHistoryMelvarix> call, Response<ClsTcalHistoryMelvarix> response) {
        if(response.isSuccessful()){
            ClsTcalHistoryMelvarix detail = response.body();
            try {
                activity.titleInput.setText(detail.getJudul().toString());
                activity.descriptionInput.setText(detail.getKeterangan().toString());
                activity.previousLinkInput.setText(detail.getLinkdokumen().toString());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<ClsTcalHistoryMelvarix> call, Throwable t) {

    }
}
