/*
 * Receives the waybill lookup started by SerialTextWatcher and replaces the owner's suggestion
 * list with the returned data. This happens only when the HTTP call succeeds and the body's status
 * is true.
 */
package app.distro.adapter;

import com.calnovik.general.jiep.distro.model.ClsListWaybill;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaybillResponseCallback implements Callback<ClsListWaybill> {

    public final TyreWaybillAdapter owner;

    public WaybillResponseCallback(TyreWaybillAdapter adapter) {

        owner = adapter;
    }

    @Override
    public void onResponse(Call<ClsListWaybill> call, Response<ClsListWaybill> response) {
        if(response.isSuccessful()) {

            ClsListWaybill waybills = response.body();
            if(waybills.getStatus()){
                // Clears the list first, so old suggestions are replaced, not added to.
                owner.spinnerAdapter.clear();
                owner.spinnerAdapter.addAll(waybills.getData());
                owner.spinnerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Failures, including calls cancelled by a newer keystroke, leave the current suggestions
     * unchanged.
     */
    @Override
    public void onFailure(Call<ClsListWaybill> call, Throwable t) {
    }
}
