/*
 * Receives the scan list for MessExCheckBarcode and shows it in the activity's pkhList. A
 * non-empty list gets a fresh MessBarcodeAdapter, which is stored in activity.listAdapter; an
 * empty list hides pkhList. Every path ends with loadingDialog dismissed, including failure, an
 * error response, a null body and a caught exception.
 */
package app.mess.callback;

import com.calnovik.general.mtbu.mess.activity.MessExCheckBarcode;
import com.calnovik.general.mtbu.mess.model.ClsMess;

import adapters.MessBarcodeAdapter;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;

public class DailyScanListCallback implements Callback<List<ClsMess>> {
    public final MessExCheckBarcode activity;

    public DailyScanListCallback(MessExCheckBarcode activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsMess>> call, Response<List<ClsMess>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsMess> messes = response.body();
                if (messes != null) {
                    // An empty list hides the previous results in the else branch below.
                    if (messes.size() > 0) {
                        // A new adapter is built for each response, with an empty mode and a
                        // listener that has no methods, and it replaces whatever adapter pkhList
                        // showed before.
                        this.activity.listAdapter = new MessBarcodeAdapter(this.activity, messes, "", new MessBarcodeAdapter.SelectionListener() {
                        });
                        this.activity.listAdapter.notifyDataSetChanged();
                        this.activity.pkhList.setAdapter(this.activity.listAdapter);
                        this.activity.pkhList.setVisibility(View.VISIBLE);
                        this.activity.loadingDialog.dismiss();
                    } else {
                        this.activity.pkhList.setVisibility(View.GONE);
                        this.activity.loadingDialog.dismiss();
                    }
                } else {
                    // A null body only dismisses the dialog, leaving pkhList and its adapter as
                    // they were.
                    this.activity.loadingDialog.dismiss();
                }
            } catch (Exception e) {
                // Any exception thrown while binding is swallowed once the dialog is dismissed.
                this.activity.loadingDialog.dismiss();
            }
        } else {
            this.activity.loadingDialog.dismiss();
        }

    }

    @Override
    public void onFailure(Call<List<ClsMess>> call, Throwable t) {
        this.activity.loadingDialog.dismiss();
    }
}
