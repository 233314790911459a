package com.calnovik.general;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ClsKipoolPlace;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import app.api.ApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * MainActivityKipool's order card: the caller (name and gender as the menu read them), the district's pick-up places
 * (Servicekipool/get_place) and the purpose; the order (Servicekipool/insertTransaksi) goes on to KipoolWaiting.
 */
public class KipoolCreateOrder extends AppCompatActivity {

    public SharedPreferences preferences;
    public TextView nameText;
    public Spinner placeSpinner;
    public EditText purposeText;
    public Button orderButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kipool_create_order);
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        nameText = findViewById(R.id.txt_kipool_name);
        nameText.setText(getIntent().getStringExtra("name") + " (" + getIntent().getStringExtra("gender") + ")");
        placeSpinner = findViewById(R.id.spn_kipool_lokasi);
        purposeText = findViewById(R.id.edt_kipool_keperluan);
        orderButton = findViewById(R.id.btn_kipool_pesan);
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });
        ApiClient.getService().getPlaces(preferences.getString("token", ""))
                .enqueue(new Callback<List<ClsKipoolPlace>>() {
                    @Override
                    public void onResponse(Call<List<ClsKipoolPlace>> call, Response<List<ClsKipoolPlace>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            placeSpinner.setAdapter(new ArrayAdapter<>(KipoolCreateOrder.this,
                                    android.R.layout.simple_spinner_dropdown_item, response.body()));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsKipoolPlace>> call, Throwable t) {
                        Toast.makeText(KipoolCreateOrder.this, "Failled connecting server", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public final void submitOrder() {
        if (placeSpinner.getSelectedItem() == null) {
            Toast.makeText(this, "Pilih lokasi jemput", Toast.LENGTH_SHORT).show();
            return;
        }
        if (purposeText.getText().toString().trim().isEmpty()) {
            purposeText.setError("Isi keperluan");
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("lokasi_jemput", ((ClsKipoolPlace) placeSpinner.getSelectedItem()).getLokasi());
        param.put("keperluan", purposeText.getText().toString());
        orderButton.setEnabled(false);
        ApiClient.getService().insertTransaction(preferences.getString("token", ""), param)
                .enqueue(new Callback<ReturnValue>() {
                    @Override
                    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                        ReturnValue result = response.body();
                        if (response.isSuccessful() && result != null && result.isStatus()) {
                            finish();
                            Intent i = new Intent(KipoolCreateOrder.this, KipoolWaiting.class);
                            i.putExtra("header", "Waiting sarana");
                            startActivity(i);
                        } else {
                            orderButton.setEnabled(true);
                            Toast.makeText(KipoolCreateOrder.this, result == null ? "Order tidak bisa dibuat" : result.remarks, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        orderButton.setEnabled(true);
                        Toast.makeText(KipoolCreateOrder.this, "Failled connecting server", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
