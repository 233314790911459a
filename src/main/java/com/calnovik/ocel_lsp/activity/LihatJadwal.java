/*
 * Shows a schedule list fetched with the stored session token, switching between loading, failed,
 * no-data and list states. onCreate reads the token from SecurePreferences and the toolbar title
 * from the "header" intent extra, binds the views and calls loadData. The retry button calls
 * loadData again. loadData shows the loading layout and sends an asynchronous Retrofit request.
 * Its callback shows exactly one layout, chosen by HTTP success, a non-null body, the body's
 * status flag and its count. A non-empty result replaces jadwalList and gets a new JadwalAdapter2,
 * and the body's remarks go into asesorNameText.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_kandidat_n_asesorReturn;
import com.calnovik.ocel_lsp.model.ClsJadwal1_Data;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.auth.account.SnackbarHelper;
import app.lsp.adapter.JadwalAdapter2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LihatJadwal extends AppCompatActivity {

    //page
    public String pageTitle;
    //shared pref
    public SecurePreferences pref;
    //deklarasi view
    public RecyclerView recyclerView;
    /**
     * When a request finishes, exactly one of these three or the scroll view is visible.
     * loadingLayout is the one shown while a request is in flight.
     */
    public RelativeLayout loadingLayout, failedLayout, noDataLayout;
    public TextView asesorNameText;
    public NestedScrollView scrollView;
    public Button tryAgainButton;
    //deklarasi data
    public List<ClsJadwal1_Data> jadwalList = new ArrayList<>();
    /**
     * Set once in onCreate from the "token" preference and sent unchanged with every request.
     * loadData relies on onCreate having set it first.
     */
    public String token;
    /**
     * Replaced by a new instance on each non-empty load rather than updated in place.
     */
    public JadwalAdapter2 jadwalAdapter;


    //load data
    public void loadData(){
        // Every call resets to the loading state first, so a retry from the failed screen hides
        // the failure layout at once.
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);

        // Call to API
        Call<ClsGet_kandidat_n_asesorReturn> call = ServiceLSP.getClientLSP().get_kandidat_n_asesor(token);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse or onFailure on the main thread, which is why the callbacks touch views
        // directly.
        call.enqueue(new Callback<ClsGet_kandidat_n_asesorReturn>() {

            @Override
            public void onResponse(Call<ClsGet_kandidat_n_asesorReturn> call, Response<ClsGet_kandidat_n_asesorReturn> response) {

                // Four outcomes are told apart: a non-2xx HTTP status, a null body, a false status
                // flag, and a true status whose count picks list or no-data.
                if(response.isSuccessful()){

                    if(response.body() != null){

                        if(response.body().isStatus()){

                            // The count field, not the size of getData, decides what is shown.
                            // Count 0 shows the no-data layout, while count 3 shows the scroll
                            // view with whatever list getData returned.
                            if(response.body().getCount()>0){
                                // The old list reference is replaced, not merged, so a reload
                                // shows only the latest result.
                                jadwalList = response.body().getData();

                                // set adapter.
                                jadwalAdapter = new JadwalAdapter2(LihatJadwal.this, jadwalList);
                                recyclerView.setAdapter(jadwalAdapter);
                                // The new adapter already holds the list, so this notify redraws
                                // the adapter just attached.
                                jadwalAdapter.notifyDataSetChanged();

                                failedLayout.setVisibility(View.GONE);
                                loadingLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                scrollView.setVisibility(View.VISIBLE);

                            }else{
                                failedLayout.setVisibility(View.GONE);
                                loadingLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                scrollView.setVisibility(View.GONE);
                            }
                            // Runs for both the list and the no-data case, so any true-status
                            // reply writes its remarks into the label. The failure branches leave
                            // the label's previous text.
                            asesorNameText.setText(response.body().getRemarks());

                        }else{
                            failedLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            scrollView.setVisibility(View.GONE);

                            // On a false status, the server's own remarks text is shown instead of
                            // the fixed message used for HTTP or null-body failures.
                            new SnackbarHelper(LihatJadwal.this,response.body().getRemarks(),"merah");
                        }
                    }else{
                        failedLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        scrollView.setVisibility(View.GONE);

                        // A successful HTTP reply with no body is treated the same as an HTTP
                        // error.
                        new SnackbarHelper(LihatJadwal.this,"Gagal Get Data List Riwayat Assesment","merah");
                    }

                }else{
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);

                    new SnackbarHelper(LihatJadwal.this,"Gagal Get Data List Riwayat Assesment","merah");
                }

            }

            @Override
            public void onFailure(Call<ClsGet_kandidat_n_asesorReturn> call, Throwable t) {
                // Transport-level failure: the stack trace is printed and the same failed state as
                // an HTTP error is shown.
                t.printStackTrace();

                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);

                new SnackbarHelper(LihatJadwal.this,"Gagal Get Data List Riwayat Assesment","merah");
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this activity. Every item, including that one, is still
        // passed to the superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lihat_jadwal);

        //get page title
        pageTitle = getIntent().getStringExtra("header");
        //pref
        pref = new SecurePreferences(this);
        //setUpToolbar
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme provides no action bar, and toolbar
        // setup is then skipped.
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // pageTitle is null if the launching intent carries no "header" extra.
            actionBar.setTitle(pageTitle);
        }

        //binding
        token = pref.getString("token");
        // All views are bound before the loadData call at the end of onCreate, because loadData
        // and its callback use every state layout.
        recyclerView = findViewById(R.id.rv_lihat_jadwal);
        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        asesorNameText = findViewById(R.id.tv_nama_asesor);
        scrollView = findViewById(R.id.scrollView);
        tryAgainButton = findViewById(R.id.btn_try_again);

        //recyclerview settings
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // measuring itself again on updates.
        recyclerView.setHasFixedSize(true);

        //tryAgain event.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry sends the same token-only request again.
                loadData();
            }
        });

        //load data.
        loadData();
    }

}
