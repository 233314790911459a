/*
 * Fetches the list of routing entries for the stored token and shows it in one RecyclerView.
 * onCreate reads the token from SecurePreferences, sets up the toolbar, retry button and layout
 * manager, then calls getData. getData hides everything but the progress layout, then the callback
 * leaves exactly one of list, no data or failed visible, and the retry button re-enters getData
 * through reload.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsRoutingAsesi;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.main.lsp.adapter.RoutingListAssesiAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoutingListAssesiActivity extends AppCompatActivity {

    public SecurePreferences spref;
    public String token;

    public RecyclerView list;
    public Button btn_try_again;
    public RelativeLayout no_data, prgs_master, failled_connect;

    public RoutingListAssesiAdapter adapter;
    /**
     * Points at the list from the response after each successful non-empty load; the previous list
     * is cleared first.
     */
    public List<ClsRoutingAsesi.Datum> datums = new ArrayList<>();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        /*
         * Menghandle Back Button Toolbar Menu
         * */

        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        RoutingListAssesiActivity.this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routing_list_assesi);

        spref = new SecurePreferences(this);
        token = spref.getString("token");

        no_data = findViewById(R.id.no_data);
        prgs_master = findViewById(R.id.prgs_master);
        failled_connect = findViewById(R.id.failled_connect);
        list = findViewById(R.id.rv_list);
        btn_try_again = findViewById(R.id.btn_try_again);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Routing Slip");
        }

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload(RoutingListAssesiActivity.this);
            }
        });

        /*Configure RecycleView*/
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);

        // Started after the views and layout manager are set, since the callback touches them.
        getData();
    }

    /**
     * Static entry used by the retry listener; it only forwards to getData.
     */
    public static void reload(RoutingListAssesiActivity activity) {
        activity.getData();
    }

    public final void getData(){
        // Each call starts from the progress state, so every branch below only needs to reveal one
        // layout.
        prgs_master.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);

        ServiceLSP.getClientLSP()
                .getListRoutingAsesi(token,
                        2).enqueue(new Callback<ClsRoutingAsesi>() {
            @Override
            public void onResponse(Call<ClsRoutingAsesi> call, Response<ClsRoutingAsesi> response) {
                // Progress is hidden first in every response branch.
                prgs_master.setVisibility(View.GONE);

                if(response.isSuccessful()) {
                    // A successful response with an empty body shows the failed layout.
                    if(response.body() != null && response.body().isStatus()) {
                        // A null data list and an empty one both lead to the no-data layout,
                        // unlike a false status, which shows the failed layout.
                        if(response.body().getData() != null) {
                            if(response.body().getData().size() > 0) {
                                list.setVisibility(View.VISIBLE);
                                // clear() empties the list from the previous load, which the
                                // previous adapter still references, before the field is pointed
                                // at the new response list.
                                datums.clear();
                                datums = response.body().getData();
                                // A new adapter is created and attached on each load and given the
                                // list by direct assignment.
                                adapter = new RoutingListAssesiAdapter(RoutingListAssesiActivity.this);
                                list.setAdapter(adapter);
                                adapter.datumList = datums;
                                adapter.notifyDataSetChanged();

                                adapter.notifyDataSetChanged();
                            }else {
                                list.setVisibility(View.GONE);
                                no_data.setVisibility(View.VISIBLE);
                                failled_connect.setVisibility(View.GONE);
                            }
                        }else {
                            list.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                            failled_connect.setVisibility(View.GONE);
                        }
                    }else {
                        // A false status flag is shown as a failure with the retry button, not as
                        // empty data.
                        list.setVisibility(View.GONE);
                        no_data.setVisibility(View.GONE);
                        failled_connect.setVisibility(View.VISIBLE);
                    }

                }else {
                    // A non-2xx HTTP status also shows the failed layout.
                    list.setVisibility(View.GONE);
                    no_data.setVisibility(View.GONE);
                    failled_connect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsRoutingAsesi> call, Throwable t) {
                // Network errors and responses that cannot be processed end here with only the
                // failed layout visible.
                prgs_master.setVisibility(View.GONE);
                list.setVisibility(View.GONE);
                no_data.setVisibility(View.GONE);
                failled_connect.setVisibility(View.VISIBLE);
            }
        });
    }
}
