package com.calnovik.general.mtbu.ftw.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;

import java.util.List;

import app.ui.list.IfcOperatorAdapter;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The operators of the signed-in GL at today's IFC fatigue check (ApiService's GetDataFatigueCheckByIFC, the GL's nrp
 * as gl), which FTWFatigueCheckIFC opens once a check is sent. One row an operator with his unit and whether he is
 * checked (IfcOperatorAdapter); a row opens his check (IfcFatigueCheckClickListener). Written from its caller and the
 * row listener; the screen's panels are BelumFTW's layout.
 */
public class FTWListOperatorIFC extends AppCompatActivity {
    public LinearLayout lnr_section_n;
    public RelativeLayout prgs_master, failled_connect;
    public RecyclerView rv_section;
    public Button btn_try_again;
    public CustomSwipeToRefresh swipeRefresh;
    public SharedPreferences pref;
    public IfcOperatorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_belum_ftw);
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("Operator Fatigue Check IFC");
        }
        lnr_section_n = findViewById(R.id.lnr_section_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        rv_section = findViewById(R.id.rv_section);
        rv_section.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipeRefresh.setOnRefreshListener(this::getData);
        btn_try_again.setOnClickListener(v -> getData());
        getData();
    }

    /** Today's operators of the GL (the signed-in user) at the IFC check; the empty panel when there are none. */
    public void getData() {
        lnr_section_n.setVisibility(View.GONE);
        rv_section.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().GetDataFatigueCheckByIFC(pref.getString("token", ""), pref.getString("username", ""))
                .enqueue(new Callback<List<ClsFTWCheckFatigue>>() {
                    @Override
                    public void onResponse(Call<List<ClsFTWCheckFatigue>> call, Response<List<ClsFTWCheckFatigue>> response) {
                        swipeRefresh.setRefreshing(false);
                        prgs_master.setVisibility(View.GONE);
                        List<ClsFTWCheckFatigue> rows = response.body();
                        if (!response.isSuccessful() || rows == null) {
                            failled_connect.setVisibility(View.VISIBLE);
                        } else if (rows.isEmpty()) {
                            lnr_section_n.setVisibility(View.VISIBLE);
                        } else {
                            adapter = new IfcOperatorAdapter(FTWListOperatorIFC.this, rows);
                            rv_section.setAdapter(adapter);
                            rv_section.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsFTWCheckFatigue>> call, Throwable t) {
                        swipeRefresh.setRefreshing(false);
                        prgs_master.setVisibility(View.GONE);
                        failled_connect.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
