/*
 * Retrofit callback for a delete request from HapusKewajibanPHD. It shows a short toast saying
 * whether deletion worked, then reloads the list with the current search text so that the view
 * matches the server's state.
 */
package app.fleet;

import android.widget.Toast;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.fpt.activity.HapusKewajibanPHD;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteKewajibanCallback implements Callback<ReturnValue> {
    public final HapusKewajibanPHD phd;

    public DeleteKewajibanCallback(HapusKewajibanPHD phd) {
        this.phd = phd;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        Toast.makeText(phd, "Gagal menghapus data", Toast.LENGTH_SHORT).show();
        // A failed call still reloads, so the list is refreshed whichever way the call ends.
        phd.loadDevices(phd.searchEdit.getText().toString());
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Only a successful HTTP status counts as success; the body is not checked.
        if (response.isSuccessful()) {
            Toast.makeText(phd, "Berhasil menghapus data", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(phd, "Gagal menghapus data", Toast.LENGTH_SHORT).show();
        }
        phd.loadDevices(phd.searchEdit.getText().toString());
    }
}
