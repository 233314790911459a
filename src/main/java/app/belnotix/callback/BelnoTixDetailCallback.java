package app.belnotix.callback;

import android.widget.TextView;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignGL;
import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the activity's detail text fields from a single tower lamp record.
 */
public class BelnoTixDetailCallback implements Callback<ClsPartBelnoTix> {
    public final BelnoTixAssignGL belnoTixActivity;

    public BelnoTixDetailCallback(BelnoTixAssignGL activity) {
        this.belnoTixActivity = activity;
    }

    @Override
    public void onResponse(Call<ClsPartBelnoTix> call, Response<ClsPartBelnoTix> response) {
        if (response.isSuccessful()) {
            ClsPartBelnoTix responseBelnoTixDetail = response.body();
            // A null body or any null field throws here; the catch then skips the remaining
            // fields, so the fields set before it keep their new text.
            try {
                TextView mBelnotixText = belnoTixActivity.belnoTixText;
                Object responseBelnoTix = responseBelnoTixDetail.getTlid();
                // toString() is called on each value as returned, so a null field stops all later
                // fields from being set.
                mBelnotixText.setText(responseBelnoTix.toString());

                TextView mLokasiText = belnoTixActivity.lokasiText;
                Object responseLokasi = responseBelnoTixDetail.getLokasi();
                mLokasiText.setText(responseLokasi.toString());


                TextView mKeteranganText = belnoTixActivity.keteranganText;
                Object responseKeterangan = responseBelnoTixDetail.getKeterangan();
                mKeteranganText.setText(responseKeterangan.toString());

                TextView mCatatan = belnoTixActivity.catatanMioText;
                Object responseCatatan = responseBelnoTixDetail.getKetmio();
                mCatatan.setText(responseCatatan.toString());
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onFailure(Call<ClsPartBelnoTix> call, Throwable throwable) {
    }

}
