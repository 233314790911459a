/*
 * Lists fatigue-check GL records for a subcontractor company chosen in a spinner, and lets the
 * user map unmapped GLs or delete an existing mapping. The company list loads first, in onCreate,
 * onResume and on pull-to-refresh, and the spinner's selection callback then loads the GL records
 * for that company. The "status" intent extra decides whether the main list shows GLs with or
 * without a subject, while listGL always holds the unmapped ones, one per NRP, for the mapping
 * popup opened by the fab. setGlOpr builds the comma-separated NRP text in edtlistmekanik that
 * MappingGL sends after confirmation, and delGlOpr stores an id in pidhapus for HapusMappingGL.
 * The statuspopup flag is shared between the popup, its dialogs and onBackPressed.
 */
package com.calnovik.general.mtbu.ftw.activity;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.general.model.ClsFTWMappingGLFatigueCheckSubcont;
import com.calnovik.general.model.ClsFTWSubconListPerusahaan;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.ui.list.FatigueFollowUpAdapter;
import app.ui.list.FatigueSubcontAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class FormListMappingGLFatigueCheckSubcont extends AppCompatActivity {

    /**
     * Static handle to the latest created activity; onCreate sets it and onDestroy clears it only
     * while it still points to the same object, so a newer activity's handle survives an older
     * one's destruction.
     */
    public static FormListMappingGLFatigueCheckSubcont instance;
    public RelativeLayout no_data,prgs_master,failled_connect;
    public Button btn_try_again;
    public SessionChecker getToken;
    public LinearLayout lnr_bantuan_kacamata_n,lnr_kacamata_n,lnr_tunjangan_n;
    public RecyclerView rv_kacamata,rv_bantuan_kacamata,rv_tunjangan;
    public FatigueFollowUpAdapter adapterListFollowUpPrediksiFatigue;
    public PopupWindow popupWindow;
    /**
     * edtlistmekanik is the comma-separated NRP selection that MappingGL sends; edtpenumpangs and
     * edtpenumpangs2 hold intermediate values written by setGlOpr; pidhapus holds the id of the
     * mapping awaiting delete confirmation.
     */
    public String edtpenumpangs,edtlistmekanik,edtpenumpangs2,pidhapus;
    /**
     * "1" while the mapping popup is shown, "0" otherwise.
     */
    public String statuspopup;
    public String header,tanggal,status,district;
    public TextView txt_status;
    public Spinner spn_perusahaan;
    public SharedPreferences pref;
    /**
     * Unmapped GLs with one entry per NRP, rebuilt on each successful GL load; it stays null until
     * the first load succeeds, which the fab click checks before opening the popup.
     */
    public List<ClsFTWMappingGLFatigueCheckSubcont> listGL;
    public ConstraintLayout rlt_master;
    public ArrayAdapter<String> dataAdapterListPerusahaan;
    public FloatingActionButton fab_filter;
    public EditText edt_search;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onBackPressed(){
        // Back is blocked while the mapping popup is open
        if(!statuspopup.equals("1")){
            super.onBackPressed();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_list_mapping_gl_fatigue_check_subcont);


        instance = this;

        // Every request reads "token" from this preferences file; when the key is missing an empty
        // string is sent.
        pref = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        header = getIntent().getStringExtra("header");
        tanggal = getIntent().getStringExtra("tanggal");
        // The launching intent must carry a "status" extra, since status.equals is called on it
        // below; only the exact value "Open" selects the unmapped view, and any other value
        // selects the mapped view.
        status = getIntent().getStringExtra("status");

        // Starts closed, so back works until showPopUp sets the flag.
        statuspopup = "0";
        edtlistmekanik = "";
        edtpenumpangs = "";
        edtpenumpangs2 = "";

        rlt_master = findViewById(R.id.rlt_master);
        txt_status = findViewById(R.id.txt_status);
        fab_filter = findViewById(R.id.fab_filter);

        if(status.equals("Open")){
            txt_status.setText("List GL Belum Di Mapping");
        }
        else{
            txt_status.setText("List GL Sudah Di Mapping");
        }

        setupActionBar();

        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getListMappingGLSubcont reads the spinner's selected item, so retry only reloads
                // GLs when a company is already selected; otherwise it refetches the company list
                // first.
                if (spn_perusahaan.getSelectedItem() != null) {
                    getListMappingGLSubcont();
                } else {
                    getListPerusahaan();
                }
            }
        });
        // This list shows the status-filtered GL records (pfc_temp), not the popup candidates.
        rv_tunjangan = findViewById(R.id.rv_pkh);
        spn_perusahaan = findViewById(R.id.spn_perusahaan);
        rv_tunjangan.setHasFixedSize(true);

        LinearLayoutManager handphoneLayoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_tunjangan.setLayoutManager(handphoneLayoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation,R.color.financial,R.color.human_resource, R.color.safety);

        getToken = new SessionChecker(this);
        // The session check runs before the first requests are sent from onCreate.
        getToken.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts the whole chain: a new company adapter is set, and the
                // spinner's selection callback then reloads the GL list.
                getListPerusahaan();

            }
        });

        edt_search = findViewById(R.id.edt_search);

        edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                final FatigueFollowUpAdapter followUpAdapter = FormListMappingGLFatigueCheckSubcont.this.adapterListFollowUpPrediksiFatigue;
                // The adapter is null before the first successful load and after a load with no
                // rows, so typing then changes nothing.
                if (followUpAdapter == null) {
                    return;
                }
                followUpAdapter.getFilter().filter(cs, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // no_data follows the size of the adapter's items list once the filter
                        // finishes, e.g. text matching no row leaves zero items and shows no_data.
                        if(followUpAdapter.items.size() > 0){
                            no_data.setVisibility(View.GONE);
                        }
                        else{
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // The empty state is updated once filtering has completed.
            }

        });


        // onResume also calls getListPerusahaan, so a fresh start sends this request from both
        // places.
        getListPerusahaan();
        fab_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MappingGL needs a selected company, and the popup adapter needs listGL, so the
                // popup opens only after a successful GL load.
                if (listGL == null || spn_perusahaan.getSelectedItem() == null) {
                    return;
                }
                showPopUp();
            }
        });
    }

    private void showPopUp() {

        // Set before the popup appears; back stays blocked until close or a confirmed mapping
        // resets it to "0".
        statuspopup="1";


        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);
        // The window fills the screen and is not focusable yet, so searchText can't take keyboard
        // input until the search icon makes it focusable.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing the selection so NRPs chosen before closing are not sent by the next mapping.
                edtlistmekanik = "";
                edtpenumpangs = "";
                edtpenumpangs2 = "";
                popupWindow.dismiss();
                statuspopup = "0";
            }
        });

        ImageView search = view.findViewById(R.id.search);
        EditText searchText = view.findViewById(R.id.searchText);
        ImageView check = view.findViewById(R.id.check);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        txtTitle.setText("Mapping GL FC Subcont");

        RecyclerView rv_gl = view.findViewById(R.id.rv_gl);
        LinearLayoutManager gridLayoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_gl.setLayoutManager(gridLayoutManager);

        final FatigueSubcontAdapter adapter = new FatigueSubcontAdapter(this, listGL);
        rv_gl.setAdapter(adapter);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtTitle.setVisibility(View.GONE);
                searchText.setVisibility(View.VISIBLE);
                popupWindow.setFocusable(true);
                // update() applies the new focusable setting to the window that is already
                // showing, so the EditText can receive typing.
                popupWindow.update();
            }
        });

        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon only asks for confirmation; the request itself is sent from the
                // dialog's Yes button.
                showConfirmDialog("Apakah anda yakin ingin memappingkan GL ini?");
            }
        });

        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                adapter.getFilter().filter(cs);

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }

        });
        popupWindow.showAtLocation(rlt_master, Gravity.CENTER, 0, 0);

    }

    public void MappingGL(){


        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The progress view exists only after show() has created the dialog's content, which is
        // why the tint is applied after show().
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // Token, NRP text and company name are read here when the call is built, so
        // showConfirmDialog can clear edtlistmekanik right after this method returns without
        // changing the request.
        Call<ReturnValue> call = ApiContainer.createAuthService()
                .mapFatigueCheckGl(pref.getString("token", ""),edtlistmekanik,spn_perusahaan.getSelectedItem().toString());
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, retrofit2.Response<ReturnValue> response) {
                if (response.isSuccessful()){
                    ReturnValue returnValue = response.body();
                    // A true status opens SuccesDialog, whose Ok reloads the GL list; false shows
                    // the server remarks through Dialog, whose Ok calls onBackPressed.
                    if (returnValue.isStatus()) {
                        SuccesDialog();
                    }
                    else {
                        Dialog(returnValue.getRemarks());
                    }
                    progressDialog.dismiss();

                } else {
                    progressDialog.dismiss();
                    ErrorDialog();
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                ErrorDialog();
            }
        });
    }


    /**
     * Deletes the mapping whose id delGlOpr stored in pidhapus; the result is shown with the same
     * dialogs as MappingGL.
     */
    private void HapusMappingGL(){


        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<ReturnValue> call = ApiContainer.createAuthService()
                .deleteGlFatigueMapping(pref.getString("token", ""),pidhapus);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, retrofit2.Response<ReturnValue> response) {
                progressDialog.dismiss();

                // Here success is judged by the body alone: a non-2xx response gives a null body
                // from Retrofit and so reaches ErrorDialog.
                ReturnValue returnValue = response.body();
                if (returnValue == null) {
                    ErrorDialog();
                    return;
                }
                if (returnValue.isStatus()) {
                    SuccesDialog();
                }
                else {
                    Dialog(returnValue.getRemarks());
                }

            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                ErrorDialog();

            }
        });
    }


    public void getListPerusahaan() {
        // Clears a previous error panel and shows progress before the request.
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        Call<List<ClsFTWSubconListPerusahaan>> call = ApiContainer.createAuthService()
                .getSubconCompanies(pref.getString("token", ""));
        call.enqueue(new Callback<List<ClsFTWSubconListPerusahaan>>() {
            @Override
            public void onResponse(Call<List<ClsFTWSubconListPerusahaan>> call, retrofit2.Response<List<ClsFTWSubconListPerusahaan>> response) {
                if (response.isSuccessful()){
                    List<ClsFTWSubconListPerusahaan> jsonResponse = response.body();
                    ArrayList<String> listPerusahaan = new ArrayList<String>();
                    // body() is assumed non-null on a successful response; an empty list leaves
                    // the old adapter and listener in place and shows no_data.
                    if (jsonResponse.size() > 0) {

                        ClsFTWSubconListPerusahaan perusahaan = jsonResponse.get(0);
                        for (ClsFTWSubconListPerusahaan list : jsonResponse) {
                            // Entries are company names in server order; the selected name string
                            // is what the GL load and MappingGL send.
                            listPerusahaan.add(list.getCOMPANY());
                        }

                        dataAdapterListPerusahaan = new ArrayAdapter<String>(FormListMappingGLFatigueCheckSubcont.this, R.layout.temp_item_spinner3, listPerusahaan);
                        dataAdapterListPerusahaan.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        // Setting a new adapter resets the selection to the first company, so
                        // after onResume or refresh the spinner falls back to that company.
                        spn_perusahaan.setAdapter(dataAdapterListPerusahaan);

                        // Reload the GL list whenever another company is selected
                        spn_perusahaan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                                getListMappingGLSubcont();

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parentView) {
                            }

                        });
                    }
                    else {
                        // With no companies, no_data is shown and loading stops, because no
                        // selection will ever start a GL load.
                        no_data.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }



                }
                else {
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            // Both failure paths hide prgs_master, stop the refresh indicator and show
            // failled_connect.
            @Override
            public void onFailure(Call<List<ClsFTWSubconListPerusahaan>> call, Throwable t) {
                // A network or conversion failure leaves the spinner as it was, so retry can reuse
                // an existing selection.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }


    /**
     * Needs a company selected in the spinner, because its name is sent with the request.
     */
    public void getListMappingGLSubcont() {
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        // Clears every state view first so only the outcome of this load is shown.
        prgs_master.setVisibility(View.VISIBLE);

        district = "MTBU";

        Call<List<ClsFTWMappingGLFatigueCheckSubcont>> call = ApiContainer.createAuthService()
                .getClsFTWMappingGLFatigueCheckSubcont(pref.getString("token", ""),spn_perusahaan.getSelectedItem().toString());
        call.enqueue(new Callback<List<ClsFTWMappingGLFatigueCheckSubcont>>() {
            @Override
            public void onResponse(Call<List<ClsFTWMappingGLFatigueCheckSubcont>> call, retrofit2.Response<List<ClsFTWMappingGLFatigueCheckSubcont>> response) {
                if (response.isSuccessful()) {
                    // On success the body is iterated directly, so it must be non-null; rows are
                    // split by whether getSubject() is null.
                    List<ClsFTWMappingGLFatigueCheckSubcont> jsonResponse = response.body();
                    List<ClsFTWMappingGLFatigueCheckSubcont> pfc_temp = new ArrayList<>();
                    List<ClsFTWMappingGLFatigueCheckSubcont> pfc_temp2 = new ArrayList<>();
                    List<ClsFTWMappingGLFatigueCheckSubcont> pfc_temp3 = new ArrayList<>();

                    // "Open" lists GLs without a subject yet, otherwise the already mapped ones
                    if(status.equals("Open")){
                        for (ClsFTWMappingGLFatigueCheckSubcont list : jsonResponse) {
                            if(list.getSubject() == null){
                                pfc_temp.add(list);
                            }
                        }
                    }
                    else{
                        for (ClsFTWMappingGLFatigueCheckSubcont list : jsonResponse) {
                            if(list.getSubject() != null){
                                pfc_temp.add(list);
                            }
                        }
                    }


                    // Unmapped GLs, one per NRP, offered in the mapping popup
                    List<String> nrpList = new ArrayList<>();
                    // Example: rows (A, no subject), (A, no subject), (B, subject), (C, no
                    // subject) give nrpList [A, C] and listGL with the first A row and the C row;
                    // an "Open" list shows three rows and any other status shows only B.
                    for (ClsFTWMappingGLFatigueCheckSubcont list : jsonResponse) {
                        if(!nrpList.contains(list.getNrp()) && list.getSubject() == null){
                            nrpList.add(list.getNrp());
                            pfc_temp2.add(list);
                        }

                    }

                    // Replaced on every successful load even when the main list is empty, so the
                    // popup can still offer unmapped GLs in the mapped view.
                    listGL = pfc_temp2;

                    if(pfc_temp.size() > 0) {
                        if (pfc_temp.size() > 0) {
                            // A new adapter is built for each load, so text left in edt_search is
                            // not applied to it until the next edit.
                            adapterListFollowUpPrediksiFatigue = new FatigueFollowUpAdapter(FormListMappingGLFatigueCheckSubcont.this, pfc_temp, new FatigueFollowUpAdapter.OnItemActionListener() {
                                @Override
                                public void onItemAction(ClsFTWMappingGLFatigueCheckSubcont item) {
                                }
                            });
                            adapterListFollowUpPrediksiFatigue.notifyDataSetChanged();
                            rv_tunjangan.setAdapter(adapterListFollowUpPrediksiFatigue);
                            rv_tunjangan.setVisibility(View.VISIBLE);


                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            lnr_tunjangan_n.setVisibility(View.GONE);
                            rv_tunjangan.setVisibility(View.GONE);
                        }
                    }
                    else{
                        // Cleared so the edt_search watcher skips filtering while nothing is
                        // listed.
                        adapterListFollowUpPrediksiFatigue = null;
                        no_data.setVisibility(View.VISIBLE);
                    }


                        // Progress and refresh end after both the filled and the empty outcomes.
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);


                } else {
                    // A non-2xx reply shows no_data, while a network failure shows failled_connect
                    // instead.
                    no_data.setVisibility(View.VISIBLE);
                    failled_connect.setVisibility(View.GONE);
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsFTWMappingGLFatigueCheckSubcont>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    // Appends the item's NRP to the comma-separated selection, skipping duplicates
    public void setGlOpr (ClsFTWMappingGLFatigueCheckSubcont items){
        // Reference comparison, not equals(): the first branch runs only while edtlistmekanik
        // still holds the "" literal set in onCreate, by close or after a mapping; any other empty string falls to
        // the else branch and the list would start with ", ".
        if(edtlistmekanik == "") {
            edtpenumpangs = edtlistmekanik + items.getNrp();
            edtpenumpangs2 = edtpenumpangs;
            edtlistmekanik = edtpenumpangs;
        }
        else{
            // The duplicate check compares whole entries of the joined text, so only exact
            // repeats are skipped.
            if( !(", " + edtlistmekanik + ", ").contains(", " + items.getNrp() + ", ") ) {
                // Example: after "A" the text is "A"; adding "B" gives "A, B"; adding "A" again is
                // skipped because ", A, B, " contains ", A, ".
                edtpenumpangs2 = edtlistmekanik + ", " + items.getNrp();
                edtlistmekanik = edtpenumpangs2;
            }
        }
    }

    public void Masukandatapenumpang(){

    }


    /**
     * Only stores the id and asks; HapusMappingGL runs just when the user confirms.
     */
    public void delGlOpr (String items){
       pidhapus = items;
       showConfirmDeleteDialog("Apakah anda yakin ingin meghapus mapingan gl ini?");
    }

    public void callToask(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen but the item still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Mapping GL FC Subcont");
        }
    }

    /**
     * Confirmation for the popup's check icon; No leaves the popup open with its selection intact.
     */
    public void showConfirmDialog(String message) {
        LovelyStandardDialog baseDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.colorPrimary)
                .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                .setTitle("Confirmation")
                .setMessage(message)
                .setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // MappingGL builds its request before the fields are reset, so clearing
                        // the selection, closing the popup and resetting statuspopup here all
                        // happen before any response.
                        MappingGL();
                        // Reassigning the "" literal lets setGlOpr take its first branch on the
                        // next selection; edtpenumpangs and edtpenumpangs2 keep their old values.
                        edtlistmekanik = "";

                        popupWindow.dismiss();
                        statuspopup = "0";
                    }
                })
                .setNegativeButton("No", null);

        baseDialog.show();
    }

    public void showConfirmDeleteDialog(String message) {
        LovelyStandardDialog baseDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.colorPrimary)
                .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                .setTitle("Confirmation")
                .setMessage(message)
                .setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pidhapus was set by delGlOpr before this dialog opened.
                        HapusMappingGL();
                    }
                })
                .setNegativeButton("No", null);

        baseDialog.show();
    }

    /**
     * Shown for network failures and failed responses of both requests; neither button starts a
     * request.
     */
    public void ErrorDialog() {
        LovelyStandardDialog baseDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle(R.string.failed_connect)
                .setMessage("Please check your internet connection!")
                .setPositiveButton("Try Again", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setNegativeButton("Cancel", null);

        baseDialog.show();
    }

    public void SuccesDialog() {
        LovelyStandardDialog baseDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.approved)
                .setIcon(R.drawable.temp_ic_sentiment_white)
                .setTitle("Success")
                .setMessage("Berhasil!")
                .setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reloading refreshes both the main list and listGL for the current
                        // company, so a mapped or deleted GL moves between the views.
                        getListMappingGLSubcont();
                    }
                });

        baseDialog.show();
    }

    /**
     * Shows the server's remarks when a request returns a false status.
     */
    public void Dialog(String message) {
        LovelyStandardDialog baseDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.approved)
                .setIcon(R.drawable.temp_ic_sentiment_white)
                .setTitle("Success")
                .setMessage(message)
                .setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // statuspopup is already "0" after a confirmed mapping, so this leaves the
                        // activity rather than being blocked.
                        onBackPressed();
                    }
                });

        baseDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground rebuilds the company spinner, which then reloads the GL
        // list through the selection callback.
        getListPerusahaan();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer activity may already have replaced the handle, and it is kept in that case.
        if (instance == this) {
            instance = null;
        }
    }
}
