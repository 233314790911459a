package app.weather.forecast.tabs;

import android.view.View;

import com.calnovik.weather_forecast.model.Result;

import app.auth.account.DateFormatter;

import retrofit2.Callback;
import retrofit2.Response;

public class DailyForecastCallback implements Callback<Result> {
	public final DailyFragment fragment;

	public DailyForecastCallback(final DailyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(v.b<Result> call, Throwable throwable) {
		fragment.loadingLayout.setVisibility(View.GONE);
		fragment.failedLayout.setVisibility(View.GONE);
	}

	@Override
	public void onResponse(v.b<Result> call, final Response<Result> response) {
		fragment.loadingLayout.setVisibility(View.GONE);

		if (response.b.getStatus()) {
			if (response.b.getSummary_() != null && response.b.getSummary_4h() != null) {
				fragment.districtText.setText(response.b.getSummary_().getStation());
				fragment.durationText.setText(response.b.getSummary_().getDuration_total() + "");
				fragment.eventText.setText(response.b.getSummary_().getEvent_total() + "");
				fragment.statusText.setText(response.b.getSummary_().getCategory());
				fragment.temperatureText.setText(response.b.getSummary_().getTemperature());
				fragment.volumeText.setText(response.b.getSummary_().getAcc_total() + "");
				String date = response.b.getSummary_().getDate();
				String day = DateFormatter.formatDate(date, "EEEE");
				fragment.dateText.setText(new StringBuilder().append(day).append("").append(DateFormatter.formatDate(date, "")).toString());

				com.bumptech.glide.Glide.c(fragment.getContext())
						.a(response.b.getSummary_().getUrl_img())
						.d()
						.a(fragment.weatherImage);

				fragment.weatherList.addAll(response.b.getSummary_4h());
				fragment.adapter.notifyDataSetChanged();
			}

			fragment.contentLayout.setVisibility(View.VISIBLE);
		} else {
			fragment.noDataLayout.setVisibility(View.VISIBLE);
		}
	}
}
