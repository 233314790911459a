package app.belnotix.callback;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignMIO;
import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one tower lamp's id, location and description on the assignment screen.
 */
public class PartDetailCallback implements Callback<ClsPartBelnoTix> {
    public final BelnoTixAssignMIO mio;

    public PartDetailCallback(BelnoTixAssignMIO mio) {
        this.mio = mio;
    }

    @Override
    public void onResponse(Call<ClsPartBelnoTix> call, Response<ClsPartBelnoTix> response) {
        if(response.isSuccessful()){
            ClsPartBelnoTix detail = response.body();

            try {

                // Any null field throws, stopping the later fields from being set; the catch hides
                // it.
                mio.txtBelnoTix.setText(detail.getTlid().toString());
                mio.txtLokasi.setText(detail.getLokasi().toString());
                mio.txtKeterangan.setText(detail.getKeterangan().toString());


            } catch (Exception e){

            }
        }
    }

    @Override
    public void onFailure(Call<ClsPartBelnoTix> call, Throwable t) {

    }
}
