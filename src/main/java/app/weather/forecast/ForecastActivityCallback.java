package app.weather.forecast;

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
	public void onFailure(v.b<Result> call, Throwable throwable) {
		activity.failedLayout.setVisibility(View.VISIBLE);
		activity.loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void onResponse(v.b<Result> call, final Response<Result> response) {
		activity.loadingLayout.setVisibility(View.GONE);

		if (response.b.getStatus()) {
			if (response.b.getSummary_() != null) {
				activity.districtText.setText(response.b.getSummary_().getStation());
				activity.durationText.setText(response.b.getSummary_().getDuration_total() + "");
				activity.eventText.setText(response.b.getSummary_().getEvent_total() + "");
				activity.statusText.setText(response.b.getSummary_().getCategory());
				activity.temperatureText.setText(response.b.getSummary_().getTemperature());
				activity.volumeText.setText(response.b.getSummary_().getAcc_total() + "");
				String date = response.b.getSummary_().getDate();
				activity.dateText.setText(DateFormatter.formatDate(date, ""));

				com.bumptech.glide.Glide.a(activity)
						.a(response.b.getSummary_().getUrl_img())
						.d()
						.a(activity.weatherImage);

				if (response.b.getSummary_().getCategory().equals("Cerah")) {
					activity.messageText.setText("It’s time to enjoy your sunny day!");
				} else if (response.b.getSummary_().getCategory().equals("Berawan")) {
					activity.messageText.setText("It may start raining any second");
				} else if (response.b.getSummary_().getCategory().equals("Hujan")
						|| response.b.getSummary_().getCategory().equals("Hujan Sangat Ringan")) {
					activity.messageText.setText("Let’s get umbrella and rain coat");
				}
			}

			activity.contentLayout.setVisibility(View.VISIBLE);
		} else {
			activity.noDataLayout.setVisibility(View.VISIBLE);
		}
	}
}
