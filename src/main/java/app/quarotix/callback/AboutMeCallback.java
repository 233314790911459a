/*
 * Fills the mechanic field of the input screen from a profile reply by joining the field values of
 * the first two entries as "first - second". Failed calls and short or missing lists leave the
 * field unchanged.
 */
package app.quarotix.callback;

import com.calnovik.general.jiep.about_me.model.ClsAboutMe;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixInputLKM;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutMeCallback implements Callback<List<ClsAboutMe>> {
    public final QuarotixInputLKM inputLkm;

    public AboutMeCallback(QuarotixInputLKM lkm){
        inputLkm = lkm;
    }
    @Override
    public void onResponse(Call<List<ClsAboutMe>> call, Response<List<ClsAboutMe>> response) {
        if (response.isSuccessful()){
            List<ClsAboutMe> body = response.body();
            // get(1) needs at least two entries, so a null body or one with fewer than two returns
            // before any text is written.
            if (body == null || body.size() < 2) return;
            String _username = body.get(0).getField_value();
            String _nama = body.get(1).getField_value();
            inputLkm.mechanicEdit.setText(_username + " - " + _nama);
        }
    }

    @Override
    public void onFailure(Call<List<ClsAboutMe>> call, Throwable t) {}
}
