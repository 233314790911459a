/*
 * Puts site points from the server on a Google map as markers, over road and area tracks cached in
 * local Sugar ORM tables. onCreate reads the token from the "opage" preferences, fills the name
 * spinner, and starts a master-data sync and an immediate draw from whatever tracks are already
 * cached. A successful sync clears and refills the master tables and then calls setDataMaster
 * again, which redraws through setTrackRoad. setTrackRoad is the only place google_map is
 * assigned, and it loads the full marker list only after that, so every marker method needs the
 * map to be ready first. List markers, track labels and track lines are each kept in their own
 * list so that a redraw removes the previous set before adding a new one, while the selected-name
 * marker and the tapped pin are held in single fields.
 */
package com.calnovik.general.mtbu.psv.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.orm.SugarRecord;
import com.calnovik.general.mtbu.fpt.model.ClsListUnitProdty;
import com.calnovik.general.mtbu.psv.model.ClsListPsvMon;
import com.calnovik.road_maintenance.model.ClsPRMLogProgress;
import com.calnovik.general.mtbu.wos.activity.WosDetailGLActivity;
import com.calnovik.general.mtbu.wos.model.ClsDataMaster;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_action;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_center_point;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_data_emp;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_egi;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_list_district;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_list_position;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_log;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_pending;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_permission;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_road;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_roaster;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_status;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_track;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_unit;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woclass;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woreference;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_workflow;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_zoneutm;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.util.ApiContainer;
import app.mapping.adapter2.PrmPhotoAdapter;
import app.mapping.adapter2.WoPhotoAdapter;
import app.data.remote.api.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity whose view, map and cached-table state all live in public fields shared between the
 * Retrofit callbacks and the map callbacks, which all run on the main thread, so no locking is
 * involved.
 */
public class PsvMonitoringSystem extends AppCompatActivity{
    public String header, listfotointent,detail,areas,periode,statprog,status,stat,
            activity, priority,NOWO,bulan,tahun,nowos,whjam,
            position_s, center_point_s, statusaps, waktuaktualintent, PhotoPath, PhotoPathOri;
    public EditText tnrpglpsv1,tClosedGLPSV,tProgGLPSV,tnamaglpsv1,txtActv,txtPrior,txtEqn,txtKetSp,etProgrss,
            txtPlanGlpsv,etKendalainput,etRemark,edt_egi,edt_material,edt_volume,edt_wh,edt_wh_dtd,edt_wo_reference;
    public TextView tv_area,txt_plan_wh_ibs,txt_plan_wh, txt_act_wh,tdheng,tsp,txtSub,txtKendalakoor,txtUpdateby,txtTanggal,tv_doc_status;
    public Spinner spn_egi;
    public ArrayAdapter<String> dataAdapterW,dataAdapterJalan,dataAdapterEgi,dataAdapterWinit,dataAdapterPeriode;

    /**
     * Track rows from the local table, reloaded by onCreate and setDataMaster and read by
     * setTrackRoad to draw lines, labels and short point marks.
     */
    public List<tbl_prm_track> itbl_prm_track = new ArrayList<>();
    public List<tbl_prm_log> itbl_prm_log = new ArrayList<>();
    public tbl_prm_log prm_log = new tbl_prm_log();

    /**
     * type_load1 decides whether syncDataMaster shows and later dismisses its progress dialog; any
     * non-zero value means show. As an int field it starts at 0.
     */
    public int type_load1,type_load2;

    public ProgressDialog progressDialog;
    public ScrollView scrl_master;

    public List<String> fotofl = new ArrayList<>();
    public PrmPhotoAdapter adapterWosFoto;
    public WoPhotoAdapter adapterWosFotoWO;
    /**
     * syncErrorCode is set to 3 when the master-data request fails on the network or returns a
     * non-success status.
     */
    public int syncErrorCode;
    /**
     * syncState is 1 while a master-data sync is in flight and 2 after a successful one; a failed
     * sync leaves it at 1.
     */
    public int syncState;
    public int syncResult;
    // -----------------------------------map----------------------------------------

    public GoogleMap google_map;
    /**
     * Map fragment from the layout; setTrackRoad obtains google_map from it asynchronously, and
     * nothing draws until that callback runs.
     */
    public SupportMapFragment sm_map;
    /**
     * Copy of the point icon scaled to 100 by 100 pixels, rebuilt for each marker in both point
     * loaders.
     */
    public Bitmap smallMarker;

    public ImageView img_add_photo,img_wo_class,img_transparent,refreshimg;
    public RecyclerView rv_foto_preview,rv_foto_preview_wo,rv_foto,rv_log_progress;
    public PrmPhotoAdapter adapterPRMFotoPreview;
    public RelativeLayout no_data,failled_connect,no_data_foto, no_data_foto_preview,no_data_foto_preview_wo,prgs_master,rlt_master;
    public EditText idStartp,idStopp;
    public TextView txt_act_hm,txt_statistik;
    public BitmapDrawable bitmapdraw ;
    public int width;
    public int height;
    public LinearLayout lnr_unit;
    public PopupWindow popupWindow;

    public static WosDetailGLActivity instance;

    public tbl_prm_data_emp data_emp;
    public List<tbl_prm_road> itbl_prm_road = new ArrayList<>();
    public List<tbl_prm_egi> itbl_prm_egi = new ArrayList<>();
    public List<tbl_prm_unit> itbl_prm_unit = new ArrayList<>();

    public List<tbl_prm_woclass> itbl_prm_woclass = new ArrayList<>();
    public List<tbl_prm_woreference> itbl_prm_woreference = new ArrayList<>();

    public List<tbl_prm_roaster> itbl_prm_roaster = new ArrayList<>();
    public List<tbl_prm_center_point> itbl_prm_center_point = new ArrayList<>();

    /**
     * latwo and lonwo hold the most recent coordinates as text: onCreate seeds them, each point
     * loader overwrites them with the record it handled, and setDataMaster and setTrackRoad read
     * them to decide whether to draw and where to centre.
     */
    public String latwo,lonwo,nama_foto_s;
    public LatLng position,center_point;
    /**
     * womarker is the pin from the most recent map tap; mkr_repair is the single marker for the
     * name currently selected in the spinner.
     */
    public Marker womarker,mkr_maintenance,mkr_repair,mkr_construction,mkr_regrade,roadname;
    /**
     * Holds at most one LatLng, the last tapped point; its size tells the map-click handler
     * whether a womarker exists to be removed.
     */
    public ArrayList<LatLng> mMarkerPoints = new ArrayList<>();

    public Button btn_update;

    public SwipeRefreshLayout swipeRefresh;

    public List<String> list_foto_preview = new ArrayList<>();
    public List<String> list_foto_preview_wo = new ArrayList<>();
    public List<tbl_prm_egi> list_egi = new ArrayList<>();
    public List<tbl_prm_unit> list_unit = new ArrayList<>();
    public List<tbl_prm_zoneutm> list_zoneutm = new ArrayList<>();
    public List<tbl_prm_road> list_road = new ArrayList<>();
    public List<tbl_prm_roaster> list_roaster = new ArrayList<>();
    public List<tbl_prm_woclass> list_woclass = new ArrayList<>();
    public List<tbl_prm_action> list_action = new ArrayList<>();
    public List<tbl_prm_workflow> list_workflow = new ArrayList<>();
    public List<tbl_prm_track> list_track = new ArrayList<>();
    public List<tbl_prm_permission> list_permission = new ArrayList<>();
    public List<tbl_prm_status> list_status = new ArrayList<>();
    public List<tbl_prm_task> list_task = new ArrayList<>();
    public List<tbl_prm_log> list_log = new ArrayList<>();
    public List<String> list_foto = new ArrayList<>();
    public List<String> list_foto_wo = new ArrayList<>();

    public List<tbl_prm_task> itbl_prm_task = new ArrayList<>();
    public List<tbl_prm_task> list_maintenance = new ArrayList<>();
    public List<tbl_prm_task> list_repair = new ArrayList<>();
    public List<tbl_prm_task> list_construction = new ArrayList<>();
    public List<tbl_prm_pending> list_pending = new ArrayList<>();

    public tbl_prm_task prm_task = new tbl_prm_task();
    public List<String> list_position = new ArrayList<>();
    public List<String> list_district = new ArrayList<>();

    public HashMap<Marker, String> mHashMap = new HashMap<Marker, String>();

    public ArrayList<Marker> list_mkr_construction = new ArrayList<>();
    public ArrayList<Marker> list_mkr_repair = new ArrayList<>();
    public ArrayList<Marker> list_mkr_maintenance = new ArrayList<>();
    public ArrayList<Marker> list_mkr_regrade = new ArrayList<>();
    public ArrayList<Marker> list_roadname = new ArrayList<>();

    public Map<Marker,Map<String,Object>> markers = new HashMap<Marker,Map<String,Object>>();
    public Map<String,Object> dataModel = new HashMap<String,Object>();
    public SharedPreferences pref;
    public SessionChecker getToken;
    public Polyline polyline;
    /**
     * Markers added by the list and selection loaders; removeAllMarkers removes each from the map
     * and then empties this list.
     */
    public List<Marker> AllMarkers = new ArrayList<Marker>();
    /**
     * Track name labels and track lines drawn by setTrackRoad, kept so the next redraw can remove
     * them before drawing again.
     */
    private List<Marker> trackLabels = new ArrayList<Marker>();
    private List<Polyline> trackLines = new ArrayList<Polyline>();

    /**
     * Fetches the record for the name selected in spn_egi, marks it on the map and zooms to it at
     * level 14. It relies on google_map from setTrackRoad; if the map is not ready yet, or a
     * coordinate does not parse, the exception is caught and only logged.
     */
    private void getDataLokasiUnit()
    {
        // getSelectedItem is non-null here because this method runs only from the spinner's
        // selection listener, which is set together with an adapter holding at least one name.
        Call<ClsListPsvMon> call = ApiContainer.createAuthService().getGorongMap(pref.getString("token", ""),spn_egi.getSelectedItem().toString());

        call.enqueue(new Callback<ClsListPsvMon>() {
            @Override
            public void onResponse(Call<ClsListPsvMon> call, Response<ClsListPsvMon> response) {
                // Non-success responses and network failures are ignored, so the map keeps
                // whatever it showed before.
                if (response.isSuccessful()) {
                    ClsListPsvMon data = response.body();
                    try {

                        bitmapdraw=(BitmapDrawable)getResources().getDrawable(R.drawable.gorong);
                        Bitmap b=bitmapdraw.getBitmap();
                        smallMarker = Bitmap.createScaledBitmap(b, 100, 100, false);

                        latwo       = data.getLat();
                        lonwo       = data.getLon();

                        // reformatDate turns the server timestamp, which has a T between date and
                        // time, into day, short month name, year and hours:minutes for the
                        // snippet.
                        String update_date  = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy HH:mm", data.getInsertat());

                        // Double.valueOf throws NumberFormatException for non-numeric text and
                        // NullPointerException for null, which sends this handler to the catch
                        // before any marker is added.
                        position = new LatLng(Double.valueOf(latwo), Double.valueOf(lonwo));

                        // This marker is not added to AllMarkers, so removeAllMarkers never
                        // removes it. Each selection removes the previous one before adding another.
                        if (mkr_repair != null) mkr_repair.remove();
                        mkr_repair = google_map.addMarker(new MarkerOptions().position(new LatLng(Double.valueOf(latwo), Double.valueOf(lonwo))).anchor(1, 1)
                                .snippet("Lokasi : "+data.getLokasi()+"\nPanjang : "+data.getPanjang()+"\nJumlah : "+data.getJumlah()+"\nTebal : "+data.getTebal()+"\nDiameter : "+data.getDiameter()+"\nStatus : "+data.getStatus()+"\nLast Update : "+update_date)
                                .title(data.getGorong2())
                                .draggable(false)
                                .icon(BitmapDescriptorFactory.fromBitmap(smallMarker)));

                        // A second marker at the same spot goes into AllMarkers, so it is dropped
                        // together with the rest when the full list reloads, unlike mkr_repair.
                        Marker allMarker = google_map.addMarker(new MarkerOptions().position(new LatLng(Double.valueOf(latwo), Double.valueOf(lonwo))).anchor(1, 1)
                                .snippet("Lokasi : "+data.getLokasi()+"\nPanjang : "+data.getPanjang()+"\nJumlah : "+data.getJumlah()+"\nTebal : "+data.getTebal()+"\nDiameter : "+data.getDiameter()+"\nStatus : "+data.getStatus()+"\nLast Update : "+update_date)
                                .title(data.getGorong2())
                                .draggable(false)
                                .icon(BitmapDescriptorFactory.fromBitmap(smallMarker)));
                        AllMarkers.add(allMarker);

                        // Replaces the map's info window adapter with one showing the bold centred
                        // title above the grey snippet; the newline characters in the snippet put
                        // each field on its own line.
                        google_map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                            @Override
                            public View getInfoContents(Marker marker) {
                                LinearLayout info = new LinearLayout(PsvMonitoringSystem.this);
                                info.setOrientation(LinearLayout.VERTICAL);

                                TextView title = new TextView(PsvMonitoringSystem.this);
                                title.setTextColor(Color.BLACK);
                                title.setGravity(Gravity.CENTER);
                                title.setTypeface(null, Typeface.BOLD);
                                title.setText(marker.getTitle());

                                TextView snippet = new TextView(PsvMonitoringSystem.this);
                                snippet.setTextColor(Color.GRAY);
                                snippet.setText(marker.getSnippet());

                                info.addView(title);
                                info.addView(snippet);
                                return info;
                            }

                            @Override
                            public View getInfoWindow(Marker marker) {
                                return null;
                            }
                        });

                        // Centres on the selected record, replacing whatever view the list loader
                        // or the track drawing set.
                        google_map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14));

                    } catch (Exception e) {
                        Log.e("error", e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsListPsvMon> call, Throwable t) {

            }
        });
    }

    /**
     * Loads every point from the server, removes the previous AllMarkers set, and adds one marker
     * per record with a snippet chosen by the kind of name. setTrackRoad calls it after assigning
     * google_map.
     */
    private void getListDataLokasiUnit()
    {
        Call<List<ClsListPsvMon>> call = ApiContainer.createAuthService().GetGorong2Map(pref.getString("token", ""));

        call.enqueue(new Callback<List<ClsListPsvMon>>() {
            @Override
            public void onResponse(Call<List<ClsListPsvMon>> call, Response<List<ClsListPsvMon>> response) {
                // Markers are cleared before the success check, so an error status leaves the map
                // with no list markers, while a network failure never reaches here and keeps the
                // old ones.
                removeAllMarkers();
                if (response.isSuccessful()) {
                    List<ClsListPsvMon> data = response.body();
                    try {
                        // counter starts at 1 so only the first record moves the camera, after
                        // which it is 0; with records A, B and C the view centres on A at zoom 14.
                        Integer counter = 1;
                        for(ClsListPsvMon mon : data){
                            bitmapdraw=(BitmapDrawable)getResources().getDrawable(R.drawable.gorong);
                            Bitmap b=bitmapdraw.getBitmap();
                            smallMarker = Bitmap.createScaledBitmap(b, 100, 100, false);

                            latwo       = mon.getLat();
                            lonwo       = mon.getLon();

                            // A bad coordinate throws here and the catch ends the whole loop,
                            // keeping the markers already added for earlier records and skipping
                            // all later ones.
                            position = new LatLng(Double.valueOf(latwo), Double.valueOf(lonwo));

                            if(counter == 1){
                                google_map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14));
                                counter = 0;
                            }

                            String update_date  = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy HH:mm", mon.getInsertat());
                            // Branches are tested in order with substring matching, so the first
                            // match wins: a name containing both DT and GR takes the DT branch.
                            // The DT and EX snippets are the same, district and location followed
                            // by the update time.
                            if(mon.getGorong2().contains("DT")){
                                Marker allMarker = google_map.addMarker(new MarkerOptions().position(new LatLng(Double.valueOf(latwo), Double.valueOf(lonwo))).anchor(1, 1)
                                        .snippet("Lokasi : "+mon.getDistrict()+" / "+ mon.getLokasi()+"\nLast Update : "+update_date)
                                        .title(mon.getGorong2())
                                        .draggable(false)
                                        .icon(BitmapDescriptorFactory.fromBitmap(smallMarker)));
                                AllMarkers.add(allMarker);
                            } else if(mon.getGorong2().contains("EX")){
                                Marker allMarker = google_map.addMarker(new MarkerOptions().position(new LatLng(Double.valueOf(latwo), Double.valueOf(lonwo))).anchor(1, 1)
                                        .snippet("Lokasi : "+mon.getDistrict()+" / "+ mon.getLokasi()+"\nLast Update : "+update_date)
                                        .title(mon.getGorong2())
                                        .draggable(false)
                                        .icon(BitmapDescriptorFactory.fromBitmap(smallMarker)));
                                AllMarkers.add(allMarker);
                            } else if(mon.getGorong2().contains("GR") || mon.getGorong2().contains("DZ") || mon.getGorong2().contains("TF")){
                                Marker allMarker = google_map.addMarker(new MarkerOptions().position(new LatLng(Double.valueOf(latwo), Double.valueOf(lonwo))).anchor(1, 1)
                                        .snippet("Lokasi : "+mon.getDistrict()+" / "+ mon.getLokasi()+"\nArea : "+ mon.getLokasi()+"\nLast Update : "+update_date)
                                        .title(mon.getGorong2())
                                        .draggable(false)
                                        .icon(BitmapDescriptorFactory.fromBitmap(smallMarker)));
                                AllMarkers.add(allMarker);
                            } else {
                                Marker allMarker = google_map.addMarker(new MarkerOptions().position(new LatLng(Double.valueOf(latwo), Double.valueOf(lonwo))).anchor(1, 1)
                                        .snippet("Lokasi : "+mon.getLokasi()+"\nPanjang : "+mon.getPanjang()+"\nJumlah : "+mon.getJumlah()+"\nTebal : "+mon.getTebal()+"\nDiameter : "+mon.getDiameter()+"\nStatus : "+mon.getStatus()+"\nLast Update : "+update_date)
                                        .title(mon.getGorong2())
                                        .draggable(false)
                                        .icon(BitmapDescriptorFactory.fromBitmap(smallMarker)));
                                AllMarkers.add(allMarker);
                            }

                            // The adapter is set again on every iteration; each copy builds the
                            // same view, so the last one set is the one in effect.
                            google_map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                                @Override
                                public View getInfoContents(Marker marker) {
                                    LinearLayout info = new LinearLayout(PsvMonitoringSystem.this);
                                    info.setOrientation(LinearLayout.VERTICAL);

                                    TextView title = new TextView(PsvMonitoringSystem.this);
                                    title.setTextColor(Color.BLACK);
                                    title.setGravity(Gravity.CENTER);
                                    title.setTypeface(null, Typeface.BOLD);
                                    title.setText(marker.getTitle());

                                    TextView snippet = new TextView(PsvMonitoringSystem.this);
                                    snippet.setTextColor(Color.GRAY);
                                    snippet.setText(marker.getSnippet());

                                    info.addView(title);
                                    info.addView(snippet);
                                    return info;
                                }

                                @Override
                                public View getInfoWindow(Marker marker) {
                                    return null;
                                }
                            });
                        }

                    } catch (Exception e) {
                        Log.e("error", e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsListPsvMon>> call, Throwable t) {

            }
        });
    }

    /**
     * Calls the same list endpoint as the marker loader, but only to fill spn_egi with each
     * distinct name in first-seen order, so records A, B, A, C give A, B, C. An empty list leaves
     * the spinner without an adapter or listener, so no single-point request follows.
     */
    private void getSpinnerEgi()
    {
        Call<List<ClsListPsvMon>> call = ApiContainer.createAuthService().GetGorong2Map(pref.getString("token", ""));

        call.enqueue(new Callback<List<ClsListPsvMon>>() {
            @Override
            public void onResponse(Call<List<ClsListPsvMon>> call, Response<List<ClsListPsvMon>> response) {
                if (response.isSuccessful()) {
                    List<ClsListPsvMon> data = response.body();
                    try {
                        List<String> listEgi = new ArrayList<String>();
                        if(data.size() > 0){
                            for(ClsListPsvMon mon : data){
                                // Repeated names are dropped here by a linear search of the names
                                // collected so far.
                                if(listEgi.contains(mon.getGorong2())){
                                } else {
                                    listEgi.add(mon.getGorong2());
                                }
                            }

                            dataAdapterEgi = new ArrayAdapter<String>(PsvMonitoringSystem.this, R.layout.temp_item_spinner3, listEgi);
                            dataAdapterEgi.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_egi.setAdapter(dataAdapterEgi);
                            // Each selection, including the initial one the spinner reports after
                            // its adapter is set, starts a fresh single-point request.
                            spn_egi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {

                                    getDataLokasiUnit();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> argo) {

                                }
                            });
                        }

                    } catch (Exception e) {
                        Log.e("error", e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsListPsvMon>> call, Throwable t) {

            }
        });
    }

    /**
     * Removes only the markers in AllMarkers; mkr_repair, womarker and the track labels and lines
     * stay on the map.
     */
    private void removeAllMarkers(){
        for(Marker marker: AllMarkers)
        {
            marker.remove();
        }
        AllMarkers.clear();
    }

    /**
     * Renders text as a bitmap that tightly fits one line, used as the icon of track name markers.
     * ascent is negative, so -ascent is the distance from the top to the baseline; with an ascent
     * of -16.7 and a descent of 4.4, baseline is 16.7 and the height is (int)(16.7 + 4.4 + 0.5) =
     * 21.
     */
    public static Bitmap text2Bitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent();
        // An empty string measures to width 0, which createBitmap rejects, so the width is at least 1.
        int width = Math.max(1, (int) (paint.measureText(text) + 0.5f));
        // Adding 0.5 before the int cast rounds to the nearest pixel, as it does for the width: a
        // measured width of 40.6 gives 41, while 40.3 gives 40.
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // Drawing at x 0 and y baseline places the tallest glyph tops at the bitmap's top edge and
        // the descenders at its bottom.
        canvas.drawText(text, 0f, baseline, paint);
        return image;
    }

    /**
     * Rasterises a drawable at its intrinsic size into an ARGB bitmap for use as a marker icon.
     * The drawable must exist and report a positive intrinsic width and height; a drawable without
     * an intrinsic size reports -1, which createBitmap rejects.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        vectorDrawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Asks the server for the last update time and shows it in txt_statistik after the "Last
     * Update : " prefix. Parse or null errors are swallowed and a failed request does nothing, so
     * the text keeps whatever it held.
     */
    public void GetCreateAt() {
        Call<ClsListUnitProdty> call = ApiContainer.createAuthService().getLastUpdateEmob(pref.getString("token", ""));
        call.enqueue(new Callback<ClsListUnitProdty>() {
            @Override
            public void onResponse(Call<ClsListUnitProdty> call,  Response<ClsListUnitProdty> response) {
                if(response.isSuccessful()){
                    ClsListUnitProdty dataDetail = response.body();
                    try {
                        String lastUpdate  = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy HH:mm", dataDetail.getLast_update());
                        txt_statistik.setText("Last Update : "+lastUpdate);
                    }catch (Exception e){
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsListUnitProdty> call, Throwable t) {

            }
        });
    }

    /**
     * Shows a dialog in the rejected colour with title Info and the given message, and an Ok
     * button with no listener of its own; info-window taps and map taps report through it.
     */
    public void RedDialog(String pesan) {
        LovelyStandardDialog dialog;
        dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Info");
        dialog.setMessage(pesan);
        dialog.setPositiveButton("Ok",null);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psv_mon_gorong2);

        getIntent();
        // Every request below reads the token under "token" from these preferences, so pref must
        // be set before getSpinnerEgi, GetCreateAt and syncDataMaster run.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header =  getIntent().getStringExtra("header");
        setupActionBar();

        // initial map position
        latwo = "-3.748104527292449";
        lonwo = "103.7507401406765";

        no_data            = findViewById(R.id.no_data);
        no_data_foto       = findViewById(R.id.no_data_foto);
        failled_connect    = findViewById(R.id.failled_connect);
        prgs_master        = findViewById(R.id.prgs_master);
        sm_map             = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.sm_map);

        new ArrayList<>();

        // Loads tracks cached by an earlier sync so a map can be drawn before this run's sync
        // returns.
        itbl_prm_track = SugarRecord.listAll(tbl_prm_track.class);

        spn_egi     = findViewById(R.id.spn_egi);
        btn_update  = findViewById(R.id.btn_update);
        refreshimg  = findViewById(R.id.refreshimg);
        lnr_unit    = findViewById(R.id.lnr_unit);
        getToken =new SessionChecker(PsvMonitoringSystem.this);
        // Runs the session check before any of this screen's requests are started.
        getToken.checkSessionExpired();

        // Fills the spinner; its selection listener then loads one point, which needs google_map
        // from setTrackRoad.
        getSpinnerEgi();

        img_transparent             = findViewById(R.id.img_transparent);
        // Down and move events return false, so this listener does not consume them; every other
        // action, such as up or cancel, is reported as handled.
        img_transparent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        return false;
                    default:
                        return true;
                }
            }
        });


        // Refresh runs both steps: setDataMaster redraws at once from the cached rows, and the
        // sync callback redraws again from the new rows if the sync succeeds.
        refreshimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncDataMaster();
                setDataMaster();
            }
        });

        // txt_statistik is looked up before GetCreateAt starts, so the response always has a view
        // to write to.
        txt_statistik   = findViewById(R.id.txt_statistik);
        try{
            GetCreateAt();
        }catch (Exception e){

        }

        // Same pairing as refresh: an immediate draw from cached tracks, then a second draw once
        // fresh master data is stored.
        syncDataMaster();
        setDataMaster();

    }

    /**
     * Reloads tracks and the log row from the local tables, builds a progress entry for each
     * filled step of that row, and redraws the map when latwo and lonwo hold usable text.
     */
    public void setDataMaster() {
        itbl_prm_track = SugarRecord.listAll(tbl_prm_track.class);

        // The query selects rows whose docid is the literal ssss, and only the first match is used
        // below.
        itbl_prm_log = SugarRecord.findWithQuery(tbl_prm_log.class,
                "select * from TBLPRMLOG where docid ='" + "ssss" + "'");

        // With no matching row the step handling is skipped and only the redraw check runs.
        if(itbl_prm_log.size()>0) {
            prm_log = itbl_prm_log.get(0);

            // Steps are visited as 99, 98, then 7, 6, 5, 2, 1 and 0; each entry is built only when
            // its description is non-empty, and TextUtils.isEmpty treats null and the empty string
            // alike.
            if (!TextUtils.isEmpty(prm_log.getStep99desc())) {
                ClsPRMLogProgress itbl_prm_log_progress99 = new ClsPRMLogProgress();

                itbl_prm_log_progress99.setStep_status(prm_log.getStep99status());
                itbl_prm_log_progress99.setStep_desc(prm_log.getStep99desc());
                itbl_prm_log_progress99.setStep_user(prm_log.getStep99user());
                itbl_prm_log_progress99.setStep_date(prm_log.getStep99date());
                itbl_prm_log_progress99.setStep_position(prm_log.getStep99position());
            }

            if (!TextUtils.isEmpty(prm_log.getStep98desc())) {
                ClsPRMLogProgress itbl_prm_log_progress = new ClsPRMLogProgress();

                itbl_prm_log_progress.setStep_status(prm_log.getStep98status());
                itbl_prm_log_progress.setStep_desc(prm_log.getStep98desc());
                itbl_prm_log_progress.setStep_user(prm_log.getStep98user());
                itbl_prm_log_progress.setStep_date(prm_log.getStep98date());
                itbl_prm_log_progress.setStep_position(prm_log.getStep98position());
            }

            if (!TextUtils.isEmpty(prm_log.getStep7desc())) {
                ClsPRMLogProgress itbl_prm_log_progress = new ClsPRMLogProgress();

                itbl_prm_log_progress.setStep_status(prm_log.getStep7status());
                itbl_prm_log_progress.setStep_desc(prm_log.getStep7desc());
                itbl_prm_log_progress.setStep_user(prm_log.getStep7user());
                itbl_prm_log_progress.setStep_date(prm_log.getStep7date());
                itbl_prm_log_progress.setStep_position(prm_log.getStep7position());
            }


            if (!TextUtils.isEmpty(prm_log.getStep6desc())) {
                ClsPRMLogProgress itbl_prm_log_progress = new ClsPRMLogProgress();

                itbl_prm_log_progress.setStep_status(prm_log.getStep6status());
                itbl_prm_log_progress.setStep_desc(prm_log.getStep6desc());
                itbl_prm_log_progress.setStep_user(prm_log.getStep6user());
                itbl_prm_log_progress.setStep_date(prm_log.getStep6date());
                itbl_prm_log_progress.setStep_position(prm_log.getStep6position());
            }


            if (!TextUtils.isEmpty(prm_log.getStep5desc())) {
                ClsPRMLogProgress itbl_prm_log_progress = new ClsPRMLogProgress();

                itbl_prm_log_progress.setStep_status(prm_log.getStep5status());
                itbl_prm_log_progress.setStep_desc(prm_log.getStep5desc());
                itbl_prm_log_progress.setStep_user(prm_log.getStep5user());
                itbl_prm_log_progress.setStep_date(prm_log.getStep5date());
                itbl_prm_log_progress.setStep_position(prm_log.getStep5position());
            }

            if (!TextUtils.isEmpty(prm_log.getStep2desc())) {
                ClsPRMLogProgress itbl_prm_log_progress = new ClsPRMLogProgress();

                itbl_prm_log_progress.setStep_status(prm_log.getStep2status());
                itbl_prm_log_progress.setStep_desc(prm_log.getStep2desc());
                itbl_prm_log_progress.setStep_user(prm_log.getStep2user());
                itbl_prm_log_progress.setStep_date(prm_log.getStep2date());
                itbl_prm_log_progress.setStep_position(prm_log.getStep2position());
            }

            if (!TextUtils.isEmpty(prm_log.getStep1desc())) {
                ClsPRMLogProgress itbl_prm_log_progress = new ClsPRMLogProgress();

                itbl_prm_log_progress.setStep_status(prm_log.getStep1status());
                itbl_prm_log_progress.setStep_desc(prm_log.getStep1desc());
                itbl_prm_log_progress.setStep_user(prm_log.getStep1user());
                itbl_prm_log_progress.setStep_date(prm_log.getStep1date());
                itbl_prm_log_progress.setStep_position(prm_log.getStep1position());
            }

            if (!TextUtils.isEmpty(prm_log.getStep0desc())) {
                ClsPRMLogProgress itbl_prm_log_progress = new ClsPRMLogProgress();

                itbl_prm_log_progress.setStep_status(prm_log.getStep0status());
                itbl_prm_log_progress.setStep_desc(prm_log.getStep0desc());
                itbl_prm_log_progress.setStep_user(prm_log.getStep0user());
                itbl_prm_log_progress.setStep_date(prm_log.getStep0date());
                itbl_prm_log_progress.setStep_position(prm_log.getStep0position());
            }
        }

        // Both values must be non-null, non-empty and not a lone dash; otherwise no redraw happens
        // and the map keeps its last drawing. The onCreate seed passes this test.
        if (latwo!=null && !latwo.equals("") && !latwo.equals("-") ) {
            if (lonwo!=null && !lonwo.equals("-") && !lonwo.equals("") ) {
                setTrackRoad();
            }
        }
    }

    /**
     * Obtains the map, draws the cached tracks, sets the click handlers, centres on latwo and
     * lonwo, and finally loads the point markers. Without either the fine or the coarse location
     * permission, the callback only stores google_map, so no tracks or list markers appear.
     */
    public void setTrackRoad()
    {
        // Each call registers a new ready callback. Repeated calls replace the tracks drawn
        // before with a fresh drawing on the same map.
        sm_map.getMapAsync(new OnMapReadyCallback() {

            @Override
            public void onMapReady(GoogleMap xxxx) {
                // Stored before the permission check, so the single-point loader can still use the
                // map when the drawing below is skipped.
                google_map = xxxx;

                // Drawing proceeds when at least one of the two location permissions is granted,
                // which setMyLocationEnabled needs.
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                } else {

                    MapsInitializer.initialize(getApplicationContext());

                    google_map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    google_map.setMyLocationEnabled(true);
                    google_map.getUiSettings().setZoomControlsEnabled(true);

                    // Reads latwo and lonwo now, so after a loader has run this centres on the
                    // last point that loader handled rather than on the onCreate seed.
                    position = new LatLng(Double.valueOf(latwo), Double.valueOf(lonwo));

                    // The previous labels and lines are removed first, so repeated redraws do not
                    // stack copies on the map.
                    for (Marker label : trackLabels) label.remove();
                    trackLabels.clear();
                    for (Polyline line : trackLines) line.remove();
                    trackLines.clear();

                    // latlng collects the start points of POLYGONE rows.
                    List<LatLng> latlng = new ArrayList<>();
                    // Each row is drawn by its type: POLYLINE as a labelled segment, POLYGONE as a
                    // collected start point, and any other type as a short red mark.
                    for(int i = 0; i < itbl_prm_track.size(); i++){
                        Random rand = new Random();
                        String polycolor;
                        Double startlat = itbl_prm_track.get(i).getStartlat();
                        Double startlon = itbl_prm_track.get(i).getStartlon();
                        Double endlat = itbl_prm_track.get(i).getEndlat();
                        Double endlon = itbl_prm_track.get(i).getEndlon();
                        // POLYLINE rows start with the fixed dark blue; the line and its label
                        // always share one colour.
                        if(itbl_prm_track.get(i).getType().equals("POLYLINE")){
                            polycolor = "#2A3B6D";
                            int color = Color.parseColor(polycolor);

                            // ROAD category lines get a random colour per row, picked again on
                            // every redraw, so their colours change each time.
                            if (itbl_prm_track.get(i).getCategory().equals("ROAD")) {
                                // nextInt(0x1000000) gives 0 to 16777215, formatted as six
                                // zero-padded hex digits: 4096 becomes #001000 and 16777215
                                // becomes #ffffff, both accepted by parseColor.
                                polycolor = String.format("#%06x", rand.nextInt(0x1000000));
                                color = Color.parseColor(polycolor);

                            }

                            float[] distanceInMeters = new float[1];
                            Location.distanceBetween(startlat, startlon, endlat, endlon, distanceInMeters);

                            // Converts to radians and adds the two points as unit vectors on the
                            // sphere. With start (0, 0) and end (0, 10): xx = cos 10° ≈ 0.985, yy
                            // = sin 10° ≈ 0.174, zz = 0, so lat = 0 and lon = atan2(0.174, 1.985)
                            // ≈ 0.0873 rad, which is 5°.
                            double dLong = Math.toRadians(endlon - startlon);
                            double startlat1 = Math.toRadians(startlat);
                            double endlat1 = Math.toRadians(endlat);
                            double startlon1 = Math.toRadians(startlon);

                            double xx = Math.cos(endlat1) * Math.cos(dLong);
                            double yy = Math.cos(endlat1) * Math.sin(dLong);
                            double zz = Math.sin(startlat1) + Math.sin(endlat1);

                            // midpoint of the segment, where the name label is placed
                            double lat = Math.atan2(zz, Math.sqrt((Math.cos(startlat1) + xx) * (Math.cos(startlat1) + xx) + yy * yy));
                            double lon = startlon1 + Math.atan2(yy, Math.cos(startlat1) + xx);
                            double latDegree = Math.toDegrees(lat);
                            double lonDegree = Math.toDegrees(lon);

                            // The label is centred on the midpoint by the 0.5, 0.5 anchor, shows
                            // the track name rendered at text size 18 in the line colour, and has
                            // the name as its title for the info window.
                            trackLabels.add(google_map.addMarker(new MarkerOptions().position(new LatLng(latDegree, lonDegree))
                                    .anchor(0.5f, 0.5f)
                                    .title(itbl_prm_track.get(i).getName())
                                    .icon(BitmapDescriptorFactory.fromBitmap(PsvMonitoringSystem.text2Bitmap(itbl_prm_track.get(i).getName(), 18, color)))
                                    .draggable(false)));

                            // geodesic(true) draws the shortest path over the globe, which matches
                            // the spherical midpoint used for the label on long segments.
                            PolylineOptions options = new PolylineOptions().add(
                                    new LatLng(startlat, startlon), new LatLng(endlat, endlon)).width(6f).geodesic(true)
                                    .color(Color.parseColor(polycolor));
                            trackLines.add(google_map.addPolyline(options));
                        } else if(itbl_prm_track.get(i).getType().equals("POLYGONE")){
                            latlng.add(new LatLng(startlat, startlon));
                        } else {
                            // Other types become a red stroke from the start point to a point
                            // 0.00008° further north and east; 0.00008° of latitude is about 8.9
                            // m, and the east step shrinks with the cosine of the latitude.
                            PolylineOptions options_area = new PolylineOptions().add(
                                    new LatLng(startlat, startlon), new LatLng(startlat+0.00008, startlon+0.00008)).width(6f).geodesic(true)
                                    .color(Color.parseColor("#ff0000"));
                            trackLines.add(google_map.addPolyline(options_area));
                        }
                    }

                    pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
                    Call<List<ClsWosUnitActLoc>> call = ApiContainer.createAuthService().WosGetUnitLocActual(pref.getString("token", ""),"MTBU");
                    call.enqueue(new Callback<List<ClsWosUnitActLoc>>() {
                        @Override
                        public void onResponse(Call<List<ClsWosUnitActLoc>> call, Response<List<ClsWosUnitActLoc>> response) {
                            if(response.isSuccessful()){
                                List<ClsWosUnitActLoc> objeto_wo = response.body();
                                for (ClsWosUnitActLoc data : objeto_wo) {
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {
                            Log.e("ERROR", t.toString());
                        }
                    });

                    // Tapping any info window opens RedDialog with the marker title followed
                    // directly by its snippet, with no separator between them.
                    google_map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                        @Override
                        public void onInfoWindowClick(Marker marker) {
                            String markerText = marker.getTitle().toString() + (marker.getSnippet() != null ? marker.getSnippet() : "");
                            PsvMonitoringSystem.this.RedDialog("Data Detail Not Found 2 " + markerText);
                        }
                    });

                    // A map tap keeps a single pin: the earlier womarker is removed, mMarkerPoints
                    // is reset to the new point, the coordinates are shown in a dialog and a new
                    // pin is added.
                    google_map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latLng) {

                            // mMarkerPoints is non-empty exactly when an earlier tap added
                            // womarker, so remove is only called on a marker that exists.
                            if (mMarkerPoints.size() > 0) {
                                womarker.remove();
                                mMarkerPoints.clear();
                                mMarkerPoints.add(latLng);
                                MarkerOptions markerOption = new MarkerOptions();
                                markerOption.position(latLng);
                                PsvMonitoringSystem.this.RedDialog("" + markerOption.getPosition().latitude + " " + markerOption.getPosition().longitude);
                                womarker = google_map.addMarker(markerOption);
                            } else {
                                mMarkerPoints.add(latLng);
                                MarkerOptions markerOption = new MarkerOptions();
                                markerOption.position(latLng);
                                PsvMonitoringSystem.this.RedDialog("" + markerOption.getPosition().latitude + " " + markerOption.getPosition().longitude);
                                womarker = google_map.addMarker(markerOption);
                            }
                        }
                    });

                    // This centres the map first; when the list arrives, getListDataLokasiUnit
                    // moves the camera again to its first record, if there is one.
                    google_map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14));

                    // Called last so that google_map is set; it also clears the previous list
                    // markers, so each redraw ends with a single fresh set.
                    getListDataLokasiUnit();
                }

            }
        });
    }

    /**
     * Shows the up arrow and a fixed title; when the theme provides no action bar, nothing is set.
     */
    public void setupActionBar(){
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("PSV Monitoring Gorong2");
        }
    }

    /**
     * Builds a confirmation dialog in the primary colour that shows the given message, with Yes
     * and No side by side.
     */
    public void showConfirmDialog(String message){
        LovelyStandardDialog dialog;
        final String citem = message;

        dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary)
                .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                .setTitle("Confirmation");
        dialog.setMessage(citem);

        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.setNegativeButton("No", null);

        dialog.show();
    }

    /**
     * setCancelable(false) stops back presses and outside taps from closing this dialog, leaving
     * Ok as the way to close it.
     */
    public void showDialogIfo(String message){
        LovelyStandardDialog dialog;
        final String citem = message;

        dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved)
                .setCancelable(false)
                .setIcon(R.drawable.ic_smile)
                .setTitle("Info");
        dialog.setMessage(citem);

        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        dialog.show();
    }

    /**
     * Downloads all master data in one request, replaces the local tables with it, then redraws
     * through setDataMaster. The progress dialog is shown and dismissed only when type_load1 is
     * non-zero, so the show and dismiss checks must stay in step.
     */
    public void syncDataMaster() {
        syncState = 1;
        if(type_load1 != 0) {
            progressDialog = new ProgressDialog(PsvMonitoringSystem.this);
            progressDialog.setMessage("Sync Data Master....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            // The dialog's spinner is tinted with the fixed blue; the lookup runs after show, once
            // the dialog's views exist.
            ProgressBar mProgressBar = progressDialog.findViewById(android.R.id.progress);
            mProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        }

        // Uses ApiClient's service with the token passed as an argument; the reply is handled on
        // the main thread, where the database writes below also run.
        ApiClient.getApiService().GetDataMaster(pref.getString("token", "")).enqueue(new Callback<ClsDataMaster>() {
            @Override
            public void onFailure(Call<ClsDataMaster> call, Throwable t) {
                syncErrorCode = 3;
                if(type_load1 != 0) progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call<ClsDataMaster> call, Response<ClsDataMaster> response) {
                if (response.isSuccessful()) {
                    ClsDataMaster dataMaster = response.body();

                    // Each table is cleared with deleteAll and then refilled from the reply, one
                    // table at a time, so the set is not replaced as a single unit; saveInTx wraps
                    // only the inserts of each list.
                    data_emp = dataMaster.getData_emp();
                    SugarRecord.deleteAll(tbl_prm_data_emp.class);
                    data_emp.save();

                    list_egi = dataMaster.getEgi();
                    SugarRecord.deleteAll(tbl_prm_egi.class);
                    SugarRecord.saveInTx(list_egi);

                    list_unit = dataMaster.getUnit();
                    SugarRecord.deleteAll(tbl_prm_unit.class);
                    SugarRecord.saveInTx(list_unit);

                    list_zoneutm = dataMaster.getZoneutm();
                    SugarRecord.deleteAll(tbl_prm_zoneutm.class);
                    SugarRecord.saveInTx(list_zoneutm);

                    list_road = dataMaster.getRoad();
                    SugarRecord.deleteAll(tbl_prm_road.class);
                    SugarRecord.saveInTx(list_road);

                    List<tbl_prm_road> list_r = SugarRecord.listAll(tbl_prm_road.class);

                    list_roaster = dataMaster.getRoaster();
                    SugarRecord.deleteAll(tbl_prm_roaster.class);
                    SugarRecord.saveInTx(list_roaster);

                    list_woclass = dataMaster.getWoclass();
                    SugarRecord.deleteAll(tbl_prm_woclass.class);
                    SugarRecord.saveInTx(list_woclass);

                    itbl_prm_woreference = dataMaster.getWoreference();
                    SugarRecord.deleteAll(tbl_prm_woreference.class);
                    SugarRecord.saveInTx(itbl_prm_woreference);

                    list_permission = dataMaster.getPermission();
                    SugarRecord.deleteAll(tbl_prm_permission.class);
                    SugarRecord.saveInTx(list_permission);

                    list_status = dataMaster.getStatus();
                    SugarRecord.deleteAll(tbl_prm_status.class);
                    SugarRecord.saveInTx(list_status);

                    list_action = dataMaster.getAction();
                    SugarRecord.deleteAll(tbl_prm_action.class);
                    SugarRecord.saveInTx(list_action);

                    list_workflow = dataMaster.getWorkflow();
                    SugarRecord.deleteAll(tbl_prm_workflow.class);
                    SugarRecord.saveInTx(list_workflow);

                    // The track rows stored here are what setDataMaster reloads for setTrackRoad
                    // to draw.
                    list_track = dataMaster.getTrack();
                    SugarRecord.deleteAll(tbl_prm_track.class);
                    SugarRecord.saveInTx(list_track);

                    list_pending = dataMaster.getPending();
                    SugarRecord.deleteAll(tbl_prm_pending.class);
                    SugarRecord.saveInTx(list_pending);

                    // Positions and districts arrive as plain strings, so each one becomes a new
                    // row saved on its own.
                    SugarRecord.deleteAll(tbl_prm_list_position.class);
                    list_position = dataMaster.getPosition();

                    for(String position:list_position){
                        tbl_prm_list_position mposition = new tbl_prm_list_position();
                        mposition.setPosition(position);
                        mposition.save();
                    }

                    SugarRecord.deleteAll(tbl_prm_list_district.class);
                    list_district = dataMaster.getDistrict();

                    for(String district:list_district){
                        tbl_prm_list_district mdistrict = new tbl_prm_list_district();
                        mdistrict.setDistrict(district);
                        mdistrict.save();
                    }

                    // Stores the device time of this sync under tgl_sync_data_master_prm as
                    // day/month/year hours:minutes, formatted with Locale.US.
                    SharedPreferences.Editor editor = pref.edit();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
                    String time = dateFormat.format(new Date());
                    editor.putString("tgl_sync_data_master_prm", time);
                    editor.apply();

                    // Redraws from the tables just written; syncState becomes 2 only after this
                    // call returns.
                    setDataMaster();

                    syncState = 2;
                    if(type_load1 != 0) progressDialog.dismiss();
                } else {
                    // A non-success status marks the sync as failed and closes the dialog, leaving
                    // every local table as it was.
                    syncErrorCode = 3;
                    if(type_load1 != 0) progressDialog.dismiss();
                }
            }
        });
    }
}
