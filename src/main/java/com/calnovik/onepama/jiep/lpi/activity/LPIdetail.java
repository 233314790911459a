/*
 * Shows the details of one record, fetched by the noInsiden key through a Retrofit call, in a
 * fixed set of TextViews, two two-column tables built in code, and an image slider. onCreate reads
 * the intent extras and stored preferences, builds the watermark text and binds every view, then
 * calls loadData; the retry button calls loadData again. loadData switches between three
 * containers (progress, failure and content), and the callback picks one based on whether a body
 * exists, its status flag, and whether its insiden list is empty. Screenshots are blocked with
 * FLAG_SECURE, and a watermark naming the stored nrp and name is shown on screen and passed to the
 * slider adapter.
 */
package com.calnovik.onepama.jiep.lpi.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.lpi.adapters.ImageSliderAdapter;
import lpi.api.LpiApiFactory;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.lpi.model.ClsLPI;
import com.calnovik.onepama.jiep.lpi.model.ClsResponseLPI;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All fields are public and assigned in onCreate or loadData, so callers must not touch the views
 * before onCreate has bound them.
 */
public class LPIdetail extends AppCompatActivity {

    /**
     * Bound once by findViewById in onCreate and written again on every successful response, so a
     * reload overwrites the previous values rather than adding to them.
     */
    public TextView  tv_failed_code, no_insiden, status_dok, distrik, tgl, jam, pola_shift, jensi_hr, lokasi_detail,
            ket_lokasi, nama, NRp, jabatan, umur, masa_kerja, masa_jabatan, atasan_langsung, nrp_atasan,
            dept, perusahaan, rincian_cidera, jenis_insiden, kategori_pf_npf, klasifikasi,
            spesifikasi, kode_resiko, deskripsi, fakta, tgl_persetujuan, jam_persetujuan,
            nama_persetujuan, nrp_persetujuan, posisi_persetujuan, dept_persetujuan, distrik_persetujuan,
            tv_watermark, no_image;
    /**
     * The first three containers are the progress, failure and content states that loadData
     * toggles; the last two are emptied and refilled with generated rows on each successful
     * response.
     */
    public LinearLayout lnr_prgs_master, lnr_failed_connect, lnr_master, lnr_kelas_peralatan,lnr_kerusakan;
    public Button btn_try_again;
    /**
     * watermarkText is built once in onCreate, so its timestamp records when the screen was
     * opened, not when the latest reload happened.
     */
    public String header, noInsiden, watermarkText;
    /**
     * The same list instance is reused across reloads; loadData clears it before adding the new
     * sketches.
     */
    public List<String> listImage = new ArrayList<>();
    public CardView card_image;
    public SliderView image_slider;
    public ImageSliderAdapter imageAdapter;
    public SecurePreferences preferences;

    /**
     * SplitCompat.installActivity must run after super.attachBaseContext so that this activity can
     * use code and resources delivered in a split install.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set before setContentView, which blocks screenshots and hides the window
        // content in the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_lpi_detail);

        preferences = new SecurePreferences(this);
        // getStringExtra returns null when an extra is absent, so a missing header gives a null
        // title and a missing noInsiden is sent to the request as null.
        header = getIntent().getStringExtra("header");
        noInsiden = getIntent().getStringExtra("noInsiden");

        // Formatted once here with a 24-hour pattern, giving for example "dd/MM/yyyy HH:mm:ss"
        // filled as 05/03/... 14:07:09.
        String currentTime = ApiContainer.formatNow("dd/MM/yyyy HH:mm:ss");
        // With a stored nrp of N1 and name X, the text becomes "STRICTLY CONFIDENTIAL ACCESSED BY:
        // N1-X", then a line break, then the time from the line above.
        watermarkText = new StringBuilder("STRICTLY CONFIDENTIAL ACCESSED BY: ")
                .append(preferences.getString("nrp"))
                .append("-")
                .append(preferences.getString("name"))
                .append("\n")
                .append(currentTime)
                .toString();

        // Must come after header is read, because the action bar title is taken from that field.
        setupActionBar();

        tv_failed_code = findViewById(R.id.tv_failed_code);
        lnr_prgs_master = findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = findViewById(R.id.lnr_failed_connect);
        btn_try_again = findViewById(R.id.btn_try_again);
        lnr_master = findViewById(R.id.lnr_master);

        no_insiden = findViewById(R.id.no_insiden);
        status_dok = findViewById(R.id.status_dok);
        distrik = findViewById(R.id.distrik);
        tgl = findViewById(R.id.tgl);
        jam = findViewById(R.id.jam);
        pola_shift = findViewById(R.id.pola_shift);
        jensi_hr = findViewById(R.id.jensi_hr);
        lokasi_detail = findViewById(R.id.lokasi_detail);
        ket_lokasi = findViewById(R.id.ket_lokasi);
        nama = findViewById(R.id.nama);
        NRp = findViewById(R.id.NRp);
        jabatan = findViewById(R.id.jabatan);
        umur = findViewById(R.id.umur);
        masa_kerja = findViewById(R.id.masa_kerja);
        masa_jabatan = findViewById(R.id.masa_jabatan);
        atasan_langsung = findViewById(R.id.atasan_langsung);
        nrp_atasan = findViewById(R.id.nrp_atasan);
        dept = findViewById(R.id.dept);
        perusahaan = findViewById(R.id.perusahaan);
        rincian_cidera = findViewById(R.id.rincian_cidera);
        lnr_kelas_peralatan= findViewById(R.id.lnr_kelas_peralatan);
        lnr_kerusakan = findViewById(R.id.lnr_kerusakan);
        jenis_insiden = findViewById(R.id.jenis_insiden);
        kategori_pf_npf = findViewById(R.id.kategori_pf_npf);
        klasifikasi = findViewById(R.id.klasifikasi);
        spesifikasi = findViewById(R.id.spesifikasi);
        kode_resiko = findViewById(R.id.kode_resiko);
        deskripsi = findViewById(R.id.deskripsi);
        fakta = findViewById(R.id.fakta);
        tgl_persetujuan = findViewById(R.id.tgl_persetujuan);
        jam_persetujuan = findViewById(R.id.jam_persetujuan);
        nama_persetujuan = findViewById(R.id.nama_persetujuan);
        nrp_persetujuan = findViewById(R.id.nrp_persetujuan);
        posisi_persetujuan = findViewById(R.id.posisi_persetujuan);
        dept_persetujuan = findViewById(R.id.dept_persetujuan);
        distrik_persetujuan = findViewById(R.id.distrik_persetujuan);
        image_slider = findViewById(R.id.image_slider);
        no_image = findViewById(R.id.no_image);
        card_image = findViewById(R.id.card_image);
        tv_watermark = findViewById(R.id.tv_watermark);

        tv_watermark.setText(watermarkText);


        // Retrying goes through loadData, which first hides the failure panel and shows the
        // progress panel again before issuing a new call.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // The first load starts once every view has been bound, because the callback writes
        // straight into those fields.
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setupActionBar closes this screen; super is still called so that
        // other menu items keep their default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupActionBar() {
        final ActionBar ab = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, and in that case
        // setup is skipped.
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(header);

        }
    }
    /**
     * Clears the container first so a reload does not duplicate rows, then adds a horizontal row
     * and a divider for each non-null element; null entries are skipped without leaving any row.
     */
    private void buildKelasPeralatan(List<ClsLPI.ClsInsidenAlat>listAlat){
        lnr_kelas_peralatan.removeAllViews();
        for (ClsLPI.ClsInsidenAlat alat: listAlat){
            if (alat != null) {

                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // A weight sum of 2 with two children of width 0 and weight 1 gives each column
                // exactly half the row width.
                linearLayout.setWeightSum(2);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                TextView tvLeft = new TextView(this);
                tvLeft.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                tvLeft.setText(alat.getEquip_no());
                tvLeft.setTextColor(getResources().getColor(R.color.text1));
                // 5 is converted from dp to pixels and truncated by the int cast; at a density of
                // 2.0 the padding is 10 px on every side.
                tvLeft.setPadding((int) (5 * getResources().getDisplayMetrics().density), (int) (5 * getResources().getDisplayMetrics().density), (int) (5 * getResources().getDisplayMetrics().density), (int) (5 * getResources().getDisplayMetrics().density));
                tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);

                TextView tvRight = new TextView(this);
                tvRight.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                tvRight.setText(alat.getEquip_class());
                tvRight.setTextColor(getResources().getColor(R.color.text1));
                tvRight.setPadding((int) (5 * getResources().getDisplayMetrics().density), (int) (5 * getResources().getDisplayMetrics().density), (int) (5 * getResources().getDisplayMetrics().density), (int) (5 * getResources().getDisplayMetrics().density));
                tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);

                View line = new View(this);
                // The divider is 1 dp high; at a density of 1.5 the product 1.5 is truncated to 1
                // px, and at 3.0 it is 3 px.
                line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (1 * getResources().getDisplayMetrics().density)));
                line.setBackgroundColor(getResources().getColor(R.color.line2)); // warna garis

                linearLayout.addView(tvLeft);
                linearLayout.addView(tvRight);
                lnr_kelas_peralatan.addView(linearLayout);
                lnr_kelas_peralatan.addView(line);


            }
        }
    }

    /**
     * Same layout as buildKelasPeralatan, with the left column from getKomponen and the right from
     * getKerusakan; this loop has no null check on its elements.
     */
    private void buildKerusakann(List<ClsLPI.ClsInsidenKerusakan>listKerusakan){
        lnr_kerusakan.removeAllViews();
        for (ClsLPI.ClsInsidenKerusakan kerusakan : listKerusakan){

                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayout.setWeightSum(2);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                TextView tvLeft = new TextView(this);
                tvLeft.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                tvLeft.setText(kerusakan.getKomponen());
                tvLeft.setTextColor(getResources().getColor(R.color.text1));
                tvLeft.setPadding((int) (5 * getResources().getDisplayMetrics().density), (int) (5 * getResources().getDisplayMetrics().density), (int) (5 * getResources().getDisplayMetrics().density), (int) (5 * getResources().getDisplayMetrics().density));
                tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);

                TextView tvRight = new TextView(this);
                tvRight.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                tvRight.setText(kerusakan.getKerusakan());
                tvRight.setTextColor(getResources().getColor(R.color.text1));
                tvRight.setPadding((int) (5 * getResources().getDisplayMetrics().density), (int) (5 * getResources().getDisplayMetrics().density), (int) (5 * getResources().getDisplayMetrics().density), (int) (5 * getResources().getDisplayMetrics().density));
                tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);

                View line = new View(this);
                line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (1 * getResources().getDisplayMetrics().density)));
                line.setBackgroundColor(getResources().getColor(R.color.line2)); // warna garis

                linearLayout.addView(tvLeft);
                linearLayout.addView(tvRight);
                lnr_kerusakan.addView(linearLayout);
                lnr_kerusakan.addView(line);

        }
    }

    /**
     * Hides the failure and content panels and shows the progress panel, then sends the stored
     * token and noInsiden asynchronously; Retrofit on Android delivers the callback on the main
     * thread, so the views can be updated directly.
     */
    private void loadData() {
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_master.setVisibility(View.GONE);
        lnr_prgs_master.setVisibility(View.VISIBLE);
        Call<ClsResponseLPI> call = LpiApiFactory.createLpiApi().getLpiDetail(preferences.getString("token"), noInsiden);
        call.enqueue(new Callback<ClsResponseLPI>() {
            @Override
            public void onResponse(Call<ClsResponseLPI> call, Response<ClsResponseLPI> response) {
                // A null body, as Retrofit returns for non-2xx responses, takes the last else
                // branch, which shows the HTTP status code.
                if (response.body() != null) {
                    // A body whose status flag is false shows the failure panel with the fixed
                    // code 500 instead of the HTTP code.
                    if (response.body().isStatus()) {
                        // Only the first element of getInsiden is displayed; an empty list leads
                        // to the dialog branch instead.
                        if (response.body().getInsiden().size() > 0) {
                            lnr_failed_connect.setVisibility(View.GONE);
                            lnr_master.setVisibility(View.VISIBLE);
                            lnr_prgs_master.setVisibility(View.GONE);

                            ClsLPI.ClsInsiden insiden = response.body().getInsiden().get(0);
                            List<ClsLPI.ClsInsidenAlat>listAlat = response.body().getAlat();
                            List<ClsLPI.ClsInsidenKerusakan>listKerusakan = response.body().getKerusakan();

                            no_insiden.setText(insiden.getNo_insiden());
                            status_dok.setText(insiden.getApproval_status());
                            distrik.setText(insiden.getDstrct_code());
                            // Both date fields go through reformatDate2 with the same source
                            // pattern and the target pattern "dd MMM yyyy", while time values are
                            // shown as received.
                            tgl.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'hh:mm:ss", "dd MMM yyyy", insiden.getTgl()));
                            jam.setText(insiden.getWaktu());
                            pola_shift.setText(insiden.getPola_shift());
                            jensi_hr.setText(insiden.getHr_nonHR());
                            lokasi_detail.setText(insiden.getLokasi_detail());
                            ket_lokasi.setText(insiden.getKeterangan_lokasi());
                            nama.setText(insiden.getName());
                            NRp.setText(insiden.getNrp());
                            jabatan.setText(insiden.getJabatan());
                            // Wrapped in String.valueOf, so if getUmur is numeric the value is
                            // shown as text rather than passed to setText(int), which expects a
                            // string resource id.
                            umur.setText(String.valueOf(insiden.getUmur()));
                            masa_kerja.setText(insiden.getLama_kerja());
                            masa_jabatan.setText(insiden.getLama_jabatan());
                            atasan_langsung.setText(insiden.getAtasan_nama());
                            nrp_atasan.setText(insiden.getAtasan_nrp());
                            dept.setText(insiden.getDept_code());
                            perusahaan.setText(insiden.getPerusahaan());
                            rincian_cidera.setText(insiden.getRincian_cidera());
                            jenis_insiden.setText(insiden.getJenis());
                            kategori_pf_npf.setText(insiden.getKategori());
                            klasifikasi.setText(insiden.getKlasifikasi());
                            spesifikasi.setText(insiden.getFokus_program());
                            kode_resiko.setText(insiden.getKode_bahaya());
                            deskripsi.setText(insiden.getKronologis());
                            fakta.setText(insiden.getFakta());
                            tgl_persetujuan.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'hh:mm:ss",  "dd MMM yyyy", insiden.getApproved_date()));
                            jam_persetujuan.setText(insiden.getApproved_time());
                            nama_persetujuan.setText(insiden.getApproved_nama());
                            nrp_persetujuan.setText(insiden.getApproved_nrp());
                            posisi_persetujuan.setText(insiden.getApproved_posisi());
                            dept_persetujuan.setText(insiden.getApproved_deptcode());
                            distrik_persetujuan.setText(insiden.getApproved_district());

                            // The tables are rebuilt after the plain fields, using the same
                            // response, so both reflect the latest load.
                            buildKelasPeralatan(listAlat);
                            buildKerusakann(listKerusakan);


                            // Clearing before addAll keeps sketches from earlier reloads out of
                            // the slider.
                            listImage.clear();
                            listImage.addAll(response.body().getSketsa());
                            // With no images, the card is hidden and no_image is shown; with one
                            // image, the slider has no indicator; with two or more, it shows the
                            // WORM indicator.
                            if (listImage.size() > 0) {
                                card_image.setVisibility(View.VISIBLE);
                                no_image.setVisibility(View.GONE);
                                // A new adapter is created on each successful load and receives
                                // the same watermark text shown on screen.
                                imageAdapter = new ImageSliderAdapter(LPIdetail.this, listImage, watermarkText);
                                image_slider.setSliderAdapter(imageAdapter);
                                if (listImage.size() > 1) {
                                    image_slider.setIndicatorVisibility(true);
                                    image_slider.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorAnimations.WORM);
                                } else {
                                    image_slider.setIndicatorVisibility(false);
                                }
                            } else {
                                card_image.setVisibility(View.GONE);
                                no_image.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // All three panels are hidden, so only the dialog is visible;
                            // confirming it closes the activity.
                            lnr_failed_connect.setVisibility(View.GONE);
                            lnr_master.setVisibility(View.GONE);
                            lnr_prgs_master.setVisibility(View.GONE);
                            ApiContainer.showTitledDialogWithCallback(LPIdetail.this, "Info", "Data tidak ditemukan !", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dlg) {
                                    finish();
                                }
                            });

                        }
                    } else {
                        // The failure panel keeps the retry button reachable, so a retry runs
                        // loadData again.
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        lnr_master.setVisibility(View.GONE);
                        lnr_prgs_master.setVisibility(View.GONE);
                        ApiContainer.setErrorCode(LPIdetail.this, 500, tv_failed_code);
                    }
                } else {
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    lnr_master.setVisibility(View.GONE);
                    lnr_prgs_master.setVisibility(View.GONE);
                    // response.raw().code() is the HTTP status of the underlying OkHttp response,
                    // which setErrorCode writes into tv_failed_code.
                    ApiContainer.setErrorCode(LPIdetail.this, response.raw().code(), tv_failed_code);
                }
            }

            @Override
            public void onFailure(Call<ClsResponseLPI> call, Throwable t) {
                // Reached when the call cannot complete, for example because of a network error;
                // the fixed code 522 is shown instead of an HTTP status.
                lnr_failed_connect.setVisibility(View.VISIBLE);
                lnr_master.setVisibility(View.GONE);
                lnr_prgs_master.setVisibility(View.GONE);
                ApiContainer.setErrorCode(LPIdetail.this, 522, tv_failed_code);
            }
        });
    }
}
