/*
 * Loads one declaration document from the server, shows its header data, a status spinner and five
 * lists, and lets the user edit four rest-day fields whose values drive the ULAP and UPD amounts.
 * GetData fetches everything in one Retrofit call and stores each part in a public field. The
 * activity then passes itself to the adapters, text watchers and spinner listener, which can reach
 * those fields and the public reload methods such as loadPengeluaran or loadEvidence. The Save and
 * Submit buttons both run validateForm, ask for confirmation, then call submitData with submitType
 * "0" or "1". The load methods, computeSisaLibur and submitData read deklarasiModel, pelaksana and
 * liburList, so they depend on a successful GetData having run first.
 */
package com.calnovik.general.jiep.surat_tugas.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasi;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiEstimasiUlapUpd;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiEvidence;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiJenis;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiLiburST;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiPelaksana;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiPengeluaran;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiPerhitunganPengeluaran;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiSubmit;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiTujuan;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiUlapUpd;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.yarolegovich.lovelydialog.AbsLovelyDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.auth.account.DateFormatter;
import app.documents.NumberFormatter;
import app.zalvevia.adapter.DeklarasiTujuanAdapter;
import app.zalvevia.adapter.DeklarasiUlapAdapter;
import app.zalvevia.adapter.EvidenceAdapter;
import app.zalvevia.adapter.PengeluaranAdapter;
import app.zalvevia.adapter.PerhitunganPengeluaranAdapter;
import app.module.general.zalvevia.deklarasi.listener.DeklarasiIstirahatWatcher;
import app.module.general.zalvevia.deklarasi.listener.DeklarasiLemburWatcher;
import app.zalvevia.listener.DeklarasiSpinnerListener;
import app.zalvevia.listener.DeklarasiTotalWatcher;
import app.zalvevia.listener.DeklarasiTotalWatcherAlt;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for filling in and sending one declaration. Its public fields form the state shared with
 * the adapters and watchers that receive this activity. Each list field is replaced as a whole,
 * never edited in place, when server data arrives.
 */
public class Deklarasi extends AppCompatActivity {

    /**
     * Starts as an empty model and is replaced by the response body in GetData. Its getPid_doc
     * value keys every reload call and submitData, and its getTotal_libur value is the upper bound
     * for computeSisaLibur.
     */
    public ClsDeklarasi deklarasiModel = new ClsDeklarasi();
    /**
     * Person and document data taken from deklarasiModel. It supplies the header texts, the
     * initial rest-day values, the golongan used for ULAP/Lembur visibility and the ID_DOKUMEN
     * sent on submit.
     */
    public ClsDeklarasiPelaksana pelaksana = new ClsDeklarasiPelaksana();
    /**
     * Per-day rates for ULAP and UPD. GetData multiplies them by the entered day counts to fill
     * the result text views.
     */
    public ClsDeklarasiEstimasiUlapUpd estimasiUlapUpd = new ClsDeklarasiEstimasiUlapUpd();

    /**
     * Option lists from the server. statusStList feeds the status spinner. uploadDescList holds
     * the evidence categories that the add-photo button checks against evidenceList.
     */
    public List<ClsDeklarasiJenis> statusStList = new ArrayList<> (), jenisUlapList = new ArrayList<>(),
            currPengeluaranList = new ArrayList<> (), uploadDescList = new ArrayList<> ();
    public List<ClsDeklarasiTujuan> tujuanList = new ArrayList<> ();
    public List<ClsDeklarasiLiburST> liburList = new ArrayList<> ();
    /**
     * These lists are swapped for new instances by GetData and the load methods. Because an
     * adapter keeps the list it was built with, each swap is followed by building a new adapter.
     */
    public List<ClsDeklarasiUlapUpd> ulapUpdList = new ArrayList<> ();
    public List<ClsDeklarasiPengeluaran> pengeluaranList = new ArrayList<> ();
    public List<ClsDeklarasiEvidence> evidenceList = new ArrayList<> ();
    public List<ClsDeklarasiPerhitunganPengeluaran> perhitunganList= new ArrayList<>();

    /**
     * Rebuilt whenever their backing list is replaced. Each is given this activity as well as the
     * list.
     */
    public DeklarasiTujuanAdapter tujuanAdapter;
    public DeklarasiUlapAdapter ulapAdapter;
    public PengeluaranAdapter pengeluaranAdapter;
    public EvidenceAdapter evidenceAdapter;
    public PerhitunganPengeluaranAdapter perhitunganAdapter;

    /**
     * Private preferences file. Its "token" entry is passed as the first argument to every API
     * call here.
     */
    public SharedPreferences preferences;

    /**
     * Section containers. lnrLembur and lnrUlap are shown or hidden by golongan. The noData panels
     * stand in for an empty list, and the lnrFailed panels show a failed section reload and retry
     * it when tapped.
     */
    public LinearLayout lnrLembur, lnrUlap, noDataTujuan, lnrTambahDataUlap, noDataUlapUpd,
            lnrTambahDataPengeluaran, noDataPengeluaran, noDataFoto, lnrFailedUlapUpd,
            lnrFailedPengeluaran, lnrFailedEvidence,noDataPerhitunganPengeluaran,
            lnrFailedPerhitungan, lnrGroupDeklarasi;
    /**
     * prgsMaster, failedConnect and rltMaster are the three whole-screen states: loading, load
     * failed, and content. GetData switches between them.
     */
    public RelativeLayout prgsMaster,  failedConnect, rltMaster;
    public RecyclerView rvTujuan, rvUlapUpd, rvPengeluaran, rvEvidence, rvPerhitunganPengeluaran;
    public TextView tvSt, tvNamaPembuat, tvTglDibuat, tvNrpPelaksana, tvNamaPelaksana,
            tvDeptPelaksana, tvPosisiPelaksana, tvTujuanArea, tvTujuanJenisSt, tvTotalIstirahat,
            tvAmountUlap, tvHasilUlap, tvAmountUpd, tvHasilUpd, tvJmlHariSt;
    public EditText edtIstirahatSite, edtLembur, edtUlap, edtUpd;
    public Button btnTryAgain, btnSave, btnSubmit;
    /**
     * submitType is set by the confirm dialog of Save ("0") or Submit ("1") just before submitData
     * sends it as sType. statusSt is sent as STATUS_ST; this class only reads it.
     */
    public String header, deklarasiId, extraValue, submitType, statusSt;
    public SessionChecker sessionChecker;
    /**
     * Per-section loading indicators. Each is shown while its load method waits for a response.
     */
    public AVLoadingIndicatorView prgsBarUlapUpd, prgsBarPengeluaran,
            prgsBarEvidence, prgsBarPerhitungan;
    public ImageView imgAddPhoto;
    public Spinner spnStatusSt;

    /**
     * Holds the most recently created instance; onCreate assigns it.
     */
    public static Deklarasi instance = null;


    /**
     * Shown when the submit request gets a non-successful HTTP response or fails outright. The
     * positive button runs submitData again and the negative button only closes the dialog.
     */
    public void ErrorDialog(){
        final AbsLovelyDialog<LovelyStandardDialog> rejectedView = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        rejectedView.setTopColorRes(R.color.rejected);
        ((LovelyStandardDialog) rejectedView).setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        ((LovelyStandardDialog) rejectedView).setTitle(R.string.failed_connect);
        ((LovelyStandardDialog) rejectedView).setMessage("Please check your internet connection!");
        ((LovelyStandardDialog) rejectedView).setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry keeps the submitType chosen by the last confirmed Save or Submit, so
                // it repeats the same kind of request.
                submitData();
            }
        });
        ((LovelyStandardDialog) rejectedView).setNegativeButton("Cancel", null);
        ((LovelyStandardDialog) rejectedView).show();
    }

    /**
     * Checks the form in a fixed order and returns the message for the first rule that fails, or
     * an empty string when every rule passes. Both buttons treat any non-empty result as an error
     * to show in a red snackbar. For example, with destinations present but Istirahat Site blank,
     * the result is "Please enter Istirahat Site" even when evidence is also missing.
     */
    public static String validateForm(Deklarasi activity){

        if (activity.tujuanList.size() <= 0)
            return "Please add Tujuan";

        if (TextUtils.isEmpty(activity.edtIstirahatSite.getText().toString()))
            return "Please enter Istirahat Site";

        // Lembur is required only while its row is visible. GetData shows that row for golongan
        // below 4.
        if (TextUtils.isEmpty(activity.edtLembur.getText().toString()) && activity.lnrLembur.getVisibility() == View.VISIBLE)
            return "Please enter Lembur";

        // ULAP is required only while its row is visible. GetData shows that row for golongan 4
        // and above, so exactly one of these two checks can fire.
        if (TextUtils.isEmpty(activity.edtUlap.getText().toString()) && activity.lnrUlap.getVisibility() == View.VISIBLE)
            return "Please enter ULAP";

        if (TextUtils.isEmpty(activity.edtUpd.getText().toString()))
            return "Please enter UPD";

        // A negative remainder means the four day fields add up to more than the total rest days.
        // For example, a total of 10 against 3 + 2 + 4 + 2 gives -1 and is rejected.
        if (activity.computeSisaLibur() < 0)
            return "Akumulasi Total Hari Istirahat tidak sesuai";

        if (activity.ulapUpdList.size() <= 0)
            return "Please add ULAP/UPD";

        if (activity.pengeluaranList.size() <= 0)
            return "Please add Pengeluaran";

        if (activity.evidenceList.size() <= 0)
            return "Please upload Evidence";

        return "";
    }

    /**
     * Fetches the whole declaration for deklarasiId and rebuilds the screen from it. Content and
     * the error panel are hidden and the master spinner shown while the call runs. On success
     * every shared list and model field is replaced, the views and adapters are bound and content
     * is shown. On an unsuccessful response or a network failure only failedConnect is shown,
     * whose Try Again button calls this method again.
     */
    public void GetData(){

        rltMaster.setVisibility(View.GONE);
        failedConnect.setVisibility(View.GONE);
        prgsMaster.setVisibility(View.VISIBLE);

        ApiClient.getService().getDataDeklarasi(preferences.getString("token",""),deklarasiId).enqueue(new Callback<ClsDeklarasi>() {
            @Override
            public void onResponse(Call<ClsDeklarasi> call, Response<ClsDeklarasi> response) {
                if (response.isSuccessful()){

                    // Every field assigned below comes from this body, so the rest of the screen
                    // reflects this response only.
                    deklarasiModel = response.body();

                    // GET pelaksana
                    pelaksana = deklarasiModel.getPelaksana();

                    // GET status ST
                    statusStList = deklarasiModel.getStatus_st();

                    // GET tujuan
                    tujuanList = deklarasiModel.getTujuan();

                    // GET jenis ULAP
                    jenisUlapList = deklarasiModel.getJenis_ulap();

                    // GET libur ST
                    liburList = deklarasiModel.getLibur_st();

                    // GET curr pengeluaran
                    currPengeluaranList = deklarasiModel.getCurr_pengeluaran();

                    // GET upload
                    uploadDescList = deklarasiModel.getUpload_desc();

                    // GET estimasi ULAP/UPD
                    estimasiUlapUpd = deklarasiModel.getEstimate_ulap_upd();

                    // GET ULAP/UPD
                    ulapUpdList = deklarasiModel.getUlap_upd();

                    // GET pengeluaran
                    pengeluaranList = deklarasiModel.getPengeluaran();

                    // GET evidence
                    evidenceList = deklarasiModel.getEvidence();

                    // GET perhitungan
                    perhitunganList = deklarasiModel.getPerhitungan_pengeluaran();

                    // Attach to layout element
                    tvNamaPembuat.setText(pelaksana.getNRP() + " - " + pelaksana.getNAMA());
                    // The creation date shown is the device's current date from DateFormatter, not
                    // a value from the response.
                    tvTglDibuat.setText(DateFormatter.currentDate());
                    tvSt.setText(pelaksana.getID_DOKUMEN());
                    tvNrpPelaksana.setText(pelaksana.getNRP());
                    tvNamaPelaksana.setText(pelaksana.getNAMA());
                    tvDeptPelaksana.setText(pelaksana.getDEPT_DESC());
                    tvPosisiPelaksana.setText(pelaksana.getPOS_TITLE());
                    tvTujuanArea.setText(pelaksana.getTUJUAN_AREA_DESC());
                    tvTujuanJenisSt.setText(pelaksana.getTUJUAN_JENIS_DESC());

                    // Two parallel lists built in the same order, so spinner position i matches ID
                    // i inside DeklarasiSpinnerListener.
                    List<String> itemStatusStID = new ArrayList<>();
                    List<String> itemStatusStDescription = new ArrayList<>();

                    for(ClsDeklarasiJenis spinStatusStModel : statusStList){

                        itemStatusStID.add(spinStatusStModel.getID());
                        itemStatusStDescription.add(spinStatusStModel.getDESCRIPTION());

                    }

                    ArrayAdapter<String> spinnerStatusStArrayAdapter =
                            new ArrayAdapter<> (Deklarasi.this,
                                    R.layout.temp_item_spinner, itemStatusStDescription);
                    spinnerStatusStArrayAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    spnStatusSt.setAdapter(spinnerStatusStArrayAdapter);
                    // The listener gets both lists plus this activity, so it can map the chosen
                    // position back to its ID.
                    spnStatusSt.setOnItemSelectedListener(new DeklarasiSpinnerListener(Deklarasi.this, itemStatusStID, itemStatusStDescription));

                    // Nested scrolling is turned off so each list scrolls with the outer page
                    // instead of on its own.
                    rvTujuan.setNestedScrollingEnabled(false);
                    rvTujuan.setHasFixedSize(true);
                    rvTujuan.setLayoutManager(new LinearLayoutManager(rvTujuan.getContext(), LinearLayoutManager.VERTICAL, false));
                    tujuanAdapter = new DeklarasiTujuanAdapter(Deklarasi.this, tujuanList);
                    rvTujuan.setAdapter(tujuanAdapter);
                    tujuanAdapter.notifyDataSetChanged();
                    updateTujuanVisibility();

                    // The fields are filled before the watchers are attached further down. That
                    // keeps these setText calls from firing the watchers.
                    edtIstirahatSite.setText(String.valueOf(pelaksana.getIST_ISTIRAHAT_SITE()));
                    edtLembur.setText(String.valueOf(pelaksana.getIST_LEMBUR()));
                    edtUlap.setText(String.valueOf(pelaksana.getIST_ULAP()));
                    edtUpd.setText(String.valueOf(pelaksana.getIST_UPD()));
                    // The total comes from the model, not from the four fields, and it stays fixed
                    // while the user edits them.
                    tvTotalIstirahat.setText(String.valueOf(deklarasiModel.getTotal_libur()) + " Hari");

                    // Only the first element of the split golongan is parsed as an integer. A
                    // value of 4 or more shows ULAP and hides Lembur; anything lower does the
                    // reverse.
                    String[] splitGolongan = pelaksana.getGOLONGAN().split("");
                    if ((Integer.valueOf(splitGolongan[0])) >= 4){
                        lnrUlap.setVisibility(View.VISIBLE);
                        lnrLembur.setVisibility(View.GONE);
                    }else{
                        lnrUlap.setVisibility(View.GONE);
                        lnrLembur.setVisibility(View.VISIBLE);
                    }

                    // The rate is shown with thousands formatting and then read back from the
                    // view. Dots are dropped and a comma becomes the decimal point before parsing,
                    // so a display of 150.000 with 3 ULAP days gives 450000.0.
                    tvAmountUlap.setText(new NumberFormatter(String.valueOf(estimasiUlapUpd.getAMOUNTULAP())).formatThousands());
                    // A blank ULAP field counts as 0 days here, so the result starts at zero.
                    int amounUlap = TextUtils.isEmpty(edtUlap.getText().toString()) ? 0 : Integer.parseInt(edtUlap.getText().toString());
                    String tvAmountUlapTxt = tvAmountUlap.getText().toString();
                    double hasilUlap = amounUlap * Double.valueOf(tvAmountUlapTxt.replace(".","").replace(",","."));
                    tvHasilUlap.setText(new NumberFormatter(String.valueOf(hasilUlap)).formatThousands());

                    // Same derivation as ULAP, using the UPD rate and the UPD day count.
                    tvAmountUpd.setText(new NumberFormatter(String.valueOf(estimasiUlapUpd.getAMOUNTUPD())).formatThousands());
                    int amounUpd = TextUtils.isEmpty(edtUpd.getText().toString()) ? 0 : Integer.parseInt(edtUpd.getText().toString());
                    String tvAmountUpdTxt = tvAmountUpd.getText().toString();
                    double hasilUpd = amounUpd * Double.valueOf(tvAmountUpdTxt.replace(".","").replace(",","."));
                    tvHasilUpd.setText(new NumberFormatter(String.valueOf(hasilUpd)).formatThousands());

                    // Attached after the initial values are set. From here on, edits to each
                    // rest-day field run its watcher with access to this activity.
                    edtIstirahatSite.addTextChangedListener(new DeklarasiIstirahatWatcher(Deklarasi.this));
                    edtLembur.addTextChangedListener(new DeklarasiLemburWatcher(Deklarasi.this));
                    edtUlap.addTextChangedListener(new DeklarasiTotalWatcher(Deklarasi.this));
                    edtUpd.addTextChangedListener(new DeklarasiTotalWatcherAlt(Deklarasi.this));

                    // The text is built from index 0 and, when its value is positive, index 1. The
                    // block therefore expects liburList to hold at least two entries whenever it
                    // is non-empty.
                    if (liburList.size() > 0){
                        tvJmlHariSt.setText(String.valueOf(liburList.get(0).getValue())
                                + (liburList.get(1).getValue() > 0 ?
                                        "" + liburList.get(1).getValue() + " "
                                                + liburList.get(1).getRemarks() + ")"
                                        : ""));
                    }

                    rvUlapUpd.setNestedScrollingEnabled(false);
                    rvUlapUpd.setHasFixedSize(true);
                    rvUlapUpd.setLayoutManager(new LinearLayoutManager(rvUlapUpd.getContext(), LinearLayoutManager.VERTICAL, false));
                    ulapAdapter = new DeklarasiUlapAdapter(Deklarasi.this, ulapUpdList);
                    rvUlapUpd.setAdapter(ulapAdapter);
                    ulapAdapter.notifyDataSetChanged();
                    // Switches between the list and its no-data panel according to the list just
                    // bound.
                    updateUlapUpdVisibility();

                    rvPengeluaran.setNestedScrollingEnabled(false);
                    rvPengeluaran.setHasFixedSize(true);
                    LinearLayoutManager linearLayoutManagerPengeluaran = new LinearLayoutManager(rvPengeluaran.getContext(), LinearLayoutManager.VERTICAL, false);
                    rvPengeluaran.setLayoutManager(linearLayoutManagerPengeluaran);
                    pengeluaranAdapter = new PengeluaranAdapter(Deklarasi.this, pengeluaranList);
                    rvPengeluaran.setAdapter(pengeluaranAdapter);
                    pengeluaranAdapter.notifyDataSetChanged();
                    updatePengeluaranVisibility();

                    rvEvidence.setNestedScrollingEnabled(false);
                    rvEvidence.setHasFixedSize(true);
                    rvEvidence.setLayoutManager(new LinearLayoutManager(rvEvidence.getContext(), LinearLayoutManager.VERTICAL, false));
                    evidenceAdapter = new EvidenceAdapter(Deklarasi.this,evidenceList);
                    rvEvidence.setAdapter(evidenceAdapter);
                    evidenceAdapter.notifyDataSetChanged();

                    // Switches between the evidence list and its no-data panel.
                    no_data_foto();

                    rvPerhitunganPengeluaran.setNestedScrollingEnabled(false);
                    rvPerhitunganPengeluaran.setHasFixedSize(true);
                    LinearLayoutManager linearLayoutManagerPerhitungan = new LinearLayoutManager(rvPerhitunganPengeluaran.getContext(), LinearLayoutManager.VERTICAL, false);
                    rvPerhitunganPengeluaran.setLayoutManager(linearLayoutManagerPerhitungan);
                    perhitunganAdapter = new PerhitunganPengeluaranAdapter(Deklarasi.this,perhitunganList);
                    rvPerhitunganPengeluaran.setAdapter(perhitunganAdapter);
                    evidenceAdapter.notifyDataSetChanged();
                    updatePerhitunganVisibility();

                    // Content becomes visible only after every section has been bound, so a partly
                    // filled screen is never shown.
                    rltMaster.setVisibility(View.VISIBLE);
                    prgsMaster.setVisibility(View.GONE);
                }
                else {
                    // On failure the content stays hidden and failedConnect is the only visible
                    // state.
                    failedConnect.setVisibility(View.VISIBLE);
                    prgsMaster.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsDeklarasi> call, Throwable t) {
                failedConnect.setVisibility(View.VISIBLE);
                prgsMaster.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the screen. It inflates the layout, reads the launch extras, looks up every view,
     * wires the click listeners, starts GetData and finally runs the session expiry check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deklarasi);

        // Same preferences file and mode for every call, so the token written elsewhere under
        // "token" is the one read here.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // The header extra becomes the action bar title below.
        header = getIntent().getStringExtra("header");
        deklarasiId = getIntent().getStringExtra("");
        // Published before any view work, so the static reference points at this activity as soon
        // as creation starts.
        instance = this;

        // The home-as-up arrow enabled here is handled in onOptionsItemSelected, which closes the
        // screen.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        prgsMaster = findViewById(R.id.prgs_master);
        // The id is spelled failled_connect in the layout, and this lookup has to match that
        // spelling.
        failedConnect = findViewById(R.id.failled_connect);
        rltMaster = findViewById(R.id.rlt_master);

        btnTryAgain = findViewById(R.id.btn_try_again);
        btnSave = findViewById(R.id.btn_save);
        btnSubmit = findViewById(R.id.btn_submit);
        edtIstirahatSite = findViewById(R.id.edt_istirahat_site);
        edtLembur = findViewById(R.id.edt_lembur);
        edtUlap = findViewById(R.id.edt_ulap);
        edtUpd = findViewById(R.id.edt_upd);

        tvSt = findViewById(R.id.tv_st);
        tvNamaPembuat = findViewById(R.id.tv_nama_pembuat);
        tvTglDibuat = findViewById(R.id.tv_tgl_dibuat);
        tvNrpPelaksana = findViewById(R.id.tv_nrp_pelaksana);
        tvNamaPelaksana = findViewById(R.id.tv_nama_pelaksana);
        tvDeptPelaksana = findViewById(R.id.tv_dept_pelaksana);
        tvPosisiPelaksana = findViewById(R.id.tv_posisi_pelaksana);
        tvTujuanArea = findViewById(R.id.tv_tujuan_area);
        tvTujuanJenisSt = findViewById(R.id.tv_tujuan_jenis_st);
        tvTotalIstirahat = findViewById(R.id.tv_total_istirahat);
        tvAmountUlap = findViewById(R.id.tv_amount_ulap);
        tvHasilUlap = findViewById(R.id.tv_hasil_ulap);
        tvAmountUpd = findViewById(R.id.tv_amount_upd);
        tvHasilUpd = findViewById(R.id.tv_hasil_upd);
        tvJmlHariSt = findViewById(R.id.tv_jml_hari_st);

        rvTujuan = findViewById(R.id.rv_tujuan);
        rvUlapUpd = findViewById(R.id.rv_ulap_upd);
        rvPengeluaran = findViewById(R.id.rv_pengeluaran);
        rvEvidence = findViewById(R.id.rv_upload_evidence);
        rvPerhitunganPengeluaran = findViewById(R.id.rv_perhitungan_pengeluaran);

        lnrLembur = findViewById(R.id.lnr_lembur);
        lnrUlap = findViewById(R.id.lnr_ulap);
        noDataTujuan = findViewById(R.id.no_data_tujuan);
        lnrTambahDataUlap = findViewById(R.id.lnr_tambah_data_ulap);
        noDataUlapUpd = findViewById(R.id.no_data_ulap_upd);
        lnrTambahDataPengeluaran = findViewById(R.id.lnr_tambah_data_pengeluaran);
        noDataPengeluaran = findViewById(R.id.no_data_pengeluaran);
        noDataFoto = findViewById(R.id.no_data_foto);
        noDataPerhitunganPengeluaran = findViewById(R.id.no_data_perhitungan_pengeluaran);

        spnStatusSt = findViewById(R.id.spn_status_st);
        imgAddPhoto = findViewById(R.id.img_add_photo);

        // prgsBarTujuan and lnrFailedTujuan are local and used nowhere else. The Tujuan section
        // has no reload method, unlike the other sections.
        AVLoadingIndicatorView prgsBarTujuan = findViewById(R.id.prgs_bar_tujuan);
        prgsBarUlapUpd = findViewById(R.id.prgs_bar_ulap_upd);
        prgsBarPengeluaran = findViewById(R.id.prgs_bar_pengeluaran);
        prgsBarEvidence = findViewById(R.id.prgs_bar_evidence);
        prgsBarPerhitungan = findViewById(R.id.prgs_bar_perhitungan);

        LinearLayout  lnrFailedTujuan = findViewById(R.id.lnr_failed_tujuan);
        lnrFailedUlapUpd = findViewById(R.id.lnr_failed_ulap_upd);
        lnrFailedPengeluaran = findViewById(R.id.lnr_failed_pengeluaran);
        lnrFailedEvidence = findViewById(R.id.lnr_failed_evidence);
        lnrFailedPerhitungan = findViewById(R.id.lnr_failed_perhitungan);
        lnrGroupDeklarasi = findViewById(R.id.lnr_group_deklarasi);

        // Opens the ULAP/UPD entry screen with action 1, sliding it up over this one.
        lnrTambahDataUlap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Deklarasi.this, DeklarasiUlapUpd.class);
                intent.putExtra("action", 1);
                startActivity(intent);
                overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
            }
        });
        // Opens the expense entry screen with action 1, using the same slide-up transition.
        lnrTambahDataPengeluaran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Deklarasi.this, DeklarasiPengeluaran.class);
                intent.putExtra("action", 1);
                startActivity(intent);
                overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
            }
        });
        // Retries the full load after the whole-screen failure panel has been shown.
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetData();
            }
        });

        // Started before the remaining listeners are set up. Retrofit delivers the callback later
        // on the main thread, so those listeners are in place before any response is handled.
        GetData();

        imgAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts every pair of an evidence item and a category with the same description.
                // Adding is allowed while that count is below the number of categories. For
                // example, with 3 categories and evidence for 2 of them the count is 2 and the
                // picker opens. Two evidence items sharing one description add 2 to the count.
                int countEvidence = 0;
                if (evidenceList.size() > 0){
                   for(int i = 0; i < uploadDescList.size(); i++){
                       for(int j = 0; j < evidenceList.size(); j++){
                           if (evidenceList.get(j).getDESCRIPTION().equals(uploadDescList.get(i).getDESCRIPTION()))
                               countEvidence = countEvidence + 1;
                       }
                   }
                }

                if(countEvidence < uploadDescList.size()){
                    Intent intent = new Intent(Deklarasi.this, DeklarasiEvidence.class);
                    intent.putExtra("action", 1);
                    startActivity(intent);
                    overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
                }
                else{
                    // Shown when the count has reached the number of categories.
                    new SnackbarHelper(Deklarasi.this, "Semua kategori sudah digunakan, silahkan ubah atau hapus salah satu kategori", "merah");
                }
            }
        });

        //Tambah onClick listener untuk masing-masing
        lnrFailedUlapUpd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a failed section reloads only that section, not the whole document.
                loadUlapUpd();
            }
        });
        lnrFailedPengeluaran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadPengeluaran();
            }
        });
        lnrFailedEvidence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadEvidence();
            }
        });
        lnrFailedPerhitungan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadPerhitungan();
            }
        });

        // Save and Submit share validation and the confirm dialog. They differ only in the
        // submitType each sets before calling submitData.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Validation runs before the dialog, so the confirmation appears only for a form
                // that passes every rule.
                String validationError = validateForm(Deklarasi.this);
                if (!TextUtils.isEmpty(validationError))
                    new SnackbarHelper(Deklarasi.this, validationError, "merah");
                else {
                    final AbsLovelyDialog<LovelyStandardDialog> rejectedView = new LovelyStandardDialog(Deklarasi.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    rejectedView.setTopColorRes(R.color.colorPrimary);
                    ((LovelyStandardDialog) rejectedView).setButtonsColorRes(R.color.colorPrimary);
                    ((LovelyStandardDialog) rejectedView).setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    ((LovelyStandardDialog) rejectedView).setTitle("Confirm");
                    ((LovelyStandardDialog) rejectedView).setMessage("Are you sure the data is correct?");
                    ((LovelyStandardDialog) rejectedView).setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // "0" marks a save, and it is sent to the server as sType.
                            submitType = "0";
                            submitData();
                        }
                    });
                    ((LovelyStandardDialog) rejectedView).setNegativeButton("", null);
                    ((LovelyStandardDialog) rejectedView).show();
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String validationError = validateForm(Deklarasi.this);
                if (!TextUtils.isEmpty(validationError))
                    new SnackbarHelper(Deklarasi.this, validationError, "merah");
                else {
                    final AbsLovelyDialog<LovelyStandardDialog> rejectedView = new LovelyStandardDialog(Deklarasi.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    rejectedView.setTopColorRes(R.color.colorPrimary);
                    ((LovelyStandardDialog) rejectedView).setButtonsColorRes(R.color.colorPrimary);
                    ((LovelyStandardDialog) rejectedView).setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    ((LovelyStandardDialog) rejectedView).setTitle("Confirm");
                    ((LovelyStandardDialog) rejectedView).setMessage("Are you sure the data is correct?");
                    ((LovelyStandardDialog) rejectedView).setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // "1" marks a submit, and it is sent to the server as sType.
                            submitType = "1";
                            submitData();
                        }
                    });
                    ((LovelyStandardDialog) rejectedView).setNegativeButton("", null);
                    ((LovelyStandardDialog) rejectedView).show();
                }
            }
        });

        // Runs after the screen and the first load are set up.
        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();
    }

    /**
     * Shows the destination list when it has entries, otherwise its no-data panel. Call it after
     * tujuanList changes.
     */
    public void updateTujuanVisibility() {
        if (tujuanList.size() > 0) {
            rvTujuan.setVisibility(View.VISIBLE);
            noDataTujuan.setVisibility(View.GONE);
        } else {
            rvTujuan.setVisibility(View.GONE);
            noDataTujuan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same toggle for the ULAP/UPD list. Call it after ulapUpdList is replaced.
     */
    public void updateUlapUpdVisibility() {
        if (ulapUpdList.size() > 0) {
            rvUlapUpd.setVisibility(View.VISIBLE);
            noDataUlapUpd.setVisibility(View.GONE);
        } else {
            rvUlapUpd.setVisibility(View.GONE);
            noDataUlapUpd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same toggle for the expense list.
     */
    public void updatePengeluaranVisibility() {
        if (pengeluaranList.size() > 0) {
            rvPengeluaran.setVisibility(View.VISIBLE);
            noDataPengeluaran.setVisibility(View.GONE);
        } else {
            rvPengeluaran.setVisibility(View.GONE);
            noDataPengeluaran.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same toggle for the expense calculation list.
     */
    public void updatePerhitunganVisibility() {
        if (perhitunganList.size() > 0) {
            rvPerhitunganPengeluaran.setVisibility(View.VISIBLE);
            noDataPerhitunganPengeluaran.setVisibility(View.GONE);
        } else {
            rvPerhitunganPengeluaran.setVisibility(View.GONE);
            noDataPerhitunganPengeluaran.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the total rest days minus the sum of the four day fields, with a blank field
     * counting as 0. For example, a total of 12 with 4, 0, 3 and 2 gives 3. GetData fills all four
     * fields, including whichever of Lembur or ULAP is hidden, so a hidden field still counts
     * toward the sum.
     */
    public int computeSisaLibur(){

        int ist = TextUtils.isEmpty(edtIstirahatSite.getText().toString()) ? 0 : Integer.parseInt(edtIstirahatSite.getText().toString());
        int lbr = TextUtils.isEmpty(edtLembur.getText().toString()) ? 0 : Integer.parseInt(edtLembur.getText().toString());
        int ulp = TextUtils.isEmpty(edtUlap.getText().toString()) ? 0 : Integer.parseInt(edtUlap.getText().toString());
        int upd = TextUtils.isEmpty(edtUpd.getText().toString()) ? 0 : Integer.parseInt(edtUpd.getText().toString());

        return deklarasiModel.getTotal_libur() - (ist + lbr + ulp + upd);
    }

    /**
     * Toggles between the evidence list and noDataFoto according to evidenceList.
     */
    public void no_data_foto(){
        if (evidenceList.size() > 0){
            rvEvidence.setVisibility(View.VISIBLE);
            noDataFoto.setVisibility(View.GONE);
        }
        else {
            rvEvidence.setVisibility(View.GONE);
            noDataFoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads only the expense section for the current document. Its spinner is shown and the
     * list, no-data and failed panels hidden during the call. On success the list and adapter are
     * replaced. On an unsuccessful response or a network failure lnrFailedPengeluaran is shown so
     * a tap can retry.
     */
    public void loadPengeluaran(){
        prgsBarPengeluaran.setVisibility(View.VISIBLE);
        lnrFailedPengeluaran.setVisibility(View.GONE);
        noDataPengeluaran.setVisibility(View.GONE);
        rvPengeluaran.setVisibility(View.GONE);
        // Keyed by the document pid from the last GetData response.
        ApiClient.getService().getPengeluaran(preferences.getString("token",""), deklarasiModel.getPid_doc()).enqueue(new Callback<List<ClsDeklarasiPengeluaran>>() {
            @Override
            public void onResponse(Call<List<ClsDeklarasiPengeluaran>> call, Response<List<ClsDeklarasiPengeluaran>> response) {
                if (response.isSuccessful()){
                    pengeluaranList = response.body();
                    pengeluaranAdapter = new PengeluaranAdapter(Deklarasi.this, pengeluaranList);
                    rvPengeluaran.setAdapter(pengeluaranAdapter);
                    pengeluaranAdapter.notifyDataSetChanged();
                    updatePengeluaranVisibility();
                    rvPengeluaran.setVisibility(View.VISIBLE);
                    prgsBarPengeluaran.setVisibility(View.GONE);
                }
                else{
                    lnrFailedPengeluaran.setVisibility(View.VISIBLE);
                    prgsBarPengeluaran.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsDeklarasiPengeluaran>> call, Throwable t) {
                lnrFailedPengeluaran.setVisibility(View.VISIBLE);
                prgsBarPengeluaran.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reloads only the ULAP/UPD section. It uses the same show, hide and retry pattern as
     * loadPengeluaran, with the matching views and adapter.
     */
    public void loadUlapUpd(){
        prgsBarUlapUpd.setVisibility(View.VISIBLE);
        lnrFailedUlapUpd.setVisibility(View.GONE);
        noDataUlapUpd.setVisibility(View.GONE);
        rvUlapUpd.setVisibility(View.GONE);
        ApiClient.getService().getUlapUpd(preferences.getString("token",""),deklarasiModel.getPid_doc()).enqueue(new Callback<List<ClsDeklarasiUlapUpd>>() {
            @Override
            public void onResponse(Call<List<ClsDeklarasiUlapUpd>> call, Response<List<ClsDeklarasiUlapUpd>> response) {
                if (response.isSuccessful()){
                    ulapUpdList = response.body();
                    ulapAdapter = new DeklarasiUlapAdapter(Deklarasi.this, ulapUpdList);
                    rvUlapUpd.setAdapter(ulapAdapter);
                    ulapAdapter.notifyDataSetChanged();
                    updateUlapUpdVisibility();
                    rvUlapUpd.setVisibility(View.VISIBLE);
                    prgsBarUlapUpd.setVisibility(View.GONE);
                }
                else{
                    lnrFailedUlapUpd.setVisibility(View.VISIBLE);
                    prgsBarUlapUpd.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsDeklarasiUlapUpd>> call, Throwable t) {
                lnrFailedUlapUpd.setVisibility(View.VISIBLE);
                prgsBarUlapUpd.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Asks the server to recalculate the expense breakdown from the document pid, the golongan and
     * the current ULAP and UPD day counts. Spinner, failure panel and retry work as in the other
     * load methods.
     */
    public void loadPerhitungan(){
        prgsBarPerhitungan.setVisibility(View.VISIBLE);
        lnrFailedPerhitungan.setVisibility(View.GONE);
        noDataPerhitunganPengeluaran.setVisibility(View.GONE);
        rvPerhitunganPengeluaran.setVisibility(View.GONE);

        // Blank day fields are sent as 0.
        int ulap = TextUtils.isEmpty(edtUlap.getText().toString()) ? 0 : Integer.parseInt(edtUlap.getText().toString());
        int upd = TextUtils.isEmpty(edtUpd.getText().toString()) ? 0 : Integer.parseInt(edtUpd.getText().toString());

        ApiClient.getService().getPerhitunganPengeluaran(preferences.getString("token",""),  deklarasiModel.getPid_doc(),pelaksana.getGOLONGAN(),ulap,upd).enqueue(new Callback<List<ClsDeklarasiPerhitunganPengeluaran>>() {
            @Override
            public void onResponse(Call<List<ClsDeklarasiPerhitunganPengeluaran>> call, Response<List<ClsDeklarasiPerhitunganPengeluaran>> response) {
                if (response.isSuccessful()){
                    // The response replaces perhitunganList, and a new adapter is bound to it.
                    perhitunganList = response.body();
                    perhitunganAdapter = new PerhitunganPengeluaranAdapter(Deklarasi.this, perhitunganList);
                    rvPerhitunganPengeluaran.setAdapter(perhitunganAdapter);
                    evidenceAdapter.notifyDataSetChanged();
                    updatePerhitunganVisibility();
                    rvPerhitunganPengeluaran.setVisibility(View.VISIBLE);
                    prgsBarPerhitungan.setVisibility(View.GONE);
                }
                else{
                    lnrFailedPerhitungan.setVisibility(View.VISIBLE);
                    prgsBarPerhitungan.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsDeklarasiPerhitunganPengeluaran>> call, Throwable t) {
                lnrFailedPerhitungan.setVisibility(View.VISIBLE);
                prgsBarPerhitungan.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reloads only the evidence section. no_data_foto then toggles the empty panel from the new
     * list.
     */
    public void loadEvidence(){
        prgsBarEvidence.setVisibility(View.VISIBLE);
        lnrFailedEvidence.setVisibility(View.GONE);
        noDataFoto.setVisibility(View.GONE);
        rvEvidence.setVisibility(View.GONE);
        ApiClient.getService().getEvidence(preferences.getString("token",""), deklarasiModel.getPid_doc()).enqueue(new Callback<List<ClsDeklarasiEvidence>>() {
            @Override
            public void onResponse(Call<List<ClsDeklarasiEvidence>> call, Response<List<ClsDeklarasiEvidence>> response) {
                if (response.isSuccessful()){
                    evidenceList = response.body();
                    evidenceAdapter = new EvidenceAdapter(Deklarasi.this, evidenceList);
                    rvEvidence.setAdapter(evidenceAdapter);
                    evidenceAdapter.notifyDataSetChanged();
                    no_data_foto();
                    rvEvidence.setVisibility(View.VISIBLE);
                    prgsBarEvidence.setVisibility(View.GONE);
                }
                else{
                    lnrFailedEvidence.setVisibility(View.VISIBLE);
                    prgsBarEvidence.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsDeklarasiEvidence>> call, Throwable t) {
                lnrFailedEvidence.setVisibility(View.VISIBLE);
                prgsBarEvidence.setVisibility(View.GONE);
            }
        });
    }

    //Untuk tombol back di action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Handles the action bar home arrow by closing this screen. Other items fall through to
        // the superclass.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the form to the server. It shows a blocking progress dialog, builds a
     * ClsDeklarasiSubmit from pelaksana, the four fields, the model and the chosen status, then
     * posts it. A true status shows the server's remarks and hands the activity to
     * DelayedActivityFinisher with 1000. A false status shows the remarks in red and leaves the
     * screen open. An HTTP error or network failure opens ErrorDialog for a retry. The progress
     * dialog is dismissed in every branch.
     */
    public void submitData(){

        final String loadingDialogMessage = "Loading...";
        // The dialog stays up until one of the callback branches dismisses it.
        final ProgressDialog progressDialogLoading = new ProgressDialog(this);
        progressDialogLoading.setMessage(loadingDialogMessage);
        progressDialogLoading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialogLoading.show();
        ProgressBar progressBarLoading = progressDialogLoading.findViewById(android.R.id.progress);
        progressBarLoading.getIndeterminateDrawable().setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);

        ClsDeklarasiSubmit deklarasiSubmit = new ClsDeklarasiSubmit();
        // Golongan and document id come from the pelaksana of the last GetData response.
        deklarasiSubmit.setGOLONGAN(pelaksana.getGOLONGAN());
        deklarasiSubmit.setID_DOKUMEN(pelaksana.getID_DOKUMEN());
        // Blank day fields are sent as 0, matching computeSisaLibur.
        deklarasiSubmit.setIST_ISTIRAHAT_SITE(TextUtils.isEmpty(edtIstirahatSite.getText().toString()) ? 0 : Integer.parseInt(edtIstirahatSite.getText().toString()));
        deklarasiSubmit.setIST_LEMBUR(TextUtils.isEmpty(edtLembur.getText().toString()) ? 0 : Integer.parseInt(edtLembur.getText().toString()));
        // The total sent is the server-provided total, not the sum of the fields.
        deklarasiSubmit.setIST_TOTAL_HARI(deklarasiModel.getTotal_libur());
        // Reads the second libur entry, so liburList must hold at least two entries when this
        // runs.
        deklarasiSubmit.setLIBUR_SK(liburList.get(1).getValue());
        deklarasiSubmit.setIST_ULAP(TextUtils.isEmpty(edtUlap.getText().toString()) ? 0 : Integer.parseInt(edtUlap.getText().toString()));
        deklarasiSubmit.setIST_UPD(TextUtils.isEmpty(edtUpd.getText().toString()) ? 0 : Integer.parseInt(edtUpd.getText().toString()));
        deklarasiSubmit.setPID(deklarasiModel.getPid_doc());
        // The spinner-driven status and the Save/Submit flag chosen in the confirm dialog.
        deklarasiSubmit.setSTATUS_ST(statusSt);
        deklarasiSubmit.setsType(submitType);

        int ulap = 0;
        int upd = 0;

        for(int i = 0; i < ulapUpdList.size(); i++){
            if(ulapUpdList.get(i).getDESCRIPTION().contains("ULAP"))
                ulap = ulap + 1;

            if(ulapUpdList.get(i).getDESCRIPTION().contains(""))
                upd = upd + 1;
        }

        // The ULAP and UPD day counts are sent again under s_jml_ulap and s_jml_upd. These two are
        // parsed straight from the field text.
        deklarasiSubmit.setS_jml_ulap(Integer.valueOf(edtUlap.getText().toString()));
        deklarasiSubmit.setS_jml_upd(Integer.valueOf(edtUpd.getText().toString()));

        ApiClient.getService().submitDocument(preferences.getString("token",""), deklarasiSubmit).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()){
                    ReturnValue returnValueOutput = response.body();
                    // The HTTP call can succeed while the server still rejects the document.
                    // isStatus tells the two cases apart, and getRemarks supplies the message for
                    // either.
                    if (returnValueOutput.isStatus()){
                        new SnackbarHelper(Deklarasi.this, returnValueOutput.getRemarks(), "");
                        new DelayedActivityFinisher(Deklarasi.this, 1000);
                    }
                    else
                        new SnackbarHelper(Deklarasi.this, returnValueOutput.getRemarks(), "merah");
                    // Dismissed after either outcome of a successful response.
                    progressDialogLoading.dismiss();
                }
                else{
                    // Non-successful HTTP codes take the same retry path as a network failure.
                    ErrorDialog();
                    progressDialogLoading.dismiss();
                }
            }
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                ErrorDialog();
                progressDialogLoading.dismiss();
            }
        });
    }
}
