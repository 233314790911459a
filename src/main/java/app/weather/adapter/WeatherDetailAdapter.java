/*
 * Binds Weather rows for the daily, weekly and monthly forecast tabs. The category string passed
 * in picks the date pattern for the title and whether the second text shows the station or the
 * weather category, and Glide loads each row's icon from its image URL.
 */
package app.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.weather_forecast.R;
import com.calnovik.weather_forecast.model.Weather;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.auth.account.DateFormatter;

import java.util.List;

public class WeatherDetailAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Weather> weathers;
    /**
     * Expected to be "daily", "weekly" or "monthly"; any other value leaves the title text as it
     * was when the view was recycled.
     */
    public String category;


    public WeatherDetailAdapter(Context context, List<Weather> weathers, String category) {
        this.context = context;
        this.weathers = weathers;
        this.category = category;
    }

    @Override
    public int getItemCount() {
        return weathers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        boolean isEqualOrLessThan19 = true;
        String cut = "";

        WeatherViewHolder mHolder = (WeatherViewHolder) holder;
        String dateValue = weathers.get(position).getDate();

        // only the first 19 characters of the date are formatted
        if (isEqualOrLessThan19) {

            // The date string must have at least 19 characters, or substring throws; longer
            // values, such as a timestamp with a trailing suffix, are cut down to their first 19
            // characters.
            cut = dateValue.substring(0, 19);

        } else {

            int index = Math.max(dateValue.length() - 19, 0);
            cut = dateValue.substring(index);

        }

        mHolder.temperatureText.setText(weathers.get(position).getTemperature());

        if(category.equals("daily")){
            // Each category formats the same cut date with a different pattern: daily uses
            // "HH:mm", weekly "EE" and monthly "MMMM".
            mHolder.titleText.setText(DateFormatter.format(cut, "HH:mm"));
        }

        else if(category.equals("weekly")){
            mHolder.titleText.setText(DateFormatter.format(cut, "EE"));
        }

        else if(category.equals("monthly")){
            mHolder.titleText.setText(DateFormatter.format(cut, "MMMM"));
        }

        // Monthly rows show the station name; daily and weekly rows show the weather category.
        if(category.equals("monthly")){
            mHolder.weatherText.setText(weathers.get(position).getStation());
        } else {
            mHolder.weatherText.setText(weathers.get(position).getCategory());
        }

        // Glide ties the request to the adapter's context and loads the image into the icon,
        // centre-cropped.
        Glide.with(context)
                .load(weathers.get(position).getUrl_img())
                .centerCrop()
                .into(mHolder.iconView);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // One row layout serves all three categories; only the bound text changes.
        View v = inflater.inflate(R.layout.item_detail_daily, parent, false);
        return new WeatherViewHolder(v);
    }

    public class WeatherViewHolder extends RecyclerView.ViewHolder {
        public TextView weatherText, temperatureText, titleText;
        public ImageView iconView;

        public WeatherViewHolder(View itemView) {
            super(itemView);
            weatherText = itemView.findViewById(R.id.tvCuaca);
            temperatureText = itemView.findViewById(R.id.tvSuhu);
            titleText = itemView.findViewById(R.id.tvTitle);
            iconView = itemView.findViewById(R.id.imgCuaca);
        }
    }

}
