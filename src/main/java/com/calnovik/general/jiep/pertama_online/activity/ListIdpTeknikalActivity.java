package com.calnovik.general.jiep.pertama_online.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.pertama_online.model.ClsListIdpTeknikal;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.MessageDialogHelper;
import app.data.remote.api.ApiClient;
import app.subordinate.list.IdpTeknikalAdapter;
import app.subordinate.list.IdpTeknikalFilter;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The technical IDPs of the caller's experts (ServicePertama/GetListIdpTeknikal), searchable by name,
 * IDP year or position (IdpTeknikalFilter); a row opens its recommended competences
 * (RekomendasiClickListener, ListRekomendasiTeknikalActivity).
 */
public class ListIdpTeknikalActivity extends AppCompatActivity {

    public SecurePreferences preferences;
    public RecyclerView idpList;
    public LinearLayout noDataLayout, failedLayout;
    public EditText searchEdit;
    public MessageDialogHelper loadingDialog;
    public IdpTeknikalAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idp_non_teknikal);
        preferences = new SecurePreferences(this);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_schedule);
        idpList = findViewById(R.id.rv_coaching);
        searchEdit = findViewById(com.calnovik.onepama.R.id.edt_search);
        findViewById(R.id.btn_try_again).setOnClickListener(v -> loadData());
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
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
                    new IdpTeknikalFilter(adapter).filter(s.toString());
                }
            }
        });
        loadData();
    }

    public final void loadData() {
        loadingDialog = new MessageDialogHelper(this);
        loadingDialog.showMessage("Loading", "Getting Data..");
        idpList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        ApiClient.getService().getListRekomendasiIdpTeknikal(preferences.getString("token")).enqueue(new Callback<ClsListIdpTeknikal>() {
            @Override
            public void onResponse(Call<ClsListIdpTeknikal> call, Response<ClsListIdpTeknikal> response) {
                loadingDialog.dismiss();
                ClsListIdpTeknikal body = response.body();
                if (!response.isSuccessful()) {
                    failedLayout.setVisibility(View.VISIBLE);
                } else if (!body.isStatus()) {
                    ApiContainer.showMessage(ListIdpTeknikalActivity.this, body.getRemarks());
                } else if (body.getData().isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    idpList.setVisibility(View.VISIBLE);
                    idpList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    adapter = new IdpTeknikalAdapter(ListIdpTeknikalActivity.this, body.getData());
                    idpList.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<ClsListIdpTeknikal> call, Throwable t) {
                loadingDialog.dismiss();
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
