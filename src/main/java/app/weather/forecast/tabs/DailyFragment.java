/*
 * Shows the daily forecast for one district. The fragment inflates its layout, binds the views to
 * public fields, and starts an asynchronous weather request whose DailyForecastCallback writes
 * back into those same fields. Fragment and callback share weatherList, which the adapter
 * displays, so the callback only appends items and then notifies the adapter. Only the loading
 * layout is visible until the callback answers.
 */
package app.weather.forecast.tabs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.weather_forecast.R;
import com.calnovik.weather_forecast.api.ApiWeather;
import com.calnovik.weather_forecast.model.Weather;
import com.calnovik.weather_forecast.utils.SpanningLinearLayoutManager;

import app.weather.adapter.WeatherDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class DailyFragment extends Fragment {
	/**
	 * Bound in onCreateView and written by DailyForecastCallback; they stay null until the view
	 * has been created.
	 */
	public TextView
			districtText,
			temperatureText,
			volumeText,
			statusText,
			durationText,
			eventText,
			dateText;
	/**
	 * Exactly one of these is meant to be visible at a time: loading at start, then content,
	 * no-data or failed depending on the callback.
	 */
	public LinearLayout
			contentLayout,
			loadingLayout,
			noDataLayout,
			failedLayout;
	public RecyclerView recyclerView;
	public WeatherDetailAdapter adapter;
	public ImageView weatherImage;
	public SharedPreferences prefs;

	public String district = "";
	/**
	 * Handed to WeatherDetailAdapter as the same instance, so items the callback adds show up
	 * after notifyDataSetChanged.
	 */
	public List<Weather> weatherList = new ArrayList<Weather>();

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fragment_daily, container, false);

		districtText    = layout.findViewById(R.id.tvDistrik);
		temperatureText = layout.findViewById(R.id.tvSuhu);
		eventText       = layout.findViewById(R.id.tvKejadian);
		volumeText      = layout.findViewById(R.id.tvVolume);
		statusText      = layout.findViewById(R.id.tvStatus);
		durationText	= layout.findViewById(R.id.tvDurasi);
		weatherImage	= layout.findViewById(R.id.imgCuaca);
		dateText		= layout.findViewById(R.id.tvTanggal);
		contentLayout	= layout.findViewById(R.id.rShow);
		loadingLayout	= layout.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
		failedLayout	= layout.findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
		noDataLayout	= layout.findViewById(com.calnovik.onepama.R.id.lnr_no_data);
		recyclerView	= layout.findViewById(R.id.rvDetailWeather);

		// Requires an arguments Bundle; without one getArguments() returns null and this line
		// throws.
		district = getArguments().getString("distrik");
		// The request token comes from the private "opage" preferences; when it is absent an empty
		// token is sent.
		prefs = getContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
		adapter = new WeatherDetailAdapter(getContext(), weatherList, "daily");

		SpanningLinearLayoutManager llm = new SpanningLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
		recyclerView.setAdapter(adapter);

		// These visibilities are set before the request is enqueued, so the callback's later
		// changes are applied on top of this starting state.
		loadingLayout.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
		failedLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.GONE);
		// enqueue returns at once; Retrofit on Android delivers the callback on the main thread,
		// so it runs only after this method has returned the view.
		ApiWeather.getClientWeather().getWeather(prefs.getString("token", ""), district).enqueue(new DailyForecastCallback(DailyFragment.this));
		return layout;
	}
}
