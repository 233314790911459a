/*
 * Shows one backlog, identified by the pid extra, with its header details and its list of
 * problems. onCreate binds the views and then starts two independent network calls: loadBacklog
 * fills the unit, HM, date, GL and input-by texts and records insertBy, while loadProblems
 * replaces the recycler's adapter with the returned problems. Between those two calls, level and
 * nrp are overwritten from the locally stored session rows, and the input button and
 * InputClickListener then rely on those values. Swipe refresh reruns both loads, the retry button
 * and later resumes rerun only the problem list, and the search box filters whichever adapter is
 * current.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaBacklog;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaBacklogProb;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_t_galrania_session;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.galrania.list.BacklogProbAdapter;
import app.galrania.list.ProblemFilter;
import app.data.remote.api.ApiClient;
import app.util.GalraniaApi;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Galrania2BcklogProb extends AppCompatActivity {
    public SessionChecker session;

    public SharedPreferences preferences;
    /**
     * pid keys both requests and the submitted problem. nrp and level start from intent extras but
     * are replaced by the stored session in onCreate. insertBy stays null until a successful,
     * non-empty backlog response arrives.
     */
    public String pid, nrp, level, header, button, insertBy;
    /**
     * Shared with the plan-repair date picker: it seeds the dialog's initial date and receives
     * each picked date, so the picker reopens on the last chosen day.
     */
    public Calendar calendar;
    /**
     * Number of onResume calls so far; see onResume.
     */
    public int resumeCount;

    public RecyclerView recyclerView;
    public Button accButton, tryAgainButton, inputButton;
    public BacklogProbAdapter adapter;
    public EditText searchInput;
    public SwipeRefreshLayout refreshLayout;
    public TextView hmView, dateView, statusRemarkView, assignGlView,
            unitView, checkedByView;
    /**
     * The first adapter is given this list. loadProblems later installs adapters over fresh
     * response lists instead of filling it, and loadBacklog clears it.
     */
    public List<ClsGalraniaBacklogProb> problems = new ArrayList<>();
    ArrayList <String> opcode = new ArrayList<>();
    ArrayList <String> idcode = new ArrayList<>();
    ArrayList <String> tmpopcode = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrania2_bcklog_prob);
        // create session pref
        preferences = getApplicationContext().getSharedPreferences("opage",MODE_PRIVATE);
        session = new SessionChecker(this);
        session.checkSessionExpired();

        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        nrp = getIntent().getStringExtra("nrp");
        level = getIntent().getStringExtra("level");
        // The button extra supplies the input button's label, and its text decides below whether
        // the accept button shows.
        button = getIntent().getStringExtra("button");
        accButton = findViewById(R.id.btn_acc);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        unitView = findViewById(R.id.tv_unit);
        hmView = findViewById(R.id.hm);
        statusRemarkView = findViewById(R.id.status_remark);
        assignGlView = findViewById(R.id.assign_gl);
        calendar = Calendar.getInstance();
        dateView = findViewById(R.id.tgl);
        refreshLayout = findViewById(R.id.refresh);
        checkedByView = findViewById(R.id.checkedby);
        recyclerView = findViewById(R.id.rv_detail);
        tryAgainButton = findViewById(R.id.btn_try_again);
        searchInput = findViewById(R.id.edt_search);
        inputButton = findViewById(R.id.btn_input);

        inputButton.setText(button);
        loadBacklog();

        // Reads every stored session row. The loop leaves level and nrp from the last row,
        // overwriting the intent values; with no rows, the intent values stay.
        List<tbl_t_galrania_session> feedslist = tbl_t_galrania_session.findWithQuery(tbl_t_galrania_session.class, "SELECT * FROM TBLTDOCEKSESSION");
        problems.clear();
        for (tbl_t_galrania_session f : feedslist) {
            level = f.getLevel();
            nrp = f.getNrp();
        }

        loadProblems();

        // Substring test: any level containing 3 or 0, such as "30", shows the input button.
        // Whether a click is accepted is decided again in InputClickListener against insertBy.
        if (level.contains("3") || level.contains("0")){
            inputButton.setVisibility(View.VISIBLE);
        }else{
            inputButton.setVisibility(View.GONE);
        }

        // A label containing "Input Problem" hides both the accept button and the status remark;
        // any other label shows the accept button.
        if(button.contains("Input Problem")){
            accButton.setVisibility(View.GONE);
            statusRemarkView.setVisibility(View.GONE);
        }else{
            accButton.setVisibility(View.VISIBLE);
        }


        // The first adapter wraps the problems field, which is empty at this point; loadProblems
        // replaces the adapter when its response arrives.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BacklogProbAdapter(this, problems);
        recyclerView.setAdapter(adapter);

        // The input flow reaches pid, nrp, insertBy, calendar, unitView and preferences through
        // this activity's public fields.
        inputButton.setOnClickListener(new InputClickListener(this));

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A new filter is built on each keystroke around the current adapter, so filtering
                // follows the adapter swaps made by loadProblems.
                new ProblemFilter(adapter).filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Retry reloads only the problem list, not the backlog header.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadProblems();
            }
        });

        // Both loads run at once, each with its own progress dialog, and each stops the refreshing
        // indicator when it ends.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBacklog();
                loadProblems();
            }
        });
    }

    /**
     * Fetches the backlog rows for pid and copies their header fields into the text views. If
     * several rows come back, each overwrites the same views, so the last row's values are shown
     * and kept in insertBy.
     */
    public void loadBacklog(){

        final ProgressDialog pg;
        pg = new ProgressDialog(this);
        pg.setMessage("Getting Data..");
        // Not cancelable, so the dialog blocks the screen until a response or failure dismisses
        // it.
        pg.setCancelable(false);
        pg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pg.show();
        // The spinner is looked up after show(), once the dialog has built its layout, and then
        // tinted.
        ProgressBar pb = pg.findViewById(android.R.id.progress);
        pb.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        HashMap<String, String> map = new HashMap<>();
        map.put("pid", pid);

        GalraniaApi api = ApiClient.getGalraniaService();
        // The stored token, or an empty string if none is saved, is passed with the pid map.
        String token = preferences.getString("token","");
        Call<List<ClsGalraniaBacklog>> getProfList = api.listBacklogByPid(token, map);
        getProfList.enqueue(new Callback<List<ClsGalraniaBacklog>>() {
            @Override

            public void onResponse(Call<List<ClsGalraniaBacklog>> call, Response<List<ClsGalraniaBacklog>> response) {
                if (response.isSuccessful()) {
                    List<ClsGalraniaBacklog> listData = response.body();
                    // A successful response with an empty body, or null if the server sends none,
                    // is not guarded here. An unsuccessful response shows an error message.
                    if (listData.size() > 0) {
                        problems.clear();
                        for (ClsGalraniaBacklog doc : response.body()) {
                            unitView.setText(doc.getCn());
                            // Each label is fixed text plus the field; for example, an HM of 1200
                            // shows as "HM : 1200".
                            hmView.setText(new StringBuilder("HM : ").append(doc.getHm()).toString());
                            dateView.setText(new StringBuilder("Tanggal Inspeksi : ").append(doc.getTanggal_backlog()).toString());
                            assignGlView.setText(new StringBuilder("Assign GL : ").append(doc.getAssign_gl()).toString());
                            checkedByView.setText(new StringBuilder("Input by : ").append(doc.getInsert_by()).toString());
                            // InputClickListener compares this value with nrp to decide who may
                            // add problems.
                            insertBy = doc.getInsert_by();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Tidak Ada data", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
                }
                // The dialog and the refresh indicator are cleared on both the successful and the
                // unsuccessful response paths.
                pg.dismiss();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<ClsGalraniaBacklog>> call, Throwable t) {
                pg.dismiss();
                refreshLayout.setRefreshing(false);
                Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reloads the problem list for pid. An empty result replaces the previous adapter with an
     * empty one.
     */
    public void loadProblems(){

        final ProgressDialog pg;
        pg = new ProgressDialog(this);
        pg.setMessage("Getting Data..");
        pg.setCancelable(false);
        pg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pg.show();
        ProgressBar pb = pg.findViewById(android.R.id.progress);
        pb.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        HashMap<String, String> map = new HashMap<>();
        map.put("pid", pid);

        GalraniaApi api = ApiClient.getGalraniaService();
        String token = preferences.getString("token","");
        Call<List<ClsGalraniaBacklogProb>> getProfList = api.listBacklogProb(token, map);
        getProfList.enqueue(new Callback<List<ClsGalraniaBacklogProb>>() {
            @Override

            public void onResponse(Call<List<ClsGalraniaBacklogProb>> call, Response<List<ClsGalraniaBacklogProb>> response) {
                if (response.isSuccessful()) {
                    List<ClsGalraniaBacklogProb> listData = response.body();
                    if (listData.size() > 0) {
                        // The adapter is replaced rather than updated; the current search text
                        // is applied to it again.
                        adapter = new BacklogProbAdapter(Galrania2BcklogProb.this, listData);
                        recyclerView.setAdapter(adapter);
                        if (searchInput.length() > 0) {
                            new ProblemFilter(adapter).filter(searchInput.getText());
                        }
                        // Only the non-empty branch makes the list visible; the empty branch
                        // leaves visibility as it was.
                        adapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        adapter = new BacklogProbAdapter(Galrania2BcklogProb.this, listData);
                        recyclerView.setAdapter(adapter);
                    }
                }
                // Reached on every response. An unsuccessful one leaves the current adapter as it
                // is and shows no message.
                pg.dismiss();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<ClsGalraniaBacklogProb>> call, Throwable t) {
                pg.dismiss();
                refreshLayout.setRefreshing(false);
                Toast.makeText(getApplicationContext(), "Error Jaringan", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows msg in a non-cancelable info dialog with a single Ok button; the input flow uses it
     * for refusals and missing fields.
     */
    public void showDialogIfo(String msg){
        com.yarolegovich.lovelydialog.LovelyStandardDialog md = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        md.setTopColorRes(R.color.rejected);
        md.setCancelable(false);
        md.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        // title view
        md.setTitle("Info");
        // message view
        md.setMessage(msg);
        md.setPositiveButton("Ok", null);
        md.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows onCreate, which has already started loadProblems, so only the
        // second and later resumes reload the list.
        resumeCount++;
        if (resumeCount > 1) {
            loadProblems();
        }
    }
}
