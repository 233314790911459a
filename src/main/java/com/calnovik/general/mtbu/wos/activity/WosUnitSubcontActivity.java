/*
 * Shows a Google map whose markers are grouped by the maps-utils ClusterManager, and lets the user
 * drop colored pins by tapping the map. loadMap is the entry point. It stops at once unless a
 * location permission is granted. Otherwise it requests the unit locations, builds the cluster
 * manager and sends the map's camera, marker and info-window events to it. It also registers this
 * activity for the four cluster callbacks and adds its own markers. UnitClusterRenderer reads the
 * activity's map and clusterManager fields when it is built. It draws single items from their
 * drawables and large groups as a collage icon labelled with the item count.
 */
package com.calnovik.general.mtbu.wos.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.calnovik.onepama.general.R;

import app.util.ApiContainer;
import app.mapping.adapter2.MapMarker;
import app.mapping.adapter2.MultiIconDrawable;
import app.base.core.mtbu.wos.ui.BaseMapActivity;
import app.base.core.mtbu.wos.ui.SessionExpiredListener;
import app.base.core.mtbu.wos.ui.UnitLocationCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WosUnitSubcontActivity extends BaseMapActivity implements ClusterManager.OnClusterClickListener<MapMarker>,
        ClusterManager.OnClusterInfoWindowClickListener<MapMarker>, ClusterManager.OnClusterItemClickListener,
        ClusterManager.OnClusterItemInfoWindowClickListener {

    private Random mRandom = new Random(1984);
    public int renderCount;

    /**
     * Set to "1" at the top of loadMap, and the check near the end of loadMap compares against
     * that value.
     */
    public String state ;
    public String region ;
    /**
     * Filled from the last cached GPS fix in loadMap; when there is no fix it keeps whatever value
     * it had before.
     */
    public LatLng myLocation;
    public ClusterManager<MapMarker> clusterManager;


    /**
     * Assigned by the UnitClusterRenderer constructor to the amu_text view of the cluster layout,
     * and cleared before each cluster icon is made.
     */
    public TextView clusterText;


    List<MapMarker> items = new ArrayList<>();

    List<LatLng> list = new ArrayList<LatLng>();
    List<LatLng> path = new ArrayList<LatLng>();
    /**
     * Points tapped on the map, holding at most two at a time; the map click listener in loadMap
     * manages it.
     */
    public ArrayList<LatLng> selectedPositions = new ArrayList<LatLng>();

    /**
     * Returning false lets the map's default marker handling run, so the info window shows the
     * title the renderer set, and tapping it reaches onClusterItemInfoWindowClick.
     */
    @Override
    public boolean onClusterItemClick(ClusterItem item) {
        MapMarker model = (MapMarker) item;
        Toast.makeText(this, "AdapterWosUnitLoc", Toast.LENGTH_SHORT).show();

        return false;
    }

    @Override
    public void onClusterItemInfoWindowClick(ClusterItem item) {
        MapMarker c = (MapMarker) item;
        // Opens the rating screen for the tapped marker, passing its title under the "it" extra
        // with a fixed header.
        Intent intent = new Intent(this, WOSRatingSubcont.class);
        intent.putExtra("header", "Rating Unit");
        intent.putExtra("it", c.title.toString());
        startActivity(intent);
    }

    @Override
    public boolean onClusterClick(Cluster<MapMarker> cluster) {
        // Takes the title of whichever item the cluster iterates first; the renderer only draws
        // groups of six or more as clusters, so a clicked cluster always has an item here.
        final String unitname = cluster.getItems().iterator().next().title;
        Toast.makeText(this, cluster.getSize() + " (Region " + unitname + ")", Toast.LENGTH_SHORT).show();

        // Builds the smallest bounds that hold every item in the cluster, so the zoom shows the
        // whole group.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (ClusterItem item : cluster.getItems()) {
            // Extend the bounds of our animation
            builder.include(item.getPosition());
        }
        LatLngBounds bounds = builder.build();

        try {
            // Pads the bounds by 100 pixels; newLatLngBounds throws if the map has not been laid
            // out yet, and that exception is caught and printed instead of ending the click.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning true marks the click as handled, so the map does not run its default marker
        // behavior on top of the zoom.
        return true;
    }

    @Override
    public void onClusterInfoWindowClick(Cluster<MapMarker> cluster) {
        Toast.makeText(this, "Windows", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadMap(String region) {
        state ="1";
        // Removes every marker from earlier calls, including pins dropped by tapping, before the
        // map is rebuilt.
        map.clear();
        // Returns early only when both fine and coarse location are denied; setMyLocationEnabled
        // further down needs one of them.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        prefs =getApplicationContext().getSharedPreferences("opage",MODE_PRIVATE);
        // Sends the stored token, or an empty string when none is saved, and lets
        // UnitLocationCallback handle the reply with this activity.
        ApiContainer.createAuthService().WosGetUnitLocActual(prefs.getString("token",""),"MTBU").enqueue(new UnitLocationCallback(this));

        // Must be assigned before the renderer is created on the next line, because the
        // UnitClusterRenderer constructor passes clusterManager to its superclass.
        clusterManager = new ClusterManager<MapMarker>(this,map);
        clusterManager.setRenderer(new UnitClusterRenderer());

        // Camera-idle events make the manager recluster after each pan or zoom, and forwarding
        // marker and info-window clicks is what makes the cluster listeners below fire.
        map.setOnCameraIdleListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);
        map.setOnInfoWindowClickListener(clusterManager);
        map.setMyLocationEnabled(true);
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener(){
            @Override
            public void onMapClick(LatLng latLng) {
                // Keeps at most two pins. A first tap makes size 1 (hue 120) and a second makes
                // size 2 (hue 180). A third tap clears the list and starts again at size 1, while
                // the older pins stay drawn.
                if(selectedPositions.size() > 1){
                    selectedPositions.clear();
                }
                selectedPositions.add(latLng);
                MarkerOptions markerOps = new MarkerOptions().position(latLng);
                if(selectedPositions.size() == 1) {
                    markerOps.icon(BitmapDescriptorFactory.defaultMarker(120));
                }else if(selectedPositions.size()==2){
                    markerOps.icon(BitmapDescriptorFactory.defaultMarker(180));
                }
                // Pins go straight onto the map rather than into the cluster manager, so they are
                // never grouped and remain until the next map.clear().
                map.addMarker(markerOps);

                selectedPositions.size();
            }
        });
        LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        // getLastKnownLocation returns null when GPS has no cached fix, so the position and camera
        // are only set when a fix exists.
        Location myLoc =  locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (myLoc != null) {
            double myLongitude = myLoc.getLongitude();
            double myLatitude = myLoc.getLatitude();
            myLocation = new LatLng(myLatitude,myLongitude);

            // Centers on the fix at zoom 13.5 without animation.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 13.5f));
        }
        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterInfoWindowClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);
        clusterManager.setOnClusterItemInfoWindowClickListener(this);

        // Adds a fixed region marker on every call, at a hard-coded position.
        clusterManager.addItem(new MapMarker(new LatLng(-3.733221, 103.723819), "Region WO",R.drawable.ic_wos_loc));
        this.region = region;
        if(state.equalsIgnoreCase("1")){

                prefs =getApplicationContext().getSharedPreferences("opage",MODE_PRIVATE);
                // Repeats the unit-location request, this time with SessionExpiredListener as the
                // callback.
                ApiContainer.createAuthService().
                        WosGetUnitLocActual(prefs.getString("token",""),"MTBU").enqueue(new SessionExpiredListener(this));
            // The own-position marker is added only when a GPS fix was found earlier in this
            // method.
            if (myLoc != null) {
                clusterManager.addItem(new MapMarker(myLocation, "My loc ", com.calnovik.onepama.R.drawable.ic_profile));
            }
        }

        // Forces an immediate clustering pass so the added items are drawn without waiting for a
        // camera move.
        clusterManager.cluster();
    }

    /**
     * Draws items and groups for clusterManager; its constructor needs the activity's map and
     * clusterManager fields already set.
     */
    public class UnitClusterRenderer extends DefaultClusterRenderer {

        /**
         * iconGenerator draws single items from one padded ImageView, and iconGeneratoText draws
         * clusters from the multi-unit layout.
         */
        public final IconGenerator iconGenerator;
        public final IconGenerator iconGeneratoText;
        public final ImageView imageView;
        public final ImageView mImageView;
        public final int mDimenact;

        public UnitClusterRenderer() {
            super(getApplicationContext(), map, clusterManager);


            iconGeneratoText = new IconGenerator(getApplicationContext());
            View multiProfile = getLayoutInflater().inflate(R.layout.item_wos_multi_unit, null);
            iconGeneratoText.setContentView(multiProfile);
            imageView = multiProfile.findViewById(R.id.image);

            clusterText = multiProfile.findViewById(com.calnovik.onepama.R.id.amu_text);
            iconGenerator = new IconGenerator(getApplicationContext());
            mImageView = new ImageView(getApplicationContext());
            // The dimension is read in pixels and truncated to an int; the single-item image and
            // each collage drawable use this square size.
            mDimenact = (int) getResources().getDimension(R.dimen.custom_profile_image);
            mImageView.setLayoutParams(new ViewGroup.LayoutParams(mDimenact, mDimenact));
            int padding = (int) getResources().getDimension(R.dimen.custom_profile_padding);

            mImageView.setPadding(padding, padding, padding, padding);
            iconGenerator.setContentView(mImageView);
        }

        @Override
        public void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {
            MapMarker model = (MapMarker) item;
            // The marker's index field is used as a drawable resource id for its icon.
            mImageView.setImageResource(model.index);
            Bitmap icon = iconGenerator.makeIcon();
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
            markerOptions.title(model.title);
        }

        @Override
        public boolean shouldRenderAsCluster(Cluster cluster) {
            // Only groups of six or more become one cluster icon; five or fewer nearby items are
            // drawn as separate markers.
            return cluster.getSize() > 5;
        }

        @Override
        public void onBeforeClusterRendered(Cluster cluster, MarkerOptions markerOptions) {
            // Holds at most four drawables; for a cluster of 9 items the loop stops after the
            // fourth.
            List<Drawable> profilePhotos = new ArrayList<Drawable>(Math.min(4, cluster.getSize()));
            int width = mDimenact;
            renderCount = 0;
            for (Object i : cluster.getItems()) {

                MapMarker model = (MapMarker)i;
                if(profilePhotos.size() == 4) break;
                // Each drawable is bounded to the mDimenact square before it is handed to the
                // collage.
                Drawable drawable = getResources().getDrawable(model.index);
                drawable.setBounds(0, 0, width, width);
                profilePhotos.add(drawable);
                int count = renderCount;
            }
            MultiIconDrawable multiDrawable = new MultiIconDrawable(profilePhotos);

            multiDrawable.setBounds(0, 0, width, width);
            imageView.setImageDrawable(multiDrawable);
            clusterText.setText("");

            // makeIcon(text) writes the text into the layout's amu_text view, so a cluster of 9
            // items gets the label "9".
            Bitmap icon = iconGeneratoText.makeIcon(String.valueOf(cluster.getSize()));
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
        }
    }
}
