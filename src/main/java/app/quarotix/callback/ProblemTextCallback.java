/*
 * Writes the problem text from a single reply into the trouble field of the input screen. An
 * unsuccessful reply or a failed call leaves the field unchanged.
 */
package app.quarotix.callback;

import android.util.Log;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixInputLKM;
import com.calnovik.general.mtbu.quarotix.model.ClsListLKM;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProblemTextCallback implements Callback<ClsListLKM> {
    public final QuarotixInputLKM inputLkm;

    public ProblemTextCallback(QuarotixInputLKM lkm){
        inputLkm = lkm;
    }

    @Override
    public void onResponse(Call<ClsListLKM> call, Response<ClsListLKM> response) {
        if (response.isSuccessful()){
            ClsListLKM body = response.body();
            // If reading the problem throws, for example on a null body, the field is cleared
            // instead of keeping earlier text.
            try
            {
                inputLkm.troubleEdit.setText(body.getProblem());
            }
            catch (Exception ex)
            {
                inputLkm.troubleEdit.setText("");
                Log.d("error", ex.getMessage().toString());
            }
        }
    }

    @Override
    public void onFailure(Call<ClsListLKM> call, Throwable t) {

    }
}
