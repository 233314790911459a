/*
 * An Android screen for editing one record whose location, length, count, thickness, diameter,
 * status, label and coordinate arrive as intent extras and are sent back to the server through
 * Retrofit after the user confirms. onCreate fills the edit fields from those extras and binds the
 * map fragment. It loads local track rows and starts server requests for unit locations; once the
 * map is ready, the tracks are drawn as labelled lines and the units as icons with their distance
 * from the record. The coordinate field follows the map camera: each time the camera stops, its
 * target is written as "lat, lon", and submitData splits that text into the two values it sends.
 * Photos from the camera or gallery are shrunk into a shared pictures folder and their names
 * collected in list_foto. The many public fields are state shared between these asynchronous
 * callbacks, and the static instance points at the live activity from onCreate until onDestroy.
 */
package com.calnovik.general.mtbu.psv.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.mapping.adapter2.PhotoOptionDialog;
import app.mapping.adapter2.PrmPhotoAdapter;
import app.mapping.adapter2.WosUnitLocAdapter;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.orm.SugarRecord;
import com.calnovik.general.mtbu.psv.model.ClsListPsvMon;
import com.calnovik.road_maintenance.model.ClsPRMLogProgress;
import com.calnovik.general.mtbu.wos.model.ClsDataMaster;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.general.R;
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
import com.calnovik.onepama.table.road_maintenance.tbl_prm_saverity;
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
import com.google.maps.android.SphericalUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own map-ready callback through getMapAsync(this) in onCreate, while setTrackRoad
 * registers a second, anonymous callback on the same map fragment, so map setup code runs in both
 * places.
 */
public class PsvUpdateDetailGorong2 extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Request code passed to startActivityForResult by openGalery and matched in onActivityResult;
     * the PERMISSION_ codes are the ones handed to requestPermissions for the matching permission
     * sets.
     */
    public static final int REQUEST_CODE_GALERY = 101;
    public static final int PERMISSION_REQUEST_CODE_GALERY = 1;
    public static final int REQUEST_CODE_CAMERA = 102;
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 2;
    /**
     * Absolute path of the temporary file the camera app writes into. It is set by
     * createImageFile, saved in onSaveInstanceState and restored in onCreate, because
     * onActivityResult reads it after the camera returns, possibly into a recreated activity.
     */
    public String PhotoPathOri;
    /**
     * Path of the compressed copy made from the latest camera or gallery result; a cancelled
     * gallery pick sets it back to null.
     */
    public String PhotoPath;
    /**
     * When nonzero, syncDataMaster shows a progress dialog for its request and dismisses it on
     * every outcome; with zero the sync runs without any dialog.
     */
    public int type_load1 = 0;
    public int type_load2 = 0;
    /**
     * Set to 3 by syncDataMaster when the request fails or the response is not successful.
     */
    public int syncFailState;
    /**
     * Set to 1 when syncDataMaster starts and to 2 once every table has been replaced and the
     * tracks reloaded.
     */
    public int syncState;
    public SessionChecker getToken;
    /**
     * Current position on the map: set in onMapReady, at each camera stop, and in setTrackRoad
     * from the lat/lon extras, where it is also the origin of the unit distances.
     */
    public LatLng position;
    /**
     * Fallback map centre, filled in onCreate, that onMapReady uses when no last known device
     * location can be read.
     */
    public LatLng center_point;
    public String center_point_s;
    public String position_s;
    /**
     * Latitude and longitude of the latest camera target, written together by getLatLong.
     */
    public double position_lat;
    public double position_long;

    public Bitmap smallMarker;
    public int width;
    public int height;
    /**
     * Reused for each unit marker in setTrackRoad; it holds the icon chosen from the unit text
     * just before its bitmap is taken.
     */
    public BitmapDrawable bitmapdraw;
    public String prior;
    /**
     * "1" while the unit popup from showPopUp is on screen and "0" otherwise; onCreate starts it
     * at "0".
     */
    public String statuspopup;
    /**
     * Current year and month in the yyyyMM form, computed once in onCreate.
     */
    public String periode;
    /**
     * File name of the latest photo relative to getImagePath, which is the form stored in
     * list_foto.
     */
    public String nama_foto_s;
    public String s_doc_id;
    public int pendingCount;
    /**
     * Raw intent extras read in onCreate; slat and slon are also parsed as numbers in setTrackRoad
     * to place the map.
     */
    public String slokasi,spanjang,sjumlah,stebal,sdiameter,sstatus,sgorong2,slat,slon;
    public String docid;
    public String header,egi;
    /**
     * Intent extra defaulting to 0; the value 2 loads an existing task by docid in setData, shows
     * the delete area in permission, and centres onMapReady on the task's coordinate.
     */
    public int action;
    public Button btn_submit;
    /**
     * Both are cleared when the unit popup is closed with its close button.
     */
    public String edtpenumpangs;
    public String edtpenumpangs2;
    /**
     * Shared by submitData and syncDataMaster; each call creates a new dialog and stores it here,
     * so the response callbacks dismiss the most recently created one.
     */
    public ProgressDialog progressDialog;
    /**
     * Set to 2 at the start of each submitData call.
     */
    public int try_again;
    public Calendar myCalendar;
    public SharedPreferences pref;
    public String s_wo_class;
    public LinearLayout lnr_hapus,lnr_wo_class,lnr_egi,lnr_unit,lnr_saverity,lnr_volume,lnr_wh,lnr_material,lnr_shift;
    public RelativeLayout rlt_pick_unit,rel_pilih_unit,rlt_master,rlt_pick_wo_reference,no_data_foto;
    public ScrollView scrl_master;
    public EditText edt_koordinat,edt_status,edt_diameter,edt_tebal,edt_jumlah,edt_panjang,edt_lokasi;
    public TextView txt_gorong2;
    public Spinner spn_shift;
    public PhotoOptionDialog optionalFoto;
    public View datePick1;
    /**
     * Unit list shown in the popup, replaced by DataUnit with one entry per distinct unit; it
     * stays null until that request returns a non-empty list.
     */
    public List<ClsWosUnitActLoc> listGL;
    public PopupWindow popupWindow;
    public ArrayAdapter<String> wo_class_adapter;
    public ArrayAdapter<String> dataAdapterW;
    public ArrayAdapter<String> dataAdapterPit;
    public ArrayAdapter<String> dataAdapterkodebahaya;
    public List<ClsWosUnitActLoc> iList = new ArrayList<>();
    public List<tbl_prm_woclass> itbl_prm_woclass = new ArrayList<>();
    public List<tbl_prm_center_point> itbl_prm_center_point = new ArrayList<>();
    /**
     * Photo names shown by adapterPRMFoto: camera and gallery results append to it, and setData
     * fills it from the stored task's photo URLs.
     */
    public List<String> list_foto_preview = new ArrayList<>();
    public PrmPhotoAdapter adapterPRMFoto;
    public ImageView img_transparent;
    public ImageView img_add_photo;
    public SupportMapFragment sm_map;
    public GoogleMap google_map;
    public Marker mkr_repair;
    public Marker womarker;
    public double i_saverity;
    public tbl_prm_data_emp data_emp;
    /**
     * Static pointer to the running activity, set at the end of onCreate and cleared in onDestroy
     * only if it still refers to the activity being destroyed.
     */
    public static PsvUpdateDetailGorong2 instance;
    public List<tbl_prm_permission> itbl_prm_permission = new ArrayList<>();
    public List<tbl_prm_task> itbl_prm_task = new ArrayList<>();
    public List<String> list_foto = new ArrayList<>();
    public tbl_prm_log prm_log = new tbl_prm_log();
    public tbl_prm_task prm_task = new tbl_prm_task();

    /**
     * Descriptions and numeric codes kept as parallel lists, so an index found in one is meant to
     * address the same entry in the other; onCreate and setData look up indexes in them.
     */
    public List<String> wo_class_desc = new ArrayList<>();
    public List<Integer> wo_class = new ArrayList<>();
    /**
     * All local track rows, loaded by setDataMaster and drawn one by one in setTrackRoad's map
     * callback.
     */
    public List<tbl_prm_track> itbl_prm_track = new ArrayList<>();
    public ArrayList<Marker> list_mkr_repair = new ArrayList<>();
    public ArrayList<LatLng> mMarkerPoints = new ArrayList<>();
    /**
     * Server result lists filled and saved to the local tables by syncDataMaster.
     */
    public HashMap<Marker, String> mHashMap = new HashMap<Marker, String>();
    public List<String> fotofl = new ArrayList<>();
    public List<String> list_position = new ArrayList<>();
    public List<String> list_district = new ArrayList<>();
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
    public List<tbl_prm_task> list_maintenance = new ArrayList<>();
    public List<tbl_prm_task> list_repair = new ArrayList<>();
    public List<tbl_prm_task> list_construction = new ArrayList<>();
    public List<tbl_prm_pending> list_pending = new ArrayList<>();
    public List<tbl_prm_woreference> itbl_prm_woreference = new ArrayList<>();
    public List<tbl_prm_log> itbl_prm_log = new ArrayList<>();
    /**
     * onCreate calls setTrackRoad only when both of these hold a value other than null, empty or
     * "-".
     */
    public String lonwo , latwo;
    /**
     * Work-order class code placed directly into the permission query built in permission.
     */
    public int i_wo_class;
    public int i_segmen_jalan;

    /**
     * Renders a vector drawable into an ARGB bitmap of its intrinsic size and wraps it as a marker
     * icon. The bounds are set first because a drawable draws into its bounds, and a fresh
     * drawable's bounds are empty.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId)
    {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        vectorDrawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * The file name prefix comes from ViewUtils.formatNow with a yyyyMMdd_HHmmss pattern;
     * createTempFile adds random digits between that prefix and ".jpg", so two photos taken in the
     * same second still get distinct files.
     */
    private File createImageFile() throws IOException {
        String imageFileName = ViewUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US));
        // App-specific external pictures directory; the camera app writes here through the
        // FileProvider URI that openCamera builds.
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remembered so onActivityResult can find the full-size photo, since it does not read the
        // photo from the returned intent.
        PhotoPathOri = image.getAbsolutePath();
        return image;
    }

    /**
     * Folder that receives the compressed copies. Both result branches strip this path plus "/"
     * from the copy's absolute path to get the short name kept in list_foto.
     */
    public static String getImagePath(){
        StringBuilder sb = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, sb);
        return ViewUtils.appendTwo(sb,File.separator,"1Pama/PRM");
    }

    /**
     * Fetches the unit location list with the token stored in preferences and builds dataAdapterW,
     * a spinner adapter whose first entry is a placeholder prompt followed by one unit label per
     * record. An empty list leaves dataAdapterW untouched, and a failed call is ignored.
     */
    private void getList() {
        Call<List<ClsWosUnitActLoc>> call = ApiContainer.createAuthService().WosGetUnitLocActual(pref.getString("token",""),"MTBU");
        call.enqueue(new Callback<List<ClsWosUnitActLoc>>() {
            @Override
            public void onResponse(Call<List<ClsWosUnitActLoc>> call, Response<List<ClsWosUnitActLoc>> response) {
                if (response.isSuccessful()) {
                    List<ClsWosUnitActLoc> list = response.body();
                    // A null body makes list.size() throw inside this try, and the exception is
                    // only logged.
                    try {
                        ArrayList models = new ArrayList();
                        List spinnerList = models;
                        // Example: three records for units A, B and A give the entries prompt, A,
                        // B, A, since this list is not deduplicated, unlike the one in DataUnit.
                        if (list.size() > 0) {
                            spinnerList.add("- Pilih Unit -");
                            for(ClsWosUnitActLoc unitActLoc: list){
                                spinnerList.add(unitActLoc.getUnit());
                            }
                            dataAdapterW = new ArrayAdapter<String>(PsvUpdateDetailGorong2.this, R.layout.temp_item_spinner3, spinnerList);
                            dataAdapterW.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

                        }
                    } catch (Exception exc) {
                        ViewUtils.logDebugException(exc, "error");
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {
            }
        });
    }

    /**
     * Opens a full-screen popup listing listGL through WosUnitLocAdapter and marks statuspopup as
     * "1"; every way of closing it sets the flag back to "0". It is anchored to rlt_master, so it
     * can only run after onCreate has bound that view.
     */
    private void showPopUp() {
        statuspopup = "1";
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // inflate the custom popup layout
        @SuppressLint("InflateParams") final View inflatedView = inflater.inflate(R.layout.temp_daftar_ganti_gl, null, false);
        popupWindow = new PopupWindow(inflatedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final ImageView btnPopClose = inflatedView.findViewById(R.id.close);
        btnPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtpenumpangs = "";
                edtpenumpangs2 = "";
                popupWindow.dismiss();
                statuspopup = "0";
            }
        });

        final ImageView btnPopSearch = inflatedView.findViewById(R.id.search);
        final EditText etSearch = inflatedView.findViewById(R.id.searchText);
        final ImageView btnPopCheck = inflatedView.findViewById(R.id.check);
        final TextView txtTitle = inflatedView.findViewById(R.id.txtTitle);
        txtTitle.setText("Pilih Unit");

        RecyclerView mRecyclerView = inflatedView.findViewById(R.id.rv_gl);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        final WosUnitLocAdapter iadapter = new WosUnitLocAdapter(PsvUpdateDetailGorong2.this, listGL);
        mRecyclerView.setAdapter(iadapter);

        btnPopSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtTitle.setVisibility(View.GONE);
                etSearch.setVisibility(View.VISIBLE);
                popupWindow.setFocusable(true);
                popupWindow.update();
            }
        });

        btnPopCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                statuspopup = "0";
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iadapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });


        popupWindow.showAtLocation(rlt_master, Gravity.CENTER,0,0);



    }


    /**
     * Draws a single line of text into a tight ARGB bitmap, used as the map label for each track
     * segment.
     */
    public static Bitmap text2Bitmap(String text,float textSize,int textColor) {
        Paint paint = ViewUtils.createPaint(Paint.ANTI_ALIAS_FLAG,textSize,textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        // Drawing at a baseline of minus the ascent puts the tops of the tallest glyphs at y = 0;
        // for example, an ascent of -14 gives a baseline of 14.
        float baseline =  -paint.ascent(); // ascent() is negative
        // Width is the measured text width rounded to the nearest pixel by adding 0.5 before
        // truncating, and at least 1, since createBitmap rejects a zero width.
        Bitmap image = Bitmap.createBitmap(Math.max(1, (int) (paint.measureText(text) + 0.5f)), (int) ViewUtils.textBaseline(paint,baseline,0.5f), Bitmap.Config.ARGB_8888);
        ViewUtils.drawTextOnBitmap(image, text, 0, baseline,paint);
        return image;
    }

    /**
     * Shows a spinner dialog, fetches the unit locations and keeps only the first record seen for
     * each unit name in listGL. For example, records A1, B, A2 (A1 and A2 both for unit A) become
     * [A1, B]. The dialog is dismissed after success, error and failure alike; an empty or
     * unreadable list leaves listGL as it was.
     */
    public void DataUnit(){
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ProgressBar bar = progress.findViewById(android.R.id.progress);
        // The progress bar is looked up after show(), because the dialog only builds its views
        // when it is first shown; the color filter then tints the spinning indicator.
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<List<ClsWosUnitActLoc>> call = ApiContainer.createAuthService().WosGetUnitLocActual(pref.getString("token",""),"MTBU");
        call.enqueue(new Callback<List<ClsWosUnitActLoc>>() {
            @Override
            public void onResponse(Call<List<ClsWosUnitActLoc>> call, final Response<List<ClsWosUnitActLoc>> response) {
                if (response.isSuccessful()) {
                    try {
                        final List<ClsWosUnitActLoc> list = response.body();
                        if (list.size() > 0) {
                            if (list.size() > 0) {
                                List<String> models = new ArrayList<String>();

                                List<ClsWosUnitActLoc> modelsU = new ArrayList<ClsWosUnitActLoc>();
                                // keep only the first entry of every unit
                                for (ClsWosUnitActLoc item : list){
                                    // The models list of names seen so far decides membership,
                                    // while modelsU keeps the matching records in the same
                                    // first-seen order.
                                    if(models.contains(item.getUnit()) == false){
                                        models.add(item.getUnit());
                                        modelsU.add(item);
                                    }

                                }
                                listGL = modelsU;
                            }
                        }

                    } catch (Exception ex) {
                        ViewUtils.logDebugException(ex, "error");
                    }
                }
                progress.dismiss();
            }
            @Override
            public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {
                progress.dismiss();
            }
        });
    }

    /**
     * Shown when the submit request fails or the server answers with an error code. "Try Again"
     * runs submitData again, which rebuilds the request from the fields' current text.
     */
    public void ErrorDialog() {
        final com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> message = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        message.setTopColorRes(R.color.rejected);
        message.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        com.yarolegovich.lovelydialog.LovelyStandardDialog instance = (com.yarolegovich.lovelydialog.LovelyStandardDialog) message;
        instance.setTitle("Failled connecting server");
        instance.setMessage("Please check your internet connection!");
        instance.setPositiveButton("Try Again", new View.OnClickListener() {
            public void onClick(View v) {
                submitData();
            }
        });
        instance.setNegativeButton("Cancel", null);
        instance.show();
    }

    /**
     * Success dialog: pressing Ok finishes the activity and returns to the screen that opened it.
     */
    public void GreenDialog(String message) {
        final com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.approved);
        baseDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        com.yarolegovich.lovelydialog.LovelyStandardDialog instance = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
        instance.setTitle("Info");
        instance.setMessage(message);
        instance.setPositiveButton("Ok", new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        instance.show();
    }

    /**
     * Message-only dialog whose Ok button just closes it; used for server rejections, coordinate
     * problems and map messages.
     */
    public void RedDialog(String message) {
        final com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> space = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        space.setTopColorRes(R.color.rejected);
        space.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        com.yarolegovich.lovelydialog.LovelyStandardDialog instance = (com.yarolegovich.lovelydialog.LovelyStandardDialog) space;
        instance.setTitle("Info");
        instance.setMessage(message);
        instance.setPositiveButton("Ok", null);
        instance.show();

    }

    /**
     * The camera path needs both the camera and storage write permission; either one missing
     * returns false.
     */
    public boolean checkPermissionCameraStorage() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        int result1 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionGalery() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Writes the coordinate as "lat, lon" with a comma and space, the format submitData later
     * splits on the comma.
     */
    public void getLatLong(LatLng latLng){
        position_lat = latLng.latitude;
        position_long = latLng.longitude;
        edt_koordinat.setText(String.valueOf(latLng.latitude)+", "+String.valueOf(latLng.longitude));
    }

    /**
     * Shows the empty placeholder only while list_foto is empty; it is called after each change to
     * the list.
     */
    public void no_data_foto()
    {
        if(list_foto.size() > 0)
            no_data_foto.setVisibility(View.GONE);
        else
            no_data_foto.setVisibility(View.VISIBLE);

    }

    /**
     * Handles both photo sources: the image is decoded at reduced size, written as a JPEG at
     * quality 50 into getImagePath, and its short name is appended to list_foto. Any exception in
     * a branch is printed and the photo is not added.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // mkdir creates only the last folder level; the mkdirs call on the destination's
            // parent below also creates missing parent folders.
            File file = new File(getImagePath());
            if(!file.exists()){
                file.mkdir();
            }

            try {
                // The camera result is read from the remembered temp file, because with
                // EXTRA_OUTPUT the returned intent does not carry the image.
                File source = new File(PhotoPathOri);


                String tempDir = getCacheDir().getPath() + File.separator + "images";
                File dest = new File(file.getAbsolutePath() + File.separator + source.getName());
                File f = new File(dest.getAbsolutePath());
                File dirs = f.getParentFile();
                if (!dirs.exists()) {
                    dirs.mkdirs();
                }
                FileOutputStream out = null;

                // The stream is flushed and closed in finally, so the file handle is released even
                // when decoding or compression throws.
                try {

                    // bagian ini kompres dari file original
                    out = new FileOutputStream(dest.getAbsolutePath());
                    // Decodes the original through DateFormatter.decodeScaledBitmap with 640 by
                    // 480 as arguments and compresses it into the destination, leaving the
                    // full-size temp file in place.
                    DateFormatter.decodeScaledBitmap(source, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, out);

                } finally {
                    if (null != out) {
                        out.flush();
                        out.close();
                    }
                }

                File f2 = new File(dest.getAbsolutePath());
                PhotoPath = f2.getAbsolutePath();
                // Example: a copy at getImagePath() + "/x.jpg" is stored as "x.jpg".
                nama_foto_s = PhotoPath.replace(getImagePath()+"/", "");
                list_foto.add(nama_foto_s);
                adapterPRMFoto.notifyDataSetChanged();
                no_data_foto();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == REQUEST_CODE_GALERY && resultCode == RESULT_OK && data != null) {
            FileOutputStream out = null;

            try {

                // The picked content URI is resolved to a file path through the MediaStore DATA
                // column; the cursor is closed in finally even if reading the column throws.
                Uri selectedImage = data.getData();
                String [] filePath = { MediaStore.Images.Media.DATA };
                Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                String picturePath;
                try {
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    picturePath = c.getString(columnIndex);
                } finally {
                    c.close();
                }

                File file = new File(getImagePath());
                if(!file.exists()){
                    file.mkdir();
                }
                File source = new File(picturePath);


                String tempDir = getCacheDir().getPath() + File.separator + "images";
                // The copy first takes the source's file name, so picking the same image twice
                // writes to the same destination before the rename below.
                File dest = new File(file.getAbsolutePath() + File.separator + source.getName());

                File f = new File(dest.getAbsolutePath());
                File dirs = f.getParentFile();
                if (!dirs.exists()) {
                    dirs.mkdirs();
                }

                try {

                    // bagian ini kompres dari file original
                    out = new FileOutputStream(dest.getAbsolutePath());
                    DateFormatter.decodeScaledBitmap(source, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, out);

                } finally {
                    if (null != out) {
                        out.flush();
                        out.close();
                    }
                }

                File f1 = new File(dest.getAbsolutePath());
                // The copy is then renamed to a timestamped name in the same folder; only when
                // renameTo reports success is it added to list_foto, so a failed rename leaves the
                // list unchanged.
                String fileNameGaleri = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                File from = new File(f1.getAbsolutePath());
                File to = new File(getImagePath()+File.separator, fileNameGaleri + ".jpg");
                Boolean isDone = from.renameTo(to);
                File f2 = new File(to.getAbsolutePath());
                PhotoPath = f2.getAbsolutePath();

                if(isDone){
                    nama_foto_s = PhotoPath.replace(getImagePath()+"/", "");
                    list_foto.add(nama_foto_s);
                    adapterPRMFoto.notifyDataSetChanged();
                    no_data_foto();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CODE_GALERY && resultCode == RESULT_CANCELED) {
            PhotoPath = null;
        }
    }

    @Override
    public void onCreate(Bundle populate) {
        super.onCreate(populate);
        // Restored before anything else so a camera result delivered to a recreated activity still
        // finds the temp file path.
        if (populate != null) PhotoPathOri = populate.getString("PhotoPathOri");
        setContentView(R.layout.activity_psv_update_gorong2);
        // The "opage" preferences hold the token that every server call in this class reads.
        pref = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        docid = getIntent().getStringExtra("docid");
        header = getIntent().getStringExtra("header");
        action = getIntent().getIntExtra("action",0);
        sgorong2 = getIntent().getStringExtra("gorong2");
        slokasi = getIntent().getStringExtra("lokasi");
        spanjang = getIntent().getStringExtra("panjang");
        sjumlah = getIntent().getStringExtra("jumlah");
        stebal = getIntent().getStringExtra("tebal");
        sdiameter = getIntent().getStringExtra("diameter");
        sstatus = getIntent().getStringExtra("status");
        slat = getIntent().getStringExtra("lat");
        slon = getIntent().getStringExtra("lon");

        setupActionBar();
        scrl_master = findViewById(R.id.scrl_master);
        txt_gorong2 = findViewById(R.id.txt_gorong2);
        txt_gorong2.setText(sgorong2);
        edt_lokasi = findViewById(R.id.edt_lokasi);
        edt_lokasi.setText(slokasi);
        edt_panjang = findViewById(R.id.edt_panjang);
        edt_panjang.setText(spanjang);
        edt_jumlah = findViewById(R.id.edt_jumlah);
        edt_jumlah.setText(sjumlah);
        edt_tebal = findViewById(R.id.edt_tebal);
        edt_tebal.setText(stebal);
        edt_diameter = findViewById(R.id.edt_diameter);
        edt_diameter.setText(sdiameter);
        edt_status = findViewById(R.id.edt_status);
        edt_status.setText(sstatus);
        edt_koordinat = findViewById(R.id.edt_koordinat);
        // A missing extra makes String concatenation write "null" here; the text is replaced as
        // soon as the map camera stops.
        edt_koordinat.setText(slat+", "+slon);
        rlt_master = findViewById(R.id.rlt_master);
        rlt_pick_unit = findViewById(R.id.rlt_pick_unit);
        final Date currentTime = new Date();
        String mDate = DateFormatter.format(currentTime,"yyyyMMdd");
        no_data_foto = findViewById(R.id.no_data_foto);

        btn_submit = findViewById(R.id.btn_submit);

        if (latwo != null && !latwo.equals("") && !latwo.equals("-")){
            if (lonwo != null && !lonwo.equals("-") && !lonwo.equals("")){
                setTrackRoad();
            }

        }
        double lattemp, lontemp;
        // Fixed fallback coordinate kept as center_point and center_point_s for onMapReady.
        lattemp = -3.74812;
        lontemp = 103.75074;
        center_point = new LatLng(lattemp,lontemp);
        center_point_s = String.valueOf(lattemp)+", "+String.valueOf(lontemp);
        sm_map = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.sm_map);
        // Triggers onMapReady, which needs the views bound above because it writes to
        // edt_koordinat.
        sm_map.getMapAsync(this);

        List<tbl_prm_saverity> dss = SugarRecord.listAll(tbl_prm_saverity.class);

        // For action 2 the stored task and its photos are loaded before the map is ready, so
        // onMapReady can centre on the task's coordinate.
        if (action == 2){
            setData();
        }else{
            int pos_class = wo_class_desc.indexOf("Repair");
        }

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty message means the input passed the check; otherwise it is shown and
                // nothing is sent.
                String errMsg = checkMandatory();
                if (!TextUtils.isEmpty(errMsg)) RedDialog(errMsg);
                else {
                    final com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> space = new com.yarolegovich.lovelydialog.LovelyStandardDialog(PsvUpdateDetailGorong2.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    space.setTopColorRes(R.color.colorPrimary);
                    com.yarolegovich.lovelydialog.LovelyStandardDialog instance = (com.yarolegovich.lovelydialog.LovelyStandardDialog) space;
                    instance.setButtonsColorRes(R.color.colorPrimary);
                    instance.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    instance.setTitle("Confirm");
                    instance.setMessage("Are you sure the data is correct?");
                    // Submission only happens after this confirmation, so one tap on the button
                    // never sends data directly.
                    instance.setPositiveButton("Yes", new View.OnClickListener() {
                        public void onClick(View v) {
                            submitData();
                        }
                    });
                    instance.setNegativeButton("No", null);
                    instance.show();
                }
            }
        });
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.US);
        getToken = new SessionChecker(this);
        // Session check runs before the server requests below read the token.
        getToken.checkSessionExpired();
        getList();
        // Loads the local tracks and calls setTrackRoad, which registers another map callback that
        // draws them.
        setDataMaster();
        myCalendar = Calendar.getInstance();
        String periode_all = sdf.format(myCalendar.getTime());
        // The yyyyMM pattern yields six characters for a four-digit year, so the first branch is
        // taken and substring(0, 6) keeps the whole string.
        if (periode_all.length() > 4)
        {
            periode = periode_all.substring(0, 6);
        }
        else
        {
            periode = periode_all;
        }
        // Published only after setup, so code reading instance sees a fully built activity.
        instance = this;
        DataUnit();
        statuspopup = "0";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PhotoPathOri", PhotoPathOri);
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer activity that has already replaced instance from being
        // cleared by an older one being destroyed.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.temp_refresh, menu);
        return true;
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        this.google_map = map;
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            com.google.android.gms.maps.MapsInitializer.initialize(this);
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            map.setMyLocationEnabled(true);
            map.getUiSettings().setZoomControlsEnabled(true);
        }else return;
        Criteria criteria = new Criteria();
        LocationManager service = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Last known location from the best enabled provider; it can be null, which the catch
        // below turns into the fallback centre.
        Location location = service.getLastKnownLocation(service.getBestProvider(criteria, true));
        if (action == 2){
            // prm_task holds the row loaded by setData for action 2; otherwise it is a new, empty
            // task.
            position = new LatLng(prm_task.getLatitude(),prm_task.getLongitude());
            position_s = String.valueOf(prm_task.getLatitude())+", "+String.valueOf(prm_task.getLongitude());
        }else {
            try {
                double lattemp, lontemp;
                lattemp = location.getLatitude();
                lontemp = location.getLongitude();
                position = new LatLng(lattemp,lontemp);
                position_s = String.valueOf(lattemp)+", "+String.valueOf(lontemp);
            }catch (Exception e){
                position = center_point;
                position_s = center_point_s;
            }
        }
        // Zoom 17 is a close street-level view around the chosen position.
        google_map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 17.0f));
        map.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                // the camera starts moving: the coordinate is not known yet
                edt_koordinat.setText("loading...");
            }
        });
        map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // the camera has stopped: take its target as the new position
                position = map.getCameraPosition().target;
                position_s = map.getCameraPosition().target.latitude+", "+map.getCameraPosition().target.longitude;
                getLatLong(position);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow finishes the activity; other items go to the default handling.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Launches the camera only if an app can handle the capture intent. The output goes to a new
     * temp file exposed through FileProvider, so the camera app can write into app-specific
     * storage. If the file cannot be created, an error dialog is shown and no camera starts.
     */
    public void openCamera(){
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ViewUtils.logDebugException(ex, "error");
                RedDialog("Failed to create image file");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match the provider declared for the app, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
            }
        }
    }

    /**
     * Opens the system image picker on external media; onActivityResult resolves the picked URI
     * back to a file path.
     */
    public void openGalery(){
        Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, REQUEST_CODE_GALERY);
    }

    /**
     * Uses the first stored employee record's position and i_wo_class to find permission rows; the
     * first row's isseverity value of 1 shows the severity section. It expects at least one
     * employee row and one matching permission row, otherwise get(0) throws.
     */
    public void permission(){
        tbl_prm_data_emp data = SugarRecord.listAll(tbl_prm_data_emp.class).get(0);
        StringBuilder sb = ViewUtils.newBuilder("select * from TBLPRMPERMISSION where woclass = ");
        // The class code is appended into the SQL text while the position is passed as a bound
        // argument.
        sb.append(i_wo_class).append(" AND POSITION = ?");
        itbl_prm_permission = SugarRecord.findWithQuery(tbl_prm_permission.class,sb.toString(),data.getPosition());
        if (itbl_prm_permission.get(0).getIsseverity() == 1){
            lnr_saverity.setVisibility(View.VISIBLE);
        }else {
            lnr_saverity.setVisibility(View.GONE);
        }
        if (action == 2 ){
            lnr_hapus.setVisibility(View.VISIBLE);
        }else {
            lnr_hapus.setVisibility(View.GONE);
        }
    }

    public void requestPermissionCameraStorage() {
        ActivityCompat.requestPermissions(this,
                new String[]{
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE_CAMERA);
    }

    public void requestPermissionGalery() {
        ActivityCompat.requestPermissions(this,
                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE_GALERY);
    }

    public void setData(){
        // The query text comes from ViewUtils.setVisibilityBuilder, which also receives lnr_hapus
        // and View.VISIBLE.
        StringBuilder sb = ViewUtils.setVisibilityBuilder(lnr_hapus,View.VISIBLE,"select * from TBLPRMTASK where docid = ?");
        itbl_prm_task = SugarRecord.findWithQuery(tbl_prm_task.class,sb.toString(),docid);
        // Takes the first task row for docid; with no row get(0) throws.
        prm_task = itbl_prm_task.get(0);
        // Looks up the task's class code in wo_class to find its index.
        int iWOClass = wo_class.indexOf(prm_task.getWoclass());
        TextUtils.isEmpty(prm_task.getEgi());
        // Photo slots are read in order 1 to 10 and empty ones skipped, so slots 1 and 3 filled
        // give list_foto = [url1, url3].
        if (!TextUtils.isEmpty(prm_task.getPhotourl1())) list_foto.add(prm_task.getPhotourl1());
        if (!TextUtils.isEmpty(prm_task.getPhotourl2())) list_foto.add(prm_task.getPhotourl2());
        if (!TextUtils.isEmpty(prm_task.getPhotourl3())) list_foto.add(prm_task.getPhotourl3());
        if (!TextUtils.isEmpty(prm_task.getPhotourl4())) list_foto.add(prm_task.getPhotourl4());
        if (!TextUtils.isEmpty(prm_task.getPhotourl5())) list_foto.add(prm_task.getPhotourl5());
        if (!TextUtils.isEmpty(prm_task.getPhotourl6())) list_foto.add(prm_task.getPhotourl6());
        if (!TextUtils.isEmpty(prm_task.getPhotourl7())) list_foto.add(prm_task.getPhotourl7());
        if (!TextUtils.isEmpty(prm_task.getPhotourl8())) list_foto.add(prm_task.getPhotourl8());
        if (!TextUtils.isEmpty(prm_task.getPhotourl9())) list_foto.add(prm_task.getPhotourl9());
        if (!TextUtils.isEmpty(prm_task.getPhotourl10())) list_foto.add(prm_task.getPhotourl10());


        adapterPRMFoto.notifyDataSetChanged();
        no_data_foto();

    }

    /**
     * Reloads every local track row and reads the log row for a fixed docid literal, building one
     * progress item for each step with a description, from step 99 down to 0. It ends with
     * setTrackRoad, so the tracks must be loaded first for the map callback to draw the current
     * rows.
     */
    public void setDataMaster(){
        itbl_prm_track = SugarRecord.listAll(tbl_prm_track.class);
        StringBuilder sb = new StringBuilder();
        sb = new StringBuilder();
        sb.append("select * from TBLPRMLOG where docid =").append("'ssss'");
        itbl_prm_log = SugarRecord.findWithQuery(tbl_prm_log.class,sb.toString());
        if (itbl_prm_log.size() > 0){
            prm_log = itbl_prm_log.get(0);
            if (!TextUtils.isEmpty(prm_log.getStep99desc())){
                ClsPRMLogProgress item = new ClsPRMLogProgress();
                item.setStep_status(prm_log.getStep99status());
                item.setStep_desc(prm_log.getStep99desc());
                item.setStep_user(prm_log.getStep99user());
                item.setStep_date(prm_log.getStep99date());
                item.setStep_position(prm_log.getStep99position());
            }
            if (!TextUtils.isEmpty(prm_log.getStep98desc())){
                ClsPRMLogProgress item = new ClsPRMLogProgress();
                item.setStep_status(prm_log.getStep98status());
                item.setStep_desc(prm_log.getStep98desc());
                item.setStep_user(prm_log.getStep98user());
                item.setStep_date(prm_log.getStep98date());
                item.setStep_position(prm_log.getStep98position());
            }
            if (!TextUtils.isEmpty(prm_log.getStep7desc())){
                ClsPRMLogProgress item = new ClsPRMLogProgress();
                item.setStep_status(prm_log.getStep7status());
                item.setStep_desc(prm_log.getStep7desc());
                item.setStep_user(prm_log.getStep7user());
                item.setStep_date(prm_log.getStep7date());
                item.setStep_position(prm_log.getStep7position());
            }
            if (!TextUtils.isEmpty(prm_log.getStep6desc())){
                ClsPRMLogProgress item = new ClsPRMLogProgress();
                item.setStep_status(prm_log.getStep6status());
                item.setStep_desc(prm_log.getStep6desc());
                item.setStep_user(prm_log.getStep6user());
                item.setStep_date(prm_log.getStep6date());
                item.setStep_position(prm_log.getStep6position());
            }
            if (!TextUtils.isEmpty(prm_log.getStep5desc())){
                ClsPRMLogProgress item = new ClsPRMLogProgress();
                item.setStep_status(prm_log.getStep5status());
                item.setStep_desc(prm_log.getStep5desc());
                item.setStep_user(prm_log.getStep5user());
                item.setStep_date(prm_log.getStep5date());
                item.setStep_position(prm_log.getStep5position());
            }
            if (!TextUtils.isEmpty(prm_log.getStep2desc())){
                ClsPRMLogProgress item = new ClsPRMLogProgress();
                item.setStep_status(prm_log.getStep2status());
                item.setStep_desc(prm_log.getStep2desc());
                item.setStep_user(prm_log.getStep2user());
                item.setStep_date(prm_log.getStep2date());
                item.setStep_position(prm_log.getStep2position());
            }
            if (!TextUtils.isEmpty(prm_log.getStep1desc())){
                ClsPRMLogProgress item = new ClsPRMLogProgress();
                item.setStep_status(prm_log.getStep1status());
                item.setStep_desc(prm_log.getStep1desc());
                item.setStep_user(prm_log.getStep1user());
                item.setStep_date(prm_log.getStep1date());
                item.setStep_position(prm_log.getStep1position());
            }
            if (!TextUtils.isEmpty(prm_log.getStep0desc())){
                ClsPRMLogProgress item = new ClsPRMLogProgress();
                item.setStep_status(prm_log.getStep0status());
                item.setStep_desc(prm_log.getStep0desc());
                item.setStep_user(prm_log.getStep0user());
                item.setStep_date(prm_log.getStep0date());
                item.setStep_position(prm_log.getStep0position());
            }
        }
        // Runs on every call, so each master-data sync registers one more map callback that draws
        // the tracks again.
        setTrackRoad();
    }

    public void setTrackRoad() {
        // Draws the record's surroundings once the map is ready: each track row as a labelled
        // segment or a marker, the unit locations from the server with their distance, and the tap
        // handlers. It ends by centring on the record's coordinate at zoom 14.
        sm_map.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                google_map = googleMap;
                if ((ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    com.google.android.gms.maps.MapsInitializer.initialize(getApplicationContext());
                    google_map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    google_map.setMyLocationEnabled(true);
                    google_map.getUiSettings().setZoomControlsEnabled(true);

                }else return;
                // The lat and lon extras must be numeric strings: Double.valueOf throws on null or
                // non-numeric text, which aborts the rest of this callback.
                position = new LatLng(Double.valueOf(slat),Double.valueOf(slon));
                List<LatLng> polygonPoint = new ArrayList<>();

                for(int i=0; i < itbl_prm_track.size(); i++){
                    Double tStartLatX = itbl_prm_track.get(i).getStartlat();
                    Double tStartLongX = itbl_prm_track.get(i).getStartlon();
                    Double tEndLatX = itbl_prm_track.get(i).getEndlat();
                    Double tEndLongX = itbl_prm_track.get(i).getEndlon();
                    int color;

                    // Rows are handled by type: POLYLINE becomes a labelled segment, POLYGONE adds
                    // its start point to polygonPoint, and any other type draws a short red stub
                    // at its start.
                    if (itbl_prm_track.get(i).getType().equals("POLYLINE")) {
                        int TRACK_COLOR_POLYLINE = Color.parseColor("#2A3B6D");
                        color = TRACK_COLOR_POLYLINE;

                        if (itbl_prm_track.get(i).getCategory().equals("ROAD")) {
                            Random rand = new Random();
                            // OR-ing in 0xFF000000 makes the random color fully opaque; for
                            // example, 0x12AB34 becomes 0xFF12AB34. A new Random per row means
                            // ROAD colors change on every redraw.
                            color = 0xFF000000 | rand.nextInt(0x1000000);
                        }

                        float[] distance = new float[1];
                        Location.distanceBetween(tStartLatX,tStartLongX,tEndLatX,tEndLongX,distance);
                        // midpoint of the segment, where the track name is drawn
                        double dLon = Math.toRadians(tEndLongX - tStartLongX);
                        double lat1 = Math.toRadians(tStartLatX);
                        double lat2 = Math.toRadians(tEndLatX);
                        double lon1 = Math.toRadians(tStartLongX);

                        double cosLat2 = Math.cos(lat2);
                        // bx and by are the terms of the usual great-circle midpoint. For two
                        // equator points at longitudes 0 and 90 degrees, bx = 0 and by = 1, which
                        // give a midpoint at latitude 0 and longitude 0 + atan2(1, 1) = 45
                        // degrees.
                        double bx = Math.cos(dLon) * cosLat2;
                        double cosLat2b = Math.cos(lat2);
                        double by = Math.sin(dLon) * cosLat2b;
                        double sinLat1 = Math.sin(lat1);
                        double sinSum = Math.sin(lat2) + sinLat1;
                        double midLat = ViewUtils.atan2Sqrt(by, by, ViewUtils.computeScaledCos(lat1, bx, Math.cos(lat1) + bx), sinSum);
                        double midLon = ViewUtils.atan2Plus(lat1, bx, by, lon1);


                        double latX = Math.toDegrees(midLat);
                        double lonX = Math.toDegrees(midLon);
                        GoogleMap mapFragment = google_map;
                        MarkerOptions markerOptions = new MarkerOptions();
                        ViewUtils.addLatLng(latX,lonX, markerOptions);
                        // A centred anchor places the middle of the text bitmap on the midpoint,
                        // and the label uses the same color as its line.
                        markerOptions.anchor(0.5f, 0.5f);
                        markerOptions.title(itbl_prm_track.get(i).getName());
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(text2Bitmap(itbl_prm_track.get(i).getName(),18.0f, color)));
                        markerOptions.draggable(false);

                        mapFragment.addMarker(markerOptions);


                        GoogleMap mapFragment2 = google_map;
                        PolylineOptions polylineOptions = new PolylineOptions();
                        polylineOptions.add(new LatLng(tStartLatX, tStartLongX), new LatLng(tEndLatX, tEndLongX));
                        polylineOptions.width(6);
                        // Geodesic lines follow the great circle between the two ends, matching
                        // how the label's midpoint is computed.
                        polylineOptions.geodesic(true);

                        polylineOptions.color(color);
                        mapFragment2.addPolyline(polylineOptions);

                    }else if (itbl_prm_track.get(i).getType().equals("POLYGONE")) {
                        polygonPoint.add(new LatLng(tStartLatX, tStartLongX));
                    }
                    else {
                        GoogleMap mapFragment2 = google_map;
                        PolylineOptions polylineOptions = new PolylineOptions();
                        // Adding 0.00008 degrees to both latitude and longitude draws a short
                        // diagonal; in latitude that is about 8.9 m, since one degree is roughly
                        // 111 km.
                        polylineOptions.add(new LatLng(tStartLatX, tStartLongX), new LatLng(tStartLatX + 0.00008, tStartLongX + 0.00008));
                        polylineOptions.width(6);
                        polylineOptions.geodesic(true);
                        polylineOptions.color(Color.parseColor("#ff0000"));
                        mapFragment2.addPolyline(polylineOptions);
                    }
                }

                // Preferences are read again here because this code runs later, inside the map
                // callback.
                pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
                Call<List<ClsWosUnitActLoc>> call = ApiContainer.createAuthService().WosGetUnitLocActual(pref.getString("token",""),"MTBU");
                call.enqueue(new Callback<List<ClsWosUnitActLoc>>() {
                    @Override
                    public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {
                        ViewUtils.logThrowable(t,"ERROR");
                    }
                    @Override
                    public void onResponse(Call<List<ClsWosUnitActLoc>> call,Response<List<ClsWosUnitActLoc>> response) {
                        if (response.isSuccessful()) {
                            Iterator iterator = ViewUtils.iteratorOf(response.body());
                            while (iterator.hasNext()) {
                                ClsWosUnitActLoc o = (ClsWosUnitActLoc) iterator.next();
                                // Unit coordinates arrive as text and are parsed here; a
                                // non-numeric value throws and stops the loop for the rest of the
                                // units.
                                double lat = Double.valueOf(o.getPointlat());
                                double lon = Double.valueOf(o.getPointlon());
                                final LatLng location = new LatLng(lat, lon);
                                Double meters = SphericalUtil.computeDistanceBetween(position,location);
                                // The distance is first rounded to whole metres, then converted to
                                // km. Example: 1534.6 m becomes "1535", 1.535 km, shown as "1.54
                                // km"; 820.4 m gives 0.82 km, not above 1, so it is shown as "820
                                // m".
                                Double faktor = Double.valueOf(Double.parseDouble(new DecimalFormat("##").format(meters))) / 1000.0;
                                String format;
                                if (faktor > 1){
                                    DecimalFormat df = new DecimalFormat("##.##");
                                    format = df.format(faktor) + " km";
                                }else {
                                    DecimalFormat df = new DecimalFormat("##");
                                    format = df.format(meters) + " m";
                                }

                                // The icon is picked from the first of the ViewUtils.unitContains
                                // checks that matches, in this order; any other unit gets the
                                // last, default icon.
                                if (ViewUtils.unitContains(o, "EX") || ViewUtils.unitContains(o, "WE")){
                                    bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_sbc_l_act);
                                } else if (ViewUtils.unitContains(o, "DZ")) {
                                    bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_sbc_d_act);
                                } else if (ViewUtils.unitContains(o, "BM")) {
                                    bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_sbc_b_act);
                                } else bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_sbc_d_idl);

                                Bitmap b = bitmapdraw.getBitmap();

                                final double finalLat = Double.valueOf(o.getPointlat());
                                final double finalLon = Double.valueOf(o.getPointlon());
                                final String finalUnit = o.getUnit().toString();
                                // The distance text becomes the marker snippet, shown under the
                                // unit name in its info window.
                                google_map.addMarker(new MarkerOptions().position(new LatLng(finalLat, finalLon)).title(finalUnit).snippet(format).icon(BitmapDescriptorFactory.fromBitmap(b)));
                            }
                        }

                    }

                });




                GoogleMap.OnInfoWindowClickListener listener = new GoogleMap.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick(Marker mapMarker) {
                        // The info window text joins the marker title with its snippet when it has
                        // one.
                        String title = mapMarker.getTitle() + (mapMarker.getSnippet() != null ? mapMarker.getSnippet() : "");
                        RedDialog("Data Detail Not Found 2 "+title);
                    }
                };

                google_map.setOnInfoWindowClickListener(listener);

                google_map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

                    @Override
                    public void onMapClick(LatLng point) {

                        // A tap replaces the tapped-point marker from an earlier tap: the old
                        // marker is removed and the point list cleared before the new options are
                        // built, so at most one such marker stays on the map.
                        if (mMarkerPoints.size() > 0) {
                            womarker.remove();

                            mMarkerPoints.clear();
                            MarkerOptions options;
                            options = ViewUtils.buildPolyline(mMarkerPoints, point, point);


                            // Add new marker to the Google Map Android API V2
                            RedDialog(""+options.getPosition().latitude+" "+Double.toString(options.getPosition().longitude));

                            womarker = google_map.addMarker(options);

                        }
                        else {
                            // Creating MarkerOptions
                            MarkerOptions options;
                            options = ViewUtils.buildPolyline(mMarkerPoints, point, point);


                            // Add new marker to the Google Map Android API V2
                            RedDialog(""+options.getPosition().latitude+" "+Double.toString(options.getPosition().longitude));

                            womarker = google_map.addMarker(options);


                        }
                    }
                });

                // Zoom 14 shows a wider area than onMapReady's 17, so the surrounding tracks and
                // units are visible around the record.
                google_map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14.0f));
            }
        });
    }


    public void setupActionBar() {
        // The action bar can be absent under some themes, so it is configured only when present.
        final ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Update Detail Gorong2");
        }
    }

    public void submitData(){
        // Not cancelable, so the user cannot dismiss it while the request runs; each response and
        // failure path dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading ...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar bar = progressDialog.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        try_again = 2;
        ClsListPsvMon iPsvMon = new ClsListPsvMon();

        // Values come from the fields' current text, not the original extras, so the user's edits
        // are what is sent.
        iPsvMon.setGorong2(txt_gorong2.getText().toString());
        iPsvMon.setLokasi(edt_lokasi.getText().toString());
        iPsvMon.setPanjang(edt_panjang.getText().toString());
        iPsvMon.setJumlah(edt_jumlah.getText().toString());
        iPsvMon.setTebal(edt_tebal.getText().toString());
        iPsvMon.setDiameter(edt_diameter.getText().toString());
        iPsvMon.setStatus(edt_status.getText().toString());
        String [] koor = ViewUtils.splitEditText(edt_koordinat,",");
        // With fewer than two parts the request is not sent; for example, "loading..." during a
        // camera move has no comma, so the user is asked to try again.
        if (koor.length < 2) {
            progressDialog.dismiss();
            RedDialog("Coordinate is not ready, please try again");
            return;
        }
        iPsvMon.setLat(koor[0]);
        iPsvMon.setLon(koor[1]);
        Call<ReturnValue> call = ApiContainer.createAuthService().doUpdateGangguang2(pref.getString("token",""),iPsvMon);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                ErrorDialog();
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue model = response.body();
                    // A successful HTTP response can still carry a rejection: the status flag
                    // picks the green dialog, which finishes the activity, or the red one with the
                    // server's remarks.
                    if (model.isStatus()){
                        GreenDialog(model.getRemarks());
                    }else{
                        RedDialog(model.getRemarks());
                    }
                    progressDialog.dismiss();
                } else {
                    // A non-successful HTTP code is handled like a network failure and offers a
                    // retry.
                    ErrorDialog();
                    progressDialog.dismiss();
                }
            }
        });
    }

    //SYNC DATA MASTER
    public void syncDataMaster() {
        // Downloads the master data and replaces each local table with the server's list by
        // deleting all rows and saving the new ones, saving lists in one transaction per table. It
        // then records the sync time in preferences and reloads the tracks through setDataMaster,
        // which draws them again.
        syncState = 1;
        if (type_load1 != 0){
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Sync Data Master....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            ProgressBar bar = progressDialog.findViewById(android.R.id.progress);
            bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        }
        Call<ClsDataMaster> syncDataMasterCall = ApiClient.getService().GetDataMaster(pref.getString("token",""));
        syncDataMasterCall.enqueue(new Callback<ClsDataMaster>() {
            @Override
            public void onFailure(Call<ClsDataMaster> call, Throwable t) {
                syncFailState = 3;
                if (type_load1 != 0) progressDialog.dismiss();


            }

            @Override
            public void onResponse(Call<ClsDataMaster> call, Response<ClsDataMaster> response) {

                if (response.isSuccessful()) {
                    ClsDataMaster body = response.body();
                    data_emp = body.getData_emp();
                    tbl_prm_data_emp pne_data_emp = data_emp;
                    // The employee record is a single object, replaced by deleting all rows and
                    // saving it again.
                    SugarRecord.deleteAll(tbl_prm_data_emp.class);

                    pne_data_emp.save();


                    list_egi = body.getEgi();
                    SugarRecord.deleteAll(tbl_prm_egi.class);
                    SugarRecord.saveInTx(list_egi);

                    list_unit = body.getUnit();
                    SugarRecord.deleteAll(tbl_prm_unit.class);
                    SugarRecord.saveInTx(list_unit);

                    list_zoneutm = body.getZoneutm();
                    SugarRecord.deleteAll(tbl_prm_zoneutm.class);
                    SugarRecord.saveInTx(list_zoneutm);

                    list_road = body.getRoad();
                    SugarRecord.deleteAll(tbl_prm_road.class);
                    SugarRecord.saveInTx(list_road);

                    SugarRecord.listAll(tbl_prm_road.class);

                    list_roaster = body.getRoaster();
                    SugarRecord.deleteAll(tbl_prm_roaster.class);
                    SugarRecord.saveInTx(list_roaster);

                    list_woclass = body.getWoclass();
                    SugarRecord.deleteAll(tbl_prm_woclass.class);
                    SugarRecord.saveInTx(list_woclass);

                    itbl_prm_woreference = body.getWoreference();
                    SugarRecord.deleteAll(tbl_prm_woreference.class);
                    SugarRecord.saveInTx(itbl_prm_woreference);

                    list_permission = body.getPermission();
                    SugarRecord.deleteAll(tbl_prm_permission.class);
                    SugarRecord.saveInTx(list_permission);

                    list_status = body.getStatus();
                    SugarRecord.deleteAll(tbl_prm_status.class);
                    SugarRecord.saveInTx(list_status);

                    list_action = body.getAction();
                    SugarRecord.deleteAll(tbl_prm_action.class);
                    SugarRecord.saveInTx(list_action);

                    list_workflow = body.getWorkflow();
                    SugarRecord.deleteAll(tbl_prm_workflow.class);
                    SugarRecord.saveInTx(list_workflow);

                    list_track = body.getTrack();
                    SugarRecord.deleteAll(tbl_prm_track.class);
                    SugarRecord.saveInTx(list_track);

                    list_pending = body.getPending();
                    SugarRecord.deleteAll(tbl_prm_pending.class);
                    SugarRecord.saveInTx(list_pending);

                    // Position and district arrive as plain strings, so each one is wrapped in a
                    // new row and saved one by one instead of in a transaction.
                    SugarRecord.deleteAll(tbl_prm_list_position.class);
                    list_position = body.getPosition();
                    for (String item : list_position) {
                        tbl_prm_list_position pne_position = new tbl_prm_list_position();
                        pne_position.setPosition(item);
                        pne_position.save();
                    }

                    SugarRecord.deleteAll(tbl_prm_list_district.class);
                    list_district = body.getDistrict();
                    for (String item : list_district) {
                        tbl_prm_list_district pne_district = new tbl_prm_list_district();
                        pne_district.setDistrict(item);
                        pne_district.save();
                    }
                    SharedPreferences.Editor editor = pref.edit();
                    // The sync time is stored as text in the dd/MM/yyyy HH:mm pattern under this
                    // key.
                    editor.putString("tgl_sync_data_master_prm", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date()));
                    editor.apply();
                    // Reloading here redraws the tracks from the new rows before syncState is set
                    // to 2.
                    setDataMaster();
                    syncState = 2;
                    if (type_load1 != 0) progressDialog.dismiss();
                }else {
                    syncFailState = 3;
                    if (type_load1 != 0) progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Returns an empty message, which the submit button's handler reads as no error, so it goes
     * straight to the confirmation dialog.
     */
    private String checkMandatory() {
        return "";
    }


}
