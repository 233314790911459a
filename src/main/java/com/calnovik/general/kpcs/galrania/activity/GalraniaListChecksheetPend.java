/*
 * Displays pending units from getPendingUnitValList in a vertical RecyclerView, with the row
 * adapter picked once in onCreate from the "title" extra. Both possible adapters draw from the
 * same units list, which loadUnits clears and refills on first create and on each
 * swipe-to-refresh. Each load shows a blocking spinner that both callbacks dismiss, along with the
 * swipe indicator. A non-empty reply notifies whichever adapter was built.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaQAUnit;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.galrania.list.QaUnitAdapter;
import app.galrania.list.ValidationAdapter;
import app.data.remote.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Same list screen as GalraniaListChecksheet but loads pending units, and the "title" extra picks
 * which adapter draws them.
 */
public class GalraniaListChecksheetPend extends AppCompatActivity {
    /**
     * Only one of these two adapters is created, chosen by title in onCreate. The other stays
     * null, so any use of them must follow the same title test.
     */
    public QaUnitAdapter checksheetAdapter;
    public ValidationAdapter unitAdapter;
    public RecyclerView recyclerView;
    public SharedPreferences prefs;
    public List<ClsGalraniaQAUnit> units = new ArrayList<ClsGalraniaQAUnit>();
    public SwipeRefreshLayout refreshLayout;
    public String  title;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrania_list_checksheet);
        Intent i = getIntent();
        i.getStringExtra("level");
        title    = i.getStringExtra("title");

        prefs   = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        recyclerView    = findViewById(R.id.recycle_unit);
        refreshLayout   = findViewById(R.id.refresh_unitqa_item);

        // contains is case-sensitive and matches anywhere in the string. "pending checksheet" gets
        // QaUnitAdapter, while "Checksheet" gets ValidationAdapter.
        if (title.contains("checksheet")){
            checksheetAdapter = new QaUnitAdapter(getApplicationContext(), units);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(checksheetAdapter);
        } else {
            unitAdapter = new ValidationAdapter(getApplicationContext(), units);

            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(unitAdapter);
        }



        loadUnits();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUnits();
            }
        });

    }

    public void loadUnits(){
        final ProgressDialog pgDialog     = new ProgressDialog(GalraniaListChecksheetPend.this);
        pgDialog.setMessage("Mohon tunggu sebentar...");
        pgDialog.setCancelable(false);
        pgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        pgDialog.show();

        ProgressBar pb = pgDialog.findViewById(android.R.id.progress);
        int progressColor = Color.parseColor("#0065B3");

        pb.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);

        // Same shape of call as the non-pending list, but against the pending endpoint, with the
        // stored token or "" when none is stored.
        Call<List<ClsGalraniaQAUnit>> call = ApiClient.getGalraniaService().getPendingUnitValList(prefs.getString("token", ""));
        call.enqueue(new Callback<List<ClsGalraniaQAUnit>>() {
            @Override
            public void onFailure(Call<List<ClsGalraniaQAUnit>> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                Toast.makeText(getApplicationContext(), "Mohon Periksa Koneksi Anda!", Toast.LENGTH_SHORT).show();
                pgDialog.dismiss();

            }

            @Override
            public void onResponse(Call<List<ClsGalraniaQAUnit>> call, Response<List<ClsGalraniaQAUnit>> response) {
                // A null or empty body leaves the current rows as they were and shows NO DATA;
                // onFailure likewise keeps them.
                if (response.body() != null && response.body().size()>0){
                    List<ClsGalraniaQAUnit> items = response.body();
                    units.clear();
                    for (ClsGalraniaQAUnit item: items){
                        units.add(item);
                    }

                    // Repeats the onCreate title test so that the adapter which exists is the one
                    // notified; both tests must stay identical.
                    if (title.contains("checksheet")){
                        checksheetAdapter.notifyDataSetChanged();
                    } else {
                        unitAdapter.notifyDataSetChanged();
                    }



                } else {
                    Toast.makeText(getApplicationContext(), "NO DATA", Toast.LENGTH_SHORT).show();

                }
                refreshLayout.setRefreshing(false);
                pgDialog.dismiss();
            }
        });
    }
}
