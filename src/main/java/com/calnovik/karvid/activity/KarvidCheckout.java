/*
 * An activity that lists check-in records for one location, whose name arrives in the nama_lokasi
 * intent extra and is sent to getDashKarantinaDetail. loadDetails hides every layout and shows the
 * loading layout, then on response shows either the list with its content layout or the empty
 * layout, and shows the failure layout on errors. onCreate and onResume both call loadDetails, so
 * the list reloads each time the activity returns to the foreground, and the try-again button runs
 * it again.
 */
package com.calnovik.karvid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiContainer;
import app.checkin.CheckinAdapter;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.karvid.api.ServiceKarvid;
import com.calnovik.karvid.model.ClsInsertKarantina;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.karvid.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class KarvidCheckout extends AppCompatActivity {

    /**
     * Replaced by each response body, so after a non-2xx response it can be null.
     */
    public List<ClsInsertKarantina> details = new ArrayList<>();
    public RecyclerView checkoutList;
    public CheckinAdapter adapter;

    public String token;

    public RelativeLayout loadingLayout, failledLayout, contentLayout;
    public Button tryAgainButton;

    public LinearLayout emptyLayout;

    public SecurePreferences prefs;
    public String locationName;

    /**
     * Each call resets all five views first, so the state left by an earlier load does not carry
     * over.
     */
    public final void loadDetails() {
        failledLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        checkoutList.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);

        ServiceKarvid.InterfaceBrcb apiService = ServiceKarvid.getRetrofit();
        Call<List<ClsInsertKarantina>> post = apiService.getDashKarantinaDetail(token, locationName);
        post.enqueue(new Callback<List<ClsInsertKarantina>>() {
            @Override
            public void onResponse(Call<List<ClsInsertKarantina>> call, Response<List<ClsInsertKarantina>> response) {
                // The body is null for non-2xx responses. details.size() then throws inside the
                // try, so the error shows in a dialog and in the failed layout.
                details = response.body();
                Log.d("TAG", "lognamalokasi" + details);
                try {
                    // A non-empty list gets a new adapter on each load instead of updating the old
                    // one.
                    if (details.size() > 0) {
                        adapter = new CheckinAdapter(KarvidCheckout.this, details);
                        checkoutList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        checkoutList.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.VISIBLE);
                    } else {
                        // An empty list shows only the empty layout; the content layout stays
                        // hidden.
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    failledLayout.setVisibility(View.VISIBLE);
                    ApiContainer.showTitledDialog(KarvidCheckout.this, "Failed Connect Server!", e.getMessage());
                }
                // Runs after both branches and after the catch, so the loading layout always goes
                // away once a response arrives.
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<ClsInsertKarantina>> call, Throwable t) {
                // Transport failures show the failure layout with no dialog, unlike the exception
                // path in onResponse.
                failledLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_karvid_checkout);

        setTitle("List Checkout Karantina");

        prefs = new SecurePreferences(this);

        Intent getIntentData = getIntent();
        String username = getIntentData.getStringExtra("header");

        // Passed unchanged to the service call; if the extra is absent, it is null.
        locationName = getIntentData.getStringExtra("nama_lokasi");
        Log.d("TAG", "lognamalokasi" + locationName);

        token = prefs.getString("token");
        String distrik = prefs.getString("distrik");

        loadingLayout = findViewById(R.id.prgs_master);
        failledLayout = findViewById(R.id.failled_connect);
        contentLayout = findViewById(R.id.rlt_master);
        emptyLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);

        checkoutList = findViewById(R.id.rv_list_co);

        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(v -> retry(KarvidCheckout.this));

        // The call is queued asynchronously and Retrofit delivers Android callbacks on the main
        // thread later, so the layout manager and the adapter set below are in place before the
        // response replaces the adapter.
        loadDetails();
        checkoutList.setLayoutManager(new LinearLayoutManager(KarvidCheckout.this, LinearLayoutManager.VERTICAL, false));
        // This first adapter is built on the initial empty details list.
        adapter = new CheckinAdapter(KarvidCheckout.this, details);
        checkoutList.setAdapter(adapter);
    }

    /**
     * Static entry point used by the try-again button; it simply reloads.
     */
    public static void retry(KarvidCheckout karvidCheckout) {
        karvidCheckout.loadDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDetails();
    }
}
