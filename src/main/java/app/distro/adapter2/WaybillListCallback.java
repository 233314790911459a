/*
 * Retrofit callback that loads waybill entries into the waybill adapter's dropdown when the server
 * answers with status true.
 */
package app.distro.adapter2;

import com.calnovik.onepama.jiep.distro.model.ClsListWaybill;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaybillListCallback implements Callback<ClsListWaybill> {
    public final WaybillAdapter adapter;

    public WaybillListCallback(WaybillAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Call<ClsListWaybill> call, Response<ClsListWaybill> response) {
        if (response.isSuccessful()) {
            ClsListWaybill wb = response.body();
            if (wb.getStatus()) {
                // Clears before adding, so the dropdown holds only the latest list. On an HTTP
                // error, on status false or on failure, it keeps its old entries.
                adapter.dropdownAdapter.clear();
                adapter.dropdownAdapter.addAll(wb.getData());
                adapter.dropdownAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(Call<ClsListWaybill> call, Throwable t) {
    }
}
