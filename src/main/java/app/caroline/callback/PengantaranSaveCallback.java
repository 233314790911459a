/*
 * Handles the reply to saving a pengantaran record. Every path hides the progress layout, shows
 * the master layout again and then opens a dialog: success for a successful response, error for a
 * failed call or an unsuccessful status. No reload follows a save.
 */
package app.caroline.callback;

import android.view.View;

import com.calnovik.onepama.indo.caroline.activity.CarolinePengantaranActivity;
import com.calnovik.onepama.indo.caroline.model.ClsPengantaran;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PengantaranSaveCallback implements Callback<ClsPengantaran> {

	public final CarolinePengantaranActivity activity;

	public PengantaranSaveCallback(final CarolinePengantaranActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(final Call<ClsPengantaran> call, final Throwable throwable) {
		activity.progressLayout.setVisibility(View.GONE);
		// Showing the master layout here too means it returns on every outcome, not only on
		// success.
		activity.masterLayout.setVisibility(View.VISIBLE);
		ApiContainer.showErrorDialog(activity, "Data gagal tersimpan");
	}

	@Override
	public void onResponse(final Call<ClsPengantaran> call, final Response<ClsPengantaran> response) {
		if (response.isSuccessful()) {
			activity.progressLayout.setVisibility(View.GONE);
			activity.masterLayout.setVisibility(View.VISIBLE);
			ApiContainer.showSuccessDialog(activity, "Data berhasil tersimpan");
		} else {
			activity.progressLayout.setVisibility(View.GONE);
			activity.masterLayout.setVisibility(View.VISIBLE);
			ApiContainer.showErrorDialog(activity, "Data gagal tersimpan");
		}
	}
}
