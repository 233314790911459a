/*
 * Retrofit callback that fills the BelnoTixAssignMIO text views for TLID, location and remarks
 * from a fetched part detail. Error statuses and failed calls leave the views untouched.
 */
package app.belnotix.callback;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignMIO;
import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartDetailCallback implements Callback<ClsPartBelnoTix> {
    public final BelnoTixAssignMIO mio;

    public PartDetailCallback(BelnoTixAssignMIO mio) {
        this.mio = mio;
    }

    @Override
    public void onResponse(Call<ClsPartBelnoTix> call, Response<ClsPartBelnoTix> response) {
        if(response.isSuccessful()){
            ClsPartBelnoTix detail = response.body();

            // Any exception while setting text is swallowed, so views set before it keep their new
            // text.
            try {

                // A null field, or a null body, is shown as empty text.
                mio.txtBelnoTix.setText(text(detail == null ? null : detail.getTlid()));
                mio.txtLokasi.setText(text(detail == null ? null : detail.getLokasi()));
                mio.txtKeterangan.setText(text(detail == null ? null : detail.getKeterangan()));


            } catch (Exception e){

            }
        }
    }

    /**
     * Turns any value into its toString text and maps null to empty text, so setText never
     * receives null.
     */
    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    @Override
    public void onFailure(Call<ClsPartBelnoTix> call, Throwable t) {

    }
}
