/*
 * Builds and submits one PM check from the values entered on the input screen. onCreate copies the
 * intent extras into read-only fields. It turns every entry in InputPmAdapter.allItems into a
 * checklist row marked "OK" or "NOT OK", and tallies the two counts. Each row and the header share
 * the same transaction pid, generated once when the screen is created. Submit requires a remark
 * and asks for confirmation. It then posts the header and all rows in a single request and, on
 * success, opens Galrania2PmList and closes this screen.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.SessionChecker;
import app.galrania.list.InputPmAdapter;
import app.data.remote.api.ApiClient;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaPMCheck;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaPMchecklist;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaPMinput;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalraniaPMInputReview extends AppCompatActivity {

    public TextView okView, notOkView;
    public EditText startInput, stopInput, cnInput, hmInput, keteranganInput, pitstopInput;
    /**
     * The intent values are held here so that the submit handler can build the header from them
     * without re-reading the intent.
     */
    public String cn, hm, jamMasuk, jamKeluar, pitstop, pid, header;
    public Button submitButton;
    public SharedPreferences preferences;
    public SessionChecker authHelper;
    /**
     * Both counts start at zero for each screen instance and are only incremented in the onCreate
     * loop. Once that loop finishes, they always add up to the number of checklist rows.
     */
    public int okCount, notOkCount;
    /**
     * Filled once in onCreate and sent unchanged on every submit attempt, so retries post the same
     * row pids.
     */
    public List<ClsGalraniaPMchecklist> checklists = new ArrayList<>();
    public List<ClsGalraniaPMCheck> checks = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_galrania_pm_input_review);

        authHelper = new SessionChecker(GalraniaPMInputReview.this);
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        authHelper.checkSessionExpired();

        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        // One transaction id per screen instance. It becomes the header's pid and every row's
        // pid_trans, which is how the rows are tied to this check.
        pid = UUID.randomUUID().toString();
        TextView view = findViewById(R.id.tv);

        startInput = findViewById(R.id.waktu_start);
        stopInput = findViewById(R.id.waktu_stop);
        cnInput = findViewById(R.id.txt_cn);
        hmInput = findViewById(R.id.txt_hm);
        pitstopInput = findViewById(R.id.txt_pitstop);

        keteranganInput = findViewById(R.id.edt_keterangan);
        okView = findViewById(R.id.ok);
        notOkView = findViewById(R.id.Not_ok);
        submitButton = findViewById(R.id.btn_submit);

        cn = getIntent().getStringExtra("cn");
        hm = getIntent().getStringExtra("hm");
        pitstop = getIntent().getStringExtra("pitstop");
        jamMasuk = getIntent().getStringExtra("jam_masuk");
        jamKeluar = getIntent().getStringExtra("jam_keluar");

        cnInput.setText(cn);
        hmInput.setText(hm);
        pitstopInput.setText(pitstop);
        startInput.setText(jamMasuk);
        stopInput.setText(jamKeluar);

        // Every item in the shared allItems list is included, whether it was selected or not.
        // Selected items become "OK" and the rest "NOT OK". For example, 10 items with 7 selected
        // give okCount 7 and notOkCount 3.
        for (int i = 0; i < InputPmAdapter.allItems.size(); i++) {
            if (InputPmAdapter.allItems.get(i).getSelected()) {
                okCount++;
                ClsGalraniaPMchecklist checklist = new ClsGalraniaPMchecklist();
                // Each row gets its own random pid, separate from the transaction pid it points to
                // through pid_trans.
                checklist.setPid(UUID.randomUUID().toString());
                checklist.setPid_trans(pid);
                checklist.setPid_item(InputPmAdapter.allItems.get(i).getPid());
                checklist.setValue("OK");
                checklists.add(checklist);
            } else {
                notOkCount++;
                ClsGalraniaPMchecklist checklist = new ClsGalraniaPMchecklist();
                checklist.setPid(UUID.randomUUID().toString());
                checklist.setPid_trans(pid);
                checklist.setPid_item(InputPmAdapter.allItems.get(i).getPid());
                checklist.setValue("NOT OK");
                checklists.add(checklist);
            }
        }

        // For the 7-of-10 example this shows "OK : 7", and the next line shows "NOT OK : 3".
        okView.setText(new StringBuilder("OK : ").append(Integer.toString(okCount)).toString());
        notOkView.setText(new StringBuilder("NOT OK : ").append(Integer.toString(notOkCount)).toString());

        submitButton.setOnClickListener(new View.OnClickListener() {

            boolean isValid;

            @Override
            public void onClick(View view) {
                // isValid lives on the listener object, so it is reset to false on every click.
                isValid = false;

                // As on the input screen, uppercasing does not affect emptiness. Only a
                // zero-length remark is rejected.
                if (TextUtils.isEmpty(keteranganInput.getText().toString().toUpperCase())) {
                    isValid = false;
                    showDialogIfo("Silakan isi Keterangan !");
                }
                else {
                    isValid = true;
                }

                // The header is rebuilt on each valid click, so an edited remark is picked up on a
                // retry.
                if (isValid) {
                    ClsGalraniaPMCheck check = new ClsGalraniaPMCheck();

                    check.setPid(pid);
                    check.setCn(cn);
                    check.setKeterangan(keteranganInput.getText().toString());
                    check.setHm(hm);
                    // The counts go into the header as decimal strings, for example "7" and "3".
                    check.setOk(Integer.toString(okCount));
                    check.setNotok(Integer.toString(notOkCount));
                    check.setPitstop(pitstop);
                    check.setJam_masuk(jamMasuk);
                    check.setJam_keluar(jamKeluar);

                    // checks is cleared first, so the payload carries a single header for this
                    // pid even after a cancelled or failed attempt.
                    checks.clear();
                    checks.add(check);

                    // Nothing is sent until the user confirms. CANCEL has no listener, so it only
                    // closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(GalraniaPMInputReview.this);
                    builder.setTitle("Submit PM Check");
                    builder.setMessage("Apakah ada yakin untuk submit data");
                    builder.setNegativeButton("CANCEL", null);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This progress dialog keeps the default cancelable setting. Closing
                            // it early does not stop the request already enqueued.
                            ProgressDialog dialog2 = new ProgressDialog(GalraniaPMInputReview.this);
                            dialog2.setMessage("Loading submit data...");
                            dialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            dialog2.show();

                            ProgressBar progressBar = dialog2.findViewById(android.R.id.progress);
                            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);


                            // CREATE SUBMIT PAYLOAD
                            ClsGalraniaPMinput input = new ClsGalraniaPMinput();
                            // The payload carries all checklist rows from onCreate plus the single
                            // header in checks.
                            input.setList_pm(checklists);
                            input.setClsGalraniaPMinput(checks);

                            ApiClient.getGalraniaService()
                                    .inputPmCheck(preferences.getString("token", ""), input)
                                    .enqueue(new Callback<ReturnValue>() {
                                        @Override
                                        public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                                            // A 2xx response is treated as a failure when the
                                            // body's status flag is false. In that case the
                                            // server's remarks are shown instead.
                                            if (response.isSuccessful()) {
                                                if (response.body().isStatus()) {
                                                    com.yarolegovich.lovelydialog.LovelyStandardDialog crushDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(GalraniaPMInputReview.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                                                    crushDialog.setTopColorRes(R.color.approved);
                                                    crushDialog.setCancelable(false);
                                                    crushDialog.setIcon(R.drawable.temp_ic_sentiment_white);
                                                    crushDialog.setTitle("Info");
                                                    crushDialog.setMessage("Success");
                                                    // On success, once the dialog is confirmed, the review
                                                    // screen closes and the list screen opens.
                                                    crushDialog.setPositiveButton("Ok", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // The list screen is started before this one
                                                            // finishes, so going back from it does not return to
                                                            // this review.
                                                            Intent gotoListReview = new Intent(GalraniaPMInputReview.this, Galrania2PmList.class);
                                                            gotoListReview.putExtra("header", "List PM Check");
                                                            startActivity(gotoListReview);

                                                            GalraniaPMInputReview.this.finish();
                                                        }
                                                    });
                                                    crushDialog.show();
                                                } else {
                                                    showDialogIfo(response.body().getRemarks());
                                                }
                                            } else {
                                                // For a non-2xx response Retrofit leaves body()
                                                // null, so the HTTP status is shown instead.
                                                showDialogIfo(response.code() + " " + response.message());
                                            }

                                            // Reached on every onResponse outcome, after the
                                            // success or error dialog has been shown.
                                            dialog2.dismiss();
                                        }

                                        @Override
                                        public void onFailure(Call<ReturnValue> call, Throwable t) {
                                            dialog2.dismiss();
                                            // Falls back to toString() when the throwable has no
                                            // message, so the dialog never receives a null
                                            // message.
                                            showDialogIfo(t.getMessage() != null ? t.getMessage() : t.toString());
                                        }
                                    });
                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        });
    }

    /**
     * Shows a non-cancelable info dialog with the given message. It is used for the remark check
     * and for every submit failure.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog crushDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(GalraniaPMInputReview.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        crushDialog.setTopColorRes(R.color.rejected);
        crushDialog.setCancelable(false);
        crushDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        crushDialog.setTitle("Info");
        crushDialog.setMessage(message);
        crushDialog.setPositiveButton("Ok", null);
        crushDialog.show();
    }
}
