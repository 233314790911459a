package app.caroline.callback;

import android.util.Log;
import android.view.View;

import com.calnovik.onepama.indo.caroline.activity.CarolineMakanActivity;
import com.calnovik.onepama.indo.caroline.model.ClsEmployee;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the breakfast, lunch and dinner package values of the current employee into the meal
 * screen.
 */
public class MakanLoadCallback implements Callback<java.util.List<ClsEmployee>> {

	public final CarolineMakanActivity activity;

	public MakanLoadCallback(final CarolineMakanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(final Call<List<ClsEmployee>> call, final Throwable t) {
		activity.failedConnectLayout.setVisibility(View.VISIBLE);
		activity.progressLayout.setVisibility(View.GONE);
	}

	@Override
	public void onResponse(final Call<List<ClsEmployee>> call, final Response<List<ClsEmployee>> response) {
		if (response.isSuccessful()) {
			try {
				// Only the first element is read. An empty or null body throws here, the exception
				// is caught, and the failed-connection layout is shown.
				final List<ClsEmployee> employee = response.body();
				activity.breakfastSyvoro = employee.get(0).getBreakfast();
				activity.lunchSyvoro = employee.get(0).getLunch();
				activity.dinnerSyvoro = employee.get(0).getDinner();

				// Log.d throws on a null message, so a missing package value also ends up in the
				// catch.
				Log.d("Caroline Makan ", activity.breakfastSyvoro);
				Log.d("Caroline Makan ", activity.lunchSyvoro);
				Log.d("Caroline Makan ", activity.dinnerSyvoro);

				activity.failedConnectLayout.setVisibility(View.GONE);
				activity.progressLayout.setVisibility(View.GONE);
			} catch (Exception e) {
				Log.e("Caroline Makan ", "Failed to read package values", e);
				activity.failedConnectLayout.setVisibility(View.VISIBLE);
				activity.progressLayout.setVisibility(View.GONE);
			}
		} else {
			activity.failedConnectLayout.setVisibility(View.VISIBLE);
			activity.progressLayout.setVisibility(View.GONE);
		}
	}
}
