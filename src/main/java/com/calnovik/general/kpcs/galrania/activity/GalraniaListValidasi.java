/*
 * Shows the units awaiting validation in a vertical list and fetches them again from the Galrania
 * service on create and on each swipe-to-refresh. onCreate connects the adapter to the units list
 * and then calls loadUnits. loadUnits shows a blocking spinner, sends the stored token and, in the
 * Retrofit callback, either refills units in place and notifies the adapter or shows an info
 * dialog. Every callback path stops the swipe spinner and dismisses the dialog, so prefs,
 * swipeRefresh and adapter must be set before loadUnits runs.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaQAUnit;
import com.calnovik.onepama.general.R;

import app.galrania.form.ValidasiCloseClickListener;
import app.galrania.list.ValidationAdapter;
import app.data.remote.api.ApiClient;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalraniaListValidasi extends AppCompatActivity {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;

    public ValidationAdapter adapter;
    public SharedPreferences prefs;

    /**
     * Backing list for the adapter. It is filled in place and never reassigned, so the field keeps
     * pointing at the list handed to the adapter in onCreate.
     */
    public List<ClsGalraniaQAUnit> units = new ArrayList<>();

    /**
     * Each call builds its own dialog and captures it in the callback, so the callback dismisses
     * the dialog that this call showed.
     */
    public void loadUnits() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Mohon tunggu sebentar...");
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        // The spinner view exists only after show() has built the dialog's views, which is why the
        // tint is applied after show().
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // An empty string is sent when no token has been stored.
        String token = prefs.getString("token","");
        Call<List<ClsGalraniaQAUnit>> getListUnitValidate = ApiClient.getGalraniaService().getUnitValList(token);
        getListUnitValidate.enqueue(new Callback<List<ClsGalraniaQAUnit>>() {
            @Override
            public void onResponse(Call<List<ClsGalraniaQAUnit>> call, Response<List<ClsGalraniaQAUnit>> response) {
                // A null body, which Retrofit gives for non-2xx responses, and an empty list both
                // take the else branch and leave the units already shown untouched.
                if(response.body() != null && response.body().size() > 0) {
                    List<ClsGalraniaQAUnit> gotUnits = response.body();

                    // Clearing first makes each refresh replace the list instead of appending to
                    // it, so two refreshes that each return 3 units still show 3 rows.
                    units.clear();

                    for (ClsGalraniaQAUnit unit : gotUnits) {
                        units.add(unit);
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    LovelyStandardDialog msg = new LovelyStandardDialog(GalraniaListValidasi.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    msg.setTopColorRes(R.color.rejected);
                    msg.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    msg.setTitle("Info");
                    msg.setMessage("Maaf tidak ada data PS");
                    msg.setPositiveButton("Ok", new ValidasiCloseClickListener(GalraniaListValidasi.this));
                    msg.show();
                }
                // Runs on both branches, so the pull-to-refresh spinner stops even when no data
                // came back.
                swipeRefresh.setRefreshing(false);
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<ClsGalraniaQAUnit>> call, Throwable t) {
                // Network and conversion errors land here, and the list keeps its old contents.
                swipeRefresh.setRefreshing(false);
                Toast.makeText(getApplicationContext(), "Mohon Periksa Koneksi Anda!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrania_list_checksheet);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        recyclerView = findViewById(R.id.recycle_unit);
        swipeRefresh = findViewById(R.id.refresh_unitqa_item);

        // Passes the units field itself, so later in-place changes reach the adapter once it is
        // notified.
        adapter = new ValidationAdapter(getApplicationContext(), units);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(GalraniaListValidasi.this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUnits();
            }
        });
        // First load. The refresh listener above repeats the same call.
        loadUnits();
    }


}
