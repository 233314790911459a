/*
 * Opens ForecastActivityNew for one district when its card is tapped, starting it through the
 * context of the adapter that created this listener.
 */
package app.weather.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.weather_forecast.model.District;
import com.calnovik.weather_forecast.views.ForecastActivityNew;

public class DistrictClickListener implements View.OnClickListener {

    public final DistrictAdapter adapter;
    public final District district;

    public DistrictClickListener(DistrictAdapter vocherAdapter, District wilayah) {
        adapter = vocherAdapter;
        district = wilayah;

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ForecastActivityNew.class);
        // The district name is sent under the key "distrik".
        intent.putExtra("distrik", district.getDistrict());
        adapter.context.startActivity(intent);
    }
}
