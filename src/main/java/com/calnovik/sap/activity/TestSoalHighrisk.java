/*
 * Runs the high-risk question test for one HR location. onCreate stores the location and PIC
 * extras, shows the loading view, and requests the questions with the token, lokasiHr, pid_hr and
 * nrp. TestSoalLoadCallback receives the reply. The submit button asks for confirmation first and
 * hands the answer to TestSoalSubmitListener. openScore is the exit that passes a score and every
 * context extra on to TestScoreHighrisk.
 */
package com.calnovik.sap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.MessageDialogHelper;
import app.util.ApiContainer;
import app.sap.callback.TestSoalSubmitListener;
import app.sap.callback.TestSoalLoadCallback;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSoalHighrisk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestSoalHighrisk extends AppCompatActivity {
    public View failedView, loadingView, noDataView;
    public LinearLayout masterLayout, dataLayout;
    public TextView statusCodeText;
    public Button submitButton;
    public MessageDialogHelper soalAdapter;
    public SecurePreferences prefs;
    public List<ClsSoalHighrisk.ClsSoal> soalList = new ArrayList<>();

    /**
     * Kept so openScore can forward them unchanged. nrpPic is also sent as nrp in the question
     * request.
     */
    public String header, pidHr, nrpPic, lokasiHr, lokasiPelaksanaan, distrik, posisi, activity;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_soal_highrisk);
        // Created before the request below, which reads the stored token from it.
        prefs = new SecurePreferences(this);
        soalAdapter = new MessageDialogHelper(this);
        header = getIntent().getStringExtra("header");
        pidHr = getIntent().getStringExtra("pid_hr");
        nrpPic = getIntent().getStringExtra("nrp_pic");

        lokasiHr = getIntent().getStringExtra("lokasi_hr");
        lokasiPelaksanaan = getIntent().getStringExtra("lokasi_pelaksanaan");
        distrik = getIntent().getStringExtra("distrik");
        posisi = getIntent().getStringExtra("posisi");
        activity = getIntent().getStringExtra("activity");

        failedView = findViewById(R.id.failled_connect);
        loadingView = findViewById(R.id.prgs_master);
        noDataView = findViewById(R.id.no_data);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        statusCodeText = findViewById(R.id.tv_status_code);
        masterLayout = findViewById(R.id.lnr_master);
        dataLayout = findViewById(R.id.lnr_data);

        submitButton = findViewById(R.id.btn_submit);
        // Submission waits for a yes/no confirmation; TestSoalSubmitListener acts on the answer.
        submitButton.setOnClickListener(view ->
                ApiContainer.showYesNoDialog(this, "Konfirmasi", "Anda yakin semua jawaban sudah benar ?",
                        new TestSoalSubmitListener(this)));

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle(header);
        }

        // Only the loading view is shown until TestSoalLoadCallback handles the response.
        noDataView.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        failedView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // Only three values go to the service. distrik, posisi and activity are held for
        // forwarding, not sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("lokasiHr", lokasiHr);
        params.put("pid_hr", pidHr);
        params.put("nrp", nrpPic);

        // Asynchronous: onCreate returns with only the loading view showing. What happens after
        // the reply is up to TestSoalLoadCallback, which is given this activity.
        ServiceSAP.getClientSAP()
                .GetSoalHighrisk(prefs.getString("token"), params)
                .enqueue(new TestSoalLoadCallback(this));
    }

    /**
     * Forwards the score and every context extra, with header set to lokasiHr, to the result
     * screen. It then finishes, so Back from there does not return to the answered questions.
     * TestScoreHighrisk treats only exactly 100 as a pass and sends the same extras back here on a
     * retry.
     */
    public final void openScore(double score) {
        Intent intent = new Intent(this, TestScoreHighrisk.class);
        intent.putExtra("score", score);
        intent.putExtra("header", lokasiHr);
        intent.putExtra("lokasi_hr", lokasiHr);
        intent.putExtra("lokasi_pelaksanaan", lokasiPelaksanaan);
        intent.putExtra("distrik", distrik);
        intent.putExtra("posisi", posisi);
        intent.putExtra("pid_hr", pidHr);
        intent.putExtra("activity", activity);
        intent.putExtra("nrp_pic", nrpPic);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the test without submitting, so no score is passed on.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
