/*
 * Handles the report request for ReportTorritiaOrderActivity and routes the result by the category
 * fixed when the callback is built. Both outcomes close the shared progress dialog. A failure
 * offers a retry dialog that calls applyFilter again. A reply either goes to showKantinList or
 * showTorritiaList, or yields an info dialog with the remarks or HTTP status.
 */
package app.torritia.callback;

import com.calnovik.syvoro.activity.ReportTorritiaOrderActivity;
import com.calnovik.syvoro.model.ClsSyvoroByArea;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportTorritiaOrderCallback implements Callback<ClsSyvoroByArea> {

    public final ReportTorritiaOrderActivity activity;
    /**
     * Set once per request; "Kantin" in any letter case selects showKantinList, and any other
     * value selects showTorritiaList.
     */
    public final String category;

    public ReportTorritiaOrderCallback(ReportTorritiaOrderActivity activity, String category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public void onFailure(Call<ClsSyvoroByArea> call, Throwable t) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ex) {

        }

        // Clicking calls applyFilter with the same activity, which is how the request is retried.
        ApiContainer.showLostDialog(this.activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog something) {
                ReportTorritiaOrderActivity.applyFilter(activity);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsSyvoroByArea> call, Response<ClsSyvoroByArea> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ex) {

        }

        if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
            if (response.body().getData() != null && response.body().getData().size() > 0) {
                // Example: category "KANTIN" calls showKantinList, while "Mess" calls
                // showTorritiaList.
                if (category.equalsIgnoreCase("Kantin")) {
                    ReportTorritiaOrderActivity.showKantinList(activity, response.body().getData());
                } else {
                    ReportTorritiaOrderActivity.showTorritiaList(activity, response.body().getData());
                }
            } else {
                // A null or empty list is passed on as null, so the show methods receive null
                // rather than an empty list when there is no data.
                if (category.equalsIgnoreCase("Kantin")) {
                    ReportTorritiaOrderActivity.showKantinList(activity, null);
                } else {
                    ReportTorritiaOrderActivity.showTorritiaList(activity, null);
                }
            }
        } else if (response.body() != null) {
            ApiContainer.showTitledDialog(this.activity, "Info", response.body().remarks);
        } else {
            ApiContainer.showTitledDialog(this.activity, "Info", response.code() + " " + response.message());
        }
    }
}
