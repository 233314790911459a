/*
 * Reports the outcome of a reset request on the ResetUserOPA screen with a short toast and then
 * reloads the user named in its user field, whether the request failed or succeeded.
 */
package app.fleet;

import android.widget.Toast;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.fpt.activity.ResetUserOPA;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetOpaCallback implements Callback<ReturnValue> {

    public final ResetUserOPA opa;

    public ResetOpaCallback(ResetUserOPA opa) {
        this.opa = opa;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        Toast.makeText(opa, "Gagal Reset User OPA", Toast.LENGTH_SHORT).show();
        // Uses the field's current text, so a user typed in meanwhile is the one loaded.
        opa.loadUser(opa.userField.getText().toString());
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Only the HTTP status is checked and the body is never read, so any 2xx reply counts as
        // success.
        if (response.isSuccessful()) {
            Toast.makeText(opa, "Berhasil Reset User OPA", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(opa, "Gagal Reset User OPA", Toast.LENGTH_SHORT).show();
        }
        opa.loadUser(opa.userField.getText().toString());
    }
}
