/*
 * Builds check-in areas from a flat server list of boundary rows and draws them on the
 * AbsenGeofencingSubcont map. Consecutive rows that share the same landmark latitude and longitude
 * text form one ClsCheckinAreaList. Each group is appended to subcont.checkinAreas and gets one
 * marker at its landmark. Markers are drawn through the screen's static drawMarkers. Unless
 * mapMode is 0, each area's boundary points then go into areaBoundaries and its name into
 * areaNames, and the camera is moved. Finally every collected boundary becomes a filled polygon,
 * and any exception during this pass becomes a toast.
 */
package app;

import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.AbsenGeofencingSubcont;
import com.calnovik.general.model.ClsCheckinArea;
import com.calnovik.general.model.ClsCheckinAreaList;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckinAreaCallback implements Callback<List<ClsCheckinArea>> {
    /**
     * The screen whose map, resources and shared area and marker lists this callback fills; it is
     * also the Toast context.
     */
    public final AbsenGeofencingSubcont subcont;
    public CheckinAreaCallback(AbsenGeofencingSubcont subcont){
        this.subcont = subcont;
    }

    @Override
    public void onFailure(Call<List<ClsCheckinArea>> call, Throwable t) {
        // getMessage() can be null, so it is turned into text without calling toString() on it.
        Toast.makeText(subcont, "Problem koneksi keserver "+String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<List<ClsCheckinArea>> call, Response<List<ClsCheckinArea>> response) {
        if (response.isSuccessful()){
            List<ClsCheckinArea> checkinAreaList = response.body();
            try {
                List<ClsCheckinArea> clsCheckinArea = new ArrayList<>();
                ClsCheckinAreaList mClsCheckinAreaList = new ClsCheckinAreaList();
                LatLng mLatLng = null;
                ArrayList<LatLng> marker_input = new ArrayList<>();
                ArrayList<String> label_input = new ArrayList<>();
                String landmark_mark = "";
                // Counts the rows seen so far. While it is 0 the row only starts a group; for
                // later rows a change of key closes the group before it.
                Integer i=0;
                // Key of the previous row: the landmark latitude and longitude strings joined
                // together, so rows match by exact text, not by numeric value.
                String landmark_left = "";
                for (ClsCheckinArea single: checkinAreaList){
                    ClsCheckinArea temp = new ClsCheckinArea();

                    // consecutive rows with the same landmark belong to one area
                    if (landmark_left.equals(single.getLanmark_lat() + single.getLandmark_lng()) && i>0) {

                        temp.setArea(single.getArea());
                        temp.setLandmark(single.getLandmark());
                        temp.setLandmark_lng(single.getLandmark_lng());
                        temp.setLanmark_lat(single.getLanmark_lat());
                        temp.setArea(single.getArea());
                        temp.setBoundary_lat(single.getBoundary_lat());
                        temp.setBoundary_lng(single.getBoundary_lng());
                        temp.setBoundary_sort(single.getBoundary_sort());
                        clsCheckinArea.add(temp);

                        mLatLng = new LatLng(Double.valueOf(single.getLanmark_lat()), Double.valueOf(single.getLandmark_lng()));
                        landmark_mark  = temp.getLandmark();
                    }else if (i>0) {
                        // The closing group's marker is taken from its own first row, so a one-row
                        // group gets its own position and label.
                        marker_input.add(new LatLng(Double.valueOf(clsCheckinArea.get(0).getLanmark_lat()), Double.valueOf(clsCheckinArea.get(0).getLandmark_lng())));
                        label_input.add(clsCheckinArea.get(0).getLandmark());
                        // Each closed group gets its own wrapper and its own row list, because the
                        // row list is replaced right after, so no two areas share rows.
                        mClsCheckinAreaList = new ClsCheckinAreaList();
                        mClsCheckinAreaList.setArea(clsCheckinArea);
                        subcont.checkinAreas.add(mClsCheckinAreaList);
                        clsCheckinArea = new ArrayList<>();

                        temp.setArea(single.getArea());
                        temp.setLandmark(single.getLandmark());
                        temp.setLandmark_lng(single.getLandmark_lng());
                        temp.setLanmark_lat(single.getLanmark_lat());
                        temp.setArea(single.getArea());
                        temp.setBoundary_lat(single.getBoundary_lat());
                        temp.setBoundary_lng(single.getBoundary_lng());
                        temp.setBoundary_sort(single.getBoundary_sort());
                        clsCheckinArea.add(temp);
                    }else {
                        clsCheckinArea = new ArrayList<>();
                        temp.setArea(single.getArea());
                        temp.setLandmark(single.getLandmark());
                        temp.setLandmark_lng(single.getLandmark_lng());
                        temp.setLanmark_lat(single.getLanmark_lat());
                        temp.setArea(single.getArea());
                        temp.setBoundary_lat(single.getBoundary_lat());
                        temp.setBoundary_lng(single.getBoundary_lng());
                        temp.setBoundary_sort(single.getBoundary_sort());
                        clsCheckinArea.add(temp);
                    }

                    // Example: keys A, A, B. Row 1 starts group [A]. Row 2 joins it. Row 3 closes
                    // [A, A] with a marker at A and starts [B], and the end-of-list step below
                    // closes [B].
                    landmark_left = single.getLanmark_lat()+single.getLandmark_lng();
                    i++;
                    // Runs on the last row to close the final group, which the branches above
                    // never do. Its marker is at this row's landmark, which is the same position
                    // as the group's first row because they share the key. An empty list skips the
                    // loop, leaving no new areas or markers.
                    if (i==checkinAreaList.size()){
                        mLatLng = new LatLng(Double.valueOf(single.getLanmark_lat()), Double.valueOf(single.getLandmark_lng()));
                        landmark_mark  = single.getLandmark();
                        marker_input.add(mLatLng);
                        label_input.add(landmark_mark);

                        mClsCheckinAreaList = new ClsCheckinAreaList();
                        mClsCheckinAreaList.setArea(clsCheckinArea);
                        subcont.checkinAreas.add(mClsCheckinAreaList);
                    }
                }
                // The lists are assigned, not copied, so the markers added in the map-mode branch
                // below go straight into these same lists.
                subcont.markerPositions = marker_input;
                subcont.markerLabels = label_input;
                // Markers are drawn here, before the map-mode step can add further positions to
                // the same lists.
                AbsenGeofencingSubcont.drawMarkers(this.subcont);
                // Mode 0 only sets a fixed default position and zoom 20. No boundaries or names
                // are collected in that mode, so the polygon loop only sees what areaBoundaries
                // already held.
                if (subcont.mapMode == 0) {
                    subcont.defaultPosition = new LatLng(-6.197918, 106.915239);
                    subcont.defaultZoom = 20;
                } else {
                    for (ClsCheckinAreaList fitur : subcont.checkinAreas) {
                        // One boundary per area, with points in the order the server sent the
                        // rows.
                        ArrayList<LatLng> LatLng_pola = new ArrayList<LatLng>();
                        Integer i_counter =0;
                        for (ClsCheckinArea row : fitur.getArea()) {
                            // Adds one marker per area, from its first row, unless it is already placed.
                            if (i_counter==0 && !subcont.markerPositions.contains(new LatLng(Double.valueOf(row.getLanmark_lat()), Double.valueOf(row.getLandmark_lng())))){
                                subcont.markerPositions.add(new LatLng(Double.valueOf(row.getLanmark_lat()), Double.valueOf(row.getLandmark_lng())));
                                subcont.markerLabels.add(row.getLandmark());
                            }
                            LatLng_pola.add(new LatLng(Double.valueOf(row.getBoundary_lat()), Double.valueOf(row.getBoundary_lng())));
                            i_counter++;
                        }
                        // Every group holds at least one row, so get(0) exists, and the area name
                        // is taken from that first row.
                        subcont.areaNames.add(fitur.getArea().get(0).getArea().toString());
                        subcont.areaBoundaries.add(LatLng_pola);
                        // The camera move is tried once per area, and any exception, such as an
                        // empty centerPoints list, is ignored so the remaining areas are still
                        // processed.
                        try {
                            com.google.android.gms.maps.CameraUpdate mUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(subcont.centerPoints.get(0), 18);
                            subcont.map.moveCamera(mUpdate);
                        } catch (Exception e) {
                        }
                    }
                }

                // draw each area boundary as a filled polygon
                for (List<LatLng> lang : subcont.areaBoundaries) {

                    // Iterates the whole areaBoundaries list, including any entries the screen
                    // held before this call.
                    com.google.android.gms.maps.model.PolygonOptions polygonBuilder = new com.google.android.gms.maps.model.PolygonOptions();
                    polygonBuilder.addAll(lang);
                    polygonBuilder.strokeColor(subcont.getResources().getColor(R.color.colorAccent));
                    polygonBuilder.strokeWidth(5);
                    polygonBuilder.fillColor(subcont.getResources().getColor(R.color.colorFill));
                    subcont.map.addPolygon(polygonBuilder);
                }
            }catch (Exception e){
                // Reached for example when Double.valueOf cannot parse a coordinate string; groups
                // and markers already added before the failure stay in the screen's lists.
                Toast.makeText(subcont, "Problem. " + e.getMessage().toString(), Toast.LENGTH_LONG).show();

            }

        }else{
            // A non-2xx response shows a fixed connection message and leaves the map and lists
            // untouched.
            Toast.makeText(subcont, "Problem koneksi keserver ", Toast.LENGTH_LONG).show();
        }
    }
}
