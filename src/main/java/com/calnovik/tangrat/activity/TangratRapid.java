/*
 * Runs the rapid-test attendance screen that opens from a scanned QR code. onCreate uses the
 * scanned text from the "result" extra to request the rapid status, and RapidStatusCallback
 * receives the response together with the open progress dialog. The submit button asks for
 * confirmation and then calls submitAbsen. submitAbsen posts the date and the result id currently
 * displayed in the text views, then shows the server's remarks and finishes on confirmation. On a
 * connection failure it shows a dialog whose Try Again button is handled by RapidButtonListener.
 */
package com.calnovik.tangrat.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.assessment.RapidButtonListener;
import app.assessment.RapidStatusCallback;
import app.auth.account.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TangratRapid extends AppCompatActivity {

    public Button submitButton;
    public TextView distrikText, deptText, namaText, tanggalText, nrpText, resultIdText;
    public SecurePreferences preferences;
    public String extraText;
    public String date;

    /**
     * Shows msg as both title and message; its button closes the whole activity, not only the
     * dialog.
     */
    public void showErrorDialog(String msg) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);

        dialog
                .setTitle(msg)
                .setMessage(msg)
                .setPositiveButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Used for non-success responses from submitAbsen; confirming the dialog finishes the
     * activity, so the user goes back instead of retrying here.
     */
    public void showDialogIfo(String msg) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);


        dialog
                .setTitle("Data tidak ada !")
                .setMessage(msg)
                .setPositiveButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tangrat_rapid);

        // Holds today's date as yyyy-MM-dd until submitAbsen replaces it with its own formatting.
        date = DateFormatter.format(new Date(), "yyyy-MM-dd");

        preferences = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Absensi Rapid");
        }

        submitButton = findViewById(R.id.btn_submit);
        tanggalText = findViewById(R.id.txt_tanggal);
        resultIdText = findViewById(R.id.result_id);
        nrpText = findViewById(R.id.txt_nrp);
        namaText = findViewById(R.id.txt_nama);
        distrikText = findViewById(R.id.txt_distrik);
        deptText = findViewById(R.id.txt_dept);
        resultIdText = findViewById(R.id.result_id);

        // Expects the launching intent to carry extras with a "result" key, which TangratQrCode
        // supplies.
        Bundle extras = getIntent().getExtras();
        String result = extras.getString("result");
        // Skips the lookup only when the scanned text is empty; a missing extra gives null, which
        // is not equal to the empty string, so it still passes this check.
        if (!"".equals(result)) {
            String token = preferences.getString("token");
            String kategoriRapid = result;
            HashMap<String, String> map = new HashMap();

            map.put("kategori_rapid", kategoriRapid);

            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Getting Data . . .");

            // The dialog cannot be dismissed by the user, so it stays up until
            // RapidStatusCallback, which is given it below, handles the response.
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();

            ProgressBar progress = progressDialog.findViewById(android.R.id.progress);
            progress.getIndeterminateDrawable().setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);


            ServiceTangrat.InterfaceBrcb serviceTangrat = ServiceTangrat.getRetrofit();

            // The scanned text goes into the request as kategori_rapid, and the callback also gets
            // it directly along with this activity.
            serviceTangrat.getStatusRapidNew(token, map).enqueue(new RapidStatusCallback(this, kategoriRapid, progressDialog));
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LovelyStandardDialog dialog = new LovelyStandardDialog(TangratRapid.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setButtonsColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);

                dialog
                        .setTitle("Confirm")
                        .setMessage("Are you sure the data is correct?")
                        .setPositiveButton("Yes", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitAbsen();
                            }
                        })
                        .setNegativeButton("", null)
                        .show();
            }
        });

        // Replaces the listener set above
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String msgError = "";
                if (nrpText.getText().toString().equals("-")) msgError = "";

                // A non-empty message shows an info dialog that only closes itself; otherwise the
                // confirmation dialog is shown and its Yes button submits.
                if (!TextUtils.isEmpty(msgError)) {
                    LovelyStandardDialog dialog = new LovelyStandardDialog(TangratRapid.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.rejected);
                    dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    dialog
                            .setTitle("Info")
                            .setMessage(msgError)
                            .setPositiveButton("", null)
                            .show();
                } else {
                    LovelyStandardDialog dialog = new LovelyStandardDialog(TangratRapid.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setButtonsColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);

                    dialog
                            .setTitle("Confirm")
                            .setMessage("Are you sure the data is correct?")
                            .setPositiveButton("Yes", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    submitAbsen();
                                }
                            })
                            .setNegativeButton("", null)
                            .show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes this screen; the item is still passed to super
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Submits attendance from whatever the text views currently show, not from the scanned extra
     * directly. The date text, the formatted current date and the resultIdText content build the
     * request fields before an asynchronous insert call.
     */
    public void submitAbsen() {
        String tgl = tanggalText.getText().toString();
        String currrentDate = DateFormatter.format(new Date(), "");
        date = new SimpleDateFormat("", Locale.getDefault()).format(new Date());

        final String token = preferences.getString("token");
        final String progressBackground = "";

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(progressDialog.STYLE_SPINNER);
        // This dialog is cancelable, unlike the one in onCreate, so the user can dismiss it while
        // the request is pending.
        progressDialog.show();

        ProgressBar progress = progressDialog.findViewById(android.R.id.progress);
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor(progressBackground), PorterDuff.Mode.SRC_IN);

        HashMap<String, String> map = new HashMap<>();

        map.put("tanggal", tanggalText.getText().toString());
        // pid_str joins the formatted current date with the displayed result id, while
        // kategori_rapid sends the result id alone.
        map.put("pid_str", currrentDate + resultIdText.getText().toString());
        map.put("kategori_rapid", resultIdText.getText().toString());


        ServiceTangrat.InterfaceBrcb serviceTangrat = ServiceTangrat.getRetrofit();


        serviceTangrat.insertAbset(token, map).enqueue(new Callback<ReturnValue>() {

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // On success the server's remarks are shown, and the dialog's button finishes the
                // activity; the progress dialog is dismissed right after the result dialog opens.
                if (response.isSuccessful()) {
                    ReturnValue clsWaitingApprove = response.body();
                    String remarks = clsWaitingApprove.getRemarks();

                    LovelyStandardDialog dialog = new LovelyStandardDialog(TangratRapid.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(com.calnovik.onepama.R.color.approved);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_white);

                    dialog
                            .setTitle("Info")
                            .setMessage(remarks)
                            .setPositiveButton("", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    finish();
                                }
                            })
                            .show();
                    progressDialog.dismiss();

                } else {
                    // A non-success status shows the response's string form in the dialog, and
                    // confirming it finishes the activity.
                    showDialogIfo(response.toString());
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                LovelyStandardDialog dialog = new LovelyStandardDialog(TangratRapid.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.rejected);
                dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);

                // A connection failure offers Try Again, handled by RapidButtonListener with this
                // activity, or Cancel, which only closes the dialog.
                dialog
                        .setTitle("Failled connecting server")
                        .setMessage("Please check your internet connection!")
                        .setPositiveButton("Try Again", new RapidButtonListener(TangratRapid.this))
                        .setNegativeButton("Cancel", null)
                        .show();
            }
        });
    }
}
