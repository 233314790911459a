package com.calnovik.general.jiep.transport.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsLambungResponse;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.transport.adapter.LambungAdapter;
import app.transport.callback.LambungDetailListener;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sarana units by hull number (in no file; written from its listener LambungDetailListener, the list's
 * LambungAdapter and TransportApi's call answering ClsLambungResponse, getBreakdownUnits): hull number, plate, type and
 * supplier of each unit the server lists; a refusal shows its remarks, a failed call the retry dialog.
 */
public class DetailLambungActivity extends AppCompatActivity {
    public RecyclerView unitList;
    public LambungAdapter adapter;
    public TextView messageText;
    public LinearLayout progressLayout;
    public SecurePreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_lambung);
        setTitle("Detail Lambung");
        prefs = new SecurePreferences(getApplicationContext());
        unitList = findViewById(R.id.rv_lambung);
        messageText = findViewById(R.id.txv_lambung_message);
        progressLayout = findViewById(R.id.lnr_lambung_progress);
        unitList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LambungAdapter();
        adapter.listener = new LambungDetailListener(this);
        unitList.setAdapter(adapter);
        loadUnits();
    }

    public void loadUnits() {
        progressLayout.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);
        ApiContainer.createTransmanService().getBreakdownUnits(prefs.getString("token")).enqueue(new Callback<ClsLambungResponse>() {
            @Override
            public void onResponse(Call<ClsLambungResponse> call, Response<ClsLambungResponse> response) {
                progressLayout.setVisibility(View.GONE);
                ClsLambungResponse body = response.body();
                if (!response.isSuccessful() || body == null) {
                    ApiContainer.showLostDialog(DetailLambungActivity.this, dialog -> { dialog.dismissWithAnimation(); loadUnits(); });
                } else if (!body.isStatus() || body.getData() == null || body.getData().isEmpty()) {
                    messageText.setText(body.isStatus() ? "Tidak ada data" : body.getRemarks());
                    messageText.setVisibility(View.VISIBLE);
                } else {
                    adapter.items = body.getData();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ClsLambungResponse> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                ApiContainer.showLostDialog(DetailLambungActivity.this, dialog -> { dialog.dismissWithAnimation(); loadUnits(); });
            }
        });
    }
}
