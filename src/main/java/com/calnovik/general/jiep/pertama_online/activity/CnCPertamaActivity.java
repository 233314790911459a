package com.calnovik.general.jiep.pertama_online.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.pertama_online.model.ClsListSubOrdinatCnc;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import app.subordinate.list.SubordinatAdapter;
import app.subordinate.list.SubordinatFilter;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Coaching and counseling (CnC) of Pertama Online: the experts under the employee chosen on the Pertama
 * menu (ServicePertama/GetListSubOrdinatCNC), searchable by name, IDP year or position; a row opens the
 * expert's CnC list (ListCncPertamaActivity, through CncItemClickListener).
 */
public class CnCPertamaActivity extends AppCompatActivity {

    public SecurePreferences preferences;
    public RecyclerView subordinateList;
    public LinearLayout progressLayout, failedLayout, noDataLayout;
    public EditText searchEdit;
    public SubordinatAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnc_pertama);
        preferences = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Coaching and Counseling");
        }
        subordinateList = findViewById(R.id.rv_subordinat);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        searchEdit = findViewById(R.id.edt_search);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(v -> loadSubordinates());
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (adapter != null) {
                    new SubordinatFilter(adapter).filter(s.toString());
                }
            }
        });
        loadSubordinates();
    }

    /** The employee chosen on the Pertama menu, else the signed-in one. */
    public String supervisorNrp() {
        String nrp = preferences.getString("nrpPertama");
        return nrp == null || nrp.isEmpty() ? preferences.getString("nrp") : nrp;
    }

    public final void loadSubordinates() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        subordinateList.setVisibility(View.GONE);
        ApiClient.getService().getListSubOrdinatCnc(preferences.getString("token"), supervisorNrp())
                .enqueue(new Callback<ClsListSubOrdinatCnc>() {
                    @Override
                    public void onResponse(Call<ClsListSubOrdinatCnc> call, Response<ClsListSubOrdinatCnc> response) {
                        progressLayout.setVisibility(View.GONE);
                        ClsListSubOrdinatCnc body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            failedLayout.setVisibility(View.VISIBLE);
                            ApiContainer.showErrorDialog(CnCPertamaActivity.this, response.message());
                        } else if (body.isStatus() && body.getData() != null && body.getData().size() > 0) {
                            subordinateList.setVisibility(View.VISIBLE);
                            subordinateList.setLayoutManager(new LinearLayoutManager(CnCPertamaActivity.this));
                            adapter = new SubordinatAdapter(CnCPertamaActivity.this, body.getData());
                            subordinateList.setAdapter(adapter);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsListSubOrdinatCnc> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        ApiContainer.showErrorDialog(CnCPertamaActivity.this, t.getMessage());
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
