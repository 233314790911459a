package app.weather.forecast.tabs;

import android.view.View;

import com.calnovik.weather_forecast.model.Result;

import app.auth.account.DateFormatter;

import retrofit2.Callback;
import retrofit2.Response;

public class MonthlyForecastCallback implements Callback<Result> {
	public final MonthlyFragment fragment;

	public MonthlyForecastCallback(final MonthlyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(v.b<Result> call, Throwable throwable) {
		fragment.failedLayout.setVisibility(View.GONE);
		fragment.loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void onResponse(v.b<Result> call, final Response<Result> response) {
		fragment.loadingLayout.setVisibility(View.GONE);
		if (response.b.getStatus()) {
			if (response.b.getSummary_() != null && response.b.getSummary_3m() != null) {
				fragment.districtText.setText(response.b.getSummary_().getStation());
				fragment.durationText.setText(response.b.getSummary_().getDuration_total() + "");
				fragment.eventText.setText(response.b.getSummary_().getEvent_total() + "");
				fragment.statusText.setText(response.b.getSummary_().getCategory());
				fragment.temperatureText.setText(response.b.getSummary_().getTemperature());
				fragment.volumeText.setText(response.b.getSummary_().getAcc_total() + "");

				String date = response.b.getSummary_().getDate();

				fragment.dateText.setText(DateFormatter.formatDate(date, ""));

				com.bumptech.glide.Glide.c(fragment.getContext())
						.a(response.b.getSummary_().getUrl_img())
						.d()
						.a(fragment.weatherImage);

				fragment.weatherList.addAll(response.b.getSummary_3m());
				fragment.adapter.notifyDataSetChanged();
			}

			fragment.contentLayout.setVisibility(View.VISIBLE);
		} else {
			fragment.noDataLayout.setVisibility(View.VISIBLE);
		}
	}
}
