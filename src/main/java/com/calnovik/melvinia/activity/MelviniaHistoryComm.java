/*
 * Shows the approval history of one document. The number, description and subject come from the
 * launching intent's "doc_number", "desc" and "subject" extras and are displayed as given. GetList
 * then requests that number's history steps and shows them in a vertical list. An HTTP error or a
 * failed request both offer a retry dialog whose confirm button reruns GetList.
 */
package com.calnovik.melvinia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.melvinia.R;
import com.calnovik.melvinia.api.ServiceMelvinia;
import com.calnovik.melvinia.model.ClsHistoryStep;

import app.util.ApiContainer;
import app.melvinia.list.HistoryAdapter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MelviniaHistoryComm extends AppCompatActivity {
    public RecyclerView historyList;
    /**
     * Read from the intent in onCreate; any of them is null when its extra is absent, and setText
     * then shows empty text.
     */
    public String docNumber, desc, subject;

    public TextView docNumberText, descText, subjectText;

    /**
     * Empty list for the first adapter; GetList never adds to it and installs its own adapter when
     * rows arrive.
     */
    public List<ClsHistoryStep> history = new ArrayList<>();
    public HistoryAdapter adapter;

    public SecurePreferences securePrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_melvinia_history_comm);

        securePrefs = new SecurePreferences(this);

        docNumber = getIntent().getStringExtra("doc_number");
        desc = getIntent().getStringExtra("desc");
        subject = getIntent().getStringExtra("subject");

        historyList = findViewById(R.id.rv_history);
        docNumberText = findViewById(R.id.docnumber);
        descText = findViewById(R.id.desc);
        subjectText = findViewById(R.id.subject);

        docNumberText.setText(docNumber);
        descText.setText(desc);
        subjectText.setText(subject);

        historyList.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        historyList.setLayoutManager(linearLayoutManager);

        adapter = new HistoryAdapter(MelviniaHistoryComm.this, history);
        historyList.setAdapter(adapter);

        // The history is requested once for each creation of the activity; apart from the retry
        // dialog, nothing reloads it.
        GetList();
    }

    public void GetList() {
        // The adapter is removed before the request, so old rows vanish at once; if the reply is
        // empty, no adapter is set again and the list stays blank with no message.
        historyList.setAdapter(null);

        // Permintaan untuk mendapatkan daftar data
        HashMap<String, String> data = new HashMap<>();
        // docNumber is sent as read from the intent, including null when the extra was missing.
        data.put("doc_number", docNumber);
        ServiceMelvinia
                .getClientMelvinia()
                .Get_melvinia_history_step(securePrefs.getString("token"), data)
                .enqueue(new Callback<List<ClsHistoryStep>>() {
                    @Override
                    public void onResponse(Call<List<ClsHistoryStep>> call, Response<List<ClsHistoryStep>> response) {

                        // Success fills the list; an HTTP error offers the same retry dialog as a
                        // failed request.
                        if (response.isSuccessful()) {
                            List<ClsHistoryStep> historySteps = response.body();
                            ArrayList<ClsHistoryStep> historyStepsData = new ArrayList<>();

                            // A successful empty body is treated as an empty list.
                            for (ClsHistoryStep historyStep : historySteps != null ? historySteps : new ArrayList<ClsHistoryStep>()) {
                                historyStepsData.add(historyStep);
                            }


                            int recordTotal = historyStepsData.size();
                            if (recordTotal > 0) {
                                // Steps are copied into a new list and given to a fresh adapter
                                // rather than to the history field, which stays empty.
                                adapter = new HistoryAdapter(MelviniaHistoryComm.this, historyStepsData);
                                historyList.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                // Set visibility untuk record yang ditemukan
                                historyList.setVisibility(View.VISIBLE);

                            }
                        } else {
                            ApiContainer.showRetryDialog(
                                    MelviniaHistoryComm.this,
                                    "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!",
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog dialog) {
                                            GetList();
                                        }
                                    }
                            );
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsHistoryStep>> call, Throwable t) {
                        // Shows the raw failure message before offering a retry.
                        Toast.makeText(getApplicationContext(), String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
                        ApiContainer.showRetryDialog(
                                MelviniaHistoryComm.this,
                                "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!",
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        // Each retry enqueues a fresh request, so the dialog
                                        // reappears for as long as requests keep failing.
                                        GetList();
                                    }
                                }
                        );
                    }
                });
    }
}
