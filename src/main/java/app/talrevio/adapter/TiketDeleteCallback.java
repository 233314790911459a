/*
 * Handles the reply to a ticket delete request: on a successful HTTP status it removes that ticket
 * from the adapter's list and redraws every row. A failed call or an unsuccessful status leaves
 * the list unchanged.
 */
package app.talrevio.adapter;

import com.calnovik.onepama.aria.hrga.model.ClsReturnMessage;
import com.calnovik.onepama.aria.hrga.model.ClsTiket;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TiketDeleteCallback implements Callback<ClsReturnMessage> {

    public final TiketAdapter adapter;
    public final ClsTiket tiket;

    public TiketDeleteCallback(TiketAdapter adapter, ClsTiket tiket) {
        this.adapter = adapter;
        this.tiket = tiket;
    }

    @Override
    public void onResponse(Call<ClsReturnMessage> call, Response<ClsReturnMessage> response) {
        if (response.isSuccessful()) {
            // remove(Object) drops the first element equal to this ticket, so the position of the
            // ticket does not matter.
            adapter.tikets.remove(tiket);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<ClsReturnMessage> call, Throwable t) {
    }
}
