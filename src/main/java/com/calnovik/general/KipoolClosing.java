package com.calnovik.general;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ClsKipoolTransaksi;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import app.KipoolClosingClickListener;
import app.KipoolClosingDialogListener;
import app.api.ApiClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The closing of the caller's Ki-pool order (opened by KipoolWaiting once a unit is on its way, status 2, and by
 * MainActivityKipool for such an order): the order's unit, driver, pick-up place and purpose
 * (ServiceKipool/getLastTransaction); the arrival is confirmed with the driver's rating and a comment
 * (Servicekipool/saranaTiba, KipoolClosingClickListener), whose answer's Ok (KipoolClosingDialogListener) closes it.
 */
public class KipoolClosing extends AppCompatActivity {

    public SharedPreferences preferences;
    public TextView unitText, driverText, placeText, purposeText;
    public RatingBar ratingBar;
    public EditText commentText;
    public Button arrivedButton;
    public String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kipool_closing);
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        unitText = findViewById(R.id.txt_kipool_unit);
        driverText = findViewById(R.id.txt_kipool_driver);
        placeText = findViewById(R.id.txt_kipool_lokasi);
        purposeText = findViewById(R.id.txt_kipool_keperluan);
        ratingBar = findViewById(R.id.rating_kipool);
        commentText = findViewById(R.id.edt_kipool_comment);
        arrivedButton = findViewById(R.id.btn_kipool_tiba);
        arrivedButton.setEnabled(false);
        arrivedButton.setOnClickListener(new KipoolClosingClickListener(this));
        loadTransaction();
    }

    public final void loadTransaction() {
        ApiClient.getService().getLastTransaction(preferences.getString("token", ""))
                .enqueue(new Callback<ClsKipoolTransaksi>() {
                    @Override
                    public void onResponse(Call<ClsKipoolTransaksi> call, Response<ClsKipoolTransaksi> response) {
                        ClsKipoolTransaksi transaction = response.body();
                        if (response.isSuccessful() && transaction != null && "2".equals(transaction.getStatus())) {
                            orderId = transaction.getId();
                            unitText.setText(transaction.getUnit());
                            driverText.setText(transaction.getDriver());
                            placeText.setText(transaction.getLokasi_jemput());
                            purposeText.setText(transaction.getKeperluan());
                            arrivedButton.setEnabled(true);
                        } else {
                            Toast.makeText(KipoolClosing.this, "Tidak ada order yang menunggu closing", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsKipoolTransaksi> call, Throwable t) {
                        Toast.makeText(KipoolClosing.this, "Failled connecting server", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Sends the arrival of the order with the rating (required) and the comment. */
    public static void confirmArrival(final KipoolClosing closing) {
        if (closing.ratingBar.getRating() == 0) {
            Toast.makeText(closing, "Beri rating untuk driver", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("id", closing.orderId);
        param.put("rating", String.valueOf(closing.ratingBar.getRating()));
        param.put("comment", closing.commentText.getText().toString());
        closing.arrivedButton.setEnabled(false);
        ApiClient.getService().markArrived(closing.preferences.getString("token", ""), param)
                .enqueue(new Callback<ReturnValue>() {
                    @Override
                    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                        ReturnValue result = response.body();
                        if (response.isSuccessful() && result != null && result.isStatus()) {
                            new AlertDialog.Builder(closing)
                                    .setMessage(result.remarks)
                                    .setPositiveButton("OK", new KipoolClosingDialogListener(closing))
                                    .setCancelable(false)
                                    .show();
                        } else {
                            closing.arrivedButton.setEnabled(true);
                            Toast.makeText(closing, result == null ? "Order tidak bisa ditutup" : result.remarks, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        closing.arrivedButton.setEnabled(true);
                        Toast.makeText(closing, "Failled connecting server", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
