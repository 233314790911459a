/*
 * Fills a WeeklyFragment from the Retrofit result of its weather request, copying summary fields
 * into text views, loading the image with Glide and appending the getSummary_3d list to the
 * weatherList the adapter shows. Unlike the daily and monthly callbacks in this package, a failure
 * here shows the failed layout.
 */
package app.weather.forecast.tabs;

import retrofit2.Call;

import android.util.Log;
import android.view.View;

import com.calnovik.weather_forecast.model.Result;

import app.auth.account.DateFormatter;

import retrofit2.Callback;
import retrofit2.Response;

public class WeeklyForecastCallback implements Callback<Result> {
	public final WeeklyFragment fragment;

	public WeeklyForecastCallback(final WeeklyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(Call<Result> call, Throwable throwable) {
		// The throwable's text is logged at debug level under the tag "ERROR" before the layouts
		// change.
		Log.d("ERROR", throwable.toString());
		fragment.loadingLayout.setVisibility(View.GONE);
		fragment.failedLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResponse(Call<Result> call, final Response<Result> response) {
		fragment.loadingLayout.setVisibility(View.GONE);
		if (response.body().getStatus()) {
			// Both the summary and the getSummary_3d list must be non-null; otherwise the content
			// layout appears with its views unfilled.
			if (response.body().getSummary_() != null && response.body().getSummary_3d() != null) {
				fragment.districtText.setText(response.body().getSummary_().getStation());
				fragment.durationText.setText(response.body().getSummary_().getDuration_total() + "");
				fragment.eventText.setText(response.body().getSummary_().getEvent_total() + "");
				fragment.statusText.setText(response.body().getSummary_().getCategory());
				fragment.temperatureText.setText(response.body().getSummary_().getTemperature());
				fragment.volumeText.setText(response.body().getSummary_().getAcc_total() + "");
				String date = response.body().getSummary_().getDate();
				fragment.dateText.setText(DateFormatter.formatDate(date, ""));

				com.bumptech.glide.Glide.with(fragment.getContext())
						.load(response.body().getSummary_().getUrl_img())
						.centerCrop()
						.into(fragment.weatherImage);

				// addAll appends without clearing, so items from an earlier response for the same
				// fragment stay in the list.
				fragment.weatherList.addAll(response.body().getSummary_3d());
				fragment.adapter.notifyDataSetChanged();
			}

			fragment.contentLayout.setVisibility(View.VISIBLE);
		} else {
			fragment.noDataLayout.setVisibility(View.VISIBLE);
		}
	}
}
