/*
 * Shows one stored PM check in read-only form. Its header fields come from intent extras, and its
 * item rows are fetched by transaction id. onCreate checks the session and reads the token
 * preferences first. It then fills the fields and attaches an empty adapter to the recycler.
 * Finally, it sends a request keyed by pid_trans, which PmReviewLoadCallback receives together
 * with this activity and the loading dialog.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.galrania.form.PmReviewLoadCallback;
import app.galrania.list.InputPmRevNookAdapter;
import app.data.remote.api.ApiClient;

import com.calnovik.general.kpcs.galrania.model.ClsInputPM;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GalraniaPMListReview extends AppCompatActivity {

    public EditText startInput, stopInput, cnInput, hmInput, keteranganInput, pitstopInput;
    public TextView okView, notOkView;
    /**
     * The OK and NOT OK counts arrive as strings, so they are displayed as-is without any parsing.
     */
    public String cn, pid, hm, pitstop, start, stop, keterangan, okCount, notOkCount, header;
    public RecyclerView recycler;
    public InputPmRevNookAdapter adapter;
    public List<ClsInputPM> items = new ArrayList<>();
    public SessionChecker authHelper;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_galrania_p_m_list_review);

        authHelper = new SessionChecker(this);
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        authHelper.checkSessionExpired();

        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        startInput = findViewById(R.id.waktu_start);
        stopInput = findViewById(R.id.waktu_stop);
        cnInput = findViewById(R.id.txt_cn);
        hmInput = findViewById(R.id.txt_hm);
        pitstopInput = findViewById(R.id.txt_pitstop);

        keteranganInput = findViewById(R.id.edt_keterangan);
        okView = findViewById(R.id.ok);
        notOkView = findViewById(R.id.Not_ok);

        // These extras use the keys start, stop, ok and notok, which differ from the jam_masuk and
        // jam_keluar keys the input screen sends to the submit review.
        cn = getIntent().getStringExtra("cn");
        pid = getIntent().getStringExtra("pid");
        hm = getIntent().getStringExtra("hm");
        pitstop = getIntent().getStringExtra("pitstop");
        start = getIntent().getStringExtra("start");
        stop = getIntent().getStringExtra("stop");
        keterangan = getIntent().getStringExtra("keterangan");
        okCount = getIntent().getStringExtra("ok");
        notOkCount = getIntent().getStringExtra("notok");

        recycler = findViewById(R.id.recycler);
        recycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(GalraniaPMListReview.this, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        // The adapter starts over the empty items list, so no rows show until the load request
        // completes.
        adapter = new InputPmRevNookAdapter(items);
        recycler.setAdapter(adapter);

        cnInput.setText(cn);
        hmInput.setText(hm);
        pitstopInput.setText(pitstop);
        startInput.setText(start);
        stopInput.setText(stop);
        keteranganInput.setText(keterangan);

        // StringBuilder.append writes "null" for a missing extra, so an absent count shows as "NOT
        // OK : null".
        notOkView.setText(new StringBuilder("NOT OK : ").append(notOkCount).toString());
        okView.setText(new StringBuilder("OK : ").append(okCount).toString());

        ProgressDialog dialog = new ProgressDialog(GalraniaPMListReview.this);
        dialog.setMessage("Menunggu data..");
        // This dialog cannot be cancelled and is not dismissed anywhere in this class. It is
        // handed to PmReviewLoadCallback below.
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        HashMap<String, String> map = new HashMap<>();
        // Review rows are looked up by pid_trans, the transaction id that GalraniaPMInputReview
        // assigns to each checklist row.
        map.put("pid_trans", pid);

        // The request sends the stored token and the pid_trans map, and the response goes to
        // PmReviewLoadCallback.
        ApiClient.getGalraniaService()
                .listPmNotOkTrans(preferences.getString("token", ""), map)
                .enqueue(new PmReviewLoadCallback(this, dialog));
    }
}
