/*
 * Opens its menu only after checking the user's last transaction: onCreate shows a progress dialog
 * and starts loadTransactionStatus before wiring the cards. A status of "1" or "2" finishes this
 * screen and sends the user to the waiting or closing screen. Any other status, an unsuccessful
 * response or an exception enables the order card and asks fetchPidUser for the employee details.
 * A failure with no response shows a dialog whose Try Again reruns the status check through
 * reloadStatus. The token and pid_user come from the private "opage" preferences.
 */
package com.calnovik.general;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.calnovik.general.model.ClsKipoolTransaksi;
import com.calnovik.onepama.general.R;

import app.api.ApiClient;

import app.KipoolEmployeeCallback;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivityKipool extends AppCompatActivity {

    /**
     * orderCard starts disabled. It is enabled only once the status check finds no pending
     * transaction or cannot read one.
     */
    public CardView orderCard, availabilityCard, historyCard, exitCard;
    public SharedPreferences prefs;
    public ProgressDialog progressDialog;
    /**
     * Read when the order card is clicked and passed on as the name and gender extras. Nothing in
     * this class assigns them.
     */
    public String userName, userGender;

    /**
     * Shown when the status request fails. Try Again repeats the request, so the dialog can appear
     * again if that attempt fails too.
     */
    public void ErrorDialog(){
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Failled connecting server")
                .setMessage("Please check your internet connection!")
                .setPositiveButton("Try Again", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reloadStatus(MainActivityKipool.this);
                    }}
                )
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Static entry point the retry button uses to rerun loadTransactionStatus on the given
     * activity.
     */
    public static void reloadStatus(MainActivityKipool m){
        m.loadTransactionStatus();
    }
    public final void loadTransactionStatus() {

        // Only the stored token is sent, and an absent one becomes an empty string.
        Call<ClsKipoolTransaksi> call = ApiClient.getService().getLastTransaction(prefs.getString("token", ""));
        call.enqueue(new Callback<ClsKipoolTransaksi>() {
            @Override
            public void onResponse(Call<ClsKipoolTransaksi> call, Response<ClsKipoolTransaksi> response) {
                // A null body or null status throws here and is caught, so it is handled like
                // having no pending transaction.
                try {
                    ClsKipoolTransaksi res = response.body();
                    if (response.isSuccessful()) {
                        String strStatus = res.getStatus();
                        // For "1" and "2" the progress dialog is hidden and this screen finishes
                        // before the next one starts, so going back from there skips this menu. In
                        // the other branches this method leaves the dialog showing.
                        if (strStatus.equals("1")) {
                            progressDialog.hide();
                            Toast.makeText(MainActivityKipool.this, "Transaksi anda masih aktif. Menuju ke halaman tunggu", Toast.LENGTH_SHORT).show();
                            finish();
                            Intent i = new Intent(MainActivityKipool.this, KipoolWaiting.class);
                            i.putExtra("header", "Waiting sarana");
                            startActivity(i);
                        } else if (strStatus.equals("2")) {
                            progressDialog.hide();
                            Toast.makeText(MainActivityKipool.this, "Transaksi anda masih aktif. Menuju ke halaman closing", Toast.LENGTH_SHORT).show();
                            finish();
                            Intent i = new Intent(MainActivityKipool.this, KipoolClosing.class);
                            i.putExtra("header", "Closing order");
                            startActivity(i);
                        } else {
                            // Any other status is treated as free: load the employee details and
                            // allow a new order.
                            fetchPidUser(MainActivityKipool.this);
                            orderCard.setEnabled(true);
                        }
                    } else {
                        // An unsuccessful HTTP response is handled the same as a free user.
                        fetchPidUser(MainActivityKipool.this);
                        orderCard.setEnabled(true);
                    }

                } catch (Exception e) {
                    fetchPidUser(MainActivityKipool.this);
                    orderCard.setEnabled(true);
                }
            }
            @Override
            public void onFailure(Call<ClsKipoolTransaksi> call, Throwable t) {
                // Reached when no response arrives at all. The order card stays disabled.
                ErrorDialog();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_kipool);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // Shown before the status request starts, and it cannot be dismissed by touching outside
        // it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Menyiapkan data anda..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        ProgressBar bar = progressDialog.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);
        // Called before orderCard is assigned. This works because the Retrofit callback runs on
        // the main thread only after onCreate returns, and by then the field is set.
        loadTransactionStatus();

        orderCard = findViewById(R.id.card_order);
        // Disabled until the status check enables it, so no order can start while a transaction
        // may still be open.
        orderCard.setEnabled(false);
        orderCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this menu first, so the order screen replaces it rather than stacking
                // on top of it.
                finish();
                Intent i = new Intent(MainActivityKipool.this, KipoolCreateOrder.class);
                i.putExtra("header", "Pesan sarana");
                i.putExtra("name", userName);
                i.putExtra("gender", userGender);
                startActivity(i);
            }
        });

        availabilityCard = findViewById(R.id.card_availability);
        availabilityCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivityKipool.this,KipoolAvailability.class);
                i.putExtra("header","Availability sarana");
                startActivity(i);
            }
        });

        historyCard = findViewById(R.id.card_history);
        historyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivityKipool.this,KipoolMyTransaction.class);
                i.putExtra("header","Transaksi saya");
                startActivity(i);
            }
        });

        exitCard =findViewById(R.id.card_exit);
        exitCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Uses a separate API client from the status check and sends the token and the stored
     * pid_user, each empty if absent. The result goes to KipoolEmployeeCallback, which receives
     * this activity.
     */
    public static void fetchPidUser(MainActivityKipool m){

        app.data.remote.api.ApiClient.getApi().getEmpDetail(m.prefs.getString("token",""), m.prefs.getString("pid_user",""))
                .enqueue(new KipoolEmployeeCallback(m));
    }
}
