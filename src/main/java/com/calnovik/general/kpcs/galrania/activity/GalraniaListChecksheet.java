/*
 * Lists the QA units returned by the getUnitValList call in a vertical RecyclerView. loadUnits
 * runs once from onCreate and again on each swipe-to-refresh. Each run shows a blocking spinner
 * and sends the stored token. On reply it either refills the shared units list and notifies
 * QaUnitAdapter, or shows a toast. Both callbacks clear the swipe indicator and dismiss that run's
 * dialog.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.app.ProgressDialog;
import android.content.Context;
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

import app.data.remote.api.ApiClient;
import app.galrania.list.QaUnitAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalraniaListChecksheet extends AppCompatActivity {
    public QaUnitAdapter adapter;
    public RecyclerView recyclerView;
    public SharedPreferences prefs;
    /**
     * Backing list given to the adapter. Loads clear and refill it in place rather than assigning
     * a new list, and then notify the adapter.
     */
    public List<ClsGalraniaQAUnit> units = new ArrayList<ClsGalraniaQAUnit>();
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrania_list_checksheet);

        prefs   = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        recyclerView    = findViewById(R.id.recycle_unit);
        refreshLayout   = findViewById(R.id.refresh_unitqa_item);

        adapter = new QaUnitAdapter(getApplicationContext(), units);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        loadUnits();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUnits();
            }
        });

    }

    /**
     * A new dialog is created on each call, and each callback dismisses the dialog from its own
     * call.
     */
    public void loadUnits(){
        final ProgressDialog pgDialog     = new ProgressDialog(GalraniaListChecksheet.this);
        pgDialog.setMessage("Mohon tunggu sebentar...");
        pgDialog.setCancelable(false);
        pgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        pgDialog.show();

        ProgressBar pb = pgDialog.findViewById(android.R.id.progress);
        int progressColor = Color.parseColor("#0065B3");

        pb.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);

        Call<List<ClsGalraniaQAUnit>> call = ApiClient.getGalraniaService().getUnitValList(prefs.getString("token", ""));
        call.enqueue(new Callback<List<ClsGalraniaQAUnit>>() {
            @Override
            public void onFailure(Call<List<ClsGalraniaQAUnit>> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                Toast.makeText(getApplicationContext(), "Mohon Periksa Koneksi Anda!", Toast.LENGTH_SHORT).show();
                pgDialog.dismiss();

            }

            @Override
            public void onResponse(Call<List<ClsGalraniaQAUnit>> call, Response<List<ClsGalraniaQAUnit>> response) {
                // A null body, which Retrofit gives for a non-2xx status, and an empty list both
                // take the NO DATA branch and leave units untouched. For example, a refresh that
                // returns [] after 3 units were shown still shows those 3.
                if (response.body() != null && response.body().size()>0){
                    List<ClsGalraniaQAUnit> items = response.body();
                    units.clear();
                    for (ClsGalraniaQAUnit item: items){
                        units.add(item);
                    }

                    adapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(getApplicationContext(), "NO DATA", Toast.LENGTH_SHORT).show();

                }
                refreshLayout.setRefreshing(false);
                pgDialog.dismiss();
            }
        });
    }
}
