/*
 * Loads the signed-in user's record from the ServiceHrga client using the stored token and fills
 * the screen with its text fields, manifest list and ticket list. It also lets the user send
 * tujuanEdit and keteranganEdit back through UpdateHrgaSutu. loadCuti drives every load: on
 * create, on each resume, on swipe-to-refresh and from the retry button. It switches between the
 * progress, page and failure layouts. Values taken from the response (nomorstId, endDate,
 * tiketList) are kept in fields, and the update-button check and submitCuti read them later. A
 * submit first passes a confirmation dialog; LeaveSaveCallback handles the save result, and
 * LeavePrevCheckCallback handles the MTBU previous-data check, each receiving this activity.
 */
package com.calnovik.onepama.aria.hrga.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.ApiContainer;
import app.talrevio.adapter.ManifestAdapter;
import app.talrevio.adapter.TiketAdapter;
import app.talrevio.callback.LeavePrevCheckCallback;
import app.talrevio.callback.LeaveSaveCallback;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsHrgaCuti;
import com.calnovik.onepama.aria.hrga.model.ClsTiket;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views and state are public fields, and reloadCuti and submitCuti are static methods that take
 * the activity, so both reach everything through the instance passed in.
 */
public class HrgaCuti extends AppCompatActivity {

    public RecyclerView rvManifest, rvTiket;
    public Button updateButton;
    public ImageButton addTicketButton;
    public Button tryAgainButton;
    public String header, endDate, nomorstId;
    public String routeCode;
    public ManifestAdapter manifestAdapter;
    public TextView namaText, nrpText, deptText, periodeText, cutiTahunanText, cutiBesarText, tujuanText, districtText, nomorStText, statusScText, ketStText;
    public EditText tujuanEdit, keteranganEdit;
    public LinearLayout pageLayout, progressLayout, failedConnectLayout, manifestsLayout, tiketsLayout, mtbuLayout, tiketMtbuLayout;
    public SecurePreferences prefs;
    public SwipeRefreshLayout refreshLayout;
    public CheckBox keluargaCheckBox;
    public RadioButton ppRadio, owRadio, owpRadio, owbRadio;

    /**
     * Starts empty and is replaced on each load, either by the response's ticket list or by a new
     * empty list when there are none; the update button's validation counts its size.
     */
    public List<ClsTiket> tiketList = new ArrayList<>();
    /**
     * Starts false; the update-button check and submitCuti read it, alongside keluargaCheckBox, to
     * decide whether two tickets are required and whether routeCode is cleared.
     */
    public Boolean isMtbuRoundTrip = false;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Makes code and resources from installed split modules available to this activity; it
        // must run after super.attachBaseContext so the base context exists.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrga_cuti);
        prefs = new SecurePreferences(this);

        // The header extra becomes the action-bar title; it is null if the starting intent did not
        // carry one.
        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
            bindViews();
        }

        // This unconditional call binds the fields even when getSupportActionBar returns null, and
        // every listener set below dereferences them.
        bindViews();
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HrgaCuti.reloadCuti(HrgaCuti.this);
            }
        });

        // Tickets added in PengajuanTiket appear here only after a reload, which onResume triggers
        // when this activity comes back to the front.
        addTicketButton.setOnClickListener(view -> {
            Intent intent = new Intent(HrgaCuti.this, PengajuanTiket.class);
            intent.putExtra("header", "Flight Ticket Request");
            startActivity(intent);
        });

        // onResume also calls loadCuti, and it runs right after onCreate, so a freshly started
        // activity sends the request twice.
        loadCuti();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadCuti(HrgaCuti.this);
                // Clears the swipe spinner at once rather than when the request ends;
                // progressLayout is what shows the load in progress.
                refreshLayout.setRefreshing(false);
            }
        });

        keluargaCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the box's state rather than the isChecked argument; both hold the same
                // value. tiketMtbuLayout is visible only while the box is checked.
                if (keluargaCheckBox.isChecked()) {
                    tiketMtbuLayout.setVisibility(View.VISIBLE);
                } else {
                    tiketMtbuLayout.setVisibility(View.GONE);
                }
            }
        });

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: empty destination, then a destination shorter than 4
                // characters (for example "abc"), then the ticket count. A 4-character entry
                // passes the length check.
                if (tujuanEdit.getText().toString().equals("")) {
                    ApiContainer.showInfoDialog(HrgaCuti.this, "Info", "Pastikan kota tujuan diisi!", R.drawable.ic_info);
                } else if (tujuanEdit.getText().toString().length() < 4) {
                    ApiContainer.showInfoDialog(HrgaCuti.this, "Info", "Pastikan kota tujuan lebih dari 4 digit!", R.drawable.ic_info);
                } else {

                    // When keluargaCheckBox is checked, or isMtbuRoundTrip is true, tiketList must
                    // hold at least two entries. tiketList reflects only the last completed load.
                    if (keluargaCheckBox.isChecked()) {
                        if (tiketList.size() < 2) {
                            ApiContainer.showInfoDialog(HrgaCuti.this, "Info", "Anda memilih cuti keluarga, Pastikan mengisi tiket pulang pergi dengan menekan tombol (+), jika menggunakan darat pilih maskapai - darat !!", R.drawable.ic_info);
                        } else {
                            showConfirmDialog("Apakah data anda sudah benar.?");
                        }
                    } else if (isMtbuRoundTrip) {
                        if (tiketList.size() < 2) {
                            ApiContainer.showInfoDialog(HrgaCuti.this, "Info", "Pastikan mengisi pulang pergi dengan menekan tombol (+) , jika menggunakan darat pilih maskapai - darat !!", R.drawable.ic_info);
                        } else {
                            showConfirmDialog("Apakah data anda sudah benar.?");
                        }

                    } else {
                        // Neither family leave nor round trip applies, so no ticket count is
                        // required and the dialog opens straight away.
                        showConfirmDialog("Apakah data anda sudah benar..?");
                    }

                }
            }
        });
    }

    /**
     * Looks up every view this activity uses by id. It must run before any listener is set or
     * loadCuti touches a field.
     */
    public final void bindViews() {
        namaText = findViewById(R.id.tv_nama);
        nrpText = findViewById(R.id.tv_nrp);
        deptText = findViewById(R.id.tv_dept);
        periodeText = findViewById(R.id.tv_periode);
        TextView cutiLapanganText = findViewById(R.id.tv_cuti_lapangan);
        cutiTahunanText = findViewById(R.id.tv_cuti_tahunan);
        cutiBesarText = findViewById(R.id.tv_cuti_besar);
        TextView tglStText = findViewById(R.id.tv_tgl_st);
        districtText = findViewById(R.id.tv_district);
        statusScText = findViewById(R.id.tv_status_sc);
        nomorStText = findViewById(R.id.tv_nomor_st);
        tiketsLayout = findViewById(R.id.tikets);
        manifestsLayout = findViewById(R.id.manifests);
        rvManifest = findViewById(R.id.rv_manifest);
        rvTiket = findViewById(R.id.rv_tiket);
        ketStText = findViewById(R.id.tv_ket_st);
        keteranganEdit = findViewById(R.id.edt_ket_st);
        tujuanEdit = findViewById(R.id.edt_tujuan_st);
        mtbuLayout = findViewById(R.id.lnr_mtbu);
        // mtbuLayout starts hidden each time views are bound; loadCuti shows it only for the MTBU
        // case.
        mtbuLayout.setVisibility(View.GONE);
        tiketMtbuLayout = findViewById(R.id.lnr_tiketmtbu);
        updateButton = findViewById(R.id.btn_update);

        tujuanText = findViewById(R.id.tv_tujuan);
        keluargaCheckBox = findViewById(R.id.cb_cuti_keluarga);

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        pageLayout = findViewById(R.id.page_cuti);
        addTicketButton = findViewById(R.id.btn_add_flight_ticket);
        refreshLayout = findViewById(R.id.csr_master);

        ppRadio = findViewById(R.id.rb_pp);
        owRadio = findViewById(R.id.rb_ow);
        owpRadio = findViewById(R.id.rb_owp);
        owbRadio = findViewById(R.id.rb_owb);

    }

    /**
     * Static entry point used by the retry button and the refresh listener; it just runs loadCuti
     * on the given instance.
     */
    public static void reloadCuti(HrgaCuti activity) {
        activity.loadCuti();
    }

    /**
     * Before the request only progressLayout is visible. On success the page is shown. A non-2xx
     * response, a network failure, or any exception thrown while filling the page shows
     * failedConnectLayout, whose button retries.
     */
    public final void loadCuti() {
        progressLayout.setVisibility(View.VISIBLE);
        pageLayout.setVisibility(View.GONE);
        manifestsLayout.setVisibility(View.GONE);
        tiketsLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);

        ServiceHrga.getClientHrga()
                .GetSuratCutiNew(prefs.getString("token"))
                .enqueue(new Callback<ClsHrgaCuti>() {
                    @Override
                    public void onResponse(Call<ClsHrgaCuti> call, Response<ClsHrgaCuti> response) {
                        if (response.isSuccessful()) {
                            try {

                                progressLayout.setVisibility(View.GONE);
                                pageLayout.setVisibility(View.VISIBLE);
                                failedConnectLayout.setVisibility(View.GONE);
                                // A null body or a null data object throws here and lands in the
                                // outer catch, which shows the failure layout instead of a
                                // half-filled page.
                                ClsHrgaCuti cls = response.body().getData();
                                endDate = cls.getAkhir();
                                nomorstId = cls.getNomorst_id();
                                namaText.setText(ApiContainer.valueOrDefault(cls.getNama(), "-"));
                                nrpText.setText(ApiContainer.valueOrDefault(cls.getNrp(), "-"));
                                deptText.setText(ApiContainer.valueOrDefault(cls.getDepartemen(), "-"));
                                String periode = cls.getAwal() + " s/d " + cls.getAkhir();
                                periodeText.setText(ApiContainer.formatText(periode));
                                // A null tahunan or besar value throws on toString and is also
                                // caught by the outer catch.
                                cutiTahunanText.setText(ApiContainer.valueOrDefault("Cuti tahunan " + cls.getTahunan().toString(), "-"));
                                cutiBesarText.setText(ApiContainer.valueOrDefault("Cuti besar " + cls.getBesar().toString(), "-"));
                                districtText.setText(ApiContainer.valueOrDefault(cls.getDstrct_code(), "-"));
                                nomorStText.setText(ApiContainer.valueOrDefault(cls.getNomorst(), "-"));
                                statusScText.setText(ApiContainer.valueOrDefault(cls.getPosisi_surat(), "-"));
                                ketStText.setText(cls.getKeterangan());
                                tujuanText.setText(cls.getTujuan());


                                // This inner try isolates the MTBU check: an exception here, such
                                // as a null keterangan or posisi_surat, is only logged and the
                                // rest of the page is still filled.
                                try {
                                    // mtbuLayout is shown and the previous-data request is sent
                                    // only when all three hold: district is "MTBU", keterangan
                                    // contains "upload" in any case, and posisi_surat is draft or
                                    // atasan. The Log.d tags only mark which branch ran.
                                    if (prefs.getString("district").equals("MTBU") && cls.getKeterangan().toLowerCase().contains("upload")) {
                                        if (cls.getPosisi_surat().toLowerCase().equals("draft") ||
                                                cls.getPosisi_surat().toLowerCase().equals("atasan"))
                                        {

                                            Log.d("hrga-Masuk " , "122d");
                                            mtbuLayout.setVisibility(View.VISIBLE);
                                            ServiceHrga.getClientHrga()
                                                    .ReadDataPrevHRGAMTBU(prefs.getString("token"))
                                                    .enqueue(new LeavePrevCheckCallback(HrgaCuti.this));
                                        } else
                                        {
                                            Log.d("hrga-Masuk ", "asca");
                                            mtbuLayout.setVisibility(View.GONE);
                                        }

                                    } else {
                                        Log.d("hrga-Masuk " , "12e");
                                        mtbuLayout.setVisibility(View.GONE);
                                    }
                                } catch (Exception ex) {
                                    Log.d("hrga-Masuk ",ex.getMessage().toString());
                                }


                                // Status colouring: "Atasan" in any case gives kuning; any status
                                // containing "rejected", such as "Rejected by HR", gives
                                // indicator_merah and appends catatan on a new line; "Complete"
                                // gives hijau; anything else gives biru4.
                                if (cls.getPosisi_surat().equalsIgnoreCase("Atasan")) {
                                    statusScText.setBackgroundColor(getResources().getColor(R.color.kuning));
                                } else if (cls.getPosisi_surat().toLowerCase(Locale.ROOT).contains("rejected")) {
                                    statusScText.setBackgroundColor(getResources().getColor(R.color.indicator_merah));
                                    statusScText.setText(ApiContainer.valueOrDefault(cls.getPosisi_surat() + "\n" + cls.getCatatan(), "-"));
                                } else if (cls.getPosisi_surat().equalsIgnoreCase("Complete")) {
                                    statusScText.setBackgroundColor(getResources().getColor(R.color.hijau));
                                } else {
                                    statusScText.setBackgroundColor(getResources().getColor(R.color.biru4));
                                }

                                // Passed to TiketAdapter. It becomes false when request_tiket is
                                // "0", or when the district is MTBU and the status is neither
                                // Atasan nor Draft.
                                boolean showDeleteMenu = true;

                                // When request_tiket is "0", the add button is hidden for every
                                // district. Otherwise non-MTBU users always get it, and MTBU users
                                // get it only at Atasan or Draft status.
                                if (cls.getRequest_tiket().equalsIgnoreCase("0")) {
                                    addTicketButton.setVisibility(View.GONE);
                                    showDeleteMenu = false;
                                } else {
                                    if (!prefs.getString("district").equals("MTBU")) {
                                        addTicketButton.setVisibility(View.VISIBLE);
                                    } else {
                                        if (cls.getPosisi_surat().equalsIgnoreCase("Atasan")) {
                                            addTicketButton.setVisibility(View.VISIBLE);
                                        } else if (cls.getPosisi_surat().equalsIgnoreCase("Draft")) {
                                            addTicketButton.setVisibility(View.VISIBLE);
                                        } else {
                                            addTicketButton.setVisibility(View.GONE);
                                            showDeleteMenu = false;
                                        }
                                    }
                                }

                                // A null manifest list throws here and ends in the failure layout;
                                // an empty one hides the manifest section.
                                if (response.body().getManifest().size() > 0) {
                                    manifestsLayout.setVisibility(View.VISIBLE);
                                    manifestAdapter = new ManifestAdapter(HrgaCuti.this, response.body().getManifest());
                                    manifestAdapter.notifyDataSetChanged();
                                    rvManifest.setAdapter(manifestAdapter);
                                    rvManifest.setVisibility(View.VISIBLE);
                                    rvManifest.setLayoutManager(new LinearLayoutManager(HrgaCuti.this));
                                } else {
                                    manifestsLayout.setVisibility(View.GONE);
                                    rvManifest.setVisibility(View.GONE);
                                }

                                // The ticket section is shown first. The branch below hides it
                                // again only when there are no tickets and request_tiket is "0".
                                tiketsLayout.setVisibility(View.VISIBLE);
                                // This branch returns early, so tiketList is emptied here before
                                // returning. The submit check then counts no tickets.
                                if (response.body().getTiket().size() <= 0) {
                                    // Without tickets the stored ticket list is emptied
                                    tiketList = new ArrayList<>();
                                    // Inside this branch the size is always 0, so the choice
                                    // depends only on request_tiket. With tickets allowed, the
                                    // section stays visible and only the empty list is hidden.
                                    if (response.body().getTiket().size() == 0 && cls.getRequest_tiket().equalsIgnoreCase("0")) {
                                        rvTiket.setVisibility(View.GONE);
                                        tiketsLayout.setVisibility(View.GONE);
                                        return;
                                    } else {
                                        rvTiket.setVisibility(View.GONE);
                                        return;
                                    }
                                } else {
                                    rvTiket.setVisibility(View.VISIBLE);
                                    rvTiket.setLayoutManager(new LinearLayoutManager(HrgaCuti.this));
                                    // The adapter receives the current status, prefs and
                                    // showDeleteMenu, so what each ticket row offers follows the
                                    // same rules that set the add button.
                                    RecyclerView.Adapter<TiketAdapter.TiketViewHolder> adapterx = new TiketAdapter(
                                            HrgaCuti.this, response.body().getTiket(),
                                            cls.getPosisi_surat(), prefs, showDeleteMenu);
                                    rvTiket.setAdapter(adapterx);
                                    adapterx.notifyDataSetChanged();
                                }

                                try {
                                    // Reached only when the response has tickets. tiketList then
                                    // refers to the same list object handed to the adapter.
                                    tiketList = response.body().getTiket();
                                } catch (Exception ignored) {
                                }


                            } catch (Exception ex) {
                                // Any exception while filling the page, other than inside the MTBU
                                // check, ends here with the failure layout.
                                progressLayout.setVisibility(View.GONE);
                                pageLayout.setVisibility(View.GONE);
                                failedConnectLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-2xx HTTP status is treated the same as a network failure.
                            progressLayout.setVisibility(View.GONE);
                            pageLayout.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsHrgaCuti> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        pageLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen, and the event is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the front, including after onCreate and after coming back
        // from PengajuanTiket.
        loadCuti();
    }

    /**
     * Shows a confirmation with the given message; only the positive button starts submitCuti.
     */
    public void showConfirmDialog(String message) {
        final com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary)
                .setIcon(R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(message);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setPositiveButton("Ya, Saya Yakin", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCuti(HrgaCuti.this);
            }
        });
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setNegativeButton("Tidak", null);
        dialog.show();
    }

    /**
     * Builds the update from nomorstId, kept from the last successful load, and the current
     * tujuanEdit text. If no load has succeeded, nomorstId is null.
     */
    public static void submitCuti(HrgaCuti activity) {
        ClsHrgaCuti clsUpdate = new ClsHrgaCuti();
        clsUpdate.setNomorst_id(activity.nomorstId);
        clsUpdate.setTujuan(activity.tujuanEdit.getText().toString());

        // MTBU: the chosen trip type becomes a code prefixed to the note
        if (activity.prefs.getString("district").equals("MTBU")) {
            // Pairs of radios map to codes: pp with owb gives "[PP-]", pp with owp gives "[OWP]",
            // ow with owb gives "[OWB]", ow with owp gives "[DRT]". If neither owb nor owp is
            // checked, routeCode keeps whatever value it held before, since it is a field.
            if (activity.ppRadio.isChecked()) {
                if (activity.owbRadio.isChecked()) {
                    activity.routeCode = "[PP-]";
                } else if (activity.owpRadio.isChecked()) {
                    activity.routeCode = "[OWP]";
                }
            } else {
                if (activity.owRadio.isChecked()) {
                    if (activity.owbRadio.isChecked()) {
                        activity.routeCode = "[OWB]";
                    } else if (activity.owpRadio.isChecked()) {
                        activity.routeCode = "[DRT]";
                    }
                }
            }
        }


        // Checked gives a family flag of true, and routeCode is kept. Unchecked with
        // isMtbuRoundTrip false gives a flag of false and clears routeCode. Unchecked with
        // isMtbuRoundTrip true sets no flag and keeps routeCode.
        if (activity.keluargaCheckBox.isChecked()) {
            clsUpdate.setCutiKeluarga(true);
        } else if (!activity.keluargaCheckBox.isChecked() && !activity.isMtbuRoundTrip) {
            clsUpdate.setCutiKeluarga(false);
            activity.routeCode="";
        }

        // Example: routeCode "[OWB]" with note "abc" gives "[OWB] abc [UPLOAD]"; an empty or null
        // routeCode gives " abc [UPLOAD]". The "[UPLOAD]" suffix is what loadCuti's MTBU check
        // looks for in keterangan.
        clsUpdate.setKeterangan((activity.routeCode == null ? "" : activity.routeCode) + " " + activity.keteranganEdit.getText().toString() + " [UPLOAD]");

        // This non-cancellable dialog blocks input while the request runs, and it is handed to
        // LeaveSaveCallback along with the activity.
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The spinner is looked up after show(), once the dialog's content exists, and then
        // tinted.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // Sends the update with the stored token; LeaveSaveCallback handles the response.
        ServiceHrga.getClientHrga().UpdateHrgaSutu(activity.prefs.getString("token"), clsUpdate)
                .enqueue(new LeaveSaveCallback(activity,progressDialog));
    }
}
