/*
 * Turns the server's flat list of check-in area rows into map data for MessExGeoInOutCutiActivity.
 * Consecutive rows with the same landmark position are grouped into ClsCheckinAreaList entries,
 * which are appended to the activity's checkinAreaLists. Each group also adds one landmark
 * position and name. The method then requests the user's geofencing records. Depending on the
 * activity's locationMode, it either sets a fixed default camera, or rebuilds the landmarks, area
 * names and boundary polygons and requests location updates. Finally it draws each boundary
 * polygon on the activity's map. All results are written straight into the activity's public
 * fields.
 */
package app.mess.callback;

import android.location.Location;
import android.widget.Toast;

import app.util.ApiContainer;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.model.ClsAbsenGeofencing;
import com.calnovik.general.model.ClsCheckinArea;
import com.calnovik.general.model.ClsCheckinAreaList;
import com.calnovik.general.mtbu.mess.activity.MessExGeoInOutCutiActivity;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckinAreaCallback implements Callback<List<ClsCheckinArea>> {

    private final MessExGeoInOutCutiActivity activity;

    public CheckinAreaCallback(MessExGeoInOutCutiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsCheckinArea>> call, Throwable t) {
        Toast.makeText(activity, "Problem koneksi keserver " + t.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<List<ClsCheckinArea>> call, Response<List<ClsCheckinArea>> response) {
        // A non-2xx response skips all of the work and only shows a toast, so the activity's lists
        // are left as they were.
        if(response.isSuccessful()){
            List<ClsCheckinArea> response_body = response.body();
            try {

                // initial_list2 collects the rows of the group being built, while landmarklatlngs
                // and landmarknames get one entry for each finished group.
                ArrayList<ClsCheckinArea> initial_list2 = new ArrayList<ClsCheckinArea>();
                ClsCheckinAreaList initialData = new ClsCheckinAreaList();
                ArrayList<LatLng> landmarklatlngs = new ArrayList<LatLng>();
                ArrayList<String> landmarknames = new ArrayList<String>();

                // i counts the rows seen so far. lat_lng holds the previous row's landmark
                // latitude and longitude joined as text, and this is the key each new row is
                // compared against.
                Integer i = 0;
                String lat_lng = "";
                LatLng landmarklatlng = null;
                String landmarkname = "";

                // Group consecutive rows that share a landmark position into one area
                for(ClsCheckinArea clsCheckinArea : response_body){

                    // Each row is copied into a new ClsCheckinArea, and all three branches copy
                    // the same fields.
                    ClsCheckinArea listItem = new ClsCheckinArea();

                    // Trace for keys K1, K1, K2: row 0 starts a group, and row 1 matches K1 and
                    // joins it. Row 2 differs, so [row 0, row 1] is closed and [row 2] is begun,
                    // and the end-of-list check then closes [row 2], giving two groups. Only
                    // consecutive rows merge, so two runs of the same landmark with another
                    // between them become separate groups.
                    if(lat_lng.equals(clsCheckinArea.getLanmark_lat() + clsCheckinArea.getLandmark_lng()) && i > 0){
                        listItem.setArea(clsCheckinArea.getArea());
                        listItem.setLandmark(clsCheckinArea.getLandmark());
                        listItem.setLandmark_lng(clsCheckinArea.getLandmark_lng());
                        listItem.setLanmark_lat(clsCheckinArea.getLanmark_lat());
                        listItem.setArea(clsCheckinArea.getArea());
                        listItem.setBoundary_lat(clsCheckinArea.getBoundary_lat());
                        listItem.setBoundary_lng(clsCheckinArea.getBoundary_lng());
                        listItem.setBoundary_sort(clsCheckinArea.getBoundary_sort());

                        initial_list2.add(listItem);
                        landmarklatlng = new LatLng(Double.valueOf(clsCheckinArea.getLanmark_lat()), Double.valueOf(clsCheckinArea.getLandmark_lng()));
                        landmarkname = listItem.getLandmark();

                    }
                    else
                    {
                        // The i > 0 test keeps the first row from closing a group that has no
                        // rows; the first row only starts the first list.
                        if (i > 0) {
                            // A change of landmark closes the group collected so far. Its landmark
                            // position and name are the values held from the previous row.
                            landmarklatlngs.add(landmarklatlng);
                            landmarknames.add(landmarkname);
                            initialData = new ClsCheckinAreaList();
                            initialData.setArea(initial_list2);
                            // This method appends to checkinAreaLists and never clears it, so a
                            // second response adds its groups after those of the first.
                            this.activity.checkinAreaLists.add(initialData);
                            initial_list2 = new ArrayList<ClsCheckinArea>();
                            listItem.setArea(clsCheckinArea.getArea());
                            listItem.setLandmark(clsCheckinArea.getLandmark());
                            listItem.setLandmark_lng(clsCheckinArea.getLandmark_lng());
                            listItem.setLanmark_lat(clsCheckinArea.getLanmark_lat());
                            listItem.setArea(clsCheckinArea.getArea());
                            listItem.setBoundary_lat(clsCheckinArea.getBoundary_lat());
                            listItem.setBoundary_lng(clsCheckinArea.getBoundary_lng());
                            listItem.setBoundary_sort(clsCheckinArea.getBoundary_sort());
                            initial_list2.add(listItem);
                        }
                        else
                        {
                            initial_list2 = new ArrayList<ClsCheckinArea>();
                            listItem.setArea(clsCheckinArea.getArea());
                            listItem.setLandmark(clsCheckinArea.getLandmark());
                            listItem.setLandmark_lng(clsCheckinArea.getLandmark_lng());
                            listItem.setLanmark_lat(clsCheckinArea.getLanmark_lat());
                            listItem.setArea(clsCheckinArea.getArea());
                            listItem.setBoundary_lat(clsCheckinArea.getBoundary_lat());
                            listItem.setBoundary_lng(clsCheckinArea.getBoundary_lng());
                            listItem.setBoundary_sort(clsCheckinArea.getBoundary_sort());
                            initial_list2.add(listItem);
                        }
                    }

                    lat_lng = clsCheckinArea.getLanmark_lat() + clsCheckinArea.getLandmark_lng();
                    // Double.valueOf throws NumberFormatException on text that is not a number,
                    // which ends the whole loop in the outer catch with a toast.
                    landmarklatlng = new LatLng(Double.valueOf(clsCheckinArea.getLanmark_lat()), Double.valueOf(clsCheckinArea.getLandmark_lng()));
                    landmarkname = clsCheckinArea.getLandmark();

                    i++;

                    // After the increment, i equals the size only on the last row, so this closes
                    // the final group. A one-row response yields exactly one group. An empty
                    // response runs no iteration and leaves every list empty.
                    if(i == response_body.size()){
                        landmarklatlng = new LatLng(Double.valueOf(clsCheckinArea.getLanmark_lat()), Double.valueOf(clsCheckinArea.getLandmark_lng()));
                        landmarkname = clsCheckinArea.getLandmark();
                        landmarklatlngs.add(landmarklatlng);
                        landmarknames.add(landmarkname);
                        initialData = new ClsCheckinAreaList();
                        initialData.setArea(initial_list2);
                        this.activity.checkinAreaLists.add(initialData);
                    }

                }

                // These lists are handed over by reference. In the non-zero location mode they are
                // emptied and refilled by the loop below, one landmark per area.
                this.activity.landmarkLatLngs = landmarklatlngs;
                this.activity.landmarkNames = landmarknames;

                // Load the user's geofencing records
                Call<List<ClsAbsenGeofencing>> call2 = ApiContainer.createAuthService().getCheckinByNrpAzure(this.activity.prefs.getString("token", ""), this.activity.prefs.getString("username", ""));
                // The geofencing request runs asynchronously, so its callback can fire at any
                // point after this method returns and does not wait for the map work below.
                call2.enqueue(new GeofencingCallback(this.activity));

                // Mode 0 only sets a fixed default position and zoom. It adds nothing to areaNames
                // or boundaryPolygons, so the drawing loop below only draws polygons the activity
                // already holds.
                if(this.activity.locationMode == 0){
                    this.activity.defaultLatLng = new LatLng(-6.197918, 106.915239);
                    this.activity.defaultZoom = 20.0f;
                }
                else
                {
                    // These are the same list objects assigned above, so clearing them drops the
                    // per-group values from the grouping loop. They are rebuilt from
                    // checkinAreaLists, which may also hold groups from earlier responses.
                    this.activity.landmarkLatLngs.clear();
                    this.activity.landmarkNames.clear();

                    for(ClsCheckinAreaList clsCheckinAreaList : this.activity.checkinAreaLists){

                        ArrayList<LatLng> polygons = new ArrayList<LatLng>();

                        Integer y = 0;
                        for(ClsCheckinArea clsCheckinArea : clsCheckinAreaList.getArea()){

                            // Only the first row of each group supplies the landmark, so
                            // landmarkLatLngs and landmarkNames end with one entry per group, in
                            // group order.
                            if(y == 0){

                                this.activity.landmarkLatLngs.add(new LatLng(Double.valueOf(clsCheckinArea.getLanmark_lat()).doubleValue(), Double.valueOf(clsCheckinArea.getLandmark_lng()).doubleValue()));
                                this.activity.landmarkNames.add(clsCheckinArea.getLandmark());

                            }

                            // Vertices are added in row order. boundary_sort is copied onto the
                            // rows but is not used to reorder them here.
                            polygons.add(new LatLng(Double.valueOf(clsCheckinArea.getBoundary_lat()).doubleValue(), Double.valueOf(clsCheckinArea.getBoundary_lng()).doubleValue()));

                            y = y + 1;

                        }

                        // Every group holds at least one row, so get(0) does not fail, and the
                        // area name comes from the group's first row.
                        this.activity.areaNames.add(clsCheckinAreaList.getArea().get(0).getArea().toString());
                        this.activity.boundaryPolygons.add(polygons);

                        // Request location updates
                        try
                        {
                            // Create the location request
                            LocationRequest mLocationRequest = LocationRequest.create();
                            mLocationRequest.setInterval(2000L);
                            mLocationRequest.setFastestInterval(1000L);
                            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                            // A new listener is registered on every pass of the group loop, so N
                            // groups give N listeners, each asking for high-accuracy updates about
                            // every 2 seconds. Any exception here is swallowed, and the group's
                            // data stays recorded.
                            LocationServices.FusedLocationApi.requestLocationUpdates(this.activity.googleApiClient, mLocationRequest, new com.google.android.gms.location.LocationListener() {
                                @Override
                                public void onLocationChanged(Location location) {
                                    // Handle location update

                                    if(CheckinAreaCallback.this.activity.marker != null){

                                        // The old marker is removed but no new one is added here;
                                        // only currentLatLng is updated.
                                        CheckinAreaCallback.this.activity.marker.remove();

                                    }

                                    CheckinAreaCallback.this.activity.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

                                }
                            });


                        } catch (Exception e) {
                        }

                        // Zoom the camera to the current position
                        try {
                            // This uses whatever currentLatLng the activity holds when it runs,
                            // because the listener above fires later. Any exception leaves the
                            // camera unchanged.
                            com.google.android.gms.maps.CameraUpdate zoomTo = CameraUpdateFactory.newLatLngZoom(CheckinAreaCallback.this.activity.currentLatLng, 18.0f);
                            this.activity.map.moveCamera(zoomTo);
                        } catch (Exception e) {
                        }

                    }

                }


                // Each boundary list becomes one filled polygon with a 5-pixel accent outline.
                // boundaryPolygons is only appended to in this method, so entries held from before
                // are drawn again too.
                for(List<LatLng> latLngs : this.activity.boundaryPolygons){
                    com.google.android.gms.maps.model.PolygonOptions polylineBuilder = new com.google.android.gms.maps.model.PolygonOptions();
                    polylineBuilder.addAll(latLngs);

                    polylineBuilder.strokeColor(CheckinAreaCallback.this.activity.getResources().getColor(R.color.colorAccent));
                    polylineBuilder.strokeWidth(5.0f);
                    polylineBuilder.fillColor(CheckinAreaCallback.this.activity.getResources().getColor(R.color.colorFill));

                    CheckinAreaCallback.this.activity.map.addPolygon(polylineBuilder);
                }

            } catch (Exception e) {
                // An exception with a null message shows as "null" here.
                Toast.makeText(CheckinAreaCallback.this.activity, "Problem. " + e.getMessage(), Toast.LENGTH_LONG).show();
            }


        }
        else
        {
            // The failure toast carries no status code or error detail.
            Toast.makeText(activity, "Problem koneksi keserver ", Toast.LENGTH_LONG).show();

        }



    }
}
