/*
 * Reports the result of a form submission as a toast on the given screen: success, the server's
 * error body, or a description of the failure. It holds no dialog and changes no state, so the
 * toast is its only visible effect.
 */
package app.galrania.form;

import android.widget.Toast;

import app.text.ViewUtils;

import com.calnovik.general.kpcs.galrania.activity.GalraniaFormDetail;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormSubmitCallback implements Callback<ClsGalraniaArray> {
    public final GalraniaFormDetail detail;

    public FormSubmitCallback(GalraniaFormDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onFailure(Call<ClsGalraniaArray> call, Throwable t) {

        // The throwable's toString, which is the class name plus its message, follows the fixed
        // prefix.
        Toast.makeText(detail.getApplicationContext(), ViewUtils.newBuilder("OnFailure ")
                .append(t.toString())
                .toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<ClsGalraniaArray> call, Response<ClsGalraniaArray> response) {
        if (response.isSuccessful()) {
            Toast.makeText(detail.getApplicationContext(), "Sukses", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(detail.getApplicationContext(), response.errorBody().toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
