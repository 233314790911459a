/*
 * On each location fix, moves the user's marker on the shared AbsenGeofencing247 map and decides
 * whether the position lies inside the attendance area. Mode 0 measures the distance to the first
 * site, and any other mode tests the point against the polygons. The result is stored in
 * insideArea, and for polygons also in currentArea. It then switches the screen between the
 * check-in layout and a status text, sets statusMessage and clears locationBusy. All state lives
 * in the screen's public fields, so map, sites or polygons and the views must be set before
 * updates arrive.
 */
package app;

import android.location.Location;
import android.util.Log;
import android.view.View;

import app.text.ViewUtils;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.AbsenGeofencing247;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.PolyUtil;

import java.util.List;

public class AbsenLocationListener implements LocationListener {
	
	private final AbsenGeofencing247 geofencing;

	public AbsenLocationListener(AbsenGeofencing247 geofencing) {
		this.geofencing = geofencing;
	}

	@Override
	public void onLocationChanged(Location location) {

		geofencing.lastLocation = location;

		// Removing the previous marker first keeps a single location marker on the map.
		if(geofencing.marker != null){
			geofencing.marker.remove();
		}

		geofencing.latLng = new LatLng(location.getLatitude(), location.getLongitude());
		geofencing.markerOptions = new MarkerOptions();
		geofencing.markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));
		geofencing.markerOptions.title("Your Location");
		geofencing.marker = geofencing.map.addMarker(geofencing.markerOptions);

		Log.d("AbsenGeofencing", "Location Change Lat Lng " + location.getLatitude() + " " + location.getLongitude());
		geofencing.locationText = location.getLatitude() + " , " + location.getLongitude();

		// Mode 0 compares against a circle around sites.get(0); every other mode walks the
		// polygons in list order.
		if(geofencing.mode ==0)
		{
			double siteLat = geofencing.sites.get(0).latitude;
			double siteLng = geofencing.sites.get(0).longitude;
			// degrees per radian
			double pk = 57.29578F;
			double latA = siteLat / pk;
			double lngA = siteLng / pk;
			double latB = location.getLatitude() / pk;
			double lngB = location.getLongitude() / pk;
			// Together t1+t2+t3 form the cosine of the central angle between the two points, since
			// t1+t2 equals cos(latA)cos(latB)cos(lngA-lngB).
			double t1 = Math.cos(latA) * Math.cos(lngA) * Math.cos(latB) * Math.cos(lngB);
			double t2 = Math.cos(latA) * Math.sin(lngA) * Math.cos(latB) * Math.sin(lngB);
			double t3 = Math.sin(latA) * Math.sin(latB);
			// distance in metres to the site on a sphere of radius 6366 km
			int radius = Integer.valueOf(String.format("%.0f", ViewUtils.arcCosScaled(t1, t2, t3, 6.366E06)));
			// The distance is rounded to a whole number by format and parse, so 49.6 becomes 50
			// and counts as inside a radius of 50.
			geofencing.insideArea = (radius <= geofencing.radius);
		}else {
			int cnt = 0;
			// The first polygon that contains the point wins and sets currentArea from the
			// areaNames entry with the same index. If no polygon contains it, insideArea ends
			// false. With an empty polygon list, insideArea keeps its previous value.
			for (List<LatLng> polygon: geofencing.polygons) {
				// The final true makes PolyUtil treat the polygon edges as geodesic segments.
				geofencing.insideArea = PolyUtil.containsLocation(
						new LatLng(location.getLatitude(),location.getLongitude()),geofencing.polygons.get(cnt),true);
				if(geofencing.insideArea)
				{
					geofencing.currentArea = geofencing.areaNames.get(cnt).toString();
					break;
				}
				cnt++;
			}
		}

		Log.d("AbsenGeofencing", "Inside " + geofencing.insideArea);

		if (geofencing.insideArea) {

			// The check-in layout stays visible while either the check-in or the check-out text is
			// still "-". Once both are filled, a completion message replaces the layout.
			if (geofencing.checkInText.getText().equals("-") || geofencing.checkOutText.getText().equals("-")) {
				geofencing.absenLayout.setVisibility(View.VISIBLE);
				geofencing.statusText.setVisibility(View.INVISIBLE);
			} else {
				geofencing.absenLayout.setVisibility(View.INVISIBLE);
				geofencing.statusText.setVisibility(View.VISIBLE);
				geofencing.statusText.setText("Anda Sudah Melakukan Absensi Lengkap!!");
			}

			geofencing.statusText.setAnimation(null);

			// statusMessage follows the last absenType set, "1" for in and "0" for out; any other
			// value leaves it unchanged.
			if (geofencing.absenType.equals("1")) {
				geofencing.statusMessage = "Absen IN success";
			} else if (geofencing.absenType.equals("0")) {
				geofencing.statusMessage = "Absen OUT success";
			}

			geofencing.locationBusy = false;


		} else {
			// Outside the area the check-in layout is hidden and the status text gets
			// fadeAnimation.
			geofencing.absenLayout.setVisibility(View.INVISIBLE);
			geofencing.statusText.setVisibility(View.VISIBLE);
			geofencing.statusText.setAnimation(geofencing.fadeAnimation);
			geofencing.statusMessage = "Anda belum masuk area Absen Online!";
			geofencing.absenLayout.setAnimation(null);
			geofencing.locationBusy = false;
		}






	}
}
