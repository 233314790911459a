/*
 * Hands the tapped supplier back to whatever started VendorActivity. It sets RESULT_OK with
 * supplierCode and supplierName extras and finishes the activity. In "manual" selectionMode any
 * supplier is accepted. In every other mode, a supplier without an account_login is refused with
 * an error dialog and the activity stays open.
 */
package app.transport.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.transport.activity.VendorActivity;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class VendorClickListener implements View.OnClickListener {
    public final VendorAdapter adapter;
    public final int position;

    public VendorClickListener(VendorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        VendorAdapter.VendorCallback callback = adapter.callback;
        // The position was stored when the row was bound and indexes the adapter's suppliers list.
        String supplier_id = adapter.suppliers.get(position).supplier_id;
        String nama_perusahaan = adapter.suppliers.get(position).nama_perusahaan;
        String account_login = adapter.suppliers.get(position).account_login;
        // The adapter's callback must be a VendorSelectionCallback. Its vendorActivity supplies
        // the selection mode and receives the result.
        VendorActivity.VendorSelectionCallback activity = (VendorActivity.VendorSelectionCallback) callback;
        if (activity.vendorActivity.selectionMode.equals("manual")) {
            Intent result = ViewUtils.createTwoExtraIntent("supplierCode", supplier_id, "supplierName", nama_perusahaan);
            activity.vendorActivity.setResult(Activity.RESULT_OK, result);
            activity.vendorActivity.finish();

        } else {
            // A null account_login blocks the pick outside manual mode. The check is the same null
            // test that VendorAdapter uses to choose the indicator icon.
            if (account_login == null) {
                ApiContainer.showErrorDialog(activity.vendorActivity, "Supplier ini tidak mempunyai account Kerjaku, daftarkan dulu melalui web bigdata srgs. Terimakasih");
            } else {
                Intent result = ViewUtils.createTwoExtraIntent("supplierCode", supplier_id, "supplierName", nama_perusahaan);
                activity.vendorActivity.setResult(Activity.RESULT_OK, result);
                activity.vendorActivity.finish();

            }
        }
    }
}
