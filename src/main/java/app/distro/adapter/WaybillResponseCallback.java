package app.distro.adapter;

import com.calnovik.general.jiep.distro.model.ClsListWaybill;

import v.b;
import v.d_2;
import v.n_2;

/**
 * Replaces the suggestion list with the server's matches.
 */
public class WaybillResponseCallback implements d_2<ClsListWaybill> {

    public final TyreWaybillAdapter owner;

    public WaybillResponseCallback(TyreWaybillAdapter adapter) {

        owner = adapter;
    }

    @Override
    public void onResponse(b<ClsListWaybill> call, n_2<ClsListWaybill> response) {
        // Suggestions change only on a successful response whose status flag is true. Failures
        // leave the old suggestions in place.
        if(response.b()) {

            ClsListWaybill waybills = response.b;
            if(waybills.getStatus()){
                owner.spinnerAdapter.clear();
                owner.spinnerAdapter.addAll(waybills.getData());
                owner.spinnerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(b<ClsListWaybill> call, Throwable t) {
    }
}
