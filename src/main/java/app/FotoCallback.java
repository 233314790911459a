/*
 * Records whether the server returned a photo record by setting the text flag phdFilled on
 * FTWSubcntMenuActivity. It is set to "ya" when a body arrives and to "tidak" for a null body, an
 * HTTP error, an exception or a network failure. Setting "ya" also shows an info dialog on that
 * screen.
 */
package app;

import com.calnovik.general.FTWSubcntMenuActivity;
import com.calnovik.general.model.ClsFTWFoto;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FotoCallback implements Callback<ClsFTWFoto> {
    public final FTWSubcntMenuActivity activity;
    public FotoCallback(FTWSubcntMenuActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsFTWFoto> call, Throwable t) {
        activity.phdFilled = "tidak";
    }

    @Override
    public void onResponse(Call<ClsFTWFoto> call, Response<ClsFTWFoto> response) {
        try{
            if (response.isSuccessful()){
                ClsFTWFoto temp = response.body();
                if (temp==null){
                    activity.phdFilled = "tidak";
                }else{
                    activity.phdFilled = "ya";
                    activity.showInfoDialog("Pastikan anda mengisi PHD terlebih dahulu!");
                }

            }else{
                activity.phdFilled = "tidak";
            }
        }catch (Exception er){
            activity.phdFilled = "tidak";
        }
    }
}
