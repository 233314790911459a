/*
 * Shows the signed-in user's identifier, name and registration state from the server, and offers
 * registration or release depending on that state. GetAboutMe fetches the state, fills the views
 * and sets is_opa, which the button handler reads to choose its action. For 1, the handler asks
 * for confirmation and then sabmit sends the update. For 0, it opens FormKomitmenOPAMtbu. The
 * state is fetched in onCreate, in every onResume and after the success dialog's Ok. A first start
 * therefore sends two status requests. The progress and connection-failed views are switched by
 * each request's outcome.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.ftw.model.ClsFTWOpa;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWOPARegisWearActivity extends AppCompatActivity {
    public String sToken, sDistrik, sPID;
    public SecurePreferences spref;
    public TextView txt_nrp, txt_nama, txt_keterangan;
    public Button btn_action;
    /**
     * failled_connect is shown after a failed status request, prgs_master while one is running,
     * and rlt_infoUnit2 holds the registration text shown only for registered users.
     */
    public RelativeLayout failled_connect, prgs_master, rlt_infoUnit2;
    /**
     * Null until the first status reply arrives. The button handler ignores taps before then.
     */
    public Integer is_opa;
    public SharedPreferences pref;

    /**
     * Hides the error view and shows progress before each request. Every reply or failure hides
     * progress again.
     */
    private void GetAboutMe(){
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().GetFTWOpa(pref.getString("token", ""))
                .enqueue(new Callback<ClsFTWOpa>() {
                    @Override
                    public void onResponse(Call<ClsFTWOpa> call, Response<ClsFTWOpa> response) {
                        if (response.isSuccessful()) {
                            prgs_master.setVisibility(View.GONE );

                            ClsFTWOpa srd = response.body();
                            String nrp, nama;
                            nrp = srd.getNrp();
                            nama = srd.getNama();

                            txt_nrp.setText(nrp);
                            txt_nama.setText(nama);

                            // A status of 0 means unregistered. Any other value is treated as
                            // registered and stored as 1, so the button handler only ever sees 0
                            // or 1 once a reply has arrived.
                            if (srd.getIs_opa() == 0) {
                                is_opa = 0;
                                btn_action.setText("REGISTRASI OPA");
                                rlt_infoUnit2.setVisibility(View.GONE );
                            } else {
                                is_opa = 1;
                                btn_action.setText("LEPAS OPA");

                                rlt_infoUnit2.setVisibility(View.VISIBLE );

                                // The server's update timestamp goes to convertDateFormat with the
                                // patterns "yyyy-MM-dd'T'hh:mm:ss" and "dd MMM yyyy", and the
                                // result is appended under the fixed heading.
                                String apevent = ApiContainer.convertDateFormat("yyyy-MM-dd'T'hh:mm:ss", "dd MMM yyyy", srd.getUpdateat());
                                StringBuilder sb = new StringBuilder("ANDA TERDAFTAR AGENT OF CHANGE OPA PADA TANGGAL\n\n")
                                        .append(apevent);
                                txt_keterangan.setText(sb.toString());
                            }
                        } else {
                            // A non-successful response shows the connection-failed view. is_opa
                            // keeps any value from an earlier reply.
                            failled_connect.setVisibility(View.VISIBLE );
                            prgs_master.setVisibility(View.GONE );
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsFTWOpa> call, Throwable t) {
                        failled_connect.setVisibility(View.VISIBLE );
                        prgs_master.setVisibility(View.GONE );
                    }
                });
    }

    /**
     * Shows a spinner dialog and sends the update with only the stored token. Both callbacks
     * dismiss the spinner before showing the result dialog.
     */
    private void sabmit(){
        ProgressDialog progress_dialog = new ProgressDialog(this);
        progress_dialog.setMessage("Loading...");
        progress_dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress_dialog.show();
        ProgressBar mProgress = progress_dialog.findViewById(android.R.id.progress);
        // The progress bar is looked up after show() because the dialog builds its views while
        // being shown. It is tinted with the color "#0065B3".
        mProgress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().updateVsKaryawan(pref.getString("token", ""))
                .enqueue(new Callback<ReturnValue>() {
                    @Override
                    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                        progress_dialog.dismiss();

                        // Retrofit gives a null body for non-successful responses, so that case
                        // shows the generic message. Otherwise the status flag picks the green or
                        // red dialog with the server's remarks.
                        if (response.body() == null) {
                            RedDialog("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                        }
                        else if (response.body().isStatus()) {
                            GreenDialog(response.body().getRemarks());
                        }
                        else {
                            RedDialog(response.body().getRemarks());
                        }
                    }

                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        progress_dialog.dismiss();
                        RedDialog("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    }
                });
    }

    /**
     * Success dialog. Its Ok reloads the status, so the button label and registration text match
     * the change just made.
     */
    public void GreenDialog(String environment) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.approved)
                .setIcon(R.drawable.temp_ic_sentiment_white)
                .setTitle("Info");

        dialog
                .setMessage(environment);

        dialog
                .setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GetAboutMe();
                    }
                });

        dialog.show();
    }

    /**
     * Error dialog. Its Ok only closes it, and the status is not reloaded.
     */
    public void RedDialog(String environment) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Info");

        dialog
                .setMessage(environment);

        dialog
                .setPositiveButton("Ok", null);

        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftwmenuregiswear);
        setTitle("Form Wearable OPA");

        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        sToken = pref.getString("token", "");
        sDistrik = pref.getString("district", "");
        sPID = pref.getString("pid_user", "");
        spref = new SecurePreferences(this);
        // Sets the "from_ftw" flag to true in secure preferences each time the screen is created.
        spref.putBoolean2("from_ftw", true);
        rlt_infoUnit2 = findViewById(R.id.infoUnit2);
        txt_keterangan = findViewById(R.id.txt_keterangan);

        btn_action = findViewById(R.id.btn_action);
        txt_nrp = findViewById(R.id.txt_nrp);
        txt_nama = findViewById(R.id.txt_nama);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);

        GetAboutMe();

        btn_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (is_opa == null) {
                    return;
                }
                // A registered user must confirm before sabmit runs. Otherwise the form opens, and
                // returning from it triggers onResume, which reloads the state.
                if (is_opa == 1) {
                    showConfirmDialogEnhancement("Apakah anda yakin ingin mencabut OPA?");
                } else {
                    startActivity(new Intent(FTWOPARegisWearActivity.this, FormKomitmenOPAMtbu.class));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so a registration made in the form is shown on
        // return.
        GetAboutMe();
    }

    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Form Wearable OPA");
        }
    }

    /**
     * Confirmation dialog: Yes runs sabmit, and No only closes it.
     */
    public void showConfirmDialogEnhancement(String environment) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.colorPrimary)
                .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                .setTitle("Confirmation");

        dialog
                .setMessage(environment);

        dialog
                .setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sabmit();
                    }
                });

        dialog
                .setNegativeButton("No", null);

        dialog.show();
    }
}
