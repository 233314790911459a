/*
 * Displays one maintenance transaction read-only and lets the user resend its items to the server.
 * onCreate fills the header text views from intent extras and shows the stop time only for the
 * BETWEEN and BETWEENRT duration types. It shows the backlog only when flagged, turns the
 * "listfoto" extra into photo entries and starts readListItemNewMaintenance. That fetch swaps in a
 * new adapter over the returned items, and simpanjawaban later submits the items of whichever
 * adapter is current at that moment. Both requests send the token stored in the "opage"
 * preferences, so pref must be set before either runs.
 */
package com.calnovik.general.mtbu.maintex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.maintex.adapter.AdapterListItemHistoryMaintex;
import com.calnovik.general.mtbu.maintex.adapter.AdapterMaintexFoto;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.ui.list.ClusterGraderAdapter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintexHistoryMaintenance extends AppCompatActivity {
    /**
     * Backs the placeholder adapters built in onCreate; a successful fetch builds its adapter over
     * the response list instead, so nothing shown here adds to this list.
     */
    public List<ClsMaintex> iList = new ArrayList<>();
    /**
     * Replaced on every successful fetch; simpanjawaban reads its items, so a submit before the
     * fetch succeeds sends the placeholder's content built over iList.
     */
    public AdapterListItemHistoryMaintex adapter;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView rv_tunjangan;

    public LinearLayout lnr_tunjangan;
    public LinearLayout lnr_backlog, lnr_stop;
    public RelativeLayout no_data, no_data_foto, failled_connect, prgs_master, rlt_master;
    public Button btn_try_again, btn_submit;
    public SharedPreferences pref;
    public SessionChecker getToken;
    public Calendar calendarJam;
    public Spinner spn_periode;
    public ArrayAdapter<String> dataAdapterStatus;
    public LinearLayout lnr_tunjangan_n, lnr_kacamata_n, lnr_bantuan_kacamata_n, lnr_button;
    /**
     * Filled once in onCreate from the "listfoto" extra and shared by reference with
     * adapterPRMFoto.
     */
    public List<String> list_foto = new ArrayList<>();
    public ImageView img_add_photo;
    public RecyclerView rv_kacamata, rv_bantuan_kacamata, rv_foto;
    public AdapterMaintexFoto adapterPRMFoto;
    public TextView tvtgl, tvtanggal, tvnodok, tvnamadok, tvdeptbag, tvdoctype, tvperiod;

    public RelativeLayout pickWaktuStop, pickWaktuStart, pick_backlog;
    public EditText edt_jam_start, edt_jam_stop, edt_backlog, edt_search;
    public TextView ketjamstart;

    /**
     * header is passed to the fetched list's adapter as it stands; no shown code assigns it, so
     * that argument is null.
     */
    public String deptbag, doctype, header, durationtype, approvaltype, jamstart, jamstop, pidtransheader;
    public String periode, tanggal, nodok, namadok, listfotointent, gl;
    public ClusterGraderAdapter adapterClusterGrader;
    public List<ClsMaintex> backlog = new ArrayList<>();

    /**
     * Set in onCreate to today's date as eight digits, year then month then day.
     */
    public String stringsekarang = "";


    /**
     * Shows the given text as a long toast on this activity.
     */
    public void callToask(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintex_new_maintenance);
        // Private preferences file; both API calls read the "token" key from it, falling back to
        // an empty string.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        no_data = findViewById(R.id.no_data);
        no_data_foto = findViewById(R.id.no_data_foto);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        // Placeholder adapter over the empty iList; it is built again later in onCreate and
        // replaced when the fetch returns data.
        adapter = new AdapterListItemHistoryMaintex(MaintexHistoryMaintenance.this, iList);

        lnr_stop = findViewById(R.id.lnr_stop);
        ketjamstart = findViewById(R.id.ketjamstart);
        pickWaktuStart = findViewById(R.id.pickWaktuStart);
        // The start and stop pickers stay hidden, so the times are only displayed, never edited
        // here.
        pickWaktuStart.setVisibility(View.GONE);
        pickWaktuStop = findViewById(R.id.pickWaktuStop);
        pickWaktuStop.setVisibility(View.GONE);
        edt_jam_start = findViewById(R.id.edt_jam_start);
        edt_jam_stop = findViewById(R.id.edt_jam_stop);

        lnr_tunjangan = findViewById(R.id.lnr_pkh);
        rv_tunjangan = findViewById(R.id.rv_pkh);
        // Vertical list with nested scrolling off, so the outer scrolling layout moves the whole
        // screen rather than the list scrolling alone.
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(rv_tunjangan, true, LinearLayoutManager.VERTICAL, false);
        rv_tunjangan.setLayoutManager(layoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);

        lnr_backlog = findViewById(R.id.lnr_backlog);
        edt_backlog = findViewById(R.id.edt_backlog);
        pick_backlog = findViewById(R.id.pick_backlog);

        jamstart = getIntent().getStringExtra("jamstart");
        jamstop = getIntent().getStringExtra("jamstop");
        pidtransheader = getIntent().getStringExtra("pidtransheader");
        tanggal = getIntent().getStringExtra("tanggal");
        nodok = getIntent().getStringExtra("nodok");
        namadok = getIntent().getStringExtra("namadok");
        // Called after namadok is read, because the action bar title is taken from it.
        setupActionBar();

        deptbag = getIntent().getStringExtra("deptbag");
        doctype = getIntent().getStringExtra("doctype");
        periode = getIntent().getStringExtra("periode");
        durationtype = getIntent().getStringExtra("durationtype");
        approvaltype = getIntent().getStringExtra("approvaltype");

        String listfoto = getIntent().getStringExtra("listfoto");

        // Strips the brackets of a list rendered as text. If the extra is absent, replace throws,
        // the catch leaves listfotointent null and the later split fails the same way, so
        // list_foto stays empty.
        try {
            listfotointent = listfoto.replace("[", "");
            listfotointent = listfotointent.replace("]", "");
        } catch (Exception e) {

        }


        // durationtype must be present, because equals is called on it outside any try. BETWEEN
        // and BETWEENRT show both start and stop. Any other type hides the stop row and relabels
        // the start field as the execution time.
        if (!durationtype.equals("BETWEEN") && !durationtype.equals("BETWEENRT")) {
            lnr_stop.setVisibility(View.GONE);
            ketjamstart.setText("Waktu Pelaksanaan");
            edt_jam_start.setText(jamstart);
        } else {
            lnr_stop.setVisibility(View.VISIBLE);
            edt_jam_start.setText(jamstart);
            edt_jam_stop.setText(jamstop);
        }

        // The backlog row appears only when "anybacklog" is present, non-empty and not "0". For
        // example, "2" shows the "backlog" extra, while "0" leaves the row in its layout state.
        // The picker is hidden, so the value is read-only.
        if (getIntent().getStringExtra("anybacklog") != null) {
            if (!getIntent().getStringExtra("anybacklog").equals("") && !getIntent().getStringExtra("anybacklog").equals("0")) {
                edt_backlog.setText(getIntent().getStringExtra("backlog"));
                lnr_backlog.setVisibility(View.VISIBLE);
                pick_backlog.setVisibility(View.GONE);
            }
        }

        rv_foto = findViewById(R.id.rv_foto);
        tvnodok = findViewById(R.id.tvnodok);
        tvnamadok = findViewById(R.id.tvnamadok);
        tvdeptbag = findViewById(R.id.tvdeptbag);
        tvdoctype = findViewById(R.id.tvdoctype);
        tvperiod = findViewById(R.id.tvperiod);
        btn_submit = findViewById(R.id.btn_submit);

        lnr_button = findViewById(R.id.lnr_button);
        // Action buttons and the add-photo icon are hidden, keeping the screen view-only even
        // though btn_submit gets a listener below.
        lnr_button.setVisibility(View.GONE);
        img_add_photo = findViewById(R.id.img_add_photo);
        img_add_photo.setVisibility(View.GONE);

        tvtgl = findViewById(R.id.tvtgl);
        tvtgl.setText(tanggal);
        tvnodok.setText(nodok);
        tvnamadok.setText(namadok);
        tvdeptbag.setText(deptbag);
        tvdoctype.setText(doctype);
        tvperiod.setText(periode);


        // These lookups return the same views already found above, so the fields keep pointing at
        // the same widgets.
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);


        rv_foto = findViewById(R.id.rv_foto);
        rv_foto.setHasFixedSize(true);
        // Attached before list_foto is filled; if photos are found, it is replaced below together
        // with a horizontal layout manager.
        adapterPRMFoto = new AdapterMaintexFoto(MaintexHistoryMaintenance.this, list_foto, 1, 2);
        rv_foto.setAdapter(adapterPRMFoto);

        adapter = new AdapterListItemHistoryMaintex(MaintexHistoryMaintenance.this, iList);

        rv_tunjangan = findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);
        getToken = new SessionChecker(MaintexHistoryMaintenance.this);
        // The session is checked before the fetch below is queued.
        getToken.checkSessionExpired();
        // Pull-to-refresh only stops the spinner; it does not call readListItemNewMaintenance
        // again.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
            }
        });

        Date n = new Date();
        stringsekarang = DateFormatter.format(n, "yyyyMMdd");


        // Queued here, but Retrofit delivers the callbacks on the main thread only after onCreate
        // returns, so every view the callbacks touch has been looked up by then.
        readListItemNewMaintenance();

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits whatever the current adapter holds; see simpanjawaban.
                simpanjawaban();
            }
        });

        try {
            // Example: "[a.jpg, b.jpg]" becomes "a.jpg, b.jpg" after the bracket strip, then
            // "a.jpg,b.jpg" once spaces are removed, giving two entries. An extra of "[]" becomes
            // "", and splitting "" yields one empty entry, which is skipped, so list_foto stays empty.
            String[] arrlistfoto = listfotointent.replace(" ", "").split(",");
            for (String content : arrlistfoto) {
                if (!content.isEmpty()) {
                    list_foto.add(content);
                }
            }
        } catch (Exception e) {

        }

        // With at least one photo, a horizontal list and a fresh adapter over list_foto are shown;
        // with none, the empty-photo notice is shown instead.
        if (list_foto.size() > 0) {
            LinearLayoutManager fotoLayoutManager = ViewUtils.configureLinearLayoutManager(rv_foto, true, RecyclerView.HORIZONTAL, false);
            rv_foto.setLayoutManager(fotoLayoutManager);
            adapterPRMFoto = new AdapterMaintexFoto(MaintexHistoryMaintenance.this, list_foto, 1, 2);
            rv_foto.setAdapter(adapterPRMFoto);
            adapterPRMFoto.notifyDataSetChanged();
            rv_foto.setVisibility(View.VISIBLE);
            no_data_foto.setVisibility(View.GONE);
        } else {
            rv_foto.setVisibility(View.GONE);
            no_data_foto.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        // The up arrow finishes the activity, and the result of the superclass call is still
        // returned so the framework sees the usual value.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                handled = super.onOptionsItemSelected(item);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hides the list and both message views and shows the progress view before queuing the
     * request, so only one state is visible while it runs. Each callback then hides the progress
     * view and reveals the list, no_data or failled_connect. The only exception is an exception
     * inside onResponse, which the catch leaves with the progress view showing.
     */
    public void readListItemNewMaintenance() {
        lnr_tunjangan.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);

        no_data.setVisibility(View.GONE);

        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        // Requests the items of the transaction identified by pidtransheader, authenticated with
        // the stored token.
        ApiContainer.createAuthService().ReadListItemNewMaintenanceAzure(pref.getString("token", ""), pidtransheader).enqueue(new Callback<List<ClsMaintex>>() {
            @Override
            public void onResponse(Call<List<ClsMaintex>> call, Response<List<ClsMaintex>> response) {
                if (response.isSuccessful()) {

                    try {
                        List<ClsMaintex> responses = response.body();


                        // A non-null, non-empty body gets a new adapter over the response list
                        // itself, and its item clicks do nothing.
                        if (responses != null && responses.size() > 0) {

                            if (responses.size() > 0) {
                                adapter = new AdapterListItemHistoryMaintex(MaintexHistoryMaintenance.this, responses, header, new AdapterListItemHistoryMaintex.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ClsMaintex data) {
                                    }
                                });


                                adapter.notifyDataSetChanged();
                                rv_tunjangan.setAdapter(adapter);
                                rv_tunjangan.setVisibility(View.VISIBLE);
                                lnr_tunjangan.setVisibility(View.VISIBLE);


                            } else {
                                no_data.setVisibility(View.VISIBLE);

                                lnr_tunjangan_n.setVisibility(View.GONE);
                                rv_tunjangan.setVisibility(View.GONE);
                                lnr_tunjangan.setVisibility(View.GONE);

                            }
                        } else {
                            // A 2xx response with a null or empty body shows the no-data view.
                            no_data.setVisibility(View.VISIBLE);
                        }


                        // Runs for both the data and no-data cases of a successful response and
                        // clears the loading state.
                        failled_connect.setVisibility(View.GONE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    } catch (Exception e) {

                    }

                } else {
                    // A non-2xx status is shown as a connection failure, the same view used when
                    // the request never completes.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsMaintex>> call, Throwable t) {
                // Transport failure, such as no network or an unparseable body. It shows the
                // failure view and stops both progress indicators.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });


    }

    /**
     * The up arrow enabled here is handled by onOptionsItemSelected, which finishes the activity;
     * the title is the document name from the intent.
     */
    public void setupActionBar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle(namadok);
        }
    }

    /**
     * Error dialog: it cannot be cancelled by tapping outside, and Ok closes only the dialog,
     * leaving the user on this screen.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> dialogBuilderIfo = new com.yarolegovich.lovelydialog.LovelyStandardDialog(
                MaintexHistoryMaintenance.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialogBuilderIfo.setTopColorRes(R.color.rejected);
        dialogBuilderIfo.setCancelable(false);
        dialogBuilderIfo.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialogBuilderIfo).setTitle("Info");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialogBuilderIfo).setMessage(message);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialogBuilderIfo)
                .setPositiveButton("Ok", null);
        dialogBuilderIfo.show();
    }

    /**
     * Success dialog: also not cancellable, but its Ok button finishes the activity and returns to
     * the previous screen.
     */
    public void showDialogIfoSuccess(String message) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> dialogBuilderIfo = new com.yarolegovich.lovelydialog.LovelyStandardDialog(
                MaintexHistoryMaintenance.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialogBuilderIfo.setTopColorRes(R.color.approved);
        dialogBuilderIfo.setCancelable(false);
        dialogBuilderIfo.setIcon(R.drawable.temp_ic_sentiment_white);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialogBuilderIfo).setTitle("Info");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialogBuilderIfo).setMessage(message);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialogBuilderIfo)
                .setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        dialogBuilderIfo.show();
    }

    /**
     * Blocks the screen with a spinner dialog while the items are posted, then shows the success
     * or error dialog.
     */
    public void simpanjawaban() {
        ProgressDialog loading = new ProgressDialog(MaintexHistoryMaintenance.this);
        loading.setMessage("Loading...");
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        loading.show();

        // Looked up after show(), when the dialog's content views exist; the spinner is then
        // tinted with the given colour.
        ProgressBar progressBar = loading.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // Sends the token, the current adapter's items and six empty strings.
        ApiContainer.createAuthService().submitMaintexAnswer(pref.getString("token", "")
                , adapter.items
                , "", "", "", "", "", "").enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // Only a 2xx status is treated as a successful save here. A transport failure
                // reaches onFailure.
                loading.dismiss();
                if (response.isSuccessful()) {
                    showDialogIfoSuccess("Berhasil Menyimpan Data!");
                } else {
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // Dismissed before the error dialog so the spinner never stays over it; onResponse
                // does the same in both of its branches.
                loading.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }
}
