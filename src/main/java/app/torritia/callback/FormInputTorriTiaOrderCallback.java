/*
 * Handles the result of the order-list request for FormInputTorriTiaActivity. The list's progress
 * view is hidden in every outcome, and then the order list, an empty-state view or an info dialog
 * is shown. Each successful non-empty reply builds a fresh OrderAdapter and stores it in the
 * activity's listAdapter field.
 */
package app.torritia.callback;

import android.view.View;

import com.calnovik.syvoro.activity.FormInputTorriTiaActivity;
import com.calnovik.syvoro.model.ClsYourOrder;

import app.syvoro.adapter.OrderAdapter;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormInputTorriTiaOrderCallback implements Callback<ClsYourOrder> {

    public final FormInputTorriTiaActivity activity;

    public FormInputTorriTiaOrderCallback(FormInputTorriTiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsYourOrder> call, Throwable t) {
        // Hidden before the dialog so the progress view does not stay visible behind the error
        // message.
        activity.progressListLayout.setVisibility(View.GONE);

        String errorMessage = "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n";

        ApiContainer.showTitledDialog(this.activity, "Info", errorMessage);
    }

    @Override
    public void onResponse(Call<ClsYourOrder> call, Response<ClsYourOrder> response) {

        activity.progressListLayout.setVisibility(View.GONE);

        if (response.isSuccessful()) {
            // A 2xx reply with no body ends here with only the progress view hidden.
            if (response.body() != null) {
                // With status true, the split is by the size of getData(), which must therefore be
                // non-null: more than zero shows the list and zero shows noDataLayout. Status
                // false shows the remarks.
                if (response.body().isStatus() && response.body().getData().size() > 0) {
                    activity.listRecyclerView.setVisibility(View.VISIBLE);

                    activity.listAdapter = new OrderAdapter(response.body().getData());
                    activity.listRecyclerView.setAdapter(activity.listAdapter);
                    activity.listAdapter.notifyDataSetChanged();
                } else if (response.body().isStatus() && response.body().getData().size() == 0) {
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    ApiContainer.showTitledDialog(this.activity, "Info", response.body().getRemarks());
                }
            }
        } else {
            // Retrofit normally leaves body() null when the call is unsuccessful, so the
            // code-and-message branch is the usual one here, e.g. "500 Internal Server Error".
            if (response.body() != null) {
                ApiContainer.showTitledDialog(this.activity, "Info", response.body().getRemarks());
            } else {
                ApiContainer.showTitledDialog(this.activity, "Info", response.code() + " " + response.message());
            }
        }
    }
}
