/*
 * Fragment that shows a hybrid Google map with one marker per tracked unit, reloaded about every
 * five seconds. onCreate starts a CountDownTimer that ticks once per cycle and restarts itself in
 * onFinish, so ticks repeat until onStop cancels it; onResume restarts it. Each tick either
 * reloads all units through loadMarkers or, when searchKeyword has more than three characters,
 * calls searchMarkers, which sends the keyword without spaces to a search endpoint. loadMarkers
 * clears the map and draws each unit as a small bitmap that combines its type icon and unit
 * number.
 */
package dalsavio.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.onepama.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calnovik.onepama.kide.dashboard.api.ServiceDashboardKide;
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioTblGpstrackingOb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrackingMapFragment extends Fragment implements com.google.android.gms.maps.OnMapReadyCallback {
    public MapView mapView;
    public com.google.android.gms.maps.GoogleMap googleMap;
    public View rootView = null;
    public Context context;
    public CountDownTimer refreshTimer;
    public SharedPreferences preferences;
    /**
     * Units from the latest full reload; it is cleared and refilled on each non-null response.
     */
    public List<ClsDalsavioTblGpstrackingOb> trackingList = new ArrayList<>();
    /**
     * It starts empty, so ticks do full reloads until it holds more than three characters.
     */
    public String searchKeyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the tick interval equal to the total duration, CountDownTimer calls onTick once
        // when started and onFinish about five seconds later. onFinish calls start() again, which
        // gives one reload every five seconds.
        refreshTimer = new CountDownTimer(5000, 5000) {
            @Override
            public void onTick(long l) {
                // For example, "DT1" (3 characters) still does a full reload, while "DT12"
                // searches.
                if (searchKeyword.length() > 3) {
                    searchMarkers(TrackingMapFragment.this, searchKeyword);
                }
                else {
                    loadMarkers("2");
                }
            }

            @Override
            public void onFinish() {
                start();
            }
        };
        refreshTimer.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dalsavio_ob_tracking, container, false);
        getActivity().setTitle("MOBILE JIGSAW");
        context = getContext();
        mapView = rootView.findViewById(R.id.map);
        // MapView needs the fragment's lifecycle forwarded by hand: onCreate and onResume are
        // passed on here, and onDestroy in onDestroyView.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        // The map arrives asynchronously in onMapReady, and googleMap stays null until then.
        mapView.getMapAsync(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preferences = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        SearchView srcView = rootView.findViewById(R.id.src_unit);
        // Query text changes go to AllUnitsSearchQueryListener, which receives this fragment.
        srcView.setOnQueryTextListener(new AllUnitsSearchQueryListener(TrackingMapFragment.this));
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // Type "1" marks the first load, the only one that moves the camera. Timer reloads pass
        // "2" and leave the user's view as it is.
        loadMarkers("1");

    }

    /**
     * This fetches all units and rebuilds every marker; type only decides whether the camera moves
     * afterwards.
     */
    public final void loadMarkers(final String type) {
        new com.google.maps.android.ui.IconGenerator(context);
        // One 110 by 100 ARGB bitmap serves as the marker image for every unit; the paint draws
        // bold blue text at size 28.
        Bitmap bmp = Bitmap.createBitmap(110, 100, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bmp);
        final Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPaint(paint);
        paint.setColor(Color.BLUE);
        paint.setTextSize(28);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
        ServiceDashboardKide.getRetrofit().getGpsTrackingOb(preferences.getString("token", "")).enqueue(new Callback<List<ClsDalsavioTblGpstrackingOb>>() {
            @Override
            public void onResponse(Call<List<ClsDalsavioTblGpstrackingOb>> call, Response<List<ClsDalsavioTblGpstrackingOb>> response) {
                try {
                    // A null body leaves the existing markers on the map untouched.
                    if (response.body() == null) {
                        return;
                    }
                    trackingList.clear();
                    trackingList.addAll(response.body());
                    if (trackingList != null || trackingList.toString() != "") {
                        // Removing all markers first makes each reload replace the previous set
                        // instead of stacking copies.
                        googleMap.clear();
                        for (int i=0;i<trackingList.size();i++) {
                            // The icon drawable is looked up by the unit's tipe name; the same
                            // canvas is cleared and redrawn for each unit.
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            // When no bitmap can be decoded for the tipe name, the null check
                            // below leaves only the unit number on the marker.
                            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                                    getResources().getIdentifier(trackingList.get(i).getTipe(), "drawable", getActivity().getPackageName()));
                            if (icon != null) {
                                canvas.drawBitmap(icon, 0, 0, paint);
                            }
                            // The unit number is drawn over the icon, with its baseline at (10,
                            // 35).
                            canvas.drawText(trackingList.get(i).getUnit_no(), 10,35, paint);
                            com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
                            markerOptions.position(new LatLng(trackingList.get(i).getLatitude(), trackingList.get(i).getLongitude()));
                            markerOptions.title(trackingList.get(i).getUnit_no());
                            markerOptions.snippet(trackingList.get(i).getKeterangan());
                            markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bmp));
                            // Anchoring at the bitmap's centre puts the middle of the image on the
                            // unit's coordinates.
                            markerOptions.anchor(0.5f, 0.5f);
                            googleMap.addMarker(markerOptions);
                        }
                    }
                    // Only the first load moves the camera, to a fixed point at zoom 15.
                    if (type == "1") {
                        LatLng userPos = new LatLng(-1.928533, 115.848097);
                        googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(userPos, 15));
                    }

                }
                catch (Exception ex) {
                    // Any exception while building markers is shown as its text in an info dialog.
                    showDialogIfo(ex.toString());
                }
            }

            @Override
            public void onFailure(Call<List<ClsDalsavioTblGpstrackingOb>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancelling before starting restarts the five-second cycle with an immediate tick.
        refreshTimer.cancel();
        refreshTimer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // This stops the periodic reloads while the fragment is not visible.
        refreshTimer.cancel();
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * It is static and takes the fragment explicitly. It builds the same kind of marker bitmap as
     * loadMarkers and hands the bitmap, canvas and paint, with the fragment, to
     * AllUnitsMarkersCallback.
     */
    public static void searchMarkers(final TrackingMapFragment instance, final String unit_no) {
        new com.google.maps.android.ui.IconGenerator(instance.context);
        Bitmap bmp = Bitmap.createBitmap(110, 100, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bmp);
        final Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPaint(paint);
        paint.setColor(Color.BLUE);
        paint.setTextSize(28);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));

        HashMap<String, String> map = new HashMap<>();
        // Spaces are removed before sending, so "DT 12" goes out as "DT12" under the s_unit key.
        map.put("s_unit", unit_no.replace(" ", ""));

        ServiceDashboardKide.getRetrofit().getGpsTrackingObSearch(instance.preferences.getString("token", ""), map).enqueue(new AllUnitsMarkersCallback(instance, canvas, paint, bmp));

    }

    /**
     * Shows the given text in a one-button info dialog.
     */
    public void showDialogIfo(String text) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(getActivity(), com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(text);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

}
