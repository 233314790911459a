/*
 * Shows a profile summary and a three-column menu grid, both loaded through the ServiceHrga client
 * with the stored "token" preference. onCreate binds the views and listeners, then calls getData
 * and getMenu; pull-to-refresh and the try-again button call the same pair again. getData switches
 * between loading, page and failure layouts and stores the three period strings in fields. The
 * card click handlers read those fields and the district text later to decide whether to open
 * HrgaCuti, HrgaTugas or HrgaDinas. getMenu rebuilds the menu list and adapter on each successful
 * load and reports its failures with toasts rather than the failure layout.
 */
package com.calnovik.onepama.aria.hrga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsMenuHrga;
import com.calnovik.onepama.aria.hrga.model.ClsProfileHrga;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.talrevio.adapter.MenuAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HrgaMenu extends AppCompatActivity {

    public List<ClsMenuHrga> menuList = new ArrayList<>();
    public MenuAdapter menuAdapter;
    public RecyclerView menuRecyclerView;

    /**
     * cutiPeriod and tugasPeriod start as empty strings so the click handlers can call string
     * methods on them before getData has answered; dinasPeriod starts null and no click handler
     * reads it.
     */
    public String cutiPeriod = "";
    public String tugasPeriod = "";
    public String dinasPeriod;
    public String header = "";

    public Integer requiredDaysBeforeLeave;

    public TextView nameText, districtText, messText;
    public TextView failedText;
    public TextView dinasPeriodText, cutiPeriodText, tugasPeriodText;
    public TextView sisaCutiTahunanText, sisaCutiBesarText;

    public LinearLayout loadingLayout, failedLayout;
    public SwipeRefreshLayout refreshLayout;
    public Button tryAgainButton;
    public RelativeLayout pageLayout;

    public CardView dinasCard, cutiCard, tugasCard;


    /**
     * Created in onCreate before the first getData/getMenu call, since both read the "token" entry
     * from it.
     */
    public SecurePreferences preferences;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Runs after super.attachBaseContext so the base context exists; it makes code and
        // resources from split-installed modules available to this activity.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrga_menu);

        preferences = new SecurePreferences(this);


        Intent h = getIntent();
        // The "header" extra may be absent, in which case the action bar title is set from a null
        // string.
        header = h.getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();

        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
        // view
        nameText = findViewById(R.id.txt_nama);
        dinasPeriodText = findViewById(R.id.tv_periode_dinas);
        cutiPeriodText = findViewById(R.id.tv_periode_cuti);
        tugasPeriodText = findViewById(R.id.tv_periode_tugas);
        sisaCutiTahunanText = findViewById(R.id.tv_ct);
        sisaCutiBesarText = findViewById(R.id.tv_cb);
        districtText = findViewById(R.id.tv_district);
        messText = findViewById(R.id.tv_mess);
        failedText = findViewById(R.id.tv_failed_code);
        TextView txtNomorTiketHrga = findViewById(R.id.tv_tiket);

        menuRecyclerView = findViewById(R.id.rv_menu_hrga);


        LinearLayout sisaCutiTahunanLayout = findViewById(R.id.lnr_cuti_tahunan);
        LinearLayout sisaCutiBesarLayout = findViewById(R.id.lnr_cuti_besar);
        dinasCard = findViewById(R.id.lnr_dinas);
        cutiCard = findViewById(R.id.lnr_cuti);
        tugasCard = findViewById(R.id.lnr_tugas);


        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        pageLayout = findViewById(R.id.page);
        refreshLayout = findViewById(R.id.csr_master);

        // Both calls only enqueue requests and return at once, so the refresh indicator is cleared
        // before either response arrives; getData's loading layout shows progress instead.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                getData();
                getMenu();


                refreshLayout.setRefreshing(false);
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns the indicator on and then runs the same sequence as a pull-to-refresh, so
                // it is cleared again straight after the requests are enqueued.
                refreshLayout.setRefreshing(true);

                getData();
                getMenu();

                refreshLayout.setRefreshing(false);
            }
        });


        cutiCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty value or "n/a" in any letter case shows a toast; any other value opens
                // HrgaCuti with its header extra.
                if (cutiPeriod.equalsIgnoreCase("")|| cutiPeriod.isEmpty() || cutiPeriod.equalsIgnoreCase("n/a")){
                    Toast.makeText(HrgaMenu.this,"Anda Belum memiliki surat cuti",Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(HrgaMenu.this, HrgaCuti.class);
                    intent.putExtra("header", "Surat Cuti");
                    startActivity(intent);
                }
            }
        });
        tugasCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compared case-insensitively, so the "Kide" spelling produced by the
                // capitalization in getData still matches. For other districts a toast appears
                // only when tugasPeriod is empty, and a non-empty period outside that district
                // leaves the click with no effect.
                if (districtText.getText().toString().equalsIgnoreCase("KIDE")){
                    Intent intent = new Intent(HrgaMenu.this, HrgaTugas.class);
                    intent.putExtra("header", "Surat Tugas");
                    startActivity(intent);
                }else if (tugasPeriod.isEmpty() && tugasPeriod.equalsIgnoreCase("")){
                    Toast.makeText(HrgaMenu.this,"Anda Belum memiliki surat tugas",Toast.LENGTH_SHORT).show();
                }
            }
        });
        dinasCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside that district, a click on this card does nothing.
                if (districtText.getText().toString().equalsIgnoreCase("KIDE")){
                    Intent intent = new Intent(HrgaMenu.this, HrgaDinas.class);
                    intent.putExtra("header", "Surat Dinas");
                    startActivity(intent);
                }
            }
        });
        getData();
        getMenu();

    }

    public void getData(){
        // Shows only the loading layout before the request; every callback path below ends by
        // hiding it again.
        loadingLayout.setVisibility(View.VISIBLE);
        pageLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);

        // Retrofit on Android delivers callbacks on the main thread by default, so the views are
        // updated directly inside them.
        Call<ClsProfileHrga> callCheckProfileHRGA = ServiceHrga.getClientHrga().CheckProfileHrga(preferences.getString("token"));
        callCheckProfileHRGA.enqueue(new Callback<ClsProfileHrga>() {
            @Override
            public void onResponse(Call<ClsProfileHrga> call, Response<ClsProfileHrga> response) {
                if (response.isSuccessful()) {
                    // Any exception while reading the body lands in the catch below. Examples are
                    // a null body or a null getDistrik() or getBawa_keluarga(). The catch then
                    // shows the failure layout with "getData error!".
                    try {
                        ClsProfileHrga clsProfileHrga = response.body().getData();
                        // The fields get "" as fallback so the click checks compare against it,
                        // while the text views below get a readable fallback message instead.
                        cutiPeriod = ApiContainer.valueOrNotAvailable(clsProfileHrga.getPeriode_cuti(), "");
                        tugasPeriod = ApiContainer.valueOrNotAvailable(clsProfileHrga.getPeriode_tugas(), "");
                        dinasPeriod = ApiContainer.valueOrNotAvailable(clsProfileHrga.getPeriode_dinas(), "");

                        String name = clsProfileHrga.getNama();
                        String bawaKeluarga = clsProfileHrga.getBawa_keluarga();
                        Log.d("AHRGA", name);
                        Log.d("AHRGA", bawaKeluarga);
                        nameText.setText(clsProfileHrga.getNama());
                        cutiPeriodText.setText(ApiContainer.valueOrNotAvailable(clsProfileHrga.getPeriode_cuti(), "Belum ada surat cuti"));
                        tugasPeriodText.setText(ApiContainer.valueOrNotAvailable(clsProfileHrga.getPeriode_tugas(), "Belum ada surat tugas"));
                        dinasPeriodText.setText(ApiContainer.valueOrNotAvailable(clsProfileHrga.getPeriode_dinas(), "Belum ada surat dinas"));
                        sisaCutiTahunanText.setText(clsProfileHrga.getSisa_cuti_tahunan());
                        sisaCutiBesarText.setText(clsProfileHrga.getSisa_cuti_besar());
                        requiredDaysBeforeLeave = clsProfileHrga.getHari_req_sebelum_cuti();

                        // An empty district leaves the text view unchanged from earlier loads.
                        if (!response.body().getDistrik().equalsIgnoreCase("")) {
                            // Upper-cases the first letter and lower-cases the rest, e.g. "ABCD"
                            // becomes "A" + "bcd" = "Abcd"; a one-letter value works because
                            // substring(1) is then empty.
                            String xyz = response.body().getDistrik().substring(0, 1).toUpperCase() + response.body().getDistrik().substring(1).toLowerCase();
                            districtText.setText(xyz);
                        }

                        // Only the exact string "1" gives "NON MESS"; any other value, such as "0"
                        // or "", gives "MESS".
                        if (bawaKeluarga.equals("1")){

                            messText.setText("NON MESS");

                        }else{
                            messText.setText("MESS");

                        }

                        // The page is revealed only after every field and view above has been set
                        // without an exception.
                        pageLayout.setVisibility(View.VISIBLE);
                        failedLayout.setVisibility(View.GONE);

                        loadingLayout.setVisibility(View.GONE);

                    } catch (Exception e) {
                        failedLayout.setVisibility(View.VISIBLE);
                        failedText.setText("getData error!");
                        loadingLayout.setVisibility(View.GONE);
                        pageLayout.setVisibility(View.GONE);
                    }


                } else {
                    // A non-2xx response shows the failure layout but leaves failedText with
                    // whatever it held before.
                    loadingLayout.setVisibility(View.GONE);
                    pageLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsProfileHrga> call, Throwable t) {
                // Network or conversion failures get the same layout change as an unsuccessful
                // response.
                loadingLayout.setVisibility(View.GONE);
                pageLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public void getMenu() {
        try {

            // Enqueued right after getData's request, so the two responses can arrive in either
            // order.
            Call<ClsMenuHrga> call = ServiceHrga.getClientHrga().GetMenuHrga(preferences.getString("token"));
            call.enqueue(new Callback<ClsMenuHrga>() {
                @Override
                public void onResponse(Call<ClsMenuHrga> call, Response<ClsMenuHrga> response) {
                    // Logs the HTTP status message of the raw response, whether or not it
                    // succeeded.
                    Log.d("hrga-res", response.raw().message());
                    if (response.isSuccessful()) {
                        try {


                            // A fresh list on each load keeps repeated refreshes from adding
                            // duplicate items.
                            menuList = new ArrayList<>();

                            // A null menu list makes addAll throw, which is caught below and shown
                            // as "Failed! " plus the exception message.
                            List<ClsMenuHrga> clsMenuHrga = response.body().getList_menu();

                            menuList.addAll(clsMenuHrga);

                            //Inisansiasi Gridview dengan 3 kolum
                            final GridLayoutManager gridLayoutManager = new GridLayoutManager(HrgaMenu.this, 3);
                            menuRecyclerView.setLayoutManager(gridLayoutManager);


                            // A new adapter is built and attached on each load, replacing the
                            // previous one.
                            menuAdapter = new MenuAdapter(HrgaMenu.this, menuList);
                            menuRecyclerView.setAdapter(menuAdapter);
                            menuAdapter.notifyDataSetChanged();

                            // Hides the failure view after a successful menu load, but only while
                            // the profile page is shown, so a getData failure stays visible.
                            if (pageLayout.getVisibility() == View.VISIBLE) {
                                failedLayout.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            Toast.makeText(HrgaMenu.this,"Failed! " + e.getMessage(), Toast.LENGTH_SHORT).show();

                        }


                    } else {
                        // Unsuccessful responses only show a toast; the page and failure layouts
                        // are not touched.
                        Toast.makeText(HrgaMenu.this, "Failed load menu", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ClsMenuHrga> call, Throwable t) {
                    Toast.makeText(HrgaMenu.this, "Failed load menu", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueuing the call and only prints them,
            // so callback errors never reach here.
            e.printStackTrace();
        }
        // Runs as soon as the request is enqueued, not when its response arrives.
        refreshLayout.setRefreshing(false);
    }



}
