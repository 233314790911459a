/*
 * Builds a set of mapping records, each stamped with start and end dates plus the nrp, nama and
 * shift taken from the launching intent, and posts them to the server. onCreate binds the views
 * and starts three requests. DataUtama and DataUtama2 each fetch the same reference list and keep
 * one entry per loader in listGL or per disposal in listDisposal. GetSebelumList loads the
 * existing mappings into listZentanorRef and then chains into GetList, which fills listZentanor
 * and rebuilds the main adapter. setGlOpr, setGlOpr2 and delGlOpr edit listZentanorRef, and Submit
 * posts it after a confirmation.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClassRefDisposalFleet;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.text.ViewUtils;
import app.ui.list.DetailTimeAdapter;
import app.ui.list.GlLoaderFleetAdapter;
import app.ui.list.GlDisposalFleetAdapter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailMappingGlLoader2 extends AppCompatActivity {

    /**
     * Both date pickers share this calendar: each listener writes the picked date into it, and
     * each picker opens at its current value.
     */
    public Calendar myCalendar;
    /**
     * masalahs follows the masalah radio group, 0 for no_masalah and 1 for yes_masalah, and
     * decides which popup the pickMapping row opens.
     */
    public int masalahs,status;
    public RadioGroup masalah,obat;
    public RadioButton yes_masalah,no_masalah,yes_obat,no_obat;
    public String header,pid,dstrct_codes, cn_loaders, gl_fleet_nrps, gl_fleet_namas;
    public String startdates, enddates,now, end;
    public Button btn_cancel,btn_submit,btn_clear;
    public Button btn_try_again;
    public String nrp;
    public String nama,shifts;
    public TextView shift;
    public TextView district,kode_unit;
    public EditText nama_gl;
    public EditText gl_fleet;
    public EditText gl_disposal;
    /**
     * Holds the most recently opened picker popup. It is null until showPopUp or showPopUp2 runs,
     * and setGlOpr2 and the popup's own buttons dismiss it.
     */
    public PopupWindow popupWindow;
    /**
     * These fields normally hold yyyy/MM/dd text. setGlOpr, setGlOpr2 and delGlOpr briefly switch
     * them to yyyy-MM-dd'T'HH:mm:ss and back while they copy the range into a record.
     */
    public EditText start_date,end_date;
    public SessionChecker getToken;
    public RelativeLayout pickMapping;
    /**
     * Points at the most recently created instance of this screen; each onCreate overwrites it,
     * and its onDestroy clears it.
     */
    public static DetailMappingGlLoader2 instance;
    public RecyclerView rvHistoryMapping,rv_unit;
    /**
     * Holds the rows returned by GetList; each response replaces the whole list rather than adding
     * to it.
     */
    public List<ClsMapingGLDisposal> listZentanor = new ArrayList<>();
    /**
     * Holds the records that Submit posts. GetSebelumList replaces it with the server's list,
     * setGlOpr and setGlOpr2 append to it, and delGlOpr and the clear button remove from it.
     */
    public List<ClsMapingGLDisposal> listZentanorRef = new ArrayList<>();
    /**
     * Reference entries with one entry per loader; the field stays null until a usable DataUtama
     * response arrives.
     */
    public List<ClassRefDisposalFleet> listGL;
    /**
     * Reference entries with one entry per disposal; the field stays null until a usable
     * DataUtama2 response arrives.
     */
    public List<ClassRefDisposalFleet> listDisposal;
    public RelativeLayout relativeFailedConnect, relativeNoData, relativeProgress,rlt_master,
            pickStartDate,pickEndDate;
    /**
     * GetList replaces this adapter on each non-empty load; the other methods notify whichever
     * instance is current.
     */
    public DetailTimeAdapter adapterZentaNor;
    /**
     * Opened on the "opage" private preferences. Its "token" value, or an empty string if absent,
     * is sent with every request here.
     */
    public SharedPreferences pref;


    /**
     * Reads the intent extras, binds the views and wires the pickers and buttons. The network
     * loads start only after rv_unit and adapterZentaNor exist, because GetSebelumList and GetList
     * use both of them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_detail_mapping_fatigue_check_gl_loader);
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // header has not been read from the intent yet, so this call sets a null title; the second
        // call below sets the real one.
        setupActionBar();
        instance = this;
        header = getIntent().getStringExtra("header");
        nrp = getIntent().getStringExtra("nrp");
        nama = getIntent().getStringExtra("nama");
        shifts = getIntent().getStringExtra("shift");
        now = ViewUtils.formatNowString("yyyy-MM-dd kk:mm");
        end =  ViewUtils.formatNowString("2099-12-31 00:00");
        // Adding zero days leaves today's date, so date holds today in yyyy/MM/dd. That is the
        // form setGlOpr parses from the date fields.
        Calendar mydate = Calendar.getInstance();
        mydate.add(Calendar.DAY_OF_MONTH, 0);
        String date = DateFormatter.format(mydate.getTime(), "yyyy/MM/dd");




        pid = getIntent().getStringExtra("pid");
        dstrct_codes = getIntent().getStringExtra("dstrct_code");
        cn_loaders = getIntent().getStringExtra("cn_loader");
        gl_fleet_nrps = getIntent().getStringExtra("gl_fleet_nrp");
        gl_fleet_namas = getIntent().getStringExtra("gl_fleet_nama");
        startdates = getIntent().getStringExtra("startdate");
        enddates = getIntent().getStringExtra("enddate");
        // status falls back to 0 when the intent carries no status extra.
        status = getIntent().getIntExtra("status", 0);


        myCalendar = Calendar.getInstance();
        masalah = findViewById(R.id.masalah);
        yes_masalah = findViewById(R.id.yes_masalah);
        no_masalah = findViewById(R.id.no_masalah);

        // Repeated here because header now holds the intent's value, so the action bar title shows
        // it.
        setupActionBar();
        rlt_master = findViewById(R.id.rlt_master);
        pickStartDate = findViewById(R.id.pickStartDate);
        pickEndDate = findViewById(R.id.pickEndDate);
        shift = findViewById(R.id.shift);
        district = findViewById(R.id.district);
        kode_unit = findViewById(R.id.kode_unit);
        nama_gl = findViewById(R.id.nama_gl);
        start_date = findViewById(R.id.start_date);
        end_date = findViewById(R.id.end_date);
        // Both fields start at today's date. Any record stamped before the user picks a date gets
        // this one-day range.
        start_date.setText(date);
        end_date.setText(date);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_submit = findViewById(R.id.btn_submit);
        pickMapping = findViewById(R.id.pickMapping);
        btn_try_again = findViewById(R.id.btn_try_again2);
        rvHistoryMapping = findViewById(R.id.rv_history_mapping);
        relativeFailedConnect = findViewById(R.id.failled_connect2);
        relativeNoData = findViewById(R.id.no_data2);
        relativeProgress = findViewById(R.id.prgs_master2);
        rv_unit = findViewById(R.id.rv_unit);
        btn_clear = findViewById(R.id.btn_clear);

        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(rv_unit, true, LinearLayoutManager.VERTICAL, false);
        rv_unit.setLayoutManager(linearLayoutManager);
        // Gives rv_unit a first adapter over the two empty lists before any response arrives.
        // GetList later builds a new adapter on the fetched lists.
        adapterZentaNor = new DetailTimeAdapter(this, listZentanor,listZentanorRef);
        rv_unit.setAdapter(adapterZentaNor);


        shift.setText(shifts);
        // district shows the nrp extra, and kode_unit shows the nama extra.
        district.setText(nrp);
        kode_unit.setText(nama);



        pickMapping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A value of 1 (yes_masalah) opens the loader popup; any other value opens the
                // disposal popup.
                if(masalahs == 1){
                    showPopUp();

                } else {
                    showPopUp2();
                }

            }
        });
        // The box is checked before the listener is attached, so this default does not fire it;
        // masalahs keeps 0, which is also set again further down.
        no_masalah.setChecked(true);
        masalah.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.no_masalah) {
                    masalahs = 0;
                } else if (checkedId == R.id.yes_masalah) {
                    masalahs = 1;
                }
            }
        });

        final DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Writes into the shared myCalendar, so the next opening of either picker starts
                // at this date.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "yyyy/MM/dd";
                // Locale.US keeps the text in plain ASCII yyyy/MM/dd, the pattern that the later
                // conversions parse.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                start_date.setText(sdf.format(myCalendar.getTime()));
            }
        };


        final DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "yyyy/MM/dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                end_date.setText(sdf.format(myCalendar.getTime()));
            }
        };


        pickStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePickerDialog takes zero-based months, as Calendar.MONTH gives them, so the
                // values pass through unchanged.
                new DatePickerDialog(DetailMappingGlLoader2.this, R.style.DatePickerTheme, startDateListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Because myCalendar is shared, after a start date is picked the end picker opens on that
        // same date.
        pickEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(DetailMappingGlLoader2.this, R.style.DatePickerTheme, endDateListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });





        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Submit runs only after the user taps Yes in the confirmation dialog.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showConfirmDialog("Apakah anda yakin ingin menyimpan data ini?");
            }
        });
        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();

        String h = shifts;
        StringBuilder p = new StringBuilder().append(cn_loaders).append(" ");
        String w = "glparameter";

        ViewUtils.appendLogDebug(p,h, w);

        // Resets the popup choice to the no_masalah case, matching the radio default set above.
        masalahs =  0;
        // DataUtama and DataUtama2 run at the same time as GetSebelumList, and none waits for
        // another. listGL and listDisposal stay null until their own responses arrive.
        DataUtama();
        DataUtama2();
        // Loads the previous mappings first; its response then starts GetList. This keeps
        // listZentanorRef set before GetList builds its adapter.
        GetSebelumList();

        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the list in place and redraws. Nothing reaches the server until Submit.
                listZentanorRef.clear();
                adapterZentaNor.notifyDataSetChanged();
            }
        });

    }

    /**
     * Posts listZentanorRef while a spinner dialog is shown. A parsed body with a true status
     * shows SuccesDialog, whose Ok closes the screen. A false status shows the server's remarks. A
     * network failure or a missing body shows the generic error text. The spinner is dismissed on
     * each of these paths.
     */
    private void Submit() {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The lookup comes after show(), once the dialog's content views exist, so the spinner can
        // be tinted.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<ReturnValue> returnValueCall;




        // Sends the whole list, including entries GetSebelumList loaded from the server, not only
        // those added on this screen.
        returnValueCall = ApiContainer.createAuthService().PostMapingGlDisposal(pref.getString("token", ""),listZentanorRef);



        returnValueCall.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // Reads the parsed body; a missing body is treated as a failure.
                ReturnValue returnValue = response.body();
                if (returnValue == null) {
                    progressDialog.dismiss();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    return;
                }
                // On a false status the screen stays open behind the info dialog, so the user can
                // change the list and submit again.
                if (returnValue.isStatus()) {
                    SuccesDialog("Berhasil Menyimpan Data!");
                    progressDialog.dismiss();
                } else {
                    showDialogIfo(returnValue.getRemarks());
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
     * Opens a full-screen loader picker centered over rlt_master, listing listGL through
     * GlLoaderFleetAdapter. Each call builds a new PopupWindow and stores it in popupWindow,
     * replacing the previous reference.
     */
    private void showPopUp() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView close = popupView.findViewById(R.id.close);
        // Dismisses through the field, so it closes whichever popup was opened last.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ImageView searchView = popupView.findViewById(R.id.search);
        final EditText searchText = popupView.findViewById(R.id.searchText);
        ImageView buttonCheck = popupView.findViewById(R.id.check);
        final TextView txtTitle = popupView.findViewById(R.id.txtTitle);
        txtTitle.setText("Pilih Loader");
        RecyclerView rv_gl = popupView.findViewById(R.id.rv_gl);
        rv_gl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // listGL is passed as it is when the popup opens; before DataUtama's first usable response
        // it is null.
        final GlLoaderFleetAdapter adapter = new GlLoaderFleetAdapter(this, listGL);
        rv_gl.setAdapter(adapter);

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtTitle.setVisibility(View.GONE);
                searchText.setVisibility(View.VISIBLE);
                // A PopupWindow is not focusable by default, so the search field could not take
                // keyboard input. update() applies the new setting to the popup already on screen.
                popupWindow.setFocusable(true);
                popupWindow.update();

            }
        });

        // setGlOpr does not redraw, so this refresh brings rv_unit up to date before the popup
        // closes.
        buttonCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterZentaNor.notifyDataSetChanged();
                popupWindow.dismiss();

            }
        });



        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke through the adapter's Filter; the matching rule is
                // defined in GlLoaderFleetAdapter.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        popupWindow.showAtLocation(rlt_master, Gravity.CENTER, 0, 0);
    }

    /**
     * Opens the same popup layout titled for disposal, with GlDisposalFleetAdapter given both
     * listGL and listDisposal as they stand at opening. This popup closes through the close icon
     * or through setGlOpr2, which dismisses popupWindow after adding the chosen records.
     */
    private void showPopUp2() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView close = popupView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ImageView searchView = popupView.findViewById(R.id.search);
        final EditText searchText = popupView.findViewById(R.id.searchText);
        ImageView buttonCheck = popupView.findViewById(R.id.check);
        final TextView txtTitle = popupView.findViewById(R.id.txtTitle);
        txtTitle.setText("Pilih Disposal");
        RecyclerView rv_gl = popupView.findViewById(R.id.rv_gl);
        rv_gl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        final GlDisposalFleetAdapter adapter = new GlDisposalFleetAdapter(this, listGL,listDisposal);
        rv_gl.setAdapter(adapter);

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtTitle.setVisibility(View.GONE);
                searchText.setVisibility(View.VISIBLE);
                popupWindow.setFocusable(true);
                popupWindow.update();

            }
        });

        buttonCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });



        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same per-keystroke filtering, with the rule defined in GlDisposalFleetAdapter.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        popupWindow.showAtLocation(rlt_master, Gravity.CENTER, 0, 0);
    }

    /**
     * Fetches the reference list while a spinner dialog is shown and stores one entry per distinct
     * getLoader value in listGL. A failed call, an unsuccessful status or an empty list leaves
     * listGL as it was.
     */
    public void DataUtama(){
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<List<ClassRefDisposalFleet>> RefDisposalGLCall;
        // Calls the same endpoint as DataUtama2; each method builds its own deduplicated list from
        // its own response.
        RefDisposalGLCall = ApiContainer.createAuthService().getRefDisposalFleetAzure(pref.getString("token", ""));

        RefDisposalGLCall.enqueue(new Callback<List<ClassRefDisposalFleet>>() {
            @Override
            public void onResponse(Call<List<ClassRefDisposalFleet>> call, Response<List<ClassRefDisposalFleet>> response) {
                // The spinner closes as soon as any response arrives, even when the body turns out
                // unusable.
                progressDialog.dismiss();
                // Only a successful response with a non-empty body replaces listGL. Exceptions
                // while reading the body are dropped.
                if (response.isSuccessful()) {
                    try {
                        List<ClassRefDisposalFleet> body = response.body();
                        int bal = body.size();
                        if (bal > 0) {
                            int pl = body.size();
                            if (pl > 0) {
                                int bl = body.size();
                                if (bl > 0) {

                                    // methnames holds the loader values already taken. contains()
                                    // scans it linearly, so n entries cost up to about n squared
                                    // comparisons.
                                    List<String> methnames = new ArrayList<String>();


                                    List<ClassRefDisposalFleet> duplicates = new ArrayList<>();


                                    // keep only the first entry of each loader
                                    for(ClassRefDisposalFleet myMeth2 : body)
                                    {
                                        // For example, loaders A, B, A, C give listGL with the
                                        // first A, then B and C, in response order; the second A
                                        // is dropped even if its other fields differ. A null
                                        // loader counts as one value, so only the first null is
                                        // kept.
                                        if(!methnames.contains(myMeth2.getLoader())) {
                                            duplicates.add(myMeth2);

                                            methnames.add(myMeth2.getLoader());
                                        }
                                    }

                                    listGL = duplicates;
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClassRefDisposalFleet>> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Repeats DataUtama's request without a spinner and keeps one entry per distinct
     * getPsg_disposal value in listDisposal. Failures, unsuccessful statuses and empty bodies are
     * ignored, so listDisposal keeps its earlier value, which is null before the first usable
     * response.
     */
    public void DataUtama2(){


        Call<List<ClassRefDisposalFleet>> RefDisposalGLCall;
        RefDisposalGLCall = ApiContainer.createAuthService().getRefDisposalFleetAzure(pref.getString("token", ""));

        RefDisposalGLCall.enqueue(new Callback<List<ClassRefDisposalFleet>>() {
            @Override
            public void onResponse(Call<List<ClassRefDisposalFleet>> call, Response<List<ClassRefDisposalFleet>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<ClassRefDisposalFleet> body = response.body();
                        int bal = body.size();
                        if (bal > 0) {
                            int pl = body.size();
                            if (pl > 0) {
                                int bl = body.size();
                                if (bl > 0) {

                                    List<String> methnames = new ArrayList<String>();


                                    List<ClassRefDisposalFleet> duplicates = new ArrayList<>();


                                    // keep only the first entry of each disposal
                                    for(ClassRefDisposalFleet myMeth2 : body)
                                    {
                                        // For example, disposals X, X, Y give listDisposal with
                                        // the first X entry and then Y.
                                        if(!methnames.contains(myMeth2.getPsg_disposal())) {
                                           duplicates.add(myMeth2);
                                            methnames.add(myMeth2.getPsg_disposal());
                                        }
                                    }

                                    listDisposal = duplicates;
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClassRefDisposalFleet>> call, Throwable t) {

            }
        });
    }

    /**
     * Clears the static instance only if it still points at this screen, so destroying an older
     * screen does not wipe the reference to a newer one.
     */
    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Shows the up arrow and uses header as the title. It does nothing when the theme supplies no
     * support action bar.
     */
    public void setupActionBar() {
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
    }


    /**
     * Hides rv_unit and fetches the current mappings for nrp and shift. A successful non-empty
     * response gets a new adapterZentaNor built on the new listZentanor and the current
     * listZentanorRef, and rv_unit is shown again. An empty list, an unsuccessful status or a
     * failed call leaves rv_unit hidden.
     */
    public void GetList() {
        rv_unit.setVisibility(View.GONE);

        Call<List<ClsMapingGLDisposal>> ppbCall = ApiContainer.createAuthService().getGlDisposalMappingByNrp(pref.getString("token", "")
                ,nrp, shifts);

        ppbCall.enqueue(new Callback<List<ClsMapingGLDisposal>>() {
            @Override
            public void onResponse(Call<List<ClsMapingGLDisposal>> call, Response<List<ClsMapingGLDisposal>> response) {
                if (response.isSuccessful()) {
                    List<ClsMapingGLDisposal> body = response.body();
                    listZentanor = body;

                    int bl = body.size();
                    if (bl > 0) {

                        // Builds a new adapter so it holds the new listZentanor and whatever
                        // listZentanorRef holds right now.
                        adapterZentaNor = new DetailTimeAdapter(DetailMappingGlLoader2.this, listZentanor,listZentanorRef);
                        rv_unit.setAdapter(adapterZentaNor);
                        adapterZentaNor.notifyDataSetChanged();

                        rv_unit.setVisibility(View.VISIBLE);

                    }

                }
            }

            @Override
            public void onFailure(Call<List<ClsMapingGLDisposal>> call, Throwable t) {

            }
        });
    }


    /**
     * Hides rv_unit and fetches the mappings for nrp and shift from a second endpoint into
     * listZentanorRef. Only a successful response goes on to GetList. A failed or unsuccessful
     * call stops here, so rv_unit stays hidden and listZentanorRef keeps its previous list.
     */
    public void GetSebelumList() {
        rv_unit.setVisibility(View.GONE);

        Call<List<ClsMapingGLDisposal>> ppbCall = ApiContainer.createAuthService().GetMapingGLDisposalByNRPToRefAzure(pref.getString("token", "")
                ,nrp, shifts);

        ppbCall.enqueue(new Callback<List<ClsMapingGLDisposal>>() {
            @Override
            public void onResponse(Call<List<ClsMapingGLDisposal>> call, Response<List<ClsMapingGLDisposal>> response) {
                if (response.isSuccessful()) {
                    List<ClsMapingGLDisposal> body = response.body();
                    listZentanorRef = body;

                    GetList();
                }
            }

            @Override
            public void onFailure(Call<List<ClsMapingGLDisposal>> call, Throwable t) {

            }
        });
    }



    /**
     * Stamps one record with the range from the two date fields plus nrp, nama and shift, then
     * appends it to listZentanorRef without redrawing. The fields go from yyyy/MM/dd to
     * yyyy-MM-dd'T'HH:mm:ss, are read into the record, then are converted back.
     */
    public void setGlOpr(ClsMapingGLDisposal disposal) {
        String startDateInput = start_date.getText().toString();
        final String CURRENT_FORMAT = "yyyy/MM/dd";
        final String TARGET_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
        String output = DateFormatter.convertFormat(CURRENT_FORMAT, TARGET_FORMAT, startDateInput);
        String endDateInput = end_date.getText().toString();
        final String CURRENT_FORMAT2 = "yyyy/MM/dd";
        final String TARGET_FORMAT2 = "yyyy-MM-dd'T'HH:mm:ss";
        String output2 = DateFormatter.convertFormat(CURRENT_FORMAT2, TARGET_FORMAT2, endDateInput);
        // The record reads its dates from the fields after this write, so it stores the
        // yyyy-MM-dd'T'HH:mm:ss text rather than the slash text the user sees.
        start_date.setText(output);
        end_date.setText(output2);
        disposal.setStartdate(start_date.getText().toString());
        disposal.setEnddate(end_date.getText().toString());
        disposal.setGlnrp(nrp);
        disposal.setGlnama(nama);
        disposal.setShift(shifts);
        // There is no duplicate check: adding two records with the same fleet leaves two entries,
        // and delGlOpr later removes both.
        listZentanorRef.add(disposal);

        final String CURRENT_FORMAT3 = "yyyy-MM-dd'T'HH:mm:ss";
        final String TARGET_FORMAT3 = "yyyy/MM/dd";
        // Parses the text just written to put back the yyyy/MM/dd form, which is where the next
        // conversion starts from.
        String output3 = DateFormatter.convertFormat(CURRENT_FORMAT3, TARGET_FORMAT3, start_date.getText().toString());
        String output4 = DateFormatter.convertFormat(CURRENT_FORMAT3, TARGET_FORMAT3, end_date.getText().toString());
        start_date.setText(output3);
        end_date.setText(output4);

    }

    /**
     * Applies setGlOpr's stamping to each record in list and appends each one to listZentanorRef,
     * then redraws adapterZentaNor and dismisses popupWindow. With an empty list it only redraws
     * and dismisses. showPopUp or showPopUp2 must have set popupWindow first.
     */
    public void setGlOpr2(List<ClsMapingGLDisposal> list) {

        // The fields return to yyyy/MM/dd at the end of each pass, so every record in list gets
        // the same converted range.
        for(ClsMapingGLDisposal s:list) {
            String startDateInput = start_date.getText().toString();
            final String CURRENT_FORMAT = "yyyy/MM/dd";
            final String TARGET_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
            String output = DateFormatter.convertFormat(CURRENT_FORMAT, TARGET_FORMAT, startDateInput);
            String endDateInput = end_date.getText().toString();
            final String CURRENT_FORMAT2 = "yyyy/MM/dd";
            final String TARGET_FORMAT2 = "yyyy-MM-dd'T'HH:mm:ss";
            String output2 = DateFormatter.convertFormat(CURRENT_FORMAT2, TARGET_FORMAT2, endDateInput);
            start_date.setText(output);
            end_date.setText(output2);
            s.setStartdate(start_date.getText().toString());
            s.setEnddate(end_date.getText().toString());
            s.setGlnama(nama);
            s.setGlnrp(nrp);
            s.setShift(shifts);
            listZentanorRef.add(s);
            final String CURRENT_FORMAT3 = "yyyy-MM-dd'T'HH:mm:ss";
            final String TARGET_FORMAT3 = "yyyy/MM/dd";
            String output3 = DateFormatter.convertFormat(CURRENT_FORMAT3, TARGET_FORMAT3, start_date.getText().toString());
            String output4 = DateFormatter.convertFormat(CURRENT_FORMAT3, TARGET_FORMAT3, end_date.getText().toString());
            start_date.setText(output3);
            end_date.setText(output4);
        }
        adapterZentaNor.notifyDataSetChanged();
        popupWindow.dismiss();



    }

    /**
     * Removes from listZentanorRef every record whose getFleet equals that of the given record,
     * without redrawing. First it stamps the given record with the converted dates, nrp, nama and
     * shift, so the passed object is changed whether or not any match is found. The date fields
     * get the same round trip as in setGlOpr.
     */
    public void delGlOpr(ClsMapingGLDisposal disposal) {
        String startDateInput = start_date.getText().toString();
        final String CURRENT_FORMAT = "yyyy/MM/dd";
        final String TARGET_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
        String output = DateFormatter.convertFormat(CURRENT_FORMAT, TARGET_FORMAT, startDateInput);
        String endDateInput = end_date.getText().toString();
        final String CURRENT_FORMAT2 = "yyyy/MM/dd";
        final String TARGET_FORMAT2 = "yyyy-MM-dd'T'HH:mm:ss";
        String output2 = DateFormatter.convertFormat(CURRENT_FORMAT2, TARGET_FORMAT2, endDateInput);
        start_date.setText(output);
        end_date.setText(output2);
        disposal.setStartdate(start_date.getText().toString());
        disposal.setEnddate(end_date.getText().toString());
        disposal.setGlnrp(nrp);
        disposal.setGlnama(nama);
        disposal.setShift(shifts);

        try {
            // Removes through the iterator so the list can shrink during the scan; removing
            // through the list itself inside this loop would throw
            // ConcurrentModificationException.
            for (Iterator<ClsMapingGLDisposal> it = listZentanorRef.iterator(); it.hasNext(); ) {
                ClsMapingGLDisposal s = it.next();
                // Matches on fleet only. A list entry with a null fleet throws here; the catch
                // ends the scan, and removals made before it stay in effect.
                if (s.getFleet().equals(disposal.getFleet())) {
                    it.remove();
                }
            }
        } catch (Exception e) {

        }

        final String CURRENT_FORMAT3 = "yyyy-MM-dd'T'HH:mm:ss";
        final String TARGET_FORMAT3 = "yyyy/MM/dd";
        String output3 = DateFormatter.convertFormat(CURRENT_FORMAT3, TARGET_FORMAT3, start_date.getText().toString());
        String output4 = DateFormatter.convertFormat(CURRENT_FORMAT3, TARGET_FORMAT3, end_date.getText().toString());
        start_date.setText(output3);
        end_date.setText(output4);

    }




    /**
     * Shows a connection-failure message whose Try Again button reruns Submit with the current
     * listZentanorRef; Cancel only closes the dialog.
     */
    public void ErrorDialog(){
        final LovelyStandardDialog dialogMessage = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialogMessage.setTopColorRes(R.color.rejected);
        dialogMessage.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialogMessage.setTitle("Failled connecting server");
        dialogMessage.setMessage("Please check your internet connection!");
        dialogMessage.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Submit();
            }
        });
        dialogMessage.setNegativeButton("Cancel", null);
        dialogMessage.show();
    }

    /**
     * The dialog is not cancelable, so back and outside taps do nothing. Ok is the only way out,
     * and it finishes the screen after a successful save.
     */
    public void SuccesDialog(String note){
        final LovelyStandardDialog dialogMessage = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialogMessage.setTopColorRes(R.color.approved);
        dialogMessage.setIcon(R.drawable.temp_ic_sentiment_white);
        dialogMessage.setTitle("Info");
        dialogMessage.setCancelable(false);
        dialogMessage.setMessage(note);
        dialogMessage.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        dialogMessage.show();
    }



    /**
     * Error-styled info dialog. Ok has no listener, so it only closes and leaves the screen and
     * its lists as they were.
     */
    public void showDialogIfo(String message) {
        final LovelyStandardDialog dialogMessage = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialogMessage.setTopColorRes(R.color.rejected);
        dialogMessage.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialogMessage.setTitle("Info");
        dialogMessage.setMessage(message);
        dialogMessage.setPositiveButton("Ok", null);
        dialogMessage.show();
    }

    /**
     * Yes starts Submit, and No closes without sending anything. The icon comes from the
     * com.calnovik.onepama R class, not the imported general R.
     */
    public void showConfirmDialog(String message) {
        final LovelyStandardDialog dialogMessage = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialogMessage.setTopColorRes(R.color.colorPrimary);
        dialogMessage.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialogMessage.setTitle("Confirmation");
        dialogMessage.setMessage(message);
        dialogMessage.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Submit();
            }
        });
        dialogMessage.setNegativeButton("No", null);
        dialogMessage.show();
    }



}
