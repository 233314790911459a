/*
 * Runs the screen for creating a maintenance record for one document: onCreate reads the document
 * header from the launching Intent, shows it, and seeds the date field and tgltotable with today's
 * date. The date picker changes both through updateLabel, and submit sends nodok and tgltotable
 * through simpanjawaban, which ends in a dialog that either closes the screen or leaves it open.
 * When the Intent flags a backlog, getBacklog fills the backlog list, showPopUpBacklog lets the
 * user browse and filter it, and setFront/getListFront append chosen entries to edt_backlog.
 * Photos come from openCamera or openGalery; onActivityResult writes a smaller JPEG into
 * getImagePath() and adds its bare file name to list_foto, which the photo adapter shares. The
 * token and district come from the "opage" SharedPreferences, and the static instance points at
 * the live screen.
 */
package com.calnovik.general.mtbu.maintex.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.maintex.adapter.AdapterListItemMaintex;
import com.calnovik.general.mtbu.maintex.adapter.AdapterMaintexFoto;
import com.calnovik.general.mtbu.maintex.adapter.AdapterMaintexOptionalFoto;
import com.calnovik.general.mtbu.maintex.adapter.AdapterPilihBacklog;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.ui.list.ClusterGraderAdapter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MaintexCreateNewMaintenance extends AppCompatActivity {
    /**
     * header is handed to the item list adapter when readListItemNewMaintenance builds it.
     */
    public String header, docid;
    public SessionChecker getToken;
    public RecyclerView rv_foto;
    /**
     * Makes a unique .jpg in the app-specific Pictures folder, using a yyyyMMdd_HHmmss timestamp
     * as the prefix; createTempFile adds random digits after it. The path is stored in
     * PhotoPathOri, which the camera branch of onActivityResult reads back, so this must run
     * before the camera is launched.
     */
    private File createImageFile() throws IOException {
        String pics = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File image = File.createTempFile(pics, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        PhotoPathOri = image.getAbsolutePath();
        return image;
    }

    /**
     * Public Pictures folder plus "1Pama/PRM". Resized photos are written here, and the same
     * string plus "/" is stripped from their full paths, so a file X.jpg in this folder is kept in
     * list_foto as just X.jpg.
     */
    public static String getImagePath() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        buffer.append(File.separator).append("1Pama/PRM");
        return buffer.toString();
    }
    /**
     * Asks the server about the transaction item for pidtransheader, nodok and the stored
     * district. The item list is loaded only when the returned status is false and durationtype is
     * neither BETWEENRT nor SINGLERT; a network failure is only logged.
     */
    private void pengecekanItem() {
        ApiContainer.createAuthService().checkMaintexTransItem(
                pref.getString("token",""),
                pidtransheader,
                nodok,
                pref.getString("district",""))
                .enqueue(new Callback<ReturnValue>() {
                    @Override
                    public void onResponse(Call<ReturnValue> call,
                                           Response<ReturnValue> response) {
                        boolean statusVoid = response.body().isStatus();
                        if (!statusVoid && !durationtype.equals("BETWEENRT") && !durationtype.equals("SINGLERT")){
                            readListItemNewMaintenance();
                        }

                    }

                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        Log.e("eer", String.valueOf(t.getMessage()));
                    }
                });
    }

    /**
     * Bottom sheet offering the photo sources; a new one is created on each tap of img_add_photo.
     */
    public AdapterMaintexOptionalFoto optionalFoto;
    /**
     * The two REQUEST_CODE values pick the branch in onActivityResult; the PERMISSION codes tag
     * the permission requests below.
     */
    public static final int REQUEST_CODE_CAMERA = 102;
    public static final int REQUEST_CODE_GALERY = 101;
    public static final int PERMISSION_REQUEST_CODE_GALERY = 1;
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 2;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; super is still called for every item.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * True only when both camera and external-storage write are granted; either one denied gives
     * false.
     */
    public boolean checkPermissionCameraStorage() {
        int result_camera = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int result_storage = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return result_camera == PackageManager.PERMISSION_GRANTED &&
                result_storage == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for camera and storage write together under one request code, so the user answers both
     * in one system prompt.
     */
    public void requestPermissionCameraStorage() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, PERMISSION_REQUEST_CODE_CAMERA);
    }

    /**
     * Only read access to external storage is needed to pick from the gallery.
     */
    public boolean checkPermissionGalery() {
        int result_galery = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        return result_galery == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionGalery() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, PERMISSION_REQUEST_CODE_GALERY);
    }
    /**
     * Connection-error dialog whose "Try Again" runs simpanjawaban again and whose "Cancel" only
     * closes the dialog.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.AbsLovelyDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setTitle("Failled connecting server");

        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setMessage("Please check your internet connection!");

        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simpanjawaban();
            }
        });
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setNegativeButton("Cancel", null);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).show();
    }
    /**
     * Green info dialog; pressing Ok closes the whole screen.
     */
    public void GreenDialog(String messageString) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.approved)
                .setIcon(R.drawable.temp_ic_sentiment_white);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setTitle("Info");

        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setMessage(messageString);

        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();}
        });
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).show();
    }
    /**
     * Red info dialog; Ok only dismisses it and the screen stays, as with the photo limit message.
     */
    public void RedDialog(String messageString) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setTitle("Info");

        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setMessage(messageString);

        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setPositiveButton("Ok", null);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).show();
    }
    public ImageView img_add_photo;
    public ImageView img_transparent;
    public SwipeRefreshLayout swipeRefresh;
    public TextView tvnodok, tvnamadok, tvperiod, tvdoctype, tvdeptbag, tvtgl, tvtanggal;
    public Button btn_submit;
    public EditText edt_jam_start_rt,edt_jam_start;
    /**
     * tgltotable holds the chosen date as yyyyMMdd and is what simpanjawaban sends; statuspopup is
     * "1" while the backlog popup is open and "0" otherwise.
     */
    public String durationstart,pidtransheader,tgltotable ,tanggal, nodok, namadok, deptbag, doctype, periode, durationtype,approvaltype,periodicaltype,statuspopup, gl;
    public List<ClsMaintex> iList = new ArrayList<>();
    public RelativeLayout failled_connect, no_data, no_data_foto,rlt_master;
    public RelativeLayout prgs_master,pickWaktuStart,pickWaktuStop,pick_backlog;
    public LinearLayout lnr_backlog,lnr_tunjangan,lnr_tunjangan_n,lnr_bantuan_kacamata_n,lnr_kacamata_n;
    public Button btn_try_again,btn_mulai;
    public int try_again;
    public ClusterGraderAdapter adapterClusterGrader;
    public SharedPreferences pref;
    public RecyclerView  rv_tunjangan, rv_kacamata, rv_bantuan_kacamata;
    public Calendar myCalendar;
    public Spinner spn_periode;
    public ArrayAdapter<String> dataAdapterStatus;
    public AdapterListItemMaintex adapter;
    public AdapterMaintexFoto adapterPRMFoto;
    /**
     * stringsekarang is set in onCreate to today's date as yyyyMMdd.
     */
    public String nama_foto_s,stringsekarang = "";
    /**
     * PhotoPathOri is the full-size camera file from createImageFile; PhotoPath is the resized
     * copy last written by onActivityResult.
     */
    public String PhotoPathOri, PhotoPath;
    /**
     * The sizes of list_foto_preview and list_foto are added together to enforce the limit of two
     * photos; list_foto holds file names relative to getImagePath().
     */
    public List<String> list_foto_preview = new ArrayList<>();
    public List<String> list_foto = new ArrayList<>();
    public List<String> fotofl = new ArrayList<>();
    /**
     * Set in onCreate and cleared in onDestroy only if it still points to this screen, so
     * destroying an older screen does not clear a newer one.
     */
    public static MaintexCreateNewMaintenance instance;
    public EditText  edt_backlog ,edt_jam_stop,edt_search;
    public TextView ketjamstart,ketjamstartrt;
    /**
     * Replaced by getBacklog only when the server returns a non-empty list; the popup takes
     * whatever list this field holds when it opens.
     */
    public List<ClsMaintex>backlog = new ArrayList<>();
    /**
     * Backlog items already chosen; contains() uses ClsMaintex equality to reject repeats.
     */
    public List<ClsMaintex>iFront = new ArrayList<>();
    public LinearLayout lnr_start,lnr_stop,lnr_start_rt;
    public PopupWindow popupWindow;
    public ProgressDialog progressDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintex_create_new_maintenance);
        instance = this;
        statuspopup = "0";
        // Private "opage" preferences supply the token and district that every request here sends.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);

        // Starts over the empty iList; readListItemNewMaintenance later puts its own adapter on
        // rv_tunjangan.
        adapter = new AdapterListItemMaintex(this, iList);
        myCalendar = Calendar.getInstance();
        ketjamstart = findViewById(R.id.ketjamstart);
        ketjamstartrt = findViewById(R.id.ketjamstartrt);
        lnr_stop = findViewById(R.id.lnr_stop);
        rlt_master = findViewById(R.id.rlt_master);
        lnr_start_rt = findViewById(R.id.lnr_start_rt);
        lnr_start = findViewById(R.id.lnr_start);
        pickWaktuStart = findViewById(R.id.pickWaktuStart);
        pickWaktuStop = findViewById(R.id.pickWaktuStop);
        btn_mulai = findViewById(R.id.btn_mulai);

        edt_jam_start = findViewById(R.id.edt_jam_start);
        edt_jam_start_rt = findViewById(R.id.edt_jam_startrt);
        edt_jam_stop =  findViewById(R.id.edt_jam_stop);

        lnr_tunjangan = findViewById(R.id.lnr_pkh);
        rv_tunjangan = findViewById(R.id.rv_pkh);

        lnr_backlog = findViewById(R.id.lnr_backlog);
        edt_backlog =  findViewById(R.id.edt_backlog);

        pick_backlog = findViewById(R.id.pick_backlog);


        rv_tunjangan.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManagerCurah = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_tunjangan.setLayoutManager(layoutManagerCurah);
        rv_tunjangan.setNestedScrollingEnabled(false);

        img_add_photo = findViewById(R.id.img_add_photo);
        rv_foto = findViewById(R.id.rv_foto);
        rv_foto.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManagerFoto = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rv_foto.setLayoutManager(layoutManagerFoto);
        // The adapter shares list_foto itself, so adding a name and calling notifyDataSetChanged
        // is enough to show a new photo.
        adapterPRMFoto = new AdapterMaintexFoto(this, list_foto,1,1);
        rv_foto.setAdapter(adapterPRMFoto);
        adapterPRMFoto.notifyDataSetChanged();
        no_data_foto = findViewById(R.id.no_data_foto);
        // Runs once at start so the empty-photo placeholder shows before any photo exists.
        no_data_foto();

        pidtransheader = getIntent().getStringExtra("pidtransheader");
        tanggal = getIntent().getStringExtra("tanggal");
        nodok = getIntent().getStringExtra("nodok");
        namadok = getIntent().getStringExtra("namadok");
        // Called after namadok is read because the action bar title is namadok.
        setupActionBar();
        deptbag = getIntent().getStringExtra("deptbag");
        doctype = getIntent().getStringExtra("doctype");
        periode = getIntent().getStringExtra("periode");
        durationtype = getIntent().getStringExtra("durationtype");
        approvaltype = getIntent().getStringExtra("approvaltype");
        periodicaltype = getIntent().getStringExtra("periodicaltype");
        // Reduces the start timestamp to hour and minute, for example a time part of 08:30:00
        // becomes 08:30; a missing or empty extra leaves durationstart null.
        if (getIntent().getStringExtra("durationstart") != null && !getIntent().getStringExtra("durationstart").equals("")){
            durationstart = ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "HH:mm", getIntent().getStringExtra("durationstart"));
        }
        // A missing, empty or "0" flag keeps the backlog section hidden; any other value starts
        // the backlog fetch and shows the section at once, before the list arrives.
        if (getIntent().getStringExtra("anybacklog") != null && !getIntent().getStringExtra("anybacklog").equals("") && !getIntent().getStringExtra("anybacklog").equals("0")){
            getBacklog();
                lnr_backlog.setVisibility(View.VISIBLE);
        }


        tvnodok = findViewById(R.id.tvnodok);
        tvnamadok = findViewById(R.id.tvnamadok);
        tvdeptbag = findViewById(R.id.tvdeptbag);
        tvdoctype = findViewById(R.id.tvdoctype);
        tvperiod = findViewById(R.id.tvperiod);
        btn_submit = findViewById(R.id.btn_submit);
        tvtgl = findViewById(R.id.tvtgl);
        tvtgl.setText(tanggal);
        tvnodok.setText(nodok);
        tvnamadok.setText(namadok);
        tvdeptbag.setText(deptbag);
        tvdoctype.setText(doctype);
        tvperiod.setText(periode);

        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        adapter = new AdapterListItemMaintex(this, iList);

        rv_tunjangan = findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        // The field shows dd-MMM-yyyy, while tgltotable gets the compact form sent to the server.
        String tgl_now = DateFormatter.formatDate(new Date(), "dd-MMM-yyyy");
            // A three-letter year pattern still prints the full year, so this has the same
            // yyyyMMdd shape that updateLabel writes.
            tgltotable = new SimpleDateFormat("yyyMMdd", Locale.US).format(new Date());
            edt_jam_start.setText(tgl_now);

        pickWaktuStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on myCalendar's current date, so after one pick it reopens on
                // the last chosen day.
                new DatePickerDialog(MaintexCreateNewMaintenance.this,R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {


                        myCalendar.set(Calendar.YEAR, year);
                        // DatePicker months start at 0, like Calendar.MONTH, so the value is
                        // stored unchanged.
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        updateLabel();
                    }

                },myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                         myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        btn_mulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Checks the stored session once when the screen is created.
        getToken = new SessionChecker(MaintexCreateNewMaintenance.this);
        getToken.checkSessionExpired();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner; it does not reload anything.
                swipeRefresh.setRefreshing(false);
            }
        });


        stringsekarang  = DateFormatter.formatDate(new Date(), "yyyyMMdd");
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit always calls simpanjawaban; no fields are checked here first.
                simpanjawaban();
            }
        });
        img_add_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int jmlh_foto_keseluruhan = list_foto_preview.size();
                int jmlh_foto = list_foto.size();
                // Counts both lists together, so one photo still allows another and two shows the
                // limit message.
                if ((jmlh_foto_keseluruhan + jmlh_foto) < 2) {
                    optionalFoto = new AdapterMaintexOptionalFoto();
                    optionalFoto.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                    Bundle args = new Bundle();
                    // Arguments tell the sheet it was opened from this screen type (1).
                    args.putInt("type_activity", 1);
                    optionalFoto.setArguments(args);
                } else {
                    RedDialog("Tidak bisa menambahkan, maksimal 2 gambar");
                }
            }
        });

        pick_backlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopUpBacklog();
            }
        });
    }
    /**
     * Shows a full-screen popup centred on rlt_master that lists this.backlog through
     * AdapterPilihBacklog. Both the close and check icons dismiss it and set statuspopup back to
     * "0".
     */
    private void showPopUpBacklog() {
        statuspopup = "1";
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        popupWindow = new PopupWindow(layout, width, height);

        ImageView close = layout.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                statuspopup = "0";
            }
        });

        ImageView search = layout.findViewById(R.id.search);
        EditText searchText = layout.findViewById(R.id.searchText);
        ImageView check = layout.findViewById(R.id.check);
        TextView txtTitle = layout.findViewById(R.id.txtTitle);

        txtTitle.setText("Pilih Backlog");

        RecyclerView rv_gl = layout.findViewById(R.id.rv_gl);
        RecyclerView.LayoutManager layoutManagerDaftarGl = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_gl.setLayoutManager(layoutManagerDaftarGl);
        // This local name hides the field, so the list is read through this.backlog.
        AdapterPilihBacklog backlog = new AdapterPilihBacklog(this, this.backlog);
        rv_gl.setAdapter(backlog);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtTitle.setVisibility(View.GONE);
                searchText.setVisibility(View.VISIBLE);
                // The popup starts without focus; making it focusable and calling update() on the
                // shown window lets the search field receive typing.
                popupWindow.setFocusable(true);
                popupWindow.update();
            }
        });

        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                statuspopup = "0";
            }
        });

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke re-runs the adapter's filter over the backlog list with the full
                // current text.
                backlog.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        popupWindow.showAtLocation(rlt_master, Gravity.CENTER, 0, 0);
    }

    /**
     * Fetches the backlog list with the token only. A successful, non-empty reply replaces the
     * field; an empty list, a body that throws (the exception is swallowed), an error code or a
     * network failure all leave the previous list as it was.
     */
    public void getBacklog(){
        ApiContainer.createAuthService().GetDataMaintexAzure(pref.getString("token",""))
                .enqueue(new Callback<List<ClsMaintex>>() {
                    @Override
                    public void onResponse(Call<List<ClsMaintex>> call,
                                           Response<List<ClsMaintex>> response) {
                        if (response.isSuccessful()) {
                            try {
                                List<ClsMaintex> clsMaintex = response.body();
                                if (clsMaintex.size() > 0) {
                                    backlog = clsMaintex;
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsMaintex>> call, Throwable t) {
                    }
                });
    }

    /**
     * Entry point for a chosen backlog; it only passes the item on to getListFront.
     */
    public void setFront(ClsMaintex value){
        getListFront(value);
    }
    public void getListFront(ClsMaintex value) {
        try{
            // With an empty list, the first value is added here, so the contains check below
            // returns at once. Its text is just "X" when the field was empty.
            if (this.iFront.size() < 1){
                this.iFront.add(value);
                String isiList = edt_backlog.getText().toString().equals("") ? value.getBacklog() : value.getBacklog() + ", " + edt_backlog.getText();
                edt_backlog.setText(isiList + "");
            }
            // A repeat of an already chosen item stops here, so each item appears once in the
            // text.
            if (this.iFront.contains(value)) return;
            this.iFront.add(value);
            if (edt_backlog.getText().toString().equals("")){
                String isiList = value.getBacklog();
                edt_backlog.setText(isiList + "");
            }else{
                // New entries go in front: with "A" shown, choosing "B" gives "B, A".
                String isiList = value.getBacklog() + ", " + edt_backlog.getText();
                edt_backlog.setText(isiList + "");
            }
        }catch (Exception e){}

    }


    /**
     * Shows the photo strip when list_foto has entries and the placeholder otherwise; preview
     * entries are not counted.
     */
    public void no_data_foto() {
        if (list_foto.size() > 0) {
            rv_foto.setVisibility(View.VISIBLE);
            no_data_foto.setVisibility(View.GONE);
        } else {
            rv_foto.setVisibility(View.GONE);
            no_data_foto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles camera and gallery returns by writing a smaller JPEG copy into getImagePath() and
     * listing its bare file name. Any exception is printed and the photo is not added.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            String path = "";
            StringBuilder buffer = new StringBuilder();
            buffer.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            buffer.append(File.separator).append("1Pama/PRM");
            path = buffer.toString();
            File folder = new File(path);
            if (!folder.exists()) {
                // mkdir makes only the last folder level; the mkdirs below on the output's parent,
                // which is this same folder, creates any missing parents.
                folder.mkdir();
            }
            FileOutputStream out = null;

            try {
                // The camera wrote its full image to the path createImageFile stored, since
                // EXTRA_OUTPUT was set and the result Intent carries no image.
                File yourFile = new File(PhotoPathOri);
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String dirLoc = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat outFormat = Bitmap.CompressFormat.JPEG;

                File outFile = new File(folder.getAbsolutePath() + File.separator +
                        yourFile.getName());
                File output = new File(outFile.getAbsolutePath());

                File output2 = new File(output.getParentFile().getAbsolutePath());
                if (!output2.exists()) output2.mkdirs();

                try {
                    out = new FileOutputStream(output.getAbsolutePath());
                    // Decodes the source with 640 and 480 as the size arguments, then writes it as
                    // JPEG at quality 50; the finally block flushes and closes the stream even if
                    // compress throws.
                    Bitmap bm = DateFormatter.decodeSampledBitmap(yourFile, 640, 480);
                    bm.compress(outFormat, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                File f = new File(output.getAbsolutePath().toString());
                PhotoPath = f.getAbsolutePath();
                // Keeps only the name after the folder path; the camera copy keeps the temp file's
                // own name.
                nama_foto_s = PhotoPath.replace(getImagePath() + "/", "");
                list_foto.add(nama_foto_s);
                adapterPRMFoto.notifyDataSetChanged();
                no_data_foto();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CODE_GALERY && resultCode == Activity.RESULT_OK && data != null) {
            try {
                Uri targetUri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Looks up the picked image's file path in the MediaStore DATA column; the cursor
                // is closed even when reading the row fails.
                Cursor cursor = getContentResolver().query(targetUri, filePathColumn, null, null, null);
                String picturePath;
                try {
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
                String path = "";
                path = getImagePath();

                File folder = new File(path);
                if (!folder.exists()) {
                    folder.mkdir();
                }
                FileOutputStream out = null;

                File yourFile = new File(picturePath);
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String dirLoc = getCacheDir().getPath() + File.separator + "images";

                Bitmap.CompressFormat outFormat = Bitmap.CompressFormat.JPEG;

                File outFile = new File(folder.getAbsolutePath() + File.separator +
                        "tmp_" + yourFile.getName());
                File output = new File(outFile.getAbsolutePath());

                File output2 = new File(output.getParentFile().getAbsolutePath());
                if (!output2.exists()) output2.mkdirs();

                try {
                    out = new FileOutputStream(output.getAbsolutePath());
                    Bitmap bm = DateFormatter.decodeSampledBitmap(yourFile, 640, 480);
                    bm.compress(outFormat, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                File newFile = new File(output.getAbsolutePath());

                // The new name has one-second resolution, in the same yyyyMMdd_HHmmss form as
                // camera files.
                String tgl_Save = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                String fix = newFile.getAbsolutePath();
                File yourFilenew = new File(fix);
                File yourFilenew2 = new File(getImagePath() + File.separator + tgl_Save + ".jpg");
                Boolean fileChange = yourFilenew.renameTo(yourFilenew2);
                PhotoPath = yourFilenew2.getAbsolutePath();

                // A photo is listed only when the rename succeeds; if it fails, the resized file
                // stays on disk under a name built from the source name but is never added to list_foto.
                if (fileChange) {
                    nama_foto_s = PhotoPath.replace(getImagePath() + "/", "");
                    list_foto.add(nama_foto_s);
                    adapterPRMFoto.notifyDataSetChanged();
                    no_data_foto();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CODE_GALERY && resultCode == Activity.RESULT_CANCELED) {
            // Only a cancelled gallery pick clears PhotoPath; a cancelled camera result changes
            // nothing.
            PhotoPath = null;
        }
    }

    /**
     * Hides the list, empty and error views and shows progress, then fetches the items for
     * pidtransheader. A non-empty reply gets a new adapter with header and a click listener that
     * does nothing; an empty reply shows no_data; an error code or a network failure shows
     * failled_connect.
     */
    public void readListItemNewMaintenance() {
        no_data.setVisibility(View.GONE);
        lnr_tunjangan.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().ReadListItemNewMaintenanceAzure(
                pref.getString("token",""),
                pidtransheader)
                .enqueue(new Callback<List<ClsMaintex>>() {
                    @Override
                    public void onResponse(Call<List<ClsMaintex>> call, Response<List<ClsMaintex>> response) {
                        if (response.isSuccessful()) {
                            try {
                                List<ClsMaintex> items = response.body();
                                if (items.size() > 0) {
                                    if (items.size() > 0) {
                                        adapter = new AdapterListItemMaintex(MaintexCreateNewMaintenance.this, items, header, new AdapterListItemMaintex.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(ClsMaintex item) {

                                            }
                                        });
                                        rv_tunjangan.setAdapter(adapter);
                                        lnr_tunjangan.setVisibility(View.VISIBLE);
                                        rv_tunjangan.setVisibility(View.VISIBLE);
                                    } else {
                                        no_data.setVisibility(View.VISIBLE);
                                        lnr_tunjangan_n.setVisibility(View.GONE);
                                        lnr_tunjangan.setVisibility(View.GONE);
                                        rv_tunjangan.setVisibility(View.GONE);
                                    }
                                } else {
                                    no_data.setVisibility(View.VISIBLE);
                                }
                                failled_connect.setVisibility(View.GONE);
                                prgs_master.setVisibility(View.GONE);
                                swipeRefresh.setRefreshing(false);
                                        }catch (Exception e){
                                    }

                                } else {
                                    failled_connect.setVisibility(View.VISIBLE);
                                    prgs_master.setVisibility(View.GONE);
                                }

                            }

                            @Override
                            public void onFailure(Call<List<ClsMaintex>> call, Throwable t) {
                                failled_connect.setVisibility(View.VISIBLE);
                                prgs_master.setVisibility(View.GONE);
                                swipeRefresh.setRefreshing(false);
                            }
                        });


    }
    public void callToask(String message) {
        Toast.makeText(MaintexCreateNewMaintenance.this,message,Toast.LENGTH_LONG).show();
    }

    /**
     * The dialog cannot be cancelled with back or an outside tap; Ok closes it and the screen
     * stays open.
     */
    public void showDialogIfo(String txt) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setCancelable(false);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setTitle("Info");

        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setMessage(txt);

        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setPositiveButton("Ok", null);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).show();
    }
    /**
     * Cannot be cancelled, and Ok closes the whole screen, so a successful save always ends here.
     */
    public void showDialogIfoSuccess(String txt) {

        com.yarolegovich.lovelydialog.AbsLovelyDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.approved)
                .setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setCancelable(false);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setTitle("Info");

        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setMessage(txt);

        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog)dialog).show();
    }

    /**
     * Sends the token, nodok and tgltotable; the photos and backlog choices on screen are not part
     * of this call. Any successful HTTP status counts as saved without reading the ReturnValue,
     * and the loading dialog is dismissed on every path before the result dialog opens.
     */
    public void simpanjawaban() {
        ProgressDialog loading = new ProgressDialog(MaintexCreateNewMaintenance.this);
        loading.setMessage("Loading...");
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();

        // The progress bar exists only after show(), so it is looked up and tinted afterwards.
        ProgressBar progressBar = loading.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);


        ApiContainer.createAuthService().CreateMaintexByDate(
                pref.getString("token",""),
                nodok,
                tgltotable
        ).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

                loading.dismiss();
                if (response.isSuccessful()){
                    showDialogIfoSuccess("Berhasil Menyimpan Data!");
                }else {
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }

            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                loading.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });

    }
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(MaintexCreateNewMaintenance.this.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // FileProvider throws IllegalArgumentException if this authority has no matching
                // provider or the file is outside its configured paths; the content Uri lets the
                // camera app write to the app-specific file.
                Uri photoURI = FileProvider.getUriForFile(MaintexCreateNewMaintenance.this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
            }
        }
    }
    /**
     * The picked image comes back as a content Uri in data.getData(), which the gallery branch of
     * onActivityResult resolves to a file path.
     */
    public void openGalery() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore
                .Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_GALERY);
    }

    public void setupActionBar() {
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setHomeButtonEnabled(true);
            // The title is namadok; a null action bar, as with a NoActionBar theme, skips all of
            // this.
            actionbar.setTitle(namadok);
        }
    }

    /**
     * Writes the chosen date twice: dd-MMM-yyyy with US month names for display, and yyyyMMdd into
     * tgltotable for submission.
     */
    private void updateLabel() {
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        String fotmatTanggalSiap = "yyyyMMdd";
        SimpleDateFormat sdfTanggalSiap = new SimpleDateFormat(fotmatTanggalSiap, Locale.US);

        edt_jam_start.setText(sdf.format(myCalendar.getTime()));

        tgltotable = sdfTanggalSiap.format(myCalendar.getTime());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if no newer screen has replaced it.
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
