/*
 * Shows coal units as markers on a hybrid Google map and refreshes them every five seconds. The
 * MapView is set up in onCreateView, and the map arrives asynchronously in onMapReady, which runs
 * the first full load. After that a repeating CountDownTimer either reloads all units through
 * drawUnitMarkers or, when the stored search text is long enough, runs a search through
 * loadSearchMarkers and CoalMarkersCallback. Both paths call the dashboard Retrofit service with
 * the token from shared preferences and rebuild the shared units list and the map markers. The
 * timer restarts in onResume and stops in onStop.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.onepama.R;
import com.calnovik.onepama.kide.dashboard.api.ServiceDashboardKide;
import com.calnovik.onepama.kide.dashboard.model.ClsTbltGpstrackingCC;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CoalGpsTrackingFragment extends Fragment implements com.google.android.gms.maps.OnMapReadyCallback {

    public View rootView = null;
    public MapView mapView;
    public com.google.android.gms.maps.GoogleMap googleMap;
    public SharedPreferences prefs;
    /**
     * Repeating five-second refresh; created and started in onCreate.
     */
    public CountDownTimer refreshTimer;
    public Context context;
    /**
     * Units from whichever request finished last; drawUnitMarkers and CoalMarkersCallback both
     * clear and refill this same list.
     */
    public List<ClsTbltGpstrackingCC> units = new ArrayList<>();
    /**
     * Empty at first, so the timer reloads all units until text longer than three characters is
     * stored here.
     */
    public String searchText="";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the length and the interval are 5000 ms, so onTick runs once at the start of each
        // cycle and onFinish restarts the timer, which makes the refresh repeat.
        refreshTimer = new CountDownTimer(5000,5000) {
            @Override
            public void onTick(long millisUntilFinished) {
               // Searching needs more than three characters: a four-character text runs a search,
               // while a three-character text reloads all units.
               if(searchText.length()>3) {
                   loadSearchMarkers(CoalGpsTrackingFragment.this, searchText);
               }
               else{
                   // A value other than "1" redraws the markers but leaves the camera where the
                   // user moved it.
                   drawUnitMarkers("2");
               }
            }

            @Override
            public void onFinish() {
                // Restarting from onFinish is what keeps the countdown repeating.
                this.start();
            }
        }.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_dalsavio_cc_tracking, container, false);
        getActivity().setTitle("GPS TRACKING COAL");
        context = getContext();
        mapView = rootView.findViewById(R.id.map);
        // The MapView needs its lifecycle calls forwarded. onCreate and onResume are passed on
        // here so that it renders, and getMapAsync later hands the map to onMapReady.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        mapView.getMapAsync(this);
        return rootView;
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
            this.googleMap = googleMap;
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        // "1" makes this first load also move the camera to the fixed start view at zoom 12.
        drawUnitMarkers("1");
    }

    /**
     * Fetches every coal unit and redraws all markers. kron set to "1" also moves the camera to a
     * fixed start position; the timer passes "2" to keep the current view. prefs must already be
     * set when this is called, and googleMap must be set by the time the response arrives.
     */
    public final void drawUnitMarkers(String kron){

        new com.google.maps.android.ui.IconGenerator(context);
        // The 110 x 100 ARGB bitmap that every marker icon of this response is drawn into.
        Bitmap bitmap = Bitmap.createBitmap(110,100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The bitmap is filled with transparent paint first, and the paint then switches to white,
        // bold, 25 px text for the unit names.
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPaint(paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
        // The token is an empty string when none is stored.
        ServiceDashboardKide.getRetrofit().getGpsTrackingCoal(prefs.getString("token", ""))
                .enqueue(new Callback<List<ClsTbltGpstrackingCC>>() {
                    @Override
                    public void onResponse(Call<List<ClsTbltGpstrackingCC>> call, Response<List<ClsTbltGpstrackingCC>> response) {
                        try {
                            // A missing body leaves the current list and markers as they are.
                            if (response.body() == null) {
                                return;
                            }
                            units.clear();
                            units.addAll(response.body());
                            if (units != null || !(units.toString()).equals("")) {
                                // Clearing the map first makes each refresh replace the markers
                                // instead of adding more.
                                googleMap.clear();
                                for(int i = 0; i< units.size(); i++){
                                    // The shared bitmap is wiped so the previous unit's icon and
                                    // text don't show through.
                                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                                    Bitmap icon = BitmapFactory.decodeResource(
                                            getResources(),
                                            getResources().getIdentifier(
                                                    units.get(i).getTipe(), "drawable",
                                                    getActivity().getPackageName()));
                                    // When the unit type matches no drawable, only the unit name
                                    // is drawn.
                                    if (icon != null) {
                                        canvas.drawBitmap(icon, 0, 0, paint);
                                    }
                                    // The unit name is drawn with its baseline at x 10, y 50, on
                                    // top of the icon.
                                    canvas.drawText(units.get(i).getUnit(),10,50,paint);
                                    com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
                                    // Markers use each record's end coordinates.
                                    markerOptions.position(new LatLng(units.get(i).getEnd_latitude(), units.get(i).getEnd_longitude()));
                                    markerOptions.title(units.get(i).getUnit());
                                    markerOptions.snippet(units.get(i).getDescription());
                                    markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap));
                                    markerOptions.anchor(0.5f, 0.5f);
                                    googleMap.addMarker(markerOptions);
                                }
                            }
                            // Only the first load from onMapReady passes "1", so refreshes don't
                            // pull the camera back.
                            if(kron=="1"){
                                LatLng sydney = new LatLng(-1.888235, 115.881131);
                                googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(sydney, 12));
                            }
                        }
                        catch (Exception e){
                            // Markers already added before the exception stay on the map.
                            showDialogIfo(e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsTbltGpstrackingCC>> call, Throwable t) {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancelling first and then starting restarts the five-second cycle from the beginning.
        refreshTimer.cancel();
        refreshTimer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Refreshes stop while the fragment is not visible.
        refreshTimer.cancel();
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            // The MapView is destroyed together with the view that holds it.
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The "opage" preferences hold the token that both request paths send.
        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        SearchView searchView = rootView.findViewById(R.id.src_unit);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

    }

    /**
     * Shows a one-button dialog with the given text, so it needs an attached activity.
     */
    public void showDialogIfo(String info) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(getActivity(), com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(info);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Static form of the search: the fragment is passed in explicitly. Spaces are stripped from
     * the unit text before it is sent as s_unit, so "CH 01" is sent as "CH01". The response goes
     * to CoalMarkersCallback together with a freshly prepared canvas, paint and bitmap.
     */
    public static void loadSearchMarkers(CoalGpsTrackingFragment host, String unit) {

        new com.google.maps.android.ui.IconGenerator(host.context);
        // The same 110 x 100 bitmap and white, bold, 25 px text as drawUnitMarkers, so search
        // markers look like the full-load markers.
        Bitmap bitmap = Bitmap.createBitmap(110,100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPaint(paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("s_unit",unit.replace(" ", ""));
        ServiceDashboardKide.getRetrofit().getGpsTrackingCoalSearch(host.prefs.getString("token", ""), mapParam).enqueue(new CoalMarkersCallback(host, canvas, paint, bitmap));
    }
}
