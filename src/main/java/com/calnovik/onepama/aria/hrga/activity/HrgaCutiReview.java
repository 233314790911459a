/*
 * Shows one leave letter for review, fetched by the letter number passed in the launching intent,
 * and sends the user's destination, note and trip choice back to the server. onCreate binds views,
 * wires the listeners and calls loadSurat, and onResume calls it again, so every return to the
 * screen refetches the letter. loadSurat fills the text fields, colors the status, and decides
 * whether the MTBU block and the add-ticket button show. It also fills the manifest and ticket
 * lists and stores nomorStId and tikets, which later steps read. The update button checks the
 * destination and ticket count, then a confirmation dialog calls submitCuti. submitCuti builds the
 * model from that shared state, shows a progress dialog and hands both to LeaveReviewSaveCallback.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.ApiContainer;
import app.talrevio.adapter.ManifestAdapter;
import app.talrevio.adapter.TiketAdapter;
import app.talrevio.callback.LeaveReviewPrevCheckCallback;
import app.talrevio.callback.LeaveReviewSaveCallback;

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

public class HrgaCutiReview extends AppCompatActivity {
    public SecurePreferences prefs;
    public LinearLayout lnrPrgsMaster,lnrFailedConnect,lnrManifests,lnrTikets,pageCuti,lnrMtbu,lnrTiketMtbu;
    public SwipeRefreshLayout swipeRefresh;
    public ImageButton btnAddFlightTicket;
    public Button btnTryAgain,btnUpdate;
    /**
     * nomorSt comes from the "nomorst" intent extra and keys every load, while tglAkhir and
     * nomorStId are overwritten by each successful load; submitCuti sends nomorStId as the letter
     * id.
     */
    public String header,nomorSt,tglAkhir,nomorStId;
    /**
     * Set only by submitCuti for the MTBU district and cleared there for non-family, non-isDrt
     * submits; it stays null if no trip radio pair matches, and the note then has no prefix.
     */
    public String tiketPrefix;
    public TextView tvNama,tvNrp,tvDept,tvPeriode,tvDistrict,tvStatusSurat,tvCutiTahunan,tvCutiBesar,tvTujuan,tvNomorSurat,tvKeteranganSurat;
    public RadioButton rbPp,rbOw,rbOwp,rbOwb;
    public EditText edtTujuan,edtKetSurat;
    public RecyclerView rvTiket,rvManifest;
    /**
     * Starts empty and is replaced by every successful load, so the update checks for two or
     * more tickets count the latest load.
     */
    public List<ClsTiket> tikets = new ArrayList<>();
    public ManifestAdapter manifestAdapter;
    public CheckBox cbCutiKeluarga;
    /**
     * When true, the update button asks for at least two tickets even without the family checkbox,
     * and a non-family submitCuti keeps tiketPrefix instead of clearing it.
     */
    public Boolean isDrt = false;

    public final void bindViews(){
        tvNama = findViewById(R.id.tv_nama);
        tvNrp = findViewById(R.id.tv_nrp);
        tvDept = findViewById(R.id.tv_dept);
        tvPeriode = findViewById(R.id.tv_periode);
        TextView tvCutiLapangan = findViewById(R.id.tv_cuti_lapangan);
        tvCutiTahunan = findViewById(R.id.tv_cuti_tahunan);
        tvCutiBesar = findViewById(R.id.tv_cuti_besar);
        TextView tvTglSt = findViewById(R.id.tv_tgl_st );
        tvDistrict = findViewById(R.id.tv_district);
        tvStatusSurat = findViewById(R.id.tv_status_sc);
        tvNomorSurat = findViewById(R.id.tv_nomor_st);
        lnrTikets = findViewById(R.id.tikets);
        lnrManifests = findViewById(R.id.manifests);
        rvManifest = findViewById(R.id.rv_manifest);
        rvTiket = findViewById(R.id.rv_tiket);
        tvKeteranganSurat = findViewById(R.id.tv_ket_st);
        edtKetSurat = findViewById(R.id.edt_ket_st);
        edtTujuan = findViewById(R.id.edt_tujuan_st);
        // Hidden from the start, so the MTBU block appears only when loadSurat finds the matching
        // district, note and status.
        lnrMtbu = findViewById(R.id.lnr_mtbu);lnrMtbu.setVisibility(View.GONE);
        lnrTiketMtbu = findViewById(R.id.lnr_tiketmtbu);
        btnUpdate = findViewById(R.id.btn_update);
        tvTujuan = findViewById(R.id.tv_tujuan);
        cbCutiKeluarga = findViewById(R.id.cb_cuti_keluarga);
        lnrPrgsMaster = findViewById(R.id.lnr_prgs_master);
        lnrFailedConnect = findViewById(R.id.lnr_failed_connect);
        btnTryAgain = findViewById(R.id.btn_try_again);
        pageCuti = findViewById(R.id.page_cuti);
        btnAddFlightTicket = findViewById(R.id.btn_add_flight_ticket);
        swipeRefresh = findViewById(R.id.csr_master);
        rbPp = findViewById(R.id.rb_pp);
        rbOw = findViewById(R.id.rb_ow);
        rbOwp = findViewById(R.id.rb_owp);
        rbOwb = findViewById(R.id.rb_owb);
    }



    /**
     * Shows only the progress panel, then fetches the letter. Every path through the callback
     * hides progress and ends with either the page or the failure panel visible.
     */
    public final void loadSurat(){

        lnrPrgsMaster.setVisibility(View.VISIBLE);
        pageCuti.setVisibility(View.GONE);
        lnrManifests.setVisibility(View.GONE);
        lnrTikets.setVisibility(View.GONE);
        lnrFailedConnect.setVisibility(View.GONE);

        // The request uses the token saved in SecurePreferences; Retrofit delivers the callback on
        // the main thread, so it can touch the views directly.
        ServiceHrga.getClientHrga().GetSuratCutiNewReview(prefs.getString("token"),nomorSt).enqueue(new Callback<ClsHrgaCuti>() {
            @Override
            public void onResponse(Call<ClsHrgaCuti> call, Response<ClsHrgaCuti> response) {
                if (response.isSuccessful()) {
                    try {
                        lnrPrgsMaster.setVisibility(View.GONE);
                        pageCuti.setVisibility(View.VISIBLE);
                        lnrFailedConnect.setVisibility(View.GONE);
                        // A null body or data throws here and falls to the outer catch, which
                        // swaps the page for the failure panel.
                        ClsHrgaCuti item = response.body().getData();
                        tglAkhir = item.getAkhir();
                        nomorStId = item.getNomorst_id();
                        tvNama.setText(ApiContainer.valueOrNotAvailable(item.getNama() ,"-"));
                        tvNrp.setText(ApiContainer.valueOrNotAvailable(item.getNrp(),"-"));
                        tvDept.setText(ApiContainer.valueOrNotAvailable(item.getDepartemen(),"-"));
                        tvPeriode.setText(ApiContainer.nullToBlank(item.getAwal() + " s/d "  + item.getAkhir()));
                        // A null leave count throws on toString, and the whole load then ends in
                        // the failure panel, not just this field.
                        tvCutiTahunan.setText(ApiContainer.valueOrNotAvailable("Cuti tahunan "+ item.getTahunan().toString(),"-"));
                        tvCutiBesar.setText(ApiContainer.valueOrNotAvailable("Cuti besar "+item.getBesar().toString(),"-"));
                        tvDistrict.setText(ApiContainer.valueOrNotAvailable(item.getDstrct_code(),"-"));
                        tvNomorSurat.setText(ApiContainer.valueOrNotAvailable(item.getNomorst(),"-"));
                        tvStatusSurat.setText(ApiContainer.valueOrNotAvailable(item.getPosisi_surat(),"-"));
                        tvKeteranganSurat.setText(item.getKeterangan());
                        tvTujuan.setText(item.getTujuan());

                        //cek bahwa apakah district Ini MTBU
                        try {

                            // The MTBU block needs all three: the saved district is exactly
                            // "MTBU", the note contains "upload" in any case, and the status is
                            // draft or atasan. An exception here is caught just below, so the rest
                            // of the load still runs.
                            if (prefs.getString("district").equals("MTBU") && item.getKeterangan().toLowerCase().contains("upload")) {

                                if (item.getPosisi_surat().toLowerCase().equals("draft") || item.getPosisi_surat().toLowerCase().equals("atasan")) {
                                    Log.d("hrga-Masuk ", "122d");
                                    lnrMtbu.setVisibility(View.VISIBLE);
                                    //load data MTBU sebelumnya
                                    ServiceHrga.getClientHrga().ReadDataPrevHRGAMTBU(prefs.getString("token")).enqueue(new LeaveReviewPrevCheckCallback(HrgaCutiReview.this));
                                } else
                                {
                                    Log.d("hrga-Masuk ", "asca");
                                    lnrMtbu.setVisibility(View.GONE);
                                }
                                //show Mtbu Data
                            } else
                            {
                                //hidde mtbuData
                                Log.d("hrga-Masuk ", "12e");
                                lnrMtbu.setVisibility(View.GONE);
                            }
                        } catch (Exception exception) {
                            Log.d("hrga-Masuk ", exception.getMessage().toString());
                        }


                        //warna status surat, klo ditolak tampilkan catatan
                        if(item.getPosisi_surat().equalsIgnoreCase("Atasan")){
                            tvStatusSurat.setBackgroundColor(getResources().getColor(R.color.kuning));
                        }else if(item.getPosisi_surat().toLowerCase(Locale.ROOT).contains("rejected")){
                            tvStatusSurat.setBackgroundColor(getResources().getColor(R.color.indicator_merah));
                            tvStatusSurat.setText(ApiContainer.valueOrNotAvailable(item.getPosisi_surat() + "\n" + item.getCatatan(),"-"));
                        }else if(item.getPosisi_surat().equalsIgnoreCase("Complete")){
                            tvStatusSurat.setBackgroundColor(getResources().getColor(R.color.hijau));
                        }else{
                            tvStatusSurat.setBackgroundColor(getResources().getColor(R.color.biru4));
                        }


                        // muncul mirrors whether the add-ticket button is visible and is passed to
                        // TiketAdapter. For example, request_tiket "1" shows it in any other
                        // district, but in MTBU with status "Complete" it stays hidden and muncul
                        // is false. request_tiket "0" always hides it.
                        boolean muncul=false;
                        if(item.getRequest_tiket().equalsIgnoreCase("0")){
                            btnAddFlightTicket.setVisibility(View.GONE);
                            muncul=false;
                        }else{
                            if(!prefs.getString("district").equals("MTBU")){
                                btnAddFlightTicket.setVisibility(View.VISIBLE);
                                muncul=true;
                            }else{
                                if(item.getPosisi_surat().equalsIgnoreCase("Atasan") || item.getPosisi_surat().equalsIgnoreCase("Draft")){
                                    btnAddFlightTicket.setVisibility(View.VISIBLE);
                                    muncul=true;
                                }else{
                                    btnAddFlightTicket.setVisibility(View.GONE);
                                    muncul=false;
                                }
                            }
                        }



                        // The manifest section shows only for a non-empty list, with a new adapter
                        // built on each load.
                        if(response.body().getManifest().size() > 0){
                            lnrManifests.setVisibility(View.VISIBLE);

                            manifestAdapter = new ManifestAdapter(HrgaCutiReview.this, response.body().getManifest());
                            manifestAdapter.notifyDataSetChanged();
                            rvManifest.setAdapter(manifestAdapter);
                            rvManifest.setVisibility(View.VISIBLE);

                            rvManifest.setLayoutManager(new LinearLayoutManager(HrgaCutiReview.this));
                        }else{
                            lnrManifests.setVisibility(View.GONE);
                            rvManifest.setVisibility(View.GONE);
                        }

                        // The ticket block is shown first and then hidden only when there are no
                        // tickets and none were requested. With no tickets, tikets is emptied and
                        // both branches return early.
                        lnrTikets.setVisibility(View.VISIBLE);
                        if(response.body().getTiket().size() > 0){

                            rvTiket.setVisibility(View.VISIBLE);
                            rvTiket.setLayoutManager(new LinearLayoutManager(HrgaCutiReview.this));
                            // The adapter gets the letter status and the button flag as well as
                            // the tickets.
                            TiketAdapter adapter = new TiketAdapter(HrgaCutiReview.this, response.body().getTiket(), item.getPosisi_surat(),prefs,muncul);
                            rvTiket.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }else{
                            tikets = response.body().getTiket();
                            // With no tickets and request_tiket "0" the whole ticket section is
                            // hidden. With no tickets but a request, the section stays visible and
                            // only the list is hidden.
                            if(response.body().getTiket().size() == 0 &&  item.getRequest_tiket().equalsIgnoreCase("0")){
                                rvTiket.setVisibility(View.GONE);
                                lnrTikets.setVisibility(View.GONE);
                                return;
                            }else{
                                rvTiket.setVisibility(View.GONE);
                                return;
                            }
                        }
                        // Reached only for a non-empty list. For example, one returned ticket
                        // makes tikets.size() 1, so a family-leave update is refused until a
                        // second ticket appears after a reload.
                        tikets = response.body().getTiket();
                    } catch (Exception ex) {

                        // Fields already set in the try, such as nomorStId and tglAkhir, keep
                        // their new values even though the page is hidden.
                        lnrPrgsMaster.setVisibility(View.GONE);
                        pageCuti.setVisibility(View.GONE);
                        lnrFailedConnect.setVisibility(View.VISIBLE);
                    }
                } else {
                    lnrPrgsMaster.setVisibility(View.GONE);
                    pageCuti.setVisibility(View.GONE);
                    lnrFailedConnect.setVisibility(View.VISIBLE);
                }

            }

            // Runs on network or conversion errors; the retry button calls loadSurat again.
            @Override
            public void onFailure(Call<ClsHrgaCuti> call, Throwable t) {

                lnrPrgsMaster.setVisibility(View.GONE);
                pageCuti.setVisibility(View.GONE);
                lnrFailedConnect.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches whenever the activity resumes, including after returning from the screen
        // opened by the add-ticket button.
        loadSurat();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

        // Lets the activity use code and resources from installed split modules through Play Core
        // SplitCompat.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hrga_cuti);
        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        // The title and the letter number come only from the launching intent's extras.
        nomorSt = getIntent().getStringExtra("nomorst");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);

            bindViews();
        }

        bindViews();

        //Tombol coba kembali
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadSurat();
            }
        });

        //Tombol Tambah
        btnAddFlightTicket.setOnClickListener(v -> {
            // The ticket request screen gets only a header extra, not the letter number.
            Intent intent = new Intent(HrgaCutiReview.this, PengajuanTiket.class);
            intent.putExtra("header", "Flight Ticket Request");
            startActivity(intent);
        });

        // On a fresh start this and onResume both run, so two letter requests go out.
        loadSurat();


        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSurat();
                // The refresh indicator is cleared at once, not when the request ends;
                // lnrPrgsMaster shows the load instead.
                swipeRefresh.setRefreshing(false);
            }
        });

        //Cek box keluarga
        cbCutiKeluarga.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(cbCutiKeluarga.isChecked()){
                    lnrTiketMtbu.setVisibility(View.VISIBLE);
                }else{
                    lnrTiketMtbu.setVisibility(View.GONE);
                }
            }
        });

        //button update
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order: empty destination, then a length under 4, so "Bdg" (3) is
                // refused and "Solo" (4) passes. Then the family checkbox needs at least two
                // loaded tickets, then isDrt needs the same, and otherwise the dialog opens
                // directly. The counts use tikets from the last successful load.
                if (edtTujuan.getText().toString().equals("")) {
                    ApiContainer.showAlertQuiet(HrgaCutiReview.this, "Info", "Pastikan kota tujuan diisi!", R.drawable.ic_info);
                } else if (edtTujuan.getText().toString().length() < 4) {
                    ApiContainer.showAlertQuiet(HrgaCutiReview.this, "Info", "Pastikan kota tujuan lebih dari 4 digit!", R.drawable.ic_info);
                } else if(cbCutiKeluarga.isChecked()){
                    if(tikets.size() < 2){
                        ApiContainer.showAlertQuiet(HrgaCutiReview.this, "Info", "Anda memilih cuti keluarga, Pastikan mengisi tiket pulang pergi dengan menekan tombol (+), jika menggunakan darat pilih maskapai - darat !!", R.drawable.ic_info);
                    }else{
                        showConfirmDialog("Apakah data anda sudah benar.?");
                    }
                }else if(isDrt){
                    if(tikets.size() < 2){
                        ApiContainer.showAlertQuiet(HrgaCutiReview.this, "Info", "Pastikan mengisi pulang pergi dengan menekan tombol (+) , jika menggunakan darat pilih maskapai - darat !!", R.drawable.ic_info);
                    }else{
                        showConfirmDialog("Apakah data anda sudah benar.?");
                    }
                }else{
                    showConfirmDialog("Apakah data anda sudah benar..?");
                }
            }
        });

    }


    /**
     * Only the positive button acts, by calling submitCuti; the negative button has no listener,
     * so it just closes the dialog.
     */
    public void showConfirmDialog(String msg) {
        final com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.colorPrimary);
        baseDialog.setIcon(R.drawable.ic_problem);
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog;
        messageDialog.setTitle("Confirmation");
        messageDialog.setMessage(msg);
        messageDialog.setPositiveButton("Ya, Saya Yakin", v -> {

            submitCuti(HrgaCutiReview.this);
        });
        messageDialog.setNegativeButton("Tidak", null);
        messageDialog.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Static, so all state is read through page: the letter id from the last load, the
     * destination, the radio buttons, the checkbox, isDrt and tiketPrefix.
     */
    public static void submitCuti(HrgaCutiReview page) {
        // Set up the data entity.
        final ClsHrgaCuti model = new ClsHrgaCuti();
        model.setNomorst_id(page.nomorStId);
        model.setTujuan(page.edtTujuan.getText().toString());


        //cek district MTBU
         if (page.prefs.getString("district").equals("MTBU")) {
             //prefix tiket sesuai tipe trip
                if (page.rbPp.isChecked()) {
                    // Only in MTBU. PP with OWB gives "[PP-]", PP with OWP gives "[OWP]", OW with
                    // OWB gives "[OWB]", and OW with OWP gives "[DRT]". Any other combination
                    // leaves whatever tiketPrefix already held, including a value from an earlier
                    // submit.
                    if (page.rbOwb.isChecked()) {
                        page.tiketPrefix = "[PP-]";
                    } else if (page.rbOwp.isChecked()) {
                        page.tiketPrefix = "[OWP]";
                    }
                } else if (page.rbOw.isChecked()) {
                    if (page.rbOwb.isChecked()) {
                        page.tiketPrefix = "[OWB]";
                    } else if (page.rbOwp.isChecked()) {
                        page.tiketPrefix = "[DRT]";
                    }
                }
            }

         //jika cuti keluarga tercheck
         if(page.cbCutiKeluarga.isChecked()) {
             // Family leave sets the flag and keeps the prefix.
             model.setCutiKeluarga(true);
         } else if(!page.cbCutiKeluarga.isChecked() && !page.isDrt){
             // Neither family nor isDrt sets the flag false and blanks the prefix. When isDrt is
             // true without family, setCutiKeluarga is never called, so the model keeps its
             // default.
             model.setCutiKeluarga(false);
             page.tiketPrefix = "";

         }

        // The note is the prefix, a space, the typed note and " [UPLOAD]". For example, "[OWB]"
        // with "mudik" gives "[OWB] mudik [UPLOAD]", and a blanked prefix gives " mudik [UPLOAD]".
        // That suffix is what loadSurat's "upload" check matches on the next load.
        model.setKeterangan((page.tiketPrefix == null ? "" : page.tiketPrefix) + " " + page.edtKetSurat.getText().toString() + " [UPLOAD]");

        ProgressDialog progressDialog = new ProgressDialog(page);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar spinner;
        // The spinner view exists only after show(), so the tint is applied after it.
        spinner = progressDialog.findViewById(android.R.id.progress);
        spinner.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The progress dialog and the page go to LeaveReviewSaveCallback along with the request.
        ServiceHrga.getClientHrga().UpdateHrgaSutu(page.prefs.getString("token"), model).enqueue(new LeaveReviewSaveCallback(page,progressDialog));
    }


}
