/*
 * Shows a map of unit locations with marker clustering and lets the user tap out pairs of points.
 * loadMap, which overrides BaseMapActivity's, checks location permission and then requests unit
 * locations twice with different callbacks. It builds clusterManager and its renderer and routes
 * the map's camera, marker and info-window events to clusterManager. It also adds a fixed region
 * marker and, when a GPS fix exists, a marker for the device. The inner renderer draws single
 * markers from each MapMarker's drawable resource and draws clusters as a mosaic of up to four
 * icons labelled with the item count. Tapping a single marker's info window posts an approval;
 * showDialogIfo finishes the activity when Ok is pressed.
 */
package com.calnovik.general.mtbu.wos.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.util.ApiContainer;
import app.mapping.adapter2.MapMarker;
import app.mapping.adapter2.MultiIconDrawable;
import app.wos.callback.ApproveCallback;
import app.base.core.mtbu.wos.ui.BaseMapActivity;
import app.wos.callback.LocationListCallback;
import app.wos.callback.UnitLocationCallback;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.calnovik.general.mtbu.wos.model.ClsWosSpApprv;
import com.calnovik.onepama.general.R;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

public class WosMappingLocation extends BaseMapActivity implements com.google.maps.android.clustering.ClusterManager.OnClusterClickListener<MapMarker>, com.google.maps.android.clustering.ClusterManager.OnClusterInfoWindowClickListener<MapMarker>, com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener, com.google.maps.android.clustering.ClusterManager.OnClusterItemInfoWindowClickListener {
    /**
     * Replaced by a new manager on each loadMap call.
     */
    public com.google.maps.android.clustering.ClusterManager<MapMarker> clusterManager;
    private Random mRandom = new Random(1984);
    /**
     * Draws clustered and single unit markers; it reads map and clusterManager of the enclosing
     * activity and writes its clusterText and clusterItemCount.
     */
    public class WosUnitClusterRenderer extends com.google.maps.android.clustering.view.DefaultClusterRenderer {
        /**
         * Two icon generators, one for single pins and one for clusters, each with its own content
         * view set in the constructor.
         */
        public final com.google.maps.android.ui.IconGenerator pinIconFactory = new com.google.maps.android.ui.IconGenerator(getApplicationContext());
        public final com.google.maps.android.ui.IconGenerator clusterIconFactory = new com.google.maps.android.ui.IconGenerator(getApplicationContext());

        public final ImageView unitImage;
        public final ImageView markerImage;
        /**
         * Side in pixels of the pin image and of each icon in a cluster mosaic, read from the
         * custom_profile_image dimension.
         */
        public final int imageSize;

        public WosUnitClusterRenderer() {
            // It must be created after map and clusterManager are assigned, because both are read
            // here. loadMap therefore builds clusterManager first.
            super(WosMappingLocation.this.getApplicationContext(), WosMappingLocation.this.map,
                    WosMappingLocation.this.clusterManager);
            View multiProfile = getLayoutInflater().inflate(R.layout.item_wos_multi_unit, null);
            clusterIconFactory.setContentView(multiProfile);
            unitImage = multiProfile.findViewById(R.id.image);

            // Stored in the activity's clusterText field, assigned here and read in
            // onBeforeClusterRendered.
            clusterText = multiProfile.findViewById(com.calnovik.onepama.R.id.amu_text);

            // Single pins show one square image of imageSize pixels with equal padding on all
            // sides.
            markerImage = new ImageView(getApplicationContext());
            imageSize = (int) getResources().getDimension(R.dimen.custom_profile_image);
            markerImage.setLayoutParams(new ViewGroup.LayoutParams(imageSize, imageSize));
            int padding = (int) getResources().getDimension(R.dimen.custom_profile_padding);
            markerImage.setPadding(padding, padding, padding, padding);
            pinIconFactory.setContentView(markerImage);
        }

        @Override
        public void onBeforeClusterItemRendered(com.google.maps.android.clustering.ClusterItem item, com.google.android.gms.maps.model.MarkerOptions markerOptions) {
            // MapMarker.index holds a drawable resource id, so it is set directly as the image,
            // and the pin bitmap is rendered from that view for each item.
            MapMarker marker = (MapMarker) item;
            markerImage.setImageResource(marker.index);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(pinIconFactory.makeIcon()));
            markerOptions.title(marker.title);
        }

        /**
         * Example: six nearby markers become one cluster icon, while five stay as separate pins.
         */
        @Override
        public boolean shouldRenderAsCluster(com.google.maps.android.clustering.Cluster cluster) {
            // Clusters are drawn only when they hold more than five items.
            return cluster.getSize() > 5;
        }

        @Override
        public void onBeforeClusterRendered(com.google.maps.android.clustering.Cluster cluster, com.google.android.gms.maps.model.MarkerOptions markerOptions) {
            // Capacity is the smaller of four and the cluster size, matching the break below that
            // stops after four icons; a cluster of nine yields four icons.
            ArrayList<Drawable> profilePhotos = new ArrayList<>(Math.min(4, cluster.getSize()));
            int width = imageSize;
            int height = imageSize;
            clusterItemCount = 0;
            for (MapMarker p : (Collection<MapMarker>) cluster.getItems()) {
                if (profilePhotos.size() == 4) break;
                // Each icon is loaded from the marker's resource id and bounded to an imageSize
                // square before being combined.
                Drawable drawable = getResources().getDrawable(p.index);
                drawable.setBounds(0, 0, width, height);
                profilePhotos.add(drawable);
                int itemCount = clusterItemCount;
            }

            // Combines the collected icons into one drawable bounded to the same imageSize square.
            MultiIconDrawable multiDrawable = new MultiIconDrawable(profilePhotos);
            multiDrawable.setBounds(0, 0, width, height);

            unitImage.setImageDrawable(multiDrawable);
            String customText = "";  // Customize this text as needed
            // The text view is emptied here; makeIcon below then receives the cluster size as
            // text, e.g. "9" for nine items.
            clusterText.setText(customText);

            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIconFactory.makeIcon(String.valueOf(cluster.getSize()))));
        }

    }

    private ArrayList<MapMarker> mMarkers = new ArrayList<MapMarker>();
    /**
     * Points tapped on the map; it holds at most two, since the map click handler empties it when
     * a third arrives.
     */
    public ArrayList<LatLng> selectedPoints = new ArrayList<>();
    List<String> selectedLoc = new ArrayList<>();
    List<String> allMarker = new ArrayList<>();
    public String regionName;
    public String mapState;
    public String pendingLabel;
    /**
     * Device position from the last GPS fix, left null when no fix exists.
     */
    public LatLng currentLatLng;
    public int clusterItemCount;
    public TextView clusterText;


    /**
     * Returning false lets the map's default marker handling run, such as showing the title in an
     * info window.
     */
    @Override
    public boolean onClusterItemClick(ClusterItem item) {
        MapMarker marker = (MapMarker) item;
        Toast.makeText(this, "AdapterWosUnitLoc", Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public boolean onClusterClick(com.google.maps.android.clustering.Cluster<MapMarker> cluster) {
        // A cluster is never empty, so next() returns a first item; its title labels the toast,
        // e.g. seven items titled "Region WO" give "7 (Region Region WO)".
        String fabDesc = cluster.getItems().iterator().next().title;
        Toast.makeText(
                this, cluster.getSize() + " (Region " + fabDesc + ")", Toast.LENGTH_SHORT).show();
        // The bounds include every item so the camera fits the whole cluster with 100 pixels of
        // padding.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (ClusterItem item : cluster.getItems()) {
            builder.include(item.getPosition());
        }
        LatLngBounds bounds = builder.build();
        // newLatLngBounds without a size throws if the map has not been laid out yet; the
        // exception is printed and the camera stays where it was.
        try {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True consumes the click, so the map does not also run its default marker handling.
        return true;
    }

    @Override
    public void onClusterInfoWindowClick(com.google.maps.android.clustering.Cluster<MapMarker> cluster) {
        Toast.makeText(this, "Windows", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a ClsWosSpApprv record and posts it with WosAppv, showing a blocking progress dialog
     * that ApproveCallback receives along with this activity.
     */
    @Override
    public void onClusterItemInfoWindowClick(ClusterItem item) {
        MapMarker adapterReq = (MapMarker) item;
        Toast.makeText(this, "onClusterItemInfoWindowClick", Toast.LENGTH_SHORT).show();
        String strCut;
        strCut= "test";
        String[] split = strCut.split(", ");
        ClsWosSpApprv apprv = new ClsWosSpApprv();
        apprv.setNowo("WO16");
        apprv.setNrp("");
        apprv.setRemark("jujurana");
        apprv.setStat("1");
        apprv.setStep("1");

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The progress bar is looked up only after show(), when the dialog's views exist; SRC_IN
        // tints the spinner with the parsed colour.
        ProgressBar progressBarAppPrvwos = (progressDialog.findViewById(android.R.id.progress));
        int colorFilterPrvAppwos = Color.parseColor("#0065B3");
        progressBarAppPrvwos.getIndeterminateDrawable().setColorFilter(colorFilterPrvAppwos, PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().WosAppv(prefs.getString("token", ""), apprv).enqueue(new ApproveCallback(this,progressDialog));


    }

    public void showDialogIfo(String msg) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.ic_smile);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        // Ok closes the activity; the dialog cannot be cancelled any other way.
        dialog.setPositiveButton("Ok", v -> WosMappingLocation.this.finish());
        dialog.show();

    }

    @Override
    public void loadMap(@NonNull String initRegion) {
        // Marks the map state before any early return.
        mapState = "1";


        // Removes all markers, including previously tapped points, before plotting again.
        map.clear();


        /**
         * Plotting All Unit Location
         */
        if (androidx.core.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Without fine or coarse location permission nothing after this runs: no requests, no
            // cluster manager, no click handler, and setMyLocationEnabled, which needs that
            // permission, is never reached.
            return;
        }


        // Preferences are loaded here so the token is available to the requests below.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // First of two unit-location requests for "MTBU"; this reply goes to LocationListCallback,
        // the second to UnitLocationCallback.
        ApiContainer.createAuthService().WosGetUnitLocActual(prefs.getString("token",""),"MTBU").enqueue(new LocationListCallback(this));

        // Built before the renderer because the renderer's constructor reads it.
        clusterManager = new com.google.maps.android.clustering.ClusterManager<>(this, map);
        WosMappingLocation.WosUnitClusterRenderer renderer = new WosMappingLocation.WosUnitClusterRenderer();
        clusterManager.setRenderer(renderer);
        // Point the map's listeners at the listeners implemented by the cluster
        // manager.
        map.setOnCameraIdleListener((com.google.android.gms.maps.GoogleMap.OnCameraIdleListener) clusterManager);
        map.setOnMarkerClickListener((com.google.android.gms.maps.GoogleMap.OnMarkerClickListener) clusterManager);
        map.setOnInfoWindowClickListener((com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener) clusterManager);
        map.setMyLocationEnabled(true);

        map.setOnMapClickListener(new com.google.android.gms.maps.GoogleMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                // Keeps at most two points: on the third tap the list is emptied first, so the
                // count runs 1, 2, 1, 2. Markers already added stay on the map because only the
                // list is cleared.
                if(selectedPoints.size()>1){
                    selectedPoints.clear();
                }
                selectedPoints.add(latLng);
                com.google.android.gms.maps.model.MarkerOptions options = new com.google.android.gms.maps.model.MarkerOptions();
                options.position(latLng);
                // The first point uses hue 120 and the second hue 180, so the two can be told
                // apart.
                if (selectedPoints.size() == 1) {


                    options.icon(BitmapDescriptorFactory.defaultMarker(120.0F));
                } else if (selectedPoints.size() == 2) {

                    options.icon(BitmapDescriptorFactory.defaultMarker(180.0F));

                }
                map.addMarker(options);
                if (selectedPoints.size() == 2) {

                }
            }
        });
        Location location = null;
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // getLastKnownLocation can return null when GPS has no fix, so the device position is
        // only used when present.
        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            currentLatLng = new LatLng(latitude,longitude);

            // Centres on the device at zoom 13.5 only when a fix exists; otherwise the camera
            // keeps its previous position.
            map.moveCamera(CameraUpdateFactory
                    .newLatLngZoom(currentLatLng, 13.5f));
        }
        // This activity handles the cluster, item and info-window clicks that clusterManager
        // forwards.
        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterInfoWindowClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);
        clusterManager.setOnClusterItemInfoWindowClickListener(this);

        // Fixed region marker drawn with the ic_wos_loc icon.
        clusterManager.addItem(new MapMarker(new LatLng(-3.733221, 103.723819), "Region WO",R.drawable.ic_wos_loc));
        regionName = initRegion;

        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ApiContainer.createAuthService().WosGetUnitLocActual(prefs.getString("token",""),"MTBU").enqueue(new UnitLocationCallback(this));

        if (location != null) {
            // The device marker is added only when currentLatLng was just set from a fix.
            clusterManager.addItem(new MapMarker(currentLatLng, "My loc ",R.drawable.ic_sbc_l_act));
        }
        // Runs clustering over the items added so far so that they are drawn.
        clusterManager.cluster();

    }
}
