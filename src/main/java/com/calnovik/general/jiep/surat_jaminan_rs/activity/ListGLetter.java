/*
 * Lists the current user's records in a vertical RecyclerView through GLetterAdapter. The data
 * comes from getListGletter, called with the token and pid_user stored in the "opage" preferences.
 * GetList switches among four layers: progress, connection failure, no data and the list, showing
 * exactly one of them once a response arrives. onCreate reads the header for the title, binds the
 * views, configures the list and then calls GetList. The try-again button simply repeats GetList.
 */
package com.calnovik.general.jiep.surat_jaminan_rs.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.main.core.feature.gletter.adapter.GLetterAdapter;

import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsDataGetGLetter;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListGLetter extends AppCompatActivity {

    public RecyclerView rvListGletter;
    public RelativeLayout failedConnect, prgsMaster, noData;
    public String header;
    public SharedPreferences sharedPreferences;
    public Button btnTryAgain;
    public GLetterAdapter gLetterAdapter;
    public SessionChecker sessionChecker;

    /**
     * Hides every result layer first, so that after a retry only the layer for the new outcome
     * becomes visible.
     */
    public void GetList(){
        failedConnect.setVisibility(View.GONE);
        prgsMaster.setVisibility(View.VISIBLE);
        rvListGletter.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);

        String token = sharedPreferences.getString("token", "");
        // Both keys default to "" when absent; the request is sent regardless.
        String idUser = sharedPreferences.getString("pid_user", "");

        ApiClient.getInstance().getListGletter(token, idUser)
                .enqueue(new Callback<List<ClsDataGetGLetter>>() {
                    @Override
                    public void onFailure(Call<List<ClsDataGetGLetter>> call, Throwable t) {
                        failedConnect.setVisibility(View.VISIBLE);
                        prgsMaster.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<List<ClsDataGetGLetter>> call, Response<List<ClsDataGetGLetter>> response) {
                        // Any non-2xx status is treated like a network failure and shows the
                        // try-again layer.
                        if(response.isSuccessful()) {
                            List<ClsDataGetGLetter> clsDatas = response.body();

                            // An empty list shows the no-data layer and leaves the RecyclerView
                            // hidden, since GetList set it to GONE at the start.
                            if(clsDatas.size() > 0)
                            {
                                // Each successful load builds a new adapter over the returned list
                                // and replaces any previous adapter, so repeated calls do not
                                // append to earlier results.
                                gLetterAdapter = new GLetterAdapter(ListGLetter.this, clsDatas);
                                rvListGletter.setAdapter(gLetterAdapter);
                                gLetterAdapter.notifyDataSetChanged();
                                rvListGletter.setVisibility(View.VISIBLE);
                            }else{
                                noData.setVisibility(View.VISIBLE);
                            }
                            prgsMaster.setVisibility(View.GONE);
                        }else{
                            failedConnect.setVisibility(View.VISIBLE);
                            prgsMaster.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_gletter);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        sharedPreferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        Intent intent = getIntent();
        // The header must be read before the title is set in the block below.
        header = intent.getStringExtra("header");

        ActionBar action = getSupportActionBar();
        if(action != null){
            action.setDisplayHomeAsUpEnabled(true);
            action.setHomeButtonEnabled(true);
            action.setTitle(header);
        }

        // bind ui
        failedConnect = findViewById(R.id.failled_connect);
        noData = findViewById(R.id.no_data);
        prgsMaster = findViewById(R.id.prgs_master);
        btnTryAgain = findViewById(R.id.btn_try_again);

        rvListGletter = findViewById(R.id.rv_list_gletter);
        // setHasFixedSize tells the RecyclerView that its own size does not change with its
        // contents, letting it skip relayouts on adapter updates.
        rvListGletter.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvListGletter.setLayoutManager(layoutManager);

        // GetList touches all four layers at once, so it has to run after every findViewById
        // above.
        GetList();
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetList();
            }
        });

        // The session check runs after the first request has already been queued.
        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the screen and still passes the item to super.
        if(item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
