/*
 * Shows gorong2 entries from the server on a Google map and in a searchable list, on top of road
 * tracks kept in local SugarRecord tables. onCreate binds the views and requests the entry list
 * through getSpinnerEgi, which fills the RecyclerView and a spinner of distinct gorong2 codes. It
 * also starts syncDataMaster, whose success rewrites the local tables and calls setDataMaster.
 * setDataMaster calls setTrackRoad, which draws tracks and road labels once the map is ready,
 * installs the tap handlers and then places one marker per entry through getListDataLokasiUnit.
 * Picking a code in the spinner runs getDataLokasiUnit, which marks and centers that one entry.
 * latwo, lonwo, position, google_map and AllMarkers are shared by all these callbacks, so
 * whichever response arrives last decides the camera target.
 */
package com.calnovik.general.mtbu.psv.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.orm.SugarRecord;
import com.calnovik.general.mtbu.fpt.model.ClsListUnitProdty;
import com.calnovik.general.mtbu.psv.adapter.AdapterListPsvGorong2;
import com.calnovik.general.mtbu.psv.model.ClsListPsvMon;
import com.calnovik.road_maintenance.model.ClsPRMLogProgress;
import com.calnovik.general.mtbu.wos.model.ClsDataMaster;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ReturnValue;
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

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import app.SessionChecker;
import app.util.ApiContainer;
import app.mapping.adapter2.PrmPhotoAdapter;
import app.mapping.adapter2.WoPhotoAdapter;

import java.text.DateFormat;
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
 * Retrofit delivers every enqueue callback here on the Android main thread. The callbacks can
 * therefore touch views, the map and the shared fields directly, and they never run at the same
 * time as each other or as the lifecycle methods.
 */
public class PsvMonitoringGorong2 extends AppCompatActivity {

    /**
     * getDataFiltered replaces this adapter on every list response. The search box filters
     * whichever instance is current at the moment a key is typed.
     */
    public AdapterListPsvGorong2 adapter;
    public RecyclerView rv_listgorong2;
    public EditText edt_search,edt_material,edt_wo_reference,edt_egi,edt_wh,edt_wh_dtd,edt_volume;
    public RelativeLayout no_data,no_data_foto,failled_connect,prgs_master,rlt_master;
    public SupportMapFragment sm_map;
    public GoogleMap google_map;
    /**
     * Holds the last coordinate parsed by any of the map methods. setTrackRoad recomputes it from
     * latwo and lonwo before its first camera move.
     */
    public LatLng position;
    public SharedPreferences pref;
    /**
     * Track rows read from the local tbl_prm_track table. setDataMaster reloads them, so the next
     * setTrackRoad pass draws the tracks from a completed sync.
     */
    public List<tbl_prm_track> itbl_prm_track = new ArrayList<tbl_prm_track>();
    public List<tbl_prm_log> itbl_prm_log = new ArrayList<tbl_prm_log>();
    public tbl_prm_log prm_log = new tbl_prm_log();
    public TextView tv_area,tv_doc_status,txt_plan_wh,txt_plan_wh_ibs,txt_act_wh,txt_act_hm,txtSub,txtUpdateby,tdheng,tsp,txtTanggal;
    public EditText txtEqn,txtKetSp,txtActv,txtPrior;

    public String NOWO,PhotoPath,PhotoPathOri,activity,detail;
    public Button btn_update;
    public RecyclerView rv_foto,rv_foto_preview,rv_foto_preview_wo,rv_log_progress;
    public EditText txtPlanGlpsv,tProgGLPSV,tClosedGLPSV,etRemark,idStartp,idStopp,etKendalainput,tnamaglpsv1,tnrpglpsv1,etProgrss;
    public TextView txtKendalakoor;
    public String status;
    public List<String> fotofl = new ArrayList<>();


    public PrmPhotoAdapter adapterPRMFotoPreview;
    public WoPhotoAdapter adapterWosFotoWO;
    public tbl_prm_data_emp data_emp;
    public List<tbl_prm_data_emp> itbl_prm_data_emp = new ArrayList<tbl_prm_data_emp>();
    public List<tbl_prm_road> itbl_prm_road = new ArrayList<tbl_prm_road>();
    public List<tbl_prm_egi> itbl_prm_egi = new ArrayList<tbl_prm_egi>();
    public List<tbl_prm_unit> itbl_prm_unit = new ArrayList<tbl_prm_unit>();
    public List<tbl_prm_woclass> itbl_prm_woclass = new ArrayList<tbl_prm_woclass>();
    public List<tbl_prm_woreference> itbl_prm_woreference = new ArrayList<tbl_prm_woreference>();
    public List<tbl_prm_roaster> itbl_prm_roaster = new ArrayList<tbl_prm_roaster>();
    public List<tbl_prm_center_point> itbl_prm_center_point = new ArrayList<tbl_prm_center_point>();


    public Spinner spn_egi;
    /**
     * Kept as strings so setDataMaster can reject null, empty and "-" before parsing. onCreate
     * seeds a fixed coordinate. getListDataLokasiUnit and getDataLokasiUnit then overwrite these
     * with each entry they parse, so later redraws start from the last parsed entry.
     */
    public String latwo, lonwo;
    public ArrayAdapter<String> dataAdapterJalan,dataAdapterW,dataAdapterWinit,dataAdapterEgi,dataAdapterPeriode;
    public String waktuaktualintent,listfotointent,areas,whjam;
    public String bulan,tahun,periode,priority,stat,statprog,statusaps,position_s,center_point_s;
    public int width, height;
    /**
     * The 100 by 100 pixel icon is rebuilt on every marker response. Each marker receives its own
     * descriptor created from this bitmap when the marker is added.
     */
    public Bitmap smallMarker;
    /**
     * mkr_repair holds the extra marker added for the spinner selection and is removed before the
     * next selection draws its own. womarker holds the single marker dropped by a map tap.
     */
    public Marker womarker,roadname,mkr_maintenance,mkr_construction,mkr_repair,mkr_regrade;
    public Polyline polyline;
    public LatLng center_point;

    /**
     * Holds at most one point, because the map click handler clears it before adding. Its size
     * only tells the handler whether a womarker already exists that has to be removed.
     */
    public ArrayList<LatLng> mMarkerPoints = new ArrayList<LatLng>();
    public String nowos;

    public List<String> list_foto_preview = new ArrayList<String>();

    public List<String> list_foto_preview_wo = new ArrayList<String>();
    public RelativeLayout no_data_foto_preview,no_data_foto_preview_wo;
    /**
     * syncDataMaster sets syncState to 1 when it starts and to 2 on success. syncFailState becomes
     * 3 on an HTTP error or a network failure, and nothing in this class sets it back.
     */
    public int syncState, syncFailState, retryCount;

    /**
     * Used by syncDataMaster for both show and dismiss. hapusGorong2 creates its own local dialog,
     * so the two dialogs cannot dismiss each other.
     */
    public ProgressDialog progressDialog;

    public List<tbl_prm_egi> list_egi = new ArrayList<tbl_prm_egi>();
    public List<tbl_prm_unit> list_unit = new ArrayList<tbl_prm_unit>();
    public List<tbl_prm_zoneutm> list_zoneutm = new ArrayList<tbl_prm_zoneutm>();
    public List<tbl_prm_road> list_road = new ArrayList<tbl_prm_road>();
    public List<tbl_prm_roaster> list_roaster = new ArrayList<tbl_prm_roaster>();
    public List<tbl_prm_woclass> list_woclass = new ArrayList<tbl_prm_woclass>();
    public List<tbl_prm_action> list_action = new ArrayList<tbl_prm_action>();
    public List<tbl_prm_workflow> list_workflow = new ArrayList<tbl_prm_workflow>();
    public List<tbl_prm_track> list_track = new ArrayList<tbl_prm_track>();
    public List<tbl_prm_permission> list_permission = new ArrayList<tbl_prm_permission>();
    public List<tbl_prm_status> list_status = new ArrayList<tbl_prm_status>();
    public List<tbl_prm_task> list_task = new ArrayList<tbl_prm_task>();
    public List<tbl_prm_log> list_log = new ArrayList<tbl_prm_log>();
    public List<String> list_foto = new ArrayList<String>();
    public List<String> list_foto_wo = new ArrayList<String>();

    public PrmPhotoAdapter adapterWosFoto;

    public List<tbl_prm_task> itbl_prm_task = new ArrayList<tbl_prm_task>();
    public List<tbl_prm_task> list_maintenance = new ArrayList<tbl_prm_task>();
    public List<tbl_prm_task> list_repair = new ArrayList<tbl_prm_task>();
    public List<tbl_prm_task> list_construction = new ArrayList<tbl_prm_task>();
    public List<tbl_prm_pending> list_pending = new ArrayList<tbl_prm_pending>();
    public tbl_prm_task prm_task = new tbl_prm_task();
    public HashMap<Marker, String> mHashMap = new HashMap<>();
    public ArrayList<Marker> list_mkr_construction = new ArrayList<>();
    public ArrayList<Marker> list_mkr_repair = new ArrayList<>();
    public ArrayList<Marker> list_mkr_maintenance = new ArrayList<>();

    public ArrayList<Marker> list_mkr_regrade = new ArrayList<>();
    public ArrayList<Marker> list_roadname = new ArrayList<>();
    /**
     * Holds the polylines drawn by setTrackRoad. Together with list_roadname it lets each redraw
     * remove the previous tracks first, so copies do not stack up.
     */
    private final List<Polyline> list_track_line = new ArrayList<>();

    public List<String> list_position = new ArrayList<String>();
    public List<String> list_district = new ArrayList<String>();
    public BitmapDrawable bitmapdraw;

    public String header;
    public Map<Marker, Map<String, Object>> markers = new HashMap<>();
    public Map<String, Object> dataModel = new HashMap<>();
    /**
     * Holds the entry markers added by getListDataLokasiUnit and getDataLokasiUnit.
     * removeAllMarkers clears them at the start of each full reload.
     */
    public List<Marker> AllMarkers = new ArrayList<>();
    /**
     * getSpinnerEgi first empties the previous list and then replaces this reference with the
     * response body. Any object still holding the old list sees it as empty.
     */
    public List<ClsListPsvMon> iList = new ArrayList<>();
    /**
     * Static reference set in onCreate. Each newer instance of this activity overwrites it.
     */
    public static PsvMonitoringGorong2 instance;
    public ImageView img_transparent,img_add_photo,img_wo_class,refreshimg;
    public SwipeRefreshLayout swipeRefresh;
    public NestedScrollView scrl_master;
    public LinearLayout lnr_unit;
    public PopupWindow popupWindow;

    public String nama_foto_s;

    /**
     * Holds the distinct gorong2 codes in first-seen order. Its indexes match the spinner
     * positions, which pindahkanLokasi relies on when it maps a code to a position.
     */
    public final List<String> field_lokasi = new ArrayList<>();

    public TextView txt_statistik;


    /**
     * finish() ends this activity even when super.onBackPressed has used the press for something
     * else, for example popping a fragment back stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Reloads the list and the spinner whenever the screen comes back, for instance after
     * PsvUpdateDetailGorong2 closes. On first start onCreate has already made the same request, so
     * two GetGorong2Map calls go out and whichever answers last sets iList and the spinner.
     */
    @Override
    public void onResume() {
        super.onResume();
        getSpinnerEgi();
    }

    /**
     * Order matters here. pref and the views must be bound before the first requests are queued,
     * sm_map must be found before setDataMaster reaches setTrackRoad, and txt_statistik must be
     * found before GetCreateAt can fill it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from the general module's R, while some drawables below come from
        // com.calnovik.onepama.R; keep the two apart when moving resources.
        setContentView(com.calnovik.onepama.general.R.layout.activity_psv_mon_gorong2);
        Intent intent = getIntent();
        // Every API call reads the token from the "opage" preferences at call time, so a renewed
        // token is picked up by the next request.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // Passed on to the adapter built in getDataFiltered. It is null when the launching Intent
        // has no "header" extra.
        header = getIntent().getStringExtra("header");
        instance = this;
        setupActionBar();

        // This first adapter is never attached to the RecyclerView. getDataFiltered attaches a
        // fresh one once data arrives, but the search watcher can still reach this one before
        // then.
        adapter = new AdapterListPsvGorong2(PsvMonitoringGorong2.this, iList);
        rv_listgorong2 = findViewById(com.calnovik.onepama.general.R.id.rv_pkh);
        rv_listgorong2.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_listgorong2.setLayoutManager(layoutManager);
        rv_listgorong2.setNestedScrollingEnabled(false);

        // Fixed starting coordinate. It lets setDataMaster's non-empty check pass and gives
        // setTrackRoad a camera target before any entry has loaded.
        latwo = "-3.748104527292449";
        lonwo = "103.7507401406765";

        edt_search = findViewById(com.calnovik.onepama.general.R.id.edt_search);
        no_data = findViewById(com.calnovik.onepama.general.R.id.no_data);
        no_data_foto = findViewById(com.calnovik.onepama.general.R.id.no_data_foto);
        failled_connect = findViewById(com.calnovik.onepama.general.R.id.failled_connect);
        prgs_master = findViewById(com.calnovik.onepama.general.R.id.prgs_master);
        // Must be looked up before setDataMaster runs, because setTrackRoad calls getMapAsync on
        // it.
        sm_map = (SupportMapFragment) getSupportFragmentManager().findFragmentById(com.calnovik.onepama.general.R.id.sm_map);
        new ArrayList<>();
        // Loads the cached tracks now. setDataMaster reads them again, so a sync that finishes
        // later replaces this list before the next draw.
        itbl_prm_track = SugarRecord.listAll(tbl_prm_track.class);

        spn_egi = findViewById(com.calnovik.onepama.general.R.id.spn_egi);
        btn_update = findViewById(com.calnovik.onepama.general.R.id.btn_update);
        refreshimg = findViewById(com.calnovik.onepama.general.R.id.refreshimg);
        lnr_unit = findViewById(com.calnovik.onepama.general.R.id.lnr_unit);

        // checkSessionExpired runs before any of the requests below are queued. The checker is
        // kept in the getToken field declared further down.
        getToken = new SessionChecker(PsvMonitoringGorong2.this);
        getToken.checkSessionExpired();

        // The response fills both the list and the spinner. If the response is empty, the spinner
        // is left without new items.
        getSpinnerEgi();

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Filters whatever adapter is current when the key is typed. Any exception
                    // from the filter is dropped, so typing cannot crash the screen.
                    adapter.getFilter().filter(s);
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    int jum = adapter.items.size();
                } catch (Exception e) {
                }
            }
        });

        img_transparent = findViewById(com.calnovik.onepama.general.R.id.img_transparent);
        // Returns false for ACTION_DOWN and ACTION_MOVE, so this view does not consume them, and
        // true for every other action such as ACTION_UP. Because the down event is not consumed,
        // Android normally sends the rest of that gesture elsewhere, and the events fall through
        // to what lies beneath.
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

        refreshimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Queues the sync first, then setDataMaster redraws at once from the tables as
                // they are now. A successful sync calls setDataMaster again later, so the map is
                // drawn twice per refresh.
                syncDataMaster();
                setDataMaster();
            }
        });

        txt_statistik = findViewById(com.calnovik.onepama.general.R.id.txt_statistik);
        try {
            // Synchronous failures are ignored here, and the callback ignores its own errors, so
            // the last-update label may keep its layout text.
            GetCreateAt();
        }catch (Exception e){

        }

        // Same order as the refresh button: queue the master-data sync, then draw from the cached
        // tables right away without waiting for the sync to finish.
        syncDataMaster();
        setDataMaster();


    }

    /**
     * The support action bar can be null, for example under a theme without one, in which case the
     * up arrow and the fixed title are skipped.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Galrito Mobile");
        }
    }


    /**
     * Created in onCreate and held as a field so the session checker outlives that method.
     */
    public SessionChecker getToken;



    /**
     * Supplies the click listener that the four-argument adapter constructor in getDataFiltered
     * requires.
     */
    private AdapterListPsvGorong2.OnItemClickListener getItemClick(){
        return new AdapterListPsvGorong2.OnItemClickListener() {
            @Override
            public void onItemClick(ClsListPsvMon item) {

            }
        };
    }

    /**
     * Full reload of the entry markers. It is called only at the end of onMapReady, so google_map
     * is already set when the response arrives.
     */
    private void getListDataLokasiUnit() {

        Call<List<ClsListPsvMon>> call = ApiContainer.createAuthService().GetGorong2Map(pref.getString("token", ""));
        call.enqueue(new Callback<List<ClsListPsvMon>>() {
            @Override
            public void onResponse(Call<List<ClsListPsvMon>> call, Response<List<ClsListPsvMon>> response) {
                // The old markers are removed before the success check. An HTTP error response
                // therefore leaves the map with no entry markers until the next reload, while a
                // network failure goes to the empty onFailure and leaves them in place.
                removeAllMarkers();
                if (response.isSuccessful()) {
                    try {
                        final List<ClsListPsvMon> dataresponse = response.body();
                        // Flag for the first entry whose coordinates parse, so that only this
                        // entry moves the camera. For example, if the first entry has lat "-",
                        // Double.valueOf throws before the move and the flag stays 1. The camera
                        // then goes to the second entry instead.
                        Integer rootview=1;
                        for (ClsListPsvMon jsonResponse : dataresponse) {
                          try {
                            // The icon is decoded and scaled again for every entry. All markers in
                            // this pass use the same 100 by 100 image.
                            bitmapdraw = (BitmapDrawable) getResources().getDrawable(com.calnovik.onepama.general.R.drawable.helm);
                            Bitmap b = bitmapdraw.getBitmap();
                            smallMarker = Bitmap.createScaledBitmap(b, 100, 100, false);

                            // These shared fields are overwritten for each entry. After the loop,
                            // latwo, lonwo and position hold the last entry that got this far, and
                            // setDataMaster and setTrackRoad reuse them.
                            latwo = jsonResponse.getLat();
                            lonwo = jsonResponse.getLon();

                            // Double.valueOf throws on a missing or non-numeric coordinate. The
                            // catch at the end of this pass then skips the entry, and the loop
                            // goes on with the next one.
                            position = new LatLng(Double.valueOf(latwo),
                                    Double.valueOf(lonwo));
                            if (rootview == 1){
                                google_map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14));
                                rootview=0;
                            }

                            String date_s = jsonResponse.getInsertat();
                            String date_format = "dd-MMM-yyyy HH:mm";
                            // Converts from the server pattern yyyy-MM-dd'T'HH:mm:ss to the
                            // display pattern dd-MMM-yyyy HH:mm used in every snippet on this
                            // screen.
                            String date_r = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", date_format, date_s);

                            // The branch is chosen by substring of the code, tested in this order.
                            // A code containing "DT" always takes the first branch, even if it
                            // also contains "EX" or "GR". The first three branches show district
                            // and location, and the last shows measurements and status. A null
                            // code throws here, and the catch below skips that entry.
                            if (jsonResponse.getGorong2().contains("DT")){
                                MarkerOptions mMarkerOptions = new MarkerOptions();
                                mMarkerOptions.position(new LatLng(Double.valueOf(jsonResponse.getLat()), Double.valueOf(jsonResponse.getLon())));
                                mMarkerOptions.anchor(1.0f, 1.0f);
                                mMarkerOptions.snippet("Lokasi : " +  jsonResponse.getDistrict()+" / "+jsonResponse.getLokasi() + "\nLast Update : "+date_r );
                                mMarkerOptions.title(jsonResponse.getGorong2());
                                mMarkerOptions.draggable(false);
                                mMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
                                Marker jobcode = google_map.addMarker(mMarkerOptions);
                                AllMarkers.add(jobcode);
                            }else if (jsonResponse.getGorong2().contains("EX")){
                                MarkerOptions mMarkerOptions = new MarkerOptions();
                                mMarkerOptions.position(new LatLng(Double.valueOf(jsonResponse.getLat()), Double.valueOf(jsonResponse.getLon())));
                                mMarkerOptions.anchor(1.0f, 1.0f);
                                mMarkerOptions.snippet("Lokasi : " +  jsonResponse.getDistrict()+" / "+jsonResponse.getLokasi() + "\nLast Update : "+date_r);
                                mMarkerOptions.title(jsonResponse.getGorong2());
                                mMarkerOptions.draggable(false);
                                mMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
                                Marker jobcode = google_map.addMarker(mMarkerOptions);
                                AllMarkers.add(jobcode);
                            }else if (jsonResponse.getGorong2().contains("GR") || jsonResponse.getGorong2().contains("DZ") || jsonResponse.getGorong2().contains("TF")){
                                MarkerOptions mMarkerOptions = new MarkerOptions();
                                mMarkerOptions.position(new LatLng(Double.valueOf(jsonResponse.getLat()), Double.valueOf(jsonResponse.getLon())));
                                mMarkerOptions.anchor(1.0f, 1.0f);
                                // This branch adds an Area line that repeats getLokasi after the
                                // district and location line.
                                mMarkerOptions.snippet("Lokasi : " +  jsonResponse.getDistrict()+" / "+jsonResponse.getLokasi() + "\nArea : " + jsonResponse.getLokasi() + "\nLast Update : "+date_r);
                                mMarkerOptions.title(jsonResponse.getGorong2());
                                mMarkerOptions.draggable(false);
                                mMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
                                Marker jobcode = google_map.addMarker(mMarkerOptions);
                                AllMarkers.add(jobcode);
                            }else{
                                MarkerOptions mMarkerOptions = new MarkerOptions();
                                mMarkerOptions.position(new LatLng(Double.valueOf(jsonResponse.getLat()), Double.valueOf(jsonResponse.getLon())));
                                mMarkerOptions.anchor(1.0f, 1.0f);
                                mMarkerOptions.snippet("Lokasi : " +  jsonResponse.getLokasi()
                                        +"\nPanjang : "+jsonResponse.getPanjang()
                                        +"\nJumlah : "+jsonResponse.getJumlah()
                                        +"\nTebal : "+jsonResponse.getTebal()
                                        +"\nDiameter : "+jsonResponse.getDiameter()
                                        +"\nStatus : "+jsonResponse.getStatus()
                                        +"\nLast Update : "+date_r);
                                                mMarkerOptions.title(jsonResponse.getGorong2());
                                mMarkerOptions.draggable(false);
                                mMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
                                AllMarkers.add(google_map.addMarker(mMarkerOptions));
                            }

                            // Set again for every entry with identical behaviour, so only the last
                            // assignment matters. The adapter covers the whole map, so road-name
                            // labels, mkr_repair and the tap marker also use this layout. It shows
                            // a bold centered title above a gray TextView that displays each
                            // newline-separated snippet line.
                            google_map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

                                // Use default InfoWindow frame
                                @Override
                                public View getInfoWindow(Marker a) {
                                    return null;
                                }

                                // Defines the contents of the InfoWindow
                                @Override
                                public View getInfoContents(Marker a) {

                                    LinearLayout linearLayout = new LinearLayout(PsvMonitoringGorong2.this);
                                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                                    TextView tvaktivitas = new TextView(PsvMonitoringGorong2.this);
                                    tvaktivitas.setTextColor(Color.BLACK);
                                    tvaktivitas.setGravity(Gravity.CENTER);
                                    tvaktivitas.setTypeface(null, Typeface.BOLD);
                                    tvaktivitas.setText(a.getTitle());
                                    TextView tvKeterangan = new TextView(PsvMonitoringGorong2.this);
                                    tvKeterangan.setTextColor(Color.GRAY);
                                    tvKeterangan.setText(a.getSnippet());
                                    linearLayout.addView(tvaktivitas);
                                    linearLayout.addView(tvKeterangan);

                                    return linearLayout;
                                }
                            });

                          } catch (Exception e) {
                              Log.d("error", e.toString());
                          }
                        }

                    }catch (Exception e){
                        // Reached when the body is null or the loop itself fails. The markers
                        // removed above stay removed.
                        Log.d("error", e.toString());
                    }
                }
            }
            @Override
            public void onFailure(Call<List<ClsListPsvMon>> call, Throwable t) {
            }
        });

    }

    /**
     * Loads and marks the entry whose code is selected in spn_egi. It is called only from the
     * spinner's selection listener, so a selected item exists when it runs.
     */
    private void getDataLokasiUnit() {

        // getSelectedItem().toString() is the code text itself, because the spinner adapter holds
        // plain strings taken from field_lokasi.
        Call<ClsListPsvMon> call = ApiContainer.createAuthService().getGorongMap(pref.getString("token", ""), spn_egi.getSelectedItem().toString());
        call.enqueue(new Callback<ClsListPsvMon>() {
            @Override
            public void onResponse(Call<ClsListPsvMon> call, Response<ClsListPsvMon> response) {
                if (response.isSuccessful()) {
                    final ClsListPsvMon dataresponse = response.body();
                    try {
                            // Uses unit_hd from the app module's R, a different icon from the helm
                            // used for the full list. The bitmap is also scaled to 100 by 100.
                            bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.unit_hd);
                            Bitmap b = bitmapdraw.getBitmap();
                            smallMarker = Bitmap.createScaledBitmap(b, 100, 100, false);

                        // Overwrites the shared latwo and lonwo with the selection, so a later
                        // setDataMaster redraw starts from this entry.
                        latwo = dataresponse.getLat();
                            lonwo = dataresponse.getLon();

                            String date_s = dataresponse.getInsertat();
                            String date_format = "dd-MMM-yyyy HH:mm";
                            String date_r = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", date_format, date_s);

                            position = new LatLng(Double.valueOf(latwo),
                                    Double.valueOf(lonwo));

                             // Two markers with identical options are added at the same point. The
                             // one kept in mkr_repair is removed before the next selection adds
                             // its own. The other joins AllMarkers and is removed only by
                             // removeAllMarkers during a full reload.
                             MarkerOptions repairOptions = new MarkerOptions();
                             repairOptions.position(new LatLng(Double.valueOf(latwo), Double.valueOf(lonwo)));
                             repairOptions.anchor(1.0f, 1.0f);
                             repairOptions.snippet("Lokasi : " +  dataresponse.getLokasi()
                                             +"\nPanjang : "+dataresponse.getPanjang()
                                             +"\nJumlah : "+dataresponse.getJumlah()
                                             +"\nTebal : "+dataresponse.getTebal()
                                             +"\nDiameter : "+dataresponse.getDiameter()
                                             +"\nStatus : "+dataresponse.getStatus()
                                             +"\nLast Update : "+date_r);
                             repairOptions.title(dataresponse.getGorong2());
                             repairOptions.draggable(false);
                             repairOptions.icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
                             if (mkr_repair != null) mkr_repair.remove();
                             mkr_repair = google_map.addMarker(repairOptions);

                             MarkerOptions mMarkerOptions = new MarkerOptions();
                             mMarkerOptions.position(new LatLng(Double.valueOf(latwo), Double.valueOf(lonwo)));
                             mMarkerOptions.anchor(1.0f, 1.0f);
                             mMarkerOptions.snippet("Lokasi : " +  dataresponse.getLokasi()
                                             +"\nPanjang : "+dataresponse.getPanjang()
                                             +"\nJumlah : "+dataresponse.getJumlah()
                                             +"\nTebal : "+dataresponse.getTebal()
                                             +"\nDiameter : "+dataresponse.getDiameter()
                                             +"\nStatus : "+dataresponse.getStatus()
                                             +"\nLast Update : "+date_r);
                             mMarkerOptions.title(dataresponse.getGorong2());
                             mMarkerOptions.draggable(false);
                             mMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
                             Marker jobcode = google_map.addMarker(mMarkerOptions);
                             AllMarkers.add(jobcode);

                            // Opens this marker's info window without a tap, so the selected
                            // entry's details show straight away.
                            jobcode.showInfoWindow();
                            google_map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

                                // Use default InfoWindow frame
                                @Override
                                public View getInfoWindow(Marker a) {
                                    return null;
                                }

                                // Defines the contents of the InfoWindow
                                @Override
                                public View getInfoContents(Marker a) {

                                    LinearLayout linearLayout = new LinearLayout(PsvMonitoringGorong2.this);
                                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                                    TextView tvaktivitas = new TextView(PsvMonitoringGorong2.this);
                                    tvaktivitas.setTextColor(Color.BLACK);
                                    tvaktivitas.setGravity(Gravity.CENTER);
                                    tvaktivitas.setTypeface(null, Typeface.BOLD);
                                    tvaktivitas.setText(a.getTitle());
                                    TextView tvKeterangan = new TextView(PsvMonitoringGorong2.this);
                                    tvKeterangan.setTextColor(Color.GRAY);
                                    tvKeterangan.setText(a.getSnippet());
                                    linearLayout.addView(tvaktivitas);
                                    linearLayout.addView(tvKeterangan);

                                    return linearLayout;
                                }
                            });
                            // Centers on the selection at zoom 14, the same zoom used by every
                            // other camera move in this class.
                            google_map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14));
                            // Setting these listeners replaces any earlier camera listeners on the
                            // map.
                            google_map.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                                @Override
                                public void onCameraMove() {

                                }
                            });

                            google_map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                                @Override
                                public void onCameraIdle() {

                                }
                            });

                    }catch (Exception e){
                        // If the map is not ready yet, google_map is still null and the exception
                        // lands here, so that selection draws nothing until the selection changes
                        // again. A null body also ends here.
                        Log.d("error", e.toString());
                    }
                }
            }
            @Override
            public void onFailure(Call<ClsListPsvMon> call, Throwable t) {

            }
        });

    }

    /**
     * Fetches the same GetGorong2Map list as getListDataLokasiUnit, but feeds the RecyclerView and
     * the spinner instead of the map.
     */
    private void getSpinnerEgi() {
        Call<List<ClsListPsvMon>> call = ApiContainer.createAuthService().GetGorong2Map(pref.getString("token", ""));
        call.enqueue(new Callback<List<ClsListPsvMon>>() {
            @Override
            public void onResponse(Call<List<ClsListPsvMon>> call, Response<List<ClsListPsvMon>> response) {
                if (response.isSuccessful()) {
                    try {

                        // getDataFiltered runs before the size check. An empty response therefore
                        // shows the no-data view while the spinner and field_lokasi keep their
                        // previous codes.
                        iList.clear();
                        iList = response.body();
                        getDataFiltered();
                        if (iList.size() > 0) {

                                field_lokasi.clear();

                                // Removes duplicate codes while keeping first-seen order: codes A,
                                // B, A, C give spinner items A, B, C. contains is a linear scan,
                                // so the cost grows with the square of the number of entries.
                                for (ClsListPsvMon dpkh : iList) {
                                    if (field_lokasi.contains(dpkh.getGorong2())) continue;
                                    field_lokasi.add(dpkh.getGorong2());
                                }

                            // A new adapter and a new listener are built on each load. Spinner
                            // normally reports its initial selection once it is laid out, so
                            // getDataLokasiUnit runs for position 0 without a user tap.
                            dataAdapterEgi = new ArrayAdapter<>(PsvMonitoringGorong2.this, com.calnovik.onepama.general.R.layout.temp_item_spinner3, field_lokasi);
                            dataAdapterEgi.setDropDownViewResource(com.calnovik.onepama.general.R.layout.temp_spinner_dropdown_item);
                            spn_egi.setAdapter(dataAdapterEgi);
                            spn_egi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                                    getDataLokasiUnit();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                }

                            });

                        }

                    }catch (Exception e){
                        // A null body fails at the size check and ends here, after getDataFiltered
                        // has already swallowed its own exception.
                        Log.d("error", e.toString());
                    }
                }
            }
            @Override
            public void onFailure(Call<List<ClsListPsvMon>> call, Throwable t) {

            }
        });

    }

    /**
     * Selects the spinner item equal to msg by its index in field_lokasi. When the position
     * actually changes, the selection listener runs getDataLokasiUnit. A code that is not in the
     * list gives index -1.
     */
    public void pindahkanLokasi(String msg) {

        spn_egi.setSelection(field_lokasi.indexOf(msg));
    }

    /**
     * Passes every field of the entry to PsvUpdateDetailGorong2 as string-keyed extras, so these
     * keys must match what that screen reads. When that screen closes, onResume reloads the list
     * here.
     */
    public void editLokasi(ClsListPsvMon msg) {
        Intent intent = new Intent(getApplicationContext(), PsvUpdateDetailGorong2.class);
        intent.putExtra("gorong2", msg.getGorong2());
        intent.putExtra("lokasi", msg.getLokasi());
        intent.putExtra("panjang", msg.getPanjang());
        intent.putExtra("jumlah", msg.getJumlah());
        intent.putExtra("tebal", msg.getTebal());
        intent.putExtra("diameter", msg.getDiameter());
        intent.putExtra("status", msg.getStatus());
        intent.putExtra("lat", msg.getLat());
        intent.putExtra("lon", msg.getLon());

        startActivity(intent);
    }

    /**
     * Deletes one entry by code once showConfirmHapusDialog's Yes is tapped. Success with status
     * true shows a message whose OK reloads the list. Status false shows the server's remarks, and
     * a network failure shows a generic message. An HTTP error status only closes the progress
     * dialog.
     */
    private void hapusGorong2(final String gorong2) {
        final ProgressDialog progressDialog = new ProgressDialog(PsvMonitoringGorong2.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        // Tints the dialog's built-in spinner. The progress view is created by show(), so this
        // lookup must come after that call.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<ReturnValue> call = ApiContainer.createAuthService().HapusGorong2(pref.getString("token", ""), gorong2);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    final ReturnValue dataresponse = response.body();
                    if (dataresponse.isStatus()) {
                        showDialogIfoSuccess("Gorong2 " + gorong2 + " berhasil dihapus!");
                    } else {
                        showDialogIfo(dataresponse.getRemarks());
                    }

                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    /**
     * Clears only AllMarkers. Road labels, track lines, mkr_repair and the tap marker are kept in
     * their own fields and removed elsewhere.
     */
    private void removeAllMarkers() {
        for (Marker marker : AllMarkers) {
            marker.remove();
        }
        AllMarkers.clear();
    }


    /**
     * Redraws the static map layer and reloads the entry markers each time setDataMaster calls it.
     * Each call registers a new onMapReady, so the click listeners and the entry reload are set up
     * again on every pass.
     */
    public void setTrackRoad() {
        sm_map.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                // Assigned before the permission check, so getDataLokasiUnit can still draw even
                // when the rest of this callback returns early.
                google_map = map;
                // TODO: Before enabling the My Location layer, you must request
                // location permission from the user. This sample does not include
                // a request for location permission.
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // If neither location permission is granted, nothing below runs on this pass:
                    // no tracks, tap handlers or entry markers are drawn.
                    return;
                }

                MapsInitializer.initialize(getApplicationContext());
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                // The check above guarantees that at least one location permission is held when
                // the My Location layer is turned on.
                map.setMyLocationEnabled(true);
                map.getUiSettings().setZoomControlsEnabled(true);

                // Parsed from the shared strings. After an earlier reload these may hold the last
                // loaded entry rather than the onCreate default, and the result is used as the
                // first camera target below.
                position = new LatLng(Double.valueOf(latwo),Double.valueOf(lonwo)) ;
                ArrayList<LatLng> latLngPoly = new ArrayList<>();

                // Removes the previous pass's labels and lines so that repeated calls, one from
                // onCreate and one after each sync, do not stack duplicates.
                for (Marker m : list_roadname) m.remove();
                list_roadname.clear();
                for (Polyline p : list_track_line) p.remove();
                list_track_line.clear();

                for (int i = 0; i < itbl_prm_track.size(); i++) {

                    Double inistartlat = itbl_prm_track.get(i).getStartlat();
                    Double inistartlong = itbl_prm_track.get(i).getStartlon();
                    Double iniendlat = itbl_prm_track.get(i).getEndlat();
                    Double iniendlong = itbl_prm_track.get(i).getEndlon();
                    // Rows are dispatched on the exact type strings POLYLINE and POLYGONE. Any
                    // other type, including a different spelling, gets the short red stub in the
                    // last branch.
                    if (itbl_prm_track.get(i).getType().equals("POLYLINE")) {
                        int color = Color.parseColor("#2A3B6D");
                        if (itbl_prm_track.get(i).getCategory().equals("ROAD")){
                            // ROAD segments get a random opaque color: the OR sets alpha to 0xFF
                            // over a random 24-bit RGB value. Colors therefore change on every
                            // redraw, and the label text uses the same color as its line.
                            color = 0xFF000000 | new Random().nextInt(0x1000000);
                        }
                        float results[] = new float[1];
                        Location.distanceBetween(inistartlat, inistartlong, iniendlat, iniendlong, results);

                        // Midpoint of the segment, used to place the road name label
                        double dLon = Math.toRadians(iniendlong-inistartlong);
                        double lat1 = Math.toRadians(inistartlat);
                        double lat2 = Math.toRadians(iniendlat);
                        double lon1 = Math.toRadians(inistartlong);

                        // Great-circle midpoint of the two endpoints. For example, with start (0,
                        // 0) and end (0, 2), lat1 and lat2 are 0, so lat3 is atan2(0, ...) = 0.
                        // lon3 is atan2(sin 2°, 1 + cos 2°) = 1°, so the label goes at (0, 1).
                        double x = Math.cos(lat2) * Math.cos(dLon);
                        double y = Math.cos(lat2) * Math.sin(dLon);
                        double lat3 = Math.atan2(Math.sin(lat1) + Math.sin(lat2),
                                Math.sqrt((Math.cos(lat1) + x) * (Math.cos(lat1) + x) + y * y));
                        double lon3 = lon1 + Math.atan2(y, Math.cos(lat1) + x);

                        double lat = Math.toDegrees(lat3);
                        double lon = Math.toDegrees(lon3);


                        MarkerOptions mMarkerOptions = new MarkerOptions();
                        mMarkerOptions.position(new LatLng(lat, lon));
                        // The centered anchor puts the middle of the text bitmap on the midpoint.
                        // The title keeps the road name available to the info window and its click
                        // handler.
                        mMarkerOptions.anchor(0.5f, 0.5f);
                        mMarkerOptions.title(itbl_prm_track.get(i).getName());
                        mMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(text2Bitmap(itbl_prm_track.get(i).getName(), 18, color )));
                        mMarkerOptions.draggable(false);

                        list_roadname.add(google_map.addMarker(mMarkerOptions));

                        PolylineOptions polylineOpt = new PolylineOptions();
                        polylineOpt.add(new LatLng(inistartlat, inistartlong), new LatLng(iniendlat, iniendlong));
                        polylineOpt.width(6);
                        polylineOpt.geodesic(true);
                        polylineOpt.color(color);
                        list_track_line.add(google_map.addPolyline(polylineOpt));
                    } else if (itbl_prm_track.get(i).getType().equals("POLYGONE")) {
                        latLngPoly.add(new LatLng(inistartlat, inistartlong));
                    } else {
                        PolylineOptions polylineOpt = new PolylineOptions();
                        // Other row types become a tiny diagonal stub that is 0.00008 degrees in
                        // each axis, about 9 m north-south. A single point therefore still shows
                        // as a visible red mark.
                        polylineOpt.add(new LatLng(inistartlat, inistartlong), new LatLng(inistartlat+0.00008, inistartlong+0.00008));
                        polylineOpt.width(6);
                        polylineOpt.geodesic(true);
                        String color_def = "#ff0000";
                        polylineOpt.color(Color.parseColor(color_def));
                        list_track_line.add(google_map.addPolyline(polylineOpt));
                    }
                }

                pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
                Call<List<ClsWosUnitActLoc>> call = ApiContainer.createAuthService().WosGetUnitLocActual(pref.getString("token", ""), "MTBU");
                call.enqueue(new Callback<List<ClsWosUnitActLoc>>() {
                    @Override
                    public void onResponse(Call<List<ClsWosUnitActLoc>> call, Response<List<ClsWosUnitActLoc>> response) {
                        if (response.isSuccessful()) {
                            final List<ClsWosUnitActLoc> dataresponse = response.body();
                            for (ClsWosUnitActLoc jsonResponse : dataresponse) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {
                        Log.d("ERROR", t.toString());

                    }
                });

                // Tapping any info window, whether an entry's or a road label's, shows its title
                // followed directly by its snippet in RedDialog. A null part becomes an empty
                // string instead of the text "null".
                map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick(Marker mapMarker) {
                        String test = (mapMarker.getTitle() != null ? mapMarker.getTitle() : "")+(mapMarker.getSnippet() != null ? mapMarker.getSnippet() : "");
                        RedDialog(test);

                    }
                });

                // Keeps exactly one tap marker: an existing one is removed and replaced. The
                // tapped coordinates are shown as "lat lon" in RedDialog. The two branches differ
                // only in removing the old marker.
                google_map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        MarkerOptions options_end;
                        if (mMarkerPoints.size() > 0 ){
                            womarker.remove();

                            mMarkerPoints.clear();
                            mMarkerPoints.add(latLng);
                            options_end = new MarkerOptions();
                            options_end.position(latLng);
                            RedDialog(Double.toString(options_end.getPosition().latitude)+" "+Double.toString(options_end.getPosition().longitude));
                            womarker = google_map.addMarker(options_end);
                        }else{
                            mMarkerPoints.add(latLng);
                            options_end = new MarkerOptions();
                            options_end.position(latLng);
                            RedDialog(Double.toString(options_end.getPosition().latitude)+" "+Double.toString(options_end.getPosition().longitude));
                            womarker = google_map.addMarker(options_end);
                        }
                    }
                });


                // Moves to position first. Once its response arrives, getListDataLokasiUnit moves
                // the camera again, to its first entry whose coordinates parse.
                google_map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14));
                getListDataLokasiUnit();
            }
        });

    }

    /**
     * Renders text into a bitmap sized to its measured width and font height, so it can serve as a
     * marker icon. It is static and reads no activity state.
     */
    public static Bitmap text2Bitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent();
        // baseline = -ascent puts the tops of the tallest glyphs at y = 0. For example, a measured
        // width of 40.3 becomes 40 after adding 0.5 and truncating, and ascent -16.7 with descent
        // 4.4 gives a height of 21. Math.max(1, ...) keeps empty text from asking createBitmap for
        // a zero width, which it rejects.
        Bitmap image = Bitmap.createBitmap(Math.max(1, (int) (paint.measureText(text) + 0.5f)), (int) (baseline + paint.descent() + 0.5f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    /**
     * Rasterizes a drawable resource at its intrinsic size into an ARGB bitmap and wraps it as a
     * marker icon.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, @DrawableRes int vectorDrawableResourceId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorDrawableResourceId);
        // Bounds must be set before draw, because a drawable paints only inside its bounds.
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        vectorDrawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Reloads the local track and log tables, then redraws the map through setTrackRoad if latwo
     * and lonwo hold a usable value. Called from onCreate, the refresh button and every successful
     * sync.
     */
    public void setDataMaster() {
        itbl_prm_track = SugarRecord.listAll(tbl_prm_track.class);
        // Looks up the log row with the fixed docid in this query. If no such row exists, the
        // whole step block is skipped.
        itbl_prm_log = SugarRecord.findWithQuery(tbl_prm_log.class, "select * from TBLPRMLOG where docid ='ssss'");
        if (itbl_prm_log.size() > 0) {
            prm_log = itbl_prm_log.get(0);
            // Steps are read from highest to lowest: 99, 98, 7, 6, 5, 2, 1, 0. A step is taken
            // only when its desc is non-empty, and TextUtils.isEmpty treats null and "" alike.
            if (!TextUtils.isEmpty(prm_log.getStep99desc())) {

                ClsPRMLogProgress data = new ClsPRMLogProgress();
                data.setStep_status(prm_log.getStep99status());
                data.setStep_desc(prm_log.getStep99desc());
                data.setStep_user(prm_log.getStep99user());
                data.setStep_date(prm_log.getStep99date());
                data.setStep_position(prm_log.getStep99position());

            }

            if (!TextUtils.isEmpty(prm_log.getStep98desc())) {

                ClsPRMLogProgress data = new ClsPRMLogProgress();
                data.setStep_status(prm_log.getStep98status());
                data.setStep_desc(prm_log.getStep98desc());
                data.setStep_user(prm_log.getStep98user());
                data.setStep_date(prm_log.getStep98date());
                data.setStep_position(prm_log.getStep98position());

            }

            if (!TextUtils.isEmpty(prm_log.getStep7desc())) {

                ClsPRMLogProgress data = new ClsPRMLogProgress();
                data.setStep_status(prm_log.getStep7status());
                data.setStep_desc(prm_log.getStep7desc());
                data.setStep_user(prm_log.getStep7user());
                data.setStep_date(prm_log.getStep7date());
                data.setStep_position(prm_log.getStep7position());

            }

            if (!TextUtils.isEmpty(prm_log.getStep6desc())) {

                ClsPRMLogProgress data = new ClsPRMLogProgress();
                data.setStep_status(prm_log.getStep6status());
                data.setStep_desc(prm_log.getStep6desc());
                data.setStep_user(prm_log.getStep6user());
                data.setStep_date(prm_log.getStep6date());
                data.setStep_position(prm_log.getStep6position());

            }

            if (!TextUtils.isEmpty(prm_log.getStep5desc())) {

                ClsPRMLogProgress data = new ClsPRMLogProgress();
                data.setStep_status(prm_log.getStep5status());
                data.setStep_desc(prm_log.getStep5desc());
                data.setStep_user(prm_log.getStep5user());
                data.setStep_date(prm_log.getStep5date());
                data.setStep_position(prm_log.getStep5position());

            }

            if (!TextUtils.isEmpty(prm_log.getStep2desc())) {

                ClsPRMLogProgress data = new ClsPRMLogProgress();
                data.setStep_status(prm_log.getStep2status());
                data.setStep_desc(prm_log.getStep2desc());
                data.setStep_user(prm_log.getStep2user());
                data.setStep_date(prm_log.getStep2date());
                data.setStep_position(prm_log.getStep2position());

            }

            if (!TextUtils.isEmpty(prm_log.getStep1desc())) {

                ClsPRMLogProgress data = new ClsPRMLogProgress();
                data.setStep_status(prm_log.getStep1status());
                data.setStep_desc(prm_log.getStep1desc());
                data.setStep_user(prm_log.getStep1user());
                data.setStep_date(prm_log.getStep1date());
                data.setStep_position(prm_log.getStep1position());

            }

            if (!TextUtils.isEmpty(prm_log.getStep0desc())) {

                ClsPRMLogProgress data = new ClsPRMLogProgress();
                data.setStep_status(prm_log.getStep0status());
                data.setStep_desc(prm_log.getStep0desc());
                data.setStep_user(prm_log.getStep0user());
                data.setStep_date(prm_log.getStep0date());
                data.setStep_position(prm_log.getStep0position());

            }
        }

        // Only null, "" and "-" are rejected here. Any other text reaches Double.valueOf inside
        // onMapReady.
        if (this.latwo != null && !this.latwo.equals("") && !this.latwo.equals("-")) {
            if (this.lonwo != null && !this.lonwo.equals("-") && !this.lonwo.equals("")) {
                setTrackRoad();
            }
        }
    }


    /**
     * Downloads all master data and replaces each local table with it. Each table is cleared and
     * refilled on its own rather than in one shared transaction. If a step throws partway, earlier
     * tables hold the new data and later ones keep the old. On success it calls setDataMaster,
     * which redraws the map from the new tracks.
     */
    public void syncDataMaster() {
        syncState = 1;
        // type_load1 defaults to 0, so the dialog appears only if something sets it to non-zero
        // first. The same test guards each dismiss, so dismiss runs only for a dialog that was
        // shown, provided the value does not change in between.
        if (type_load1 != 0) {
            progressDialog = new ProgressDialog(PsvMonitoringGorong2.this);
            progressDialog.setMessage("Sync Data Master....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        }
        Call<ClsDataMaster> call = ApiContainer.createAuthService().GetDataMaster(pref.getString("token", ""));
        call.enqueue(new Callback<ClsDataMaster>() {
            @Override
            public void onResponse(Call<ClsDataMaster> call, Response<ClsDataMaster> response) {
                if (response.isSuccessful()) {
                    ClsDataMaster dataresponse = response.body();

                    // A single record: the table is cleared, then that one object is saved.
                    data_emp = dataresponse.getData_emp();
                    SugarRecord.deleteAll(tbl_prm_data_emp.class);
                    data_emp.save();

                    list_egi = dataresponse.getEgi();
                    SugarRecord.deleteAll(tbl_prm_egi.class);
                    // saveInTx writes the whole list in one transaction, separate from the
                    // deleteAll before it.
                    SugarRecord.saveInTx(list_egi);

                    list_unit = dataresponse.getUnit();
                    SugarRecord.deleteAll(tbl_prm_unit.class);
                    SugarRecord.saveInTx(list_unit);

                    list_zoneutm = dataresponse.getZoneutm();
                    SugarRecord.deleteAll(tbl_prm_zoneutm.class);
                    SugarRecord.saveInTx(list_zoneutm);

                    list_road = dataresponse.getRoad();
                    SugarRecord.deleteAll(tbl_prm_road.class);
                    SugarRecord.saveInTx(list_road);
                    SugarRecord.listAll(tbl_prm_road.class);

                    list_roaster = dataresponse.getRoaster();
                    SugarRecord.deleteAll(tbl_prm_roaster.class);
                    SugarRecord.saveInTx(list_roaster);

                    list_woclass = dataresponse.getWoclass();
                    SugarRecord.deleteAll(tbl_prm_woclass.class);
                    SugarRecord.saveInTx(list_woclass);

                    itbl_prm_woreference = dataresponse.getWoreference();
                    SugarRecord.deleteAll(tbl_prm_woreference.class);
                    SugarRecord.saveInTx(itbl_prm_woreference);

                    list_permission = dataresponse.getPermission();
                    SugarRecord.deleteAll(tbl_prm_permission.class);
                    SugarRecord.saveInTx(list_permission);

                    list_status = dataresponse.getStatus();
                    SugarRecord.deleteAll(tbl_prm_status.class);
                    SugarRecord.saveInTx(list_status);

                    list_action = dataresponse.getAction();
                    SugarRecord.deleteAll(tbl_prm_action.class);
                    SugarRecord.saveInTx(list_action);

                    list_workflow = dataresponse.getWorkflow();
                    SugarRecord.deleteAll(tbl_prm_workflow.class);
                    SugarRecord.saveInTx(list_workflow);

                    list_track = dataresponse.getTrack();
                    SugarRecord.deleteAll(tbl_prm_track.class);
                    SugarRecord.saveInTx(list_track);

                    list_pending = dataresponse.getPending();
                    SugarRecord.deleteAll(tbl_prm_pending.class);
                    SugarRecord.saveInTx(list_pending);

                    SugarRecord.deleteAll(tbl_prm_list_position.class);
                    list_position = dataresponse.getPosition();
                    // Positions and districts arrive as plain strings, and each one is stored as
                    // its own row.
                    for (String query_data : list_position) {
                        tbl_prm_list_position prm_list_position = new tbl_prm_list_position();
                        prm_list_position.setPosition(query_data);
                        prm_list_position.save();
                    }

                    SugarRecord.deleteAll(tbl_prm_list_district.class);
                    list_district = dataresponse.getDistrict();
                    for (String query_data : list_district) {
                        tbl_prm_list_district prm_list_district = new tbl_prm_list_district();
                        prm_list_district.setDistrict(query_data);
                        prm_list_district.save();
                    }

                    SharedPreferences.Editor editor = pref.edit();
                    // A fixed Locale.US pattern keeps the stored sync time under
                    // tgl_sync_data_master_prm in the same text format whatever the device
                    // language.
                    @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
                    String date = df.format(new Date());
                    editor.putString("tgl_sync_data_master_prm", date);
                    editor.apply();

                    // Redraws from the new tables before the sync is marked done.
                    setDataMaster();

                    syncState = 2;
                    if (type_load1 != 0) progressDialog.dismiss();
                } else {
                    // On an HTTP error only the fail state changes: syncState stays 1 and the
                    // tables are left untouched.
                    syncFailState = 3;
                    if (type_load1 != 0) progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ClsDataMaster> call, Throwable t) {
                syncFailState = 3;
                if (type_load1 != 0) progressDialog.dismiss();
            }
        });
    }

    /**
     * syncDataMaster reads this to decide on the progress dialog. Nothing in this class assigns
     * it, so it stays 0 unless another class sets it.
     */
    public int type_load1;
    public int type_load2;

    /**
     * Single-button info dialog in the rejected color. Used for map taps and info-window taps; the
     * OK button has no listener of its own.
     */
    public void RedDialog(String s) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.general.R.color.rejected);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setIcon(com.calnovik.onepama.general.R.drawable.temp_ic_sentiment_dissatisfied);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setTitle("Info");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setMessage(s);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setPositiveButton("Ok", null);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).show();
    }

    /**
     * Asks before deleting. Only Yes calls hapusGorong2 with id, and No attaches no action.
     */
    public void showConfirmHapusDialog(String msg, final String id) {

        com.yarolegovich.lovelydialog.AbsLovelyDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.general.R.color.colorPrimary);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setIcon(R.drawable.ic_problem);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setTitle("Confirmation");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setMessage(msg);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hapusGorong2(id);
            }
        });
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setNegativeButton("No", null);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).show();
    }

    /**
     * Not cancelable, so it closes only through OK, whose listener adds nothing. Used for server
     * remarks and the generic failure message.
     */
    public void showDialogIfo(String msg) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.general.R.color.approved);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setCancelable(false);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setIcon(com.calnovik.onepama.general.R.drawable.ic_smile);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setTitle("Info");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setMessage(msg);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).show();
    }

    /**
     * Not cancelable, so OK is the only way out, and its getSpinnerEgi call reloads the list and
     * spinner after the deletion.
     */
    public void showDialogIfoSuccess(String msg) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.general.R.color.approved);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setCancelable(false);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setIcon(com.calnovik.onepama.general.R.drawable.temp_ic_sentiment_white);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setTitle("Info");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setMessage(msg);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSpinnerEgi();
            }
        });
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).show();
    }

    /**
     * Shows the server's last-update time in txt_statistik. HTTP errors and network failures leave
     * the label unchanged.
     */
    public void GetCreateAt() {

        String token = pref.getString("token", "");

        Call<ClsListUnitProdty> call = ApiContainer.createAuthService().getLastUpdateEmob(token);
        call.enqueue(new Callback<ClsListUnitProdty>() {
            @Override
            public void onResponse(Call<ClsListUnitProdty> call, Response<ClsListUnitProdty> response) {

                if (response.isSuccessful()) {

                    final ClsListUnitProdty lastCreate = response.body();
                    try {
                        // Uses the same pattern conversion as the marker snippets. A null body or
                        // an unparsable value ends in the empty catch, and the label keeps its
                        // previous text.
                        txt_statistik.setText("Last Update : " + ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy HH:mm", lastCreate.getLast_update()));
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
     * Shows the whole of iList in the RecyclerView, or the no-data view when it is empty. The
     * search box filters afterwards through adapter.
     */
    public void getDataFiltered() {
        try {
            if (iList.size() > 0) {
                // The new adapter replaces the old one, so any filter typed before this call is
                // not carried over to the new list.
                adapter = new AdapterListPsvGorong2(this, iList, header,getItemClick());
                adapter.notifyDataSetChanged();
                rv_listgorong2.setAdapter(adapter);
                rv_listgorong2.setVisibility(View.VISIBLE);
                no_data.setVisibility(View.GONE);
            } else {
                no_data.setVisibility(View.VISIBLE);
                rv_listgorong2.setVisibility(View.GONE);
            }

            // These calls run for both branches. An exception anywhere in this block is swallowed,
            // and the remaining calls after it are skipped.
            failled_connect.setVisibility(View.GONE);
            prgs_master.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);

        } catch (Exception e) {
        }
    }


}
