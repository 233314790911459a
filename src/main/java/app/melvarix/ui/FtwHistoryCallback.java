/*
 * Copies getJudul, getKeterangan and getLinkdokumen from a successful history reply into three
 * edit fields of the FTW upload screen, in that order. Any exception, such as one from a null body
 * or null value, is swallowed. Fields set before it keep their new text and the rest stay as they
 * were. Failed requests are ignored.
 */
package app.melvarix.ui;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

import com.calnovik.melvarix.activity.MelvarixUploadFTW;
import com.calnovik.melvarix.model.ClsTcalHistoryMelvarix;

public class FtwHistoryCallback implements Callback<ClsTcalHistoryMelvarix> {

    public final MelvarixUploadFTW activity;

    public FtwHistoryCallback(MelvarixUploadFTW activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalHistoryMelvarix> call, Response<ClsTcalHistoryMelvarix> response) {
        if(response.isSuccessful()){
            ClsTcalHistoryMelvarix detail = response.body();
            try {
                activity.judulEdit.setText(detail.getJudul().toString());
                activity.keteranganEdit.setText(detail.getKeterangan().toString());
                activity.linkEdit.setText(detail.getLinkdokumen().toString());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<ClsTcalHistoryMelvarix> call, Throwable t) {

    }
}
