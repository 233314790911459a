/*
 * Handles the reply to saving a meal record, and every path hides the progress layout first. A
 * successful response shows the success dialog and reloads through GetData. A failed call or an
 * unsuccessful status shows the error dialog.
 */
package app.caroline.callback;

import android.view.View;

import com.calnovik.onepama.indo.caroline.activity.CarolineMakanActivity;
import com.calnovik.onepama.indo.caroline.model.ClsListMakan;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MakanSaveCallback implements Callback<ClsListMakan> {

	public final CarolineMakanActivity activity;

	public MakanSaveCallback(final CarolineMakanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(final Call<ClsListMakan> call, final Throwable t) {
		activity.progressLayout.setVisibility(View.GONE);
		ApiContainer.showErrorDialog(activity, "Data gagal tersimpan");
	}

	@Override
	public void onResponse(final Call<ClsListMakan> call, final Response<ClsListMakan> response) {
		if (response.isSuccessful()) {
			activity.progressLayout.setVisibility(View.GONE);
			ApiContainer.showSuccessDialog(activity, "Data berhasil tersimpan");
			// Reloading runs only on success, so the list is left as it was after a failed save.
			activity.GetData();
		} else {
			activity.progressLayout.setVisibility(View.GONE);
			ApiContainer.showErrorDialog(activity, "Data gagal tersimpan");
		}
	}
}
