/*
 * Fills a ForecastActivityNew's views from the Retrofit result of a forecast request. Both
 * outcomes hide the activity's loading layout. A failure shows the failed layout, while a
 * response's status flag chooses between the content layout and the no-data layout. Summary fields
 * are copied into text views, with numeric totals turned into strings by appending an empty
 * string, and the summary image is loaded into weatherImage by Glide.
 */
package app.weather.forecast;

import retrofit2.Call;

import android.view.View;

import com.calnovik.weather_forecast.model.Result;
import com.calnovik.weather_forecast.views.ForecastActivityNew;

import app.auth.account.DateFormatter;

import retrofit2.Callback;
import retrofit2.Response;

public class ForecastActivityCallback implements Callback<Result> {
	public final ForecastActivityNew activity;

	public ForecastActivityCallback(final ForecastActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Call<Result> call, Throwable throwable) {
		activity.failedLayout.setVisibility(View.VISIBLE);
		activity.loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void onResponse(Call<Result> call, final Response<Result> response) {
		activity.loadingLayout.setVisibility(View.GONE);

		// A true status shows the content layout even when the summary is null, which leaves the
		// text views as they were; a false status shows only the no-data layout.
		if (response.body().getStatus()) {
			if (response.body().getSummary_() != null) {
				activity.districtText.setText(response.body().getSummary_().getStation());
				activity.durationText.setText(response.body().getSummary_().getDuration_total() + "");
				activity.eventText.setText(response.body().getSummary_().getEvent_total() + "");
				activity.statusText.setText(response.body().getSummary_().getCategory());
				activity.temperatureText.setText(response.body().getSummary_().getTemperature());
				activity.volumeText.setText(response.body().getSummary_().getAcc_total() + "");
				String date = response.body().getSummary_().getDate();
				activity.dateText.setText(DateFormatter.formatDate(date, ""));

				com.bumptech.glide.Glide.with(activity)
						.load(response.body().getSummary_().getUrl_img())
						.centerCrop()
						.into(activity.weatherImage);

				// Categories are matched with exact, case-sensitive equals, so any value other
				// than the four listed strings leaves messageText unchanged.
				if (response.body().getSummary_().getCategory().equals("Cerah")) {
					activity.messageText.setText("It’s time to enjoy your sunny day!");
				} else if (response.body().getSummary_().getCategory().equals("Berawan")) {
					activity.messageText.setText("It may start raining any second");
				} else if (response.body().getSummary_().getCategory().equals("Hujan")
						|| response.body().getSummary_().getCategory().equals("Hujan Sangat Ringan")) {
					activity.messageText.setText("Let’s get umbrella and rain coat");
				}
			}

			activity.contentLayout.setVisibility(View.VISIBLE);
		} else {
			activity.noDataLayout.setVisibility(View.VISIBLE);
		}
	}
}
