/*
 * Fetches a list of union managers from the server and shows it in a RecyclerView. onCreate wires
 * the views, sets a vertical layout manager and loads the list once. getOrderan clears the list,
 * shows a modal spinner and requests the list with the stored token. A non-empty reply gets a
 * fresh adapter and becomes visible, while an empty or unsuccessful reply shows the no-data view.
 * Every callback path dismisses the spinner, and the action bar's home button closes the screen.
 */
package com.calnovik.general.mtbu.sepele.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.general.mtbu.sepele.adapter.AdapterSepeleListPengurus;
import com.calnovik.general.mtbu.sepele.model.ClsSepele;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SepeleBadanPengurusHarianSP extends AppCompatActivity{
    public RecyclerView rv_section;
    public RelativeLayout no_data,failled_connect,prgs_master;
    public Button btn_try_again,btn_tampilkan;
    public AdapterSepeleListPengurus adapter;
    public LinearLayout lnr_section_n,lnr_spn_district,lnr_spn_departemen;
    public EditText edt_search;
    public List<String> statusList = new ArrayList<>();
    public List<String> pitlist = new ArrayList<>();
    public List<String> departemenList = new ArrayList<>();
    public List<String> jabatanList = new ArrayList<>();
    public List<String> status_1 = new ArrayList<>();
    public List<String> pits_1 = new ArrayList<>();
    public String now;
    public String tanggal,tanggalintent,pits,tanggalToTable,status_fatigues,header;
    public String district,gedungintent,lantaiintent,sesiintent;
    public Integer init=1;
    public Spinner spn_gedung,spn_lantai,spn_sesi_makan;
    public TextView txt_tanggal,txt_sesi_makan;
    public RelativeLayout datePick1;
    public FloatingActionButton fab_filter;
    public ProgressDialog progressDoalog;
    public Calendar myCalendar;
    public SharedPreferences pref;

    /**
     * getOrderan replaces this list wholesale with the server reply, and the adapter built there
     * wraps that same list object.
     */
    public List<ClsSepele> lPengurusSP = new ArrayList<>();
    public ArrayAdapter<String> dataAdapterSesiMakan;
    public ArrayAdapter<String> dataAdapterkodebahaya,dataAdapterGedung;
    public SessionChecker getToken;


    /**
     * Detaching the adapter and hiding no_data before each load keeps stale rows or an old empty
     * message off the screen while the request runs.
     */
    private void getOrderan() {
        rv_section.setAdapter(null);
        no_data.setVisibility(View.GONE);

        // ProgressDialog is modal, so it blocks input until one of the callback paths dismisses
        // it.
        progressDoalog = new ProgressDialog(SepeleBadanPengurusHarianSP.this);
        progressDoalog.setMessage("Loading....");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        ProgressBar progressBar = progressDoalog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(""),
                PorterDuff.Mode.SRC_IN);
        Call<List<ClsSepele>> getOrder = ApiContainer.createAuthService().getSepeleManagerList(pref.getString("token",""));

        getOrder.enqueue(new Callback<List<ClsSepele>>() {
            @Override
            public void onResponse(Call<List<ClsSepele>> call, Response<List<ClsSepele>> response) {

                if (response.isSuccessful()) {
                    // response.body() can be null even on a successful reply. size() then throws
                    // inside the try below, the catch logs it, and because the spinner is already
                    // dismissed the cleared list simply stays on screen.
                    lPengurusSP = response.body();
                    progressDoalog.dismiss();
                    try {
                        List<ClsSepele> lPengurusSP_1 = new ArrayList<>();


                        // An empty reply, such as [], hides the RecyclerView and shows no_data;
                        // the else branch further down gives the same result and also hides
                        // prgs_master.
                        if (lPengurusSP.size() < 1) {
                            rv_section.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                        } else {
                            no_data.setVisibility(View.GONE);
                        }

                        if (lPengurusSP.size() > 0) {

                            // A new adapter is built over the reply list on each load; its item
                            // click listener has an empty body, so tapping a row does nothing.
                            adapter = new AdapterSepeleListPengurus(lPengurusSP, new AdapterSepeleListPengurus.OnItemClickListener() {
                                @Override
                                public void onItemClick(ClsSepele nomorsp) {


                                }
                            });

                            rv_section.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            rv_section.setVisibility(View.VISIBLE);
                            // prgs_master is hidden only on the two branches that handle a parsed
                            // list, not on HTTP errors or transport failures.
                            prgs_master.setVisibility(View.GONE);
                            progressDoalog.dismiss();


                        } else {
                            rv_section.setVisibility(View.GONE);

                            prgs_master.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                            progressDoalog.dismiss();
                        }
                    } catch (Exception e) {
                        ViewUtils.logDebugException(e, "error");
                        progressDoalog.dismiss();
                    }
                } else {
                    // Any non-2xx status is handled like an empty result: the list is hidden and
                    // no_data is shown.
                    rv_section.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                    progressDoalog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<ClsSepele>> call, Throwable t) {
                // On a transport failure only the spinner closes; the list was cleared before the
                // request, so the screen is left blank.
                progressDoalog.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sepele_badan_pengurus_harian_sp);
        setupActionBar();
        Calendar.getInstance();

        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE); // 0 - for private mode

        no_data = findViewById(R.id.no_data);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);

        btn_try_again = findViewById(R.id.btn_try_again);
        btn_tampilkan = findViewById(R.id.btn_tampilkan);

        // Adapter over the list, which is still empty at this point; it is not attached here, and
        // getOrderan attaches a new instance once data arrives.
        adapter = new AdapterSepeleListPengurus(SepeleBadanPengurusHarianSP.this, lPengurusSP);
        rv_section = findViewById(R.id.rv_section);
        // setHasFixedSize tells RecyclerView that changes to its items will not resize the view
        // itself, so it can skip a full layout pass.
        rv_section.setHasFixedSize(true);
        rv_section.setLayoutManager(new LinearLayoutManager(SepeleBadanPengurusHarianSP.this, LinearLayoutManager.VERTICAL, false));

        lnr_section_n = findViewById(R.id.lnr_section_n);
        // With nested scrolling off, an enclosing scroll container, if the layout has one, moves
        // the list as a whole.
        rv_section.setNestedScrollingEnabled(false);
        fab_filter = findViewById(R.id.fab_filter);

        // The list is loaded once per creation; there is no reload in onResume, unlike the menu
        // screen.
        getOrderan();



        fab_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the action bar's home button; finishing returns to the previous
        // activity.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupActionBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(
                    ab,
                    true,
                    true, "Badan Pengurus Harian SP");
        }
    }








}
