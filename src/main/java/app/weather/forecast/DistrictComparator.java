/*
 * Orders ClsDistrict objects by comparing their getDistrict() values with compareTo, so a sort
 * using it lists districts in that value's natural order.
 */
package app.weather.forecast;

import com.calnovik.weather_forecast.model.ClsDistrict;
import com.calnovik.weather_forecast.views.WebViewWeatherForecast;

import java.util.Comparator;

public class DistrictComparator implements Comparator {
	public DistrictComparator(WebViewWeatherForecast webViewWeatherForecast) {

	}

	@Override
	public int compare(Object o, Object o2)
	{
		return (((ClsDistrict)o).getDistrict().compareTo(((ClsDistrict)o2).getDistrict()));
	}
}
