/*
 * Lets the user edit which fleets and which GLs are mapped to one IFC unit for a chosen date,
 * district and shift, all taken from the launching intent. On creation it loads two reference
 * lists for the pickers (listGL and listGLAsli) and starts a chained load: GetSebelumList fills
 * listIFCFleet, GetSebelumListDua fills listIFCGL, and GetList fetches the master rows and builds
 * both master adapters over those lists. setGlOpr/delGlOpr and setGlOpr3/delGlOpr3 stamp an item
 * with the screen's date, district, IFC and shift, then add it to or remove it from listIFCFleet
 * or listIFCGL. Submit and SubmitDua post those same lists, and a confirmed success reloads the GL
 * and master lists. Every request sends the "token" string from the "opage" preferences.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.ui.list.GlDisposalFleetAdapter;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.text.ViewUtils;

import com.calnovik.general.model.ClassRefDisposalFleet;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.ftw.adapter.AdapterIFCFleet;
import com.calnovik.general.mtbu.ftw.adapter.AdapterIFCGL;
import com.calnovik.general.mtbu.ftw.adapter.AdapterIFCMasterIFCFleet;
import com.calnovik.general.mtbu.ftw.adapter.AdapterIFCMasterIFCGL;
import com.calnovik.general.mtbu.ftw.model.ClsFTWIFC;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailMappingIFCFleetGL extends AppCompatActivity {
    /**
     * rlt_master is the anchor view every popup is shown over; the three relative* views are
     * looked up but nothing here changes their visibility.
     */
    public RelativeLayout rlt_master, pickStartDate, pickEndDate, pickMapping, relativeProgress, relativeNoData, relativeFailedConnect;
    public TextView shift,district,kode_unit;
    /**
     * Master rows from GetList; both master adapters are built over this same list, paired with
     * listIFCFleet or listIFCGL.
     */
    public List<ClsFTWIFC> listIFCFleet1 = new ArrayList<>();
    /**
     * Fleet mappings posted by Submit. GetSebelumList replaces this reference with the response
     * body, and setGlOpr/delGlOpr edit it in place.
     */
    public List<ClsFTWIFC> listIFCFleet = new ArrayList<>();
    /**
     * GL mappings posted by SubmitDua. GetSebelumListDua replaces this reference, and
     * setGlOpr3/delGlOpr3 edit it in place.
     */
    public List<ClsFTWIFC> listIFCGL = new ArrayList<>();
    /**
     * Set to the current activity in onCreate, so it refers to the most recently created screen.
     */
    public static DetailMappingIFCFleetGL instance;
    public Button btn_cancel, btn_submit,btn_submit2, btn_try_again;
    public EditText start_date,end_date,nama_gl;
    public RecyclerView rv_unit,rv_unit2,rvHistoryMapping;
    public SessionChecker getToken;
    /**
     * Shared by every popup method; each call overwrites it, so close, check and setGlOpr2 act on
     * whichever popup was opened last.
     */
    public PopupWindow popupWindow;
    public AdapterIFCMasterIFCFleet adapterIFCMasterIFCFleet;
    public AdapterIFCMasterIFCGL adapterIFCMasterIFCGL;
    /**
     * sifc, sshift and sdistrict come from intent extras and are sent with each load request and
     * stamped onto each item added or removed; header becomes the action bar title.
     */
    public String cn_loaders,gl_fleet_nrps,gl_fleet_namas,startdates,enddates, header,sifc,sdistrict,sshift,dstrct_codes,now,end,nrp,nama,shifts;
    public EditText gl_fleet,gl_disposal;
    public SharedPreferences pref;
    public RadioGroup masalah, obat;
    public RadioButton yes_masalah, no_masalah, yes_obat, no_obat;
    /**
     * Filled by DataUtama with one entry per loader; backs the fleet and disposal popups.
     */
    public List<ClassRefDisposalFleet> listGL;
    public List<ClassRefDisposalFleet> listDisposal;
    /**
     * One calendar is shared by both date pickers, so either picker opens on the date last picked
     * in either one.
     */
    public Calendar myCalendar;
    /**
     * masalahs is 0 or 1, set by the radio group, and decides which popup pickMapping opens;
     * status defaults to 0 when the extra is absent.
     */
    public int status,masalahs;
    public String pid;
    /**
     * Filled by DataUtama3 with one entry per GL nrp; backs the GL popup.
     */
    public List<ClsMapingGLDisposal> listGLAsli;

    /**
     * Posts the whole listIFCFleet in a single request while a blocking spinner is shown. The four
     * outcomes are: no body gives the generic error, a true status gives the success dialog, a
     * false status shows the server's remarks, and a transport failure gives the generic error.
     */
    private void Submit(){
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The progress view is looked up only after show(), when the dialog's content exists;
        // before that this lookup would find nothing.
        ProgressBar spinner = progressDialog.findViewById(android.R.id.progress);
        spinner.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiContainer.createAuthService().updateMappingIFCFleet(pref.getString("token",""), listIFCFleet).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                ReturnValue rv = response.body();
                // Retrofit returns a null body for non-2xx responses, so HTTP errors end here too,
                // without reading the error body.
                if (rv == null) {
                    progressDialog.dismiss();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    return;
                }
                if (rv.isStatus()){
                    // The success dialog's Ok button reloads GL and master data through
                    // GetSebelumListDua.
                    SuccesDialog("Berhasil Menyimpan Data Fleet!");
                    progressDialog.dismiss();
                }else {
                    showDialogIfo(rv.getRemarks());
                    progressDialog.dismiss();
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
     * Same flow as Submit, but posts listIFCGL through UpdateMappingIFCGL and reports success for
     * GL data.
     */
    private void SubmitDua(){
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar spinner = progressDialog.findViewById(android.R.id.progress);
        spinner.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiContainer.createAuthService().UpdateMappingIFCGL(pref.getString("token",""), listIFCGL).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                ReturnValue rv = response.body();
                if (rv == null) {
                    progressDialog.dismiss();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    return;
                }
                // A true status opens the same reloading success dialog that Submit uses.
                if (rv.isStatus()){
                    SuccesDialog("Berhasil Menyimpan Data GL!");
                    progressDialog.dismiss();
                }else {
                    showDialogIfo(rv.getRemarks());
                    progressDialog.dismiss();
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
     * Opens a full-screen picker listing listGL through AdapterIFCFleet. Its check button
     * refreshes the fleet master list in rv_unit and closes the popup.
     */
    private void showPopUp() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        final View popupView = inflater.inflate(R.layout.temp_daftar_ganti_gl,null);

        // MATCH_PARENT in both directions makes the popup cover the whole screen.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        ImageView close = popupView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        final ImageView btnSearch = popupView.findViewById(R.id.search);
        final EditText etSearch = popupView.findViewById(R.id.searchText);
        ImageView btnSubmit = popupView.findViewById(R.id.check);
        final TextView txtTitle = popupView.findViewById(R.id.txtTitle);
        txtTitle.setText("Pilih Fleet");

        RecyclerView rvFleet = popupView.findViewById(R.id.rv_gl);
        rvFleet.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        final AdapterIFCFleet fleet = new AdapterIFCFleet(this, listGL);
        rvFleet.setAdapter(fleet);

        // A PopupWindow is not focusable by default, so the search field could not take keyboard
        // input until focusable is set; update() applies that change to the window already on
        // screen.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtTitle.setVisibility(View.GONE);
                etSearch.setVisibility(View.VISIBLE);
                popupWindow.setFocusable(true);
                popupWindow.update();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only redraws the fleet master adapter; the picker's own list is not read here.
                adapterIFCMasterIFCFleet.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke hands the full text to the adapter's Filter, which replaces the
                // visible rows with the filtered result.
                fleet.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //displaying the popup at the specified location, + offsets
        popupWindow.showAtLocation(rlt_master, Gravity.CENTER, 0,0);
    }

    /**
     * Same popup shape as showPopUp, titled for disposal, listing listGL together with
     * listDisposal through GlDisposalFleetAdapter.
     */
    private void showPopUp2() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        final View popupView = inflater.inflate(R.layout.temp_daftar_ganti_gl,null);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        ImageView close = popupView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        final ImageView btnSearch = popupView.findViewById(R.id.search);
        final EditText etSearch = popupView.findViewById(R.id.searchText);
        ImageView btnSubmit = popupView.findViewById(R.id.check);
        final TextView txtTitle = popupView.findViewById(R.id.txtTitle);
        txtTitle.setText("Pilih Disposal");

        RecyclerView rvFleet = popupView.findViewById(R.id.rv_gl);
        rvFleet.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        final GlDisposalFleetAdapter fleet = new GlDisposalFleetAdapter(this, listGL, listDisposal);
        rvFleet.setAdapter(fleet);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtTitle.setVisibility(View.GONE);
                etSearch.setVisibility(View.VISIBLE);
                popupWindow.setFocusable(true);
                popupWindow.update();
            }
        });

        // This check handler has an empty body, so the popup closes through the close icon.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters the disposal adapter as the user types, as in the fleet popup.
                fleet.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //displaying the popup at the specified location, + offsets
        popupWindow.showAtLocation(rlt_master, Gravity.CENTER, 0,0);
    }

    /**
     * Opens the GL picker over listGLAsli through AdapterIFCGL. Its check button redraws the GL
     * master list in rv_unit2 and closes the popup.
     */
    private void showPopUp3() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        final View popupView = inflater.inflate(R.layout.temp_daftar_ganti_gl,null);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        ImageView close = popupView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        final ImageView btnSearch = popupView.findViewById(R.id.search);
        final EditText etSearch = popupView.findViewById(R.id.searchText);
        ImageView btnSubmit = popupView.findViewById(R.id.check);
        final TextView txtTitle = popupView.findViewById(R.id.txtTitle);
        txtTitle.setText("Pilih GL");

        RecyclerView rvFleet = popupView.findViewById(R.id.rv_gl);
        rvFleet.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        final AdapterIFCGL glfc = new AdapterIFCGL(this, listGLAsli);
        rvFleet.setAdapter(glfc);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtTitle.setVisibility(View.GONE);
                etSearch.setVisibility(View.VISIBLE);
                popupWindow.setFocusable(true);
                popupWindow.update();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redraws rv_unit2 from the GL master adapter before the popup closes.
                adapterIFCMasterIFCGL.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                glfc.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //displaying the popup at the specified location, + offsets
        popupWindow.showAtLocation(rlt_master, Gravity.CENTER, 0,0);
    }

    /**
     * Loads disposal-fleet reference rows behind a spinner and keeps the first row for each loader
     * value in listGL. For example, loaders A, B, A become the first A row and the B row. A failed
     * response, an empty body or any exception leaves listGL unchanged.
     */
    public void DataUtama() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar spinner = progressDialog.findViewById(android.R.id.progress);
        spinner.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiContainer.createAuthService().getRefDisposalFleetAzure(pref.getString("token","")).enqueue(new Callback<List<ClassRefDisposalFleet>>() {
            @Override
            public void onResponse(Call<List<ClassRefDisposalFleet>> call, Response<List<ClassRefDisposalFleet>> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        List<ClassRefDisposalFleet> listUnit = response.body();
                        // An empty body leaves listGL as it was. Any exception while reading the
                        // body is ignored, and the progress dialog is dismissed as soon as any
                        // response or failure arrives.
                        if (listUnit.size() > 0) {
                            if (listUnit.size() > 0) {
                                // The raw set records loader values already taken; contains()
                                // scans it linearly, so deduplication is quadratic in the number
                                // of rows.
                                List set = new ArrayList();
                                List<ClassRefDisposalFleet> newList = new ArrayList<>();
                                for (ClassRefDisposalFleet pr : listUnit) {
                                    if (!set.contains(pr.getLoader())) {
                                        set.add(pr.getLoader());
                                        newList.add(pr);
                                    }
                                }
                                listGL = newList;
                                progressDialog.dismiss();
                            }
                        }
                    } catch (Exception ignored) {}
                }
            }
            @Override
            public void onFailure(Call<List<ClassRefDisposalFleet>> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Loads GL disposal mappings for the current shift with no spinner, keeping the first row per
     * GL nrp in listGLAsli. Failures and empty bodies leave listGLAsli unchanged and show nothing
     * to the user.
     */
    public void DataUtama3() {
        ApiContainer.createAuthService().getMapingGLDisposal(pref.getString("token",""), sshift).enqueue(new Callback<List<ClsMapingGLDisposal>>() {
            @Override
            public void onResponse(Call<List<ClsMapingGLDisposal>> call, Response<List<ClsMapingGLDisposal>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<ClsMapingGLDisposal> listUnit = response.body();
                        if (listUnit.size() > 0) {
                            if (listUnit.size() > 0) {
                                List set = new ArrayList();
                                List<ClsMapingGLDisposal> newList = new ArrayList<>();
                                for (ClsMapingGLDisposal pr : listUnit) {
                                    // The first row seen for each GL nrp wins; later rows with the
                                    // same nrp are dropped.
                                    if (!set.contains(pr.getGlnrp())) {
                                        set.add(pr.getGlnrp());
                                        newList.add(pr);
                                    }
                                }
                                listGLAsli = newList;
                            }
                        }
                    } catch (Exception ignored) {}
                }
            }
            @Override
            public void onFailure(Call<List<ClsMapingGLDisposal>> call, Throwable t) {
            }
        });
    }

    /**
     * Connection-error dialog whose Try Again button reruns Submit, the fleet post; Cancel only
     * closes it.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialogBuilder = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialogBuilder.setTopColorRes(R.color.rejected);
        dialogBuilder.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialogBuilder.setTitle("Failled connecting server");
        dialogBuilder.setMessage("Please check your internet connection!");
        dialogBuilder.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Submit();
            }
        });
        dialogBuilder.setNegativeButton("Cancel",null);
        dialogBuilder.show();
    }

    /**
     * Last step of the load chain. It hides both lists, fetches master rows for the IFC and shift,
     * and when any arrive it builds fresh master adapters over them and the current listIFCFleet
     * and listIFCGL. An empty result, an error status or a failure leaves both lists hidden.
     */
    public void GetList() {
        rv_unit.setVisibility(View.GONE);
        rv_unit2.setVisibility(View.GONE);
        ApiContainer.createAuthService().GetMapingIFCFleetByIFC(pref.getString("token",""),sifc,sshift).enqueue(new Callback<List<ClsFTWIFC>>() {
            @Override
            public void onResponse(Call<List<ClsFTWIFC>> call, Response<List<ClsFTWIFC>> response) {
                if (response.isSuccessful()) {
                    listIFCFleet1 = response.body();
                    if (listIFCFleet1.size() > 0){
                        // New adapters are needed here because the previous steps replaced the
                        // listIFCFleet and listIFCGL references; the adapters from onCreate still
                        // hold the old lists.
                        adapterIFCMasterIFCFleet = new AdapterIFCMasterIFCFleet(DetailMappingIFCFleetGL.this,listIFCFleet1, listIFCFleet);
                        rv_unit.setAdapter(adapterIFCMasterIFCFleet);
                        adapterIFCMasterIFCFleet.notifyDataSetChanged();
                        rv_unit.setVisibility(View.VISIBLE);

                        adapterIFCMasterIFCGL = new AdapterIFCMasterIFCGL(DetailMappingIFCFleetGL.this,listIFCFleet1, listIFCGL);
                        rv_unit2.setAdapter(adapterIFCMasterIFCGL);
                        adapterIFCMasterIFCGL.notifyDataSetChanged();
                        rv_unit2.setVisibility(View.VISIBLE);

                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsFTWIFC>> call, Throwable t) {

            }
        });
    }

    /**
     * First step of the load chain, queried with the start_date text (yyyyMMdd). On success it
     * replaces listIFCFleet and then starts GetSebelumListDua. Running the steps one after another
     * means GetList sees both new lists. A failure or error status stops the chain with rv_unit
     * hidden.
     */
    public void GetSebelumList() {
        rv_unit.setVisibility(View.GONE);
        ApiContainer.createAuthService().getMapingIfcFleet(pref.getString("token",""),sifc,sshift,start_date.getText().toString()).enqueue(new Callback<List<ClsFTWIFC>>() {
            @Override
            public void onResponse(Call<List<ClsFTWIFC>> call, Response<List<ClsFTWIFC>> response) {
                if (response.isSuccessful()) {
                    List<ClsFTWIFC> listUnit = response.body();
                    listIFCFleet = listUnit;
                    GetSebelumListDua();
                }
            }

            @Override
            public void onFailure(Call<List<ClsFTWIFC>> call, Throwable t) {

            }
        });
    }

    /**
     * Second step of the load chain. It replaces listIFCGL for the same IFC, shift and date, then
     * calls GetList. The success dialog also starts here, so a reload after saving refreshes
     * listIFCGL and the master rows but not listIFCFleet.
     */
    public void GetSebelumListDua() {
        rv_unit2.setVisibility(View.GONE);
        ApiContainer.createAuthService().GetFleetIFCToRef(pref.getString("token",""),sifc,sshift,start_date.getText().toString()).enqueue(new Callback<List<ClsFTWIFC>>() {
            @Override
            public void onResponse(Call<List<ClsFTWIFC>> call, Response<List<ClsFTWIFC>> response) {
                if (response.isSuccessful()) {
                    listIFCGL = response.body();
                    GetList();
                }
            }

            @Override
            public void onFailure(Call<List<ClsFTWIFC>> call, Throwable t) {

            }
        });
    }

    /**
     * Green info dialog that cannot be cancelled, so its Ok button, which reloads data, is the
     * only way to dismiss it.
     */
    public void SuccesDialog(String info) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialogBuilder = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialogBuilder.setTopColorRes(R.color.approved);
        dialogBuilder.setIcon(R.drawable.temp_ic_sentiment_white);
        dialogBuilder.setTitle("Info");
        dialogBuilder.setCancelable(false);
        dialogBuilder.setMessage(info);
        dialogBuilder.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetSebelumListDua();
            }
        });
        dialogBuilder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_mapping_ifc_fleet);
        // These application preferences hold the "token" read by every request.
        pref = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // header has not been read from the intent yet, so the title set here is null; the second
        // setupActionBar call after the extras are read sets the real title.
        this.setupActionBar();
        DetailMappingIFCFleetGL.instance = this;

        header = getIntent().getStringExtra("header");
        sifc = getIntent().getStringExtra("ifc");
        sdistrict = getIntent().getStringExtra("district");
        sshift = getIntent().getStringExtra("shift");
        now = ViewUtils.formatNowString("yyyy-MM-dd kk:mm");
        end = ViewUtils.formatNowString("2099-12-31 00:00");

        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, 0);
        Date dateNow = date.getTime();
        // Today's date in yyyyMMdd form, used as the initial value of both date fields.
        final String dates = DateFormatter.format(dateNow,"yyyyMMdd");

        pid = getIntent().getStringExtra("pid");
        dstrct_codes  = getIntent().getStringExtra("dstrct_code");
        cn_loaders  = getIntent().getStringExtra("cn_loader");
        gl_fleet_nrps  = getIntent().getStringExtra("gl_fleet_nrp");
        gl_fleet_namas  = getIntent().getStringExtra("gl_fleet_nama");
        startdates  = getIntent().getStringExtra("startdate");
        enddates  = getIntent().getStringExtra("enddate");
        status      = getIntent().getIntExtra("status", 0);

        myCalendar = Calendar.getInstance();

        masalah     = findViewById(R.id.masalah);
        yes_masalah    = findViewById(R.id.yes_masalah);
        no_masalah     = findViewById(R.id.no_masalah);

        this.setupActionBar();

        rlt_master = findViewById(R.id.rlt_master);
        pickStartDate = findViewById(R.id.pickStartDate);
        pickEndDate = findViewById(R.id.pickEndDate);
        shift = findViewById(R.id.shift);
        district = findViewById(R.id.district);
        kode_unit = findViewById(R.id.kode_unit);
        nama_gl = findViewById(R.id.nama_gl);
        start_date = findViewById(R.id.start_date);
        end_date = findViewById(R.id.end_date);
        // GetSebelumList reads start_date, so the first load queries today's mappings.
        start_date.setText(dates);
        end_date.setText(dates);
        btn_cancel  = findViewById(R.id.btn_cancel);
        btn_submit  = findViewById(R.id.btn_submit);
        btn_submit2  = findViewById(R.id.btn_submit2);
        pickMapping = findViewById(R.id.pickMapping);
        btn_try_again  = findViewById(R.id.btn_try_again2);
        rvHistoryMapping = findViewById(R.id.rv_history_mapping);
        relativeFailedConnect   = findViewById(R.id.failled_connect2);
        relativeNoData          = findViewById(R.id.no_data2);
        relativeProgress        = findViewById(R.id.prgs_master2);

        rv_unit = findViewById(R.id.rv_unit);
        LinearLayoutManager manager = ViewUtils.configureLinearLayoutManager(rv_unit, true, LinearLayoutManager.VERTICAL, false);
        rv_unit.setLayoutManager(manager);

        rv_unit2 = findViewById(R.id.rv_unit2);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(rv_unit2, true, LinearLayoutManager.VERTICAL, false);
        rv_unit2.setLayoutManager(layoutManager);

        // Gives both recycler views adapters over the initially empty lists, so they have an
        // adapter before data arrives; GetList replaces both adapters.
        adapterIFCMasterIFCFleet = new AdapterIFCMasterIFCFleet(this, listIFCFleet1, listIFCFleet);
        adapterIFCMasterIFCGL = new AdapterIFCMasterIFCGL(this, listIFCFleet1, listIFCGL);
        rv_unit.setAdapter(adapterIFCMasterIFCFleet);
        rv_unit2.setAdapter(adapterIFCMasterIFCGL);

        shift.setText(sshift);
        district.setText(sdistrict);
        kode_unit.setText(sifc);

        pickMapping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A masalahs of 1 opens the fleet picker; any other value opens the GL picker.
                if (masalahs==1)
                    showPopUp();
                else
                    showPopUp3();

            }
        });

        // This runs before the group listener is attached, so it fires no callback; masalahs is
        // set to 0 separately below.
        no_masalah.setChecked(true);
        
        pickStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start-date picker, opened on myCalendar's current date.
                new DatePickerDialog(DetailMappingIFCFleetGL.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // DatePicker months are 0-based, as Calendar.MONTH expects, so monthOfYear
                        // is stored unchanged.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyyMMdd";
                        // Locale.US keeps the formatted digits ASCII whatever the device locale
                        // is.
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        String tgl = sdf.format(myCalendar.getTime());
                        start_date.setText(tgl);
                        // Changing the start date reruns the whole load chain for the new date.
                        GetSebelumList();

                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar
                        .get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH))
                        .show();
            }
        });

        pickEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // End-date picker; it only rewrites end_date, and no request here reads that
                // field.
                new DatePickerDialog(DetailMappingIFCFleetGL.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyyMMdd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        String tgl = sdf.format(myCalendar.getTime());
                        end_date.setText(tgl);

                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar
                        .get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH))
                        .show();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both save buttons go through a confirmation dialog before any request is sent.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showConfirmDialog("Apakah anda yakin ingin menyimpan Data Fleet ini?");
            }
        });

        btn_submit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialogDua("Apakah anda yakin ingin menyimpan Data GL ini?");
            }
        });

        // The session check runs before the initial requests are sent.
        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();
        ViewUtils.appendLogDebug(new StringBuilder().append(cn_loaders).append(" "),shifts,"glparameter");
        masalahs = 0;
        // These three requests run at the same time. The two reference loads do not depend on the
        // chain that GetSebelumList starts.
        DataUtama();
        DataUtama3();
        GetSebelumList();

        masalah.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only the two known button ids change masalahs; any other id keeps its current
                // value.
                switch (i){
                    case R.id.no_masalah:
                        masalahs = 0;
                        break;
                    case R.id.yes_masalah:
                        masalahs = 1;
                        break;
                }
            }
        });
    }

    /**
     * The toolbar up arrow finishes the activity; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stamps the item with the current start_date text, district, IFC and shift, then appends it
     * to listIFCFleet. Nothing checks for duplicates, so adding the same fleet twice gives two
     * entries, and delGlOpr removes both.
     */
    public void setGlOpr(ClsFTWIFC loadMaster) {
        loadMaster.setTanggal(start_date.getText().toString());
        loadMaster.setDistrict(sdistrict);
        loadMaster.setIfc(sifc);
        loadMaster.setShift(sshift);
        listIFCFleet.add(loadMaster);
    }

    /**
     * Stamps district, IFC and shift (not the date), then removes every listIFCFleet entry whose
     * fleet equals the item's fleet.
     */
    public void delGlOpr(ClsFTWIFC loadMaster) {
        loadMaster.setDistrict(sdistrict);
        loadMaster.setIfc(sifc);
        loadMaster.setShift(sshift);
        try {
            // Walking from the end means removing index i does not shift the entries still to be
            // checked. For example, fleets [X, Y, X] with X removed: index 2 goes, index 1 stays,
            // index 0 goes, leaving [Y].
            for (int i = listIFCFleet.size() - 1; i >= 0; i--){
                ClsFTWIFC pih = listIFCFleet.get(i);
                if(pih.getFleet().equals(loadMaster.getFleet())){
                    listIFCFleet.remove(i);
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Redraws the fleet master adapter and closes the current popup; popupWindow must already have
     * been created by one of the popup methods.
     */
    public void setGlOpr2(List<ClsMapingGLDisposal> listDispDelete) {
        for (ClsMapingGLDisposal listTemp : listDispDelete) {

        }
        adapterIFCMasterIFCFleet.notifyDataSetChanged();
        popupWindow.dismiss();
    }

    /**
     * Counterpart of setGlOpr for listIFCGL, stamped with the same date, district, IFC and shift.
     */
    public void setGlOpr3(ClsFTWIFC loadMaster) {
        loadMaster.setTanggal(start_date.getText().toString());
        loadMaster.setDistrict(sdistrict);
        loadMaster.setIfc(sifc);
        loadMaster.setShift(sshift);
        listIFCGL.add(loadMaster);
    }

    /**
     * Counterpart of delGlOpr for the GL list. It matches entries by their GL's nrp.
     */
    public void delGlOpr3(ClsFTWIFC loadMaster) {
        loadMaster.setDistrict(sdistrict);
        loadMaster.setIfc(sifc);
        loadMaster.setShift(sshift);
        try {
            // Backward walk as in delGlOpr, so several entries for the same GL nrp are all
            // removed; an exception stops it silently.
            for (int i = listIFCGL.size() - 1; i >= 0; i--){
                ClsFTWIFC pih = listIFCGL.get(i);
                if(pih.getGl_nrp().equals(loadMaster.getGl_nrp())){
                    listIFCGL.remove(i);
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Shows the up arrow and uses header as the title; with no action bar it does nothing.
     */
    public void setupActionBar() {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
    }

    /**
     * Confirmation for the fleet save: Yes runs Submit, No only closes the dialog.
     */
    public void showConfirmDialog(String infos) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog builder = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        builder.setTopColorRes(R.color.colorPrimary);
        builder.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        builder.setTitle("Confirmation");
        builder.setMessage(infos);
        builder.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Submit();
            }
        });
        builder.setNegativeButton("No", null);
        builder.show();
    }

    /**
     * Confirmation for the GL save: Yes runs SubmitDua, No only closes the dialog.
     */
    public void showConfirmDialogDua(String infos) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog builder = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        builder.setTopColorRes(R.color.colorPrimary);
        builder.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        builder.setTitle("Confirmation");
        builder.setMessage(infos);
        builder.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubmitDua();
            }
        });
        builder.setNegativeButton("No", null);
        builder.show();
    }

    /**
     * Red info dialog for errors and server remarks; its Ok button only closes it.
     */
    public void showDialogIfo(String info) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog builder = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        builder.setTopColorRes(R.color.rejected);
        builder.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        builder.setTitle("Info");
        builder.setMessage(info);
        builder.setPositiveButton("Ok", null);
        builder.show();
    }

}
