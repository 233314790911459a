/*
 * Shows a waiting screen for a Ki-pool order and keeps asking the server for the user's latest
 * transaction until its status decides what happens next. The timer field starts counting as soon
 * as the activity object is built, and each tick calls checkStatus. checkStatus sends the token
 * from the "opage" preferences, records the returned order id, and on status "2", "98" or "3"
 * cancels the timer before opening KipoolClosing or showing a dialog. cancelOrder sends whatever
 * orderId the last successful status response stored. Back, up and onDestroy each cancel the timer
 * so polling stops.
 */
package com.calnovik.general;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ClsKipoolTransaksi;
import com.calnovik.onepama.general.R;

import app.core.main.CancelOrderCallback;
import app.core.main.GlOprClickListener;
import app.WaitingDialogClickListener;
import app.api.ApiClient;
import app.text.ViewUtils;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KipoolWaiting extends AppCompatActivity {

    /**
     * Assigned in onCreate and read by checkStatus and cancelOrder for the "token" entry, which
     * falls back to an empty string when absent.
     */
    public SharedPreferences preferences;

    public Button cancelButton;
    /**
     * Stays null until a successful checkStatus response fills it, and is overwritten by each
     * later one.
     */
    public String orderId;

    // Polls the transaction status every 3 seconds and restarts itself when it runs out
    public CountDownTimer timer = new CountDownTimer(10000, 3000) {
        // CountDownTimer calls this once right after start and then about every 3000 ms within the
        // 10000 ms span, so one cycle sends several status requests.
        @Override
        public void onTick(long millisUntilFinished) {
            checkStatus();
        }

        @Override
        public void onFinish() {
            // Restarting the same instance makes polling endless until cancel() is called.
            this.start();
        }
    }.start();

    /**
     * Static helper that takes the activity and stops further polls before the cancel request goes
     * out. The response is handed to CancelOrderCallback along with the activity.
     */
    public static void cancelOrder(KipoolWaiting context) {

        context.timer.cancel();
        HashMap<String, String> param = new HashMap<>();
        // If no status response has arrived yet, the "id" entry holds null.
        param.put("id", context.orderId);

        ApiClient.getService()
                .cancelTransaction(context.preferences.getString("token", ""), param)
                .enqueue(new CancelOrderCallback(context));

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The timer is cancelled after the default back handling, and onDestroy cancels it again.
        timer.cancel();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kipool_waiting);

        // The activity's own context is not used here; the preferences come from the application
        // context.
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Ki-pool waiting");

        // Checks once straight away, so the screen reacts without waiting for a timer tick.
        checkStatus();
        cancelButton = findViewById(R.id.btnCancelorder);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelOrder(KipoolWaiting.this);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // Stops polling before the up button closes the screen.
            timer.cancel();
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public final void checkStatus(){
        try {
            ApiClient.getService()
                    .getLastTransaction(preferences.getString("token", ""))
                    .enqueue(new Callback<ClsKipoolTransaksi>() {
                        @Override
                        public void onResponse(Call<ClsKipoolTransaksi> call, Response<ClsKipoolTransaksi> response) {

                            // The body is read before the success check but used only inside the
                            // successful branch.
                            ClsKipoolTransaksi transaction = response.body();
                            if (response.isSuccessful()) {
                                String status = transaction.getStatus();
                                orderId = transaction.getId();
                                // Status "2" stops polling, closes this screen and opens
                                // KipoolClosing with the header extra "Arrival".
                                if (status.equals("2")) {
                                    timer.cancel();
                                    finish();
                                    Intent i = new Intent(KipoolWaiting.this, KipoolClosing.class);
                                    i.putExtra("header", "Arrival");
                                    startActivity(i);
                                } else if (status.equals("98")) {
                                    timer.cancel();
                                    showMessageDialog(KipoolWaiting.this, ViewUtils.newBuilder("Mohon maaf. Transaksi anda tidak bisa diproses karena ").append(transaction.getRemark().toString()).toString());
                                } else if (status.equals("3")) {
                                    timer.cancel();
                                    showMessageDialog(KipoolWaiting.this, "Tramsaksi anda telah selesai");
                                }
                            }
                        }

                        // Failures are ignored; the next tick simply asks again.
                        @Override
                        public void onFailure(Call<ClsKipoolTransaksi> call, Throwable t) {

                        }
                    });
        } catch (Exception e){
            // Reached only if building or enqueuing the call throws synchronously. It shows a
            // retry dialog whose positive button gets a GlOprClickListener built with this
            // activity.
            LovelyStandardDialog m = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            m.setTopColorRes(R.color.rejected);
            m.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
            m.setTitle("Failled connecting server");
            m.setMessage("Please check your internet connection!");
            m.setPositiveButton("Try Again", new GlOprClickListener(this));
            m.setNegativeButton("Cancel", null);
            m.show();
        }
    }

    /**
     * The dialog's OK button gets a WaitingDialogClickListener built from the given activity.
     */
    public static void showMessageDialog(KipoolWaiting context, String message){
        ImageView image= new ImageView(context);
        image.setImageResource(R.drawable.kipoolman);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, com.calnovik.onepama.R.style.Theme_AppCompat_Light_Dialog);
        builder.setMessage(message);
        WaitingDialogClickListener listener = new WaitingDialogClickListener(context);
        // The message, an "OK" button with its listener and the image as the dialog's view.
        builder.setPositiveButton("OK", listener);
        builder.setView(image);
        builder.create().show();
    }
}
