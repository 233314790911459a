/*
 * Shows the photos recorded for one unit. onCreate takes the unit number, district code and title
 * from the launching Intent and writes the first two into the captions of 18 photo slots. GetData
 * fetches the unit's header record and runs on every onResume, on the try-again button and on
 * pull-to-refresh. Its callback stores the 18 image URLs. For each slot it then either loads the
 * URL into the slot's ImageView and hides that slot's placeholder layout, or clears the ImageView
 * and shows the placeholder. Any failure shows the failure panel instead.
 */
package com.calnovik.general.jiep.mon_unit_standby.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.remote.api.ApiClient;
import app.SessionChecker;

import com.bumptech.glide.Glide;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsGetSingleHeaderUnitStandby;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListGartaVex;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View references are kept as fields, bound once in onCreate, so that GetData's anonymous callback
 * can reach them later. GetData must not run before those bindings exist. The lifecycle guarantees
 * this, since onResume always follows onCreate.
 */
public class ListImageGartaVexActivity extends AppCompatActivity {

    /**
     * Opened in onCreate on the private "opage" file. GetData reads the token from it on every
     * call, so a newly stored token is used on the next fetch.
     */
    public SharedPreferences preferences;
    /**
     * Re-runs GetData and resets nothing else first. GetData itself hides the failure panel before
     * requesting again.
     */
    public Button btnTryAgain;
    /**
     * prgsMaster is the loading view: shown at the start of GetData and hidden on every outcome.
     * failedConnect is the error panel: hidden at the start and shown on each of the three failure
     * paths.
     */
    public RelativeLayout prgsMaster, failedConnect;
    /**
     * Made visible only after a successful response whose status flag is true. No path in this
     * class hides it again.
     */
    public LinearLayout rvMaster;
    /**
     * Pull-to-refresh wrapper. Every branch of the callback switches its spinner off, so a pull
     * never leaves it spinning once a response or failure has arrived.
     */
    public CustomSwipeToRefresh swipeRefresh;

    /**
     * header, cnUnit and dstrctCode come from the Intent in onCreate. The img fields hold the URLs
     * from the most recent successful response and are all overwritten together on each one.
     * Failures leave the previous values in place.
     */
    public String header, cnUnit, dstrctCode, imgHmDashboard, imgLokasiUnitStandby1, imgLokasiUnitStandby2,
            imgDepan, imgBelakang, imgKanan, imgKiri, imgAreaEngine, imgAreaTransmisi, imgAreaKabin, imgAreaBattery,
            imgAttachment1, imgAttachment2, imgUcTyrePos1, imgUcTyrePos2, imgUcTyrePos3, imgUcTyrePos4, imgBucketVessel;

    /**
     * One unit-number caption per photo slot. All are filled with the same cnUnit value in
     * onCreate, and GetData never changes them.
     */
    public TextView tvCnUnitHmDashboard;
    public TextView tvCnUnitLokasiUnitStandby1, tvDstrctCodeLokasiUnitStandby1;
    public TextView tvCnUnitLokasiUnitStandby2, tvDstrctCodeLokasiUnitStandby2;
    public TextView tvCnUnitTampakDepan, tvDstrctCodeTampakDepan;
    public TextView tvCnUnitTampakBelakang, tvDstrctCodeTampakBelakang;
    public TextView tvCnUnitTampakSamping, tvDstrctCodeTampakSambingKanan;
    public TextView tvCnUnitTampakSamping2, tvDstrctCodeTampakSambingKiri;
    public TextView tvCnUnitAreaEngine, tvDstrctCodeAreaEngine;
    public TextView tvCnUnitAreaTransmisi, tvDstrctCodeAreaTransmisi;
    public TextView tvCnUnitAreaKabin, tvDstrctCodeAreaKabin;
    public TextView tvCnUnitAreaBattery, tvDstrctCodeAreaBattery;
    public TextView tvCnUnitAttachment1, tvDstrctCodeAttachment1;
    public TextView tvCnUnitAttachment2, tvDstrctCodeAttachment2;
    public TextView tvCnUnitUcTyrePos1, tvDstrctCodeUcTyrePos1;
    /**
     * These field names don't follow the layout ids. onCreate binds tvDstrctCodeUcTyrePos3 to the
     * position-2 district label and tvDstrctCodeUcTyrePos3b to the position-3 one.
     */
    public TextView tvCnUnitUcTyrePos2, tvDstrctCodeUcTyrePos3;
    public TextView tvCnUnitUcTyrePos3, tvDstrctCodeUcTyrePos3b;
    public TextView tvCnUnitUcTyrePos4, tvDstrctCodeUcTyrePos4;
    public TextView tvCnUnitBucketVessel, tvDstrctCodeBucketVessel;

    /**
     * One ImageView per slot, each the Glide target for one URL field. The pairing is written by
     * hand in GetData: for example, imgKanan goes to imgPhotoTampakSambingKanan and imgDepan to
     * imgPhotoTampakDepan.
     */
    public ImageView imgPhotoHmDashboard;
    public ImageView imgPhotoLokasiUnitStandby1;
    public ImageView imgPhotoLokasiUnitStandby2;
    public ImageView imgPhotoTampakDepan;
    public ImageView imgPhotoTampakBelakang;
    public ImageView imgPhotoTampakSambingKanan;
    public ImageView imgPhotoTampakSambingKiri;
    public ImageView imgPhotoAreaEngine;
    public ImageView imgPhotoAreaTransmisi;
    public ImageView imgPhotoAreaKabin;
    public ImageView imgPhotoAreaBattery;
    public ImageView imgPhotoAttachment1;
    public ImageView imgPhotoAttachment2;
    public ImageView imgPhotoUcTyrePos1;
    public ImageView imgPhotoUcTyrePos2;
    public ImageView imgPhotoUcTyrePos3;
    public ImageView imgPhotoUcTyrePos4;
    public ImageView imgPhotoBucketVessel;

    /**
     * One placeholder layout per slot, always toggled opposite to its photo. It is set GONE once a
     * URL is handed to Glide and VISIBLE when the slot's URL is null or empty.
     */
    public RelativeLayout shmrfFotoHmDashboard,
            shmrfFotoLokasiUnitStandby1, shmrfFotoLokasiUnitStandby2,
            shmrfFotoTampakDepan,
            shmrfFotoTampakBelakang,
            shmrfFotoTampakSambingKanan, shmrfFotoTampakSambingKiri,
            shmrfFotoAreaEngine, shmrfFotoAreaTransmisi,
            shmrfFotoAreaKabin, shmrfFotoAreaBattery,
            shmrfFotoAttachment1, shmrfFotoAttachment2,
            shmrfFotoUcTyrePos1, shmrfFotoUcTyrePos2,
            shmrfFotoUcTyrePos3, shmrfFotoUcTyrePos4,
            shmrfFotoBucketVessel;

    /**
     * Created in onCreate with this activity as its argument and checked once there, after both
     * refresh triggers are wired.
     */
    public SessionChecker sessionChecker;

    /**
     * Binds every view and fills the captions before any data arrives. It does not fetch data
     * itself, because onResume always runs next and calls GetData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mon_unit_standby_listimage);

        // Uses the application context, so the SharedPreferences handle is not tied to this
        // activity instance.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // getStringExtra returns null for an absent key. An absent cn_unit therefore leaves every
        // unit caption blank, and the null is passed as-is into the request in GetData.
        header = getIntent().getStringExtra("header");
        cnUnit = getIntent().getStringExtra("cn_unit");
        dstrctCode = getIntent().getStringExtra("dstrct_code");

        String insertDate = getIntent().getStringExtra("insert_date");
        String pidHeader = getIntent().getStringExtra("pid_header");

        // getSupportActionBar returns null when the theme has no action bar. In that case no title
        // or up arrow is set, and the bar never sends the home item to onOptionsItemSelected.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        // Each id must exist in activity_mon_unit_standby_listimage. For a missing id,
        // findViewById returns null, and the first use of that field throws a
        // NullPointerException.
        btnTryAgain = findViewById(R.id.btn_try_again);
        prgsMaster = findViewById(R.id.prgs_master);
        failedConnect = findViewById(R.id.failled_connect);
        rvMaster = findViewById(R.id.rv_master);
        swipeRefresh = findViewById(R.id.swipeRefresh);

        LinearLayout lnr_master_hm_dashboard = findViewById(R.id.lnr_master_hm_dashboard);
        LinearLayout lnr_master_lokasi_unit_standby_1 = findViewById(R.id.lnr_master_lokasi_unit_standby_1);
        LinearLayout lnr_master_lokasi_unit_standby_2 = findViewById(R.id.lnr_master_lokasi_unit_standby_2);
        LinearLayout lnr_master_tampak_depan = findViewById(R.id.lnr_master_tampak_depan);
        LinearLayout lnr_master_tampak_belakang = findViewById(R.id.lnr_master_tampak_belakang);
        LinearLayout lnr_master_tampak_samping_kanan = findViewById(R.id.lnr_master_tampak_samping_kanan);
        LinearLayout lnr_master_tampak_samping_kiri = findViewById(R.id.lnr_master_tampak_samping_kiri);
        LinearLayout lnr_master_area_engine = findViewById(R.id.lnr_master_area_engine);
        LinearLayout lnr_master_area_transmisi = findViewById(R.id.lnr_master_area_transmisi);
        LinearLayout lnr_master_area_kabin = findViewById(R.id.lnr_master_area_kabin);
        LinearLayout lnr_master_area_battery = findViewById(R.id.lnr_master_area_battery);
        LinearLayout lnr_master_attachment_1 = findViewById(R.id.lnr_master_attachment_1);
        LinearLayout lnr_master_attachment_2 = findViewById(R.id.lnr_master_attachment_2);
        LinearLayout lnr_master_uc_tyre_pos_1 = findViewById(R.id.lnr_master_uc_tyre_pos_1);
        LinearLayout lnr_master_uc_tyre_pos_2 = findViewById(R.id.lnr_master_uc_tyre_pos_2);
        LinearLayout lnr_master_uc_tyre_pos_3 = findViewById(R.id.lnr_master_uc_tyre_pos_3);
        LinearLayout lnr_master_uc_tyre_pos_4 = findViewById(R.id.lnr_master_uc_tyre_pos_4);
        LinearLayout lnr_master_bucket_vessel = findViewById(R.id.lnr_master_bucket_vessel);

        // Unit captions, one per slot, in the same order as the 18 URL fields and image views.
        tvCnUnitHmDashboard = findViewById(R.id.tv_cn_unit_hm_dashboard);
        tvCnUnitLokasiUnitStandby1 = findViewById(R.id.tv_cn_unit_lokasi_unit_standby_1);
        tvCnUnitLokasiUnitStandby2 = findViewById(R.id.tv_cn_unit_lokasi_unit_standby_2);
        tvCnUnitTampakDepan = findViewById(R.id.tv_cn_unit_tampak_depan);
        tvCnUnitTampakBelakang = findViewById(R.id.tv_cn_unit_tampak_belakang);
        tvCnUnitTampakSamping = findViewById(R.id.tv_cn_unit_tampak_samping_kanan);
        tvCnUnitTampakSamping2 = findViewById(R.id.tv_cn_unit_tampak_samping_kiri);
        tvCnUnitAreaEngine = findViewById(R.id.tv_cn_unit_area_engine);
        tvCnUnitAreaTransmisi = findViewById(R.id.tv_cn_unit_area_transmisi);
        tvCnUnitAreaKabin = findViewById(R.id.tv_cn_unit_area_kabin);
        tvCnUnitAreaBattery = findViewById(R.id.tv_cn_unit_area_battery);
        tvCnUnitAttachment1 = findViewById(R.id.tv_cn_unit_attachment_1);
        tvCnUnitAttachment2 = findViewById(R.id.tv_cn_unit_attachment_2);
        tvCnUnitUcTyrePos1 = findViewById(R.id.tv_cn_unit_uc_tyre_pos_1);
        tvCnUnitUcTyrePos2 = findViewById(R.id.tv_cn_unit_uc_tyre_pos_2);
        tvCnUnitUcTyrePos3 = findViewById(R.id.tv_cn_unit_uc_tyre_pos_3);
        tvCnUnitUcTyrePos4 = findViewById(R.id.tv_cn_unit_uc_tyre_pos_4);
        tvCnUnitBucketVessel = findViewById(R.id.tv_cn_unit_bucket_vessel);

        // Unlike the other district captions, the dashboard one is a local variable, because it is
        // only needed for its setText call further down.
        TextView tvDstrctCodeHmDashboard = findViewById(R.id.tv_dstrct_code_hm_dashboard);
        tvDstrctCodeLokasiUnitStandby1 = findViewById(R.id.tv_dstrct_code_lokasi_unit_standby_1);
        tvDstrctCodeLokasiUnitStandby2 = findViewById(R.id.tv_dstrct_code_lokasi_unit_standby_2);
        tvDstrctCodeTampakDepan = findViewById(R.id.tv_dstrct_code_tampak_depan);
        tvDstrctCodeTampakBelakang = findViewById(R.id.tv_dstrct_code_tampak_belakang);
        tvDstrctCodeTampakSambingKanan = findViewById(R.id.tv_dstrct_code_tampak_samping_kanan);
        tvDstrctCodeTampakSambingKiri = findViewById(R.id.tv_dstrct_code_tampak_samping_kiri);
        tvDstrctCodeAreaEngine = findViewById(R.id.tv_dstrct_code_area_engine);
        tvDstrctCodeAreaTransmisi = findViewById(R.id.tv_dstrct_code_area_transmisi);
        tvDstrctCodeAreaKabin = findViewById(R.id.tv_dstrct_code_area_kabin);
        tvDstrctCodeAreaBattery = findViewById(R.id.tv_dstrct_code_area_battery);
        tvDstrctCodeAttachment1 = findViewById(R.id.tv_dstrct_code_attachment_1);
        tvDstrctCodeAttachment2 = findViewById(R.id.tv_dstrct_code_attachment_2);
        tvDstrctCodeUcTyrePos1 = findViewById(R.id.tv_dstrct_code_uc_tyre_pos_1);
        // Bound to the position-2 id even though the name says 3. The next line binds the
        // position-3 label to tvDstrctCodeUcTyrePos3b.
        tvDstrctCodeUcTyrePos3 = findViewById(R.id.tv_dstrct_code_uc_tyre_pos_2);
        tvDstrctCodeUcTyrePos3b = findViewById(R.id.tv_dstrct_code_uc_tyre_pos_3);
        tvDstrctCodeUcTyrePos4 = findViewById(R.id.tv_dstrct_code_uc_tyre_pos_4);
        tvDstrctCodeBucketVessel = findViewById(R.id.tv_dstrct_code_bucket_vessel);

        TextView tvStatusHmDashboard = findViewById(R.id.tv_status_hm_dashboard);
        TextView tvStatusLokasiUnitStandby1 = findViewById(R.id.tv_status_lokasi_unit_standby_1);
        TextView tvStatusLokasiUnitStandby2 = findViewById(R.id.tv_status_lokasi_unit_standby_2);
        TextView tvStatusTampakDepan = findViewById(R.id.tv_status_tampak_depan);
        TextView tvStatusTampakBelakang = findViewById(R.id.tv_status_tampak_belakang);
        TextView tvStatusTampakSambingKanan = findViewById(R.id.tv_status_tampak_samping_kanan);
        TextView tvStatusTampakSambingKiri = findViewById(R.id.tv_status_tampak_samping_kiri);
        TextView tvStatusAreaEngine = findViewById(R.id.tv_status_area_engine);
        TextView tvStatusAreaTransmisi = findViewById(R.id.tv_status_area_transmisi);
        TextView tvStatusAreaKabin = findViewById(R.id.tv_status_area_kabin);
        TextView tvStatusAreaBattery = findViewById(R.id.tv_status_area_battery);
        TextView tvStatusAttachment1 = findViewById(R.id.tv_status_attachment_1);
        TextView tvStatusAttachment2 = findViewById(R.id.tv_status_attachment_2);
        TextView tvStatusUcTyrePos1 = findViewById(R.id.tv_status_uc_tyre_pos_1);
        TextView tvStatusUcTyrePos2 = findViewById(R.id.tv_status_uc_tyre_pos_2);
        TextView tvStatusUcTyrePos3 = findViewById(R.id.tv_status_uc_tyre_pos_3);
        TextView tvStatusUcTyrePos4 = findViewById(R.id.tv_status_uc_tyre_pos_4);
        TextView tvStatusBucketVessel = findViewById(R.id.tv_status_bucket_vessel);

        // Photo targets. Glide loads into or clears each of them from the callback, so all must be
        // bound before the first GetData.
        imgPhotoHmDashboard = findViewById(R.id.img_photo_hm_dashboard);
        imgPhotoLokasiUnitStandby1 = findViewById(R.id.img_photo_lokasi_unit_standby_1);
        imgPhotoLokasiUnitStandby2 = findViewById(R.id.img_photo_lokasi_unit_standby_2);
        imgPhotoTampakDepan = findViewById(R.id.img_photo_tampak_depan);
        imgPhotoTampakBelakang = findViewById(R.id.img_photo_tampak_belakang);
        imgPhotoTampakSambingKanan = findViewById(R.id.img_photo_tampak_samping_kanan);
        imgPhotoTampakSambingKiri = findViewById(R.id.img_photo_tampak_samping_kiri);
        imgPhotoAreaEngine = findViewById(R.id.img_photo_area_engine);
        imgPhotoAreaTransmisi = findViewById(R.id.img_photo_area_transmisi);
        imgPhotoAreaKabin = findViewById(R.id.img_photo_area_kabin);
        imgPhotoAreaBattery = findViewById(R.id.img_photo_area_battery);
        imgPhotoAttachment1 = findViewById(R.id.img_photo_attachment_1);
        imgPhotoAttachment2 = findViewById(R.id.img_photo_attachment_2);
        imgPhotoUcTyrePos1 = findViewById(R.id.img_photo_uc_tyre_pos_1);
        imgPhotoUcTyrePos2 = findViewById(R.id.img_photo_uc_tyre_pos_2);
        imgPhotoUcTyrePos3 = findViewById(R.id.img_photo_uc_tyre_pos_3);
        imgPhotoUcTyrePos4 = findViewById(R.id.img_photo_uc_tyre_pos_4);
        imgPhotoBucketVessel = findViewById(R.id.img_photo_bucket_vessel);


        // Captions are set only here, from the Intent values. Later refreshes change photos and
        // placeholders only, so the captions always show the unit this activity was launched with.
        tvCnUnitHmDashboard.setText(cnUnit);

        tvCnUnitLokasiUnitStandby1.setText(cnUnit);
        tvCnUnitLokasiUnitStandby2.setText(cnUnit);

        tvCnUnitTampakDepan.setText(cnUnit);
        tvCnUnitTampakBelakang.setText(cnUnit);
        tvCnUnitTampakSamping.setText(cnUnit);
        tvCnUnitTampakSamping2.setText(cnUnit);

        tvCnUnitAreaEngine.setText(cnUnit);
        tvCnUnitAreaTransmisi.setText(cnUnit);
        tvCnUnitAreaKabin.setText(cnUnit);
        tvCnUnitAreaBattery.setText(cnUnit);

        tvCnUnitAttachment1.setText(cnUnit);
        tvCnUnitAttachment2.setText(cnUnit);

        tvCnUnitUcTyrePos1.setText(cnUnit);
        tvCnUnitUcTyrePos2.setText(cnUnit);
        tvCnUnitUcTyrePos3.setText(cnUnit);
        tvCnUnitUcTyrePos4.setText(cnUnit);

        tvCnUnitBucketVessel.setText(cnUnit);


        // The same district code goes on every slot, including the tyre position-2 and position-3
        // labels held in tvDstrctCodeUcTyrePos3 and tvDstrctCodeUcTyrePos3b.
        tvDstrctCodeHmDashboard.setText(dstrctCode);
        tvDstrctCodeLokasiUnitStandby1.setText(dstrctCode);
        tvDstrctCodeLokasiUnitStandby2.setText(dstrctCode);

        tvDstrctCodeTampakDepan.setText(dstrctCode);
        tvDstrctCodeTampakBelakang.setText(dstrctCode);
        tvDstrctCodeTampakSambingKanan.setText(dstrctCode);
        tvDstrctCodeTampakSambingKiri.setText(dstrctCode);

        tvDstrctCodeAreaEngine.setText(dstrctCode);
        tvDstrctCodeAreaTransmisi.setText(dstrctCode);
        tvDstrctCodeAreaKabin.setText(dstrctCode);
        tvDstrctCodeAreaBattery.setText(dstrctCode);

        tvDstrctCodeAttachment1.setText(dstrctCode);
        tvDstrctCodeAttachment2.setText(dstrctCode);

        tvDstrctCodeUcTyrePos1.setText(dstrctCode);
        tvDstrctCodeUcTyrePos3.setText(dstrctCode);
        tvDstrctCodeUcTyrePos3b.setText(dstrctCode);
        tvDstrctCodeUcTyrePos4.setText(dstrctCode);

        tvDstrctCodeBucketVessel.setText(dstrctCode);


        // Placeholder layouts are bound before GetData can run, so the callback can toggle them.
        // Until the first successful response, each keeps the visibility set in the layout file.
        shmrfFotoHmDashboard = findViewById(R.id.shmrf_foto_hm_dashboard);

        shmrfFotoLokasiUnitStandby1 = findViewById(R.id.shmrf_foto_lokasi_unit_standby_1);
        shmrfFotoLokasiUnitStandby2 = findViewById(R.id.shmrf_foto_lokasi_unit_standby_2);

        shmrfFotoTampakDepan = findViewById(R.id.shmrf_foto_tampak_depan);

        shmrfFotoTampakBelakang = findViewById(R.id.shmrf_foto_tampak_belakang);

        shmrfFotoTampakSambingKanan = findViewById(R.id.shmrf_foto_tampak_samping_kanan);
        shmrfFotoTampakSambingKiri = findViewById(R.id.shmrf_foto_tampak_samping_kiri);

        shmrfFotoAreaEngine = findViewById(R.id.shmrf_foto_area_engine);
        shmrfFotoAreaTransmisi = findViewById(R.id.shmrf_foto_area_transmisi);

        shmrfFotoAreaKabin = findViewById(R.id.shmrf_foto_area_kabin);
        shmrfFotoAreaBattery = findViewById(R.id.shmrf_foto_area_battery);

        shmrfFotoAttachment1 = findViewById(R.id.shmrf_foto_attachment_1);
        shmrfFotoAttachment2 = findViewById(R.id.shmrf_foto_attachment_2);

        shmrfFotoUcTyrePos1 = findViewById(R.id.shmrf_foto_uc_tyre_pos_1);
        shmrfFotoUcTyrePos2 = findViewById(R.id.shmrf_foto_uc_tyre_pos_2);
        shmrfFotoUcTyrePos3 = findViewById(R.id.shmrf_foto_uc_tyre_pos_3);
        shmrfFotoUcTyrePos4 = findViewById(R.id.shmrf_foto_uc_tyre_pos_4);

        shmrfFotoBucketVessel = findViewById(R.id.shmrf_foto_bucket_vessel);

        // Retry repeats the whole fetch, starting from the loading state.
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetData();
            }
        });

        // The refresh spinner cycles through these four colour resources while it is shown.
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        // A pull starts GetData. The spinner that appears is turned off by whichever callback
        // branch completes the call.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetData();
            }
        });

        // Runs last in onCreate, after the views, captions and listeners are all in place.
        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();
    }

    /**
     * Up in the action bar finishes this activity instead of navigating to a declared parent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every item falls through to the superclass, including home after finish(), and the
        // superclass result is what gets returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Refetches each time the activity returns to the foreground, for example when coming back
     * from another screen. This is also the first fetch after onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Because of this call, any change to GetData also runs on every resume, not only on
        // explicit refreshes.
        GetData();
    }

    /**
     * Starts one asynchronous fetch of the unit's header record and updates the views from its
     * callback. Nothing cancels an earlier call still in flight. If a retry or pull overlaps a
     * running request, each response updates the views as it arrives, and the last one to arrive
     * decides what is shown.
     */
    public void GetData() {
        // Enters the loading state: the error panel goes away and the progress view appears.
        // rvMaster keeps whatever visibility it already had.
        failedConnect.setVisibility(View.GONE);
        prgsMaster.setVisibility(View.VISIBLE);

        // Sends the token stored under "token", or the empty string if none is stored, together
        // with cnUnit. enqueue returns immediately. Retrofit delivers the callback on the Android
        // main thread, which is why the callback can update views directly.
        ApiClient.getService()
                .getUnitStandbyHeader(preferences.getString("token", ""), cnUnit)
                .enqueue(new Callback<ClsGetSingleHeaderUnitStandby>() {
                    // Called for any HTTP response, error statuses included. isSuccessful
                    // separates 2xx codes from the rest.
                    @Override
                    public void onResponse(Call<ClsGetSingleHeaderUnitStandby> call, Response<ClsGetSingleHeaderUnitStandby> response) {
                        if (response.isSuccessful()) {
                            Log.d("GET MON UNIT", "SUKSES");

                            // For a 2xx response this is the parsed ClsGetSingleHeaderUnitStandby.
                            // Its status flag, not the HTTP code, decides between showing photos
                            // and showing the failure panel.
                            ClsGetSingleHeaderUnitStandby data = response.body();

                            if (data.getStatus()) {
                                ClsListGartaVex listData = data.getData();

                                // All 18 URL fields are replaced from this response before any
                                // view is touched, so every check below sees this response's
                                // values only.
                                imgHmDashboard = listData.getImg_hm_dashboard();
                                imgLokasiUnitStandby1 = listData.getImg_lokasi_unit_standby_1();
                                imgLokasiUnitStandby2 = listData.getImg_lokasi_unit_standby_2();
                                imgDepan = listData.getImg_depan();
                                imgBelakang = listData.getImg_belakang();
                                imgKanan = listData.getImg_kanan();
                                imgKiri = listData.getImg_kiri();
                                imgAreaEngine = listData.getImg_area_engine();
                                imgAreaTransmisi = listData.getImg_area_transmisi();
                                imgAreaKabin = listData.getImg_area_kabin();
                                imgAreaBattery = listData.getImg_area_battery();
                                imgAttachment1 = listData.getImg_attachment_1();
                                imgAttachment2 = listData.getImg_attachment_2();
                                imgUcTyrePos1 = listData.getImg_uc_tyre_pos_1();
                                imgUcTyrePos2 = listData.getImg_uc_tyre_pos_2();
                                imgUcTyrePos3 = listData.getImg_uc_tyre_pos_3();
                                imgUcTyrePos4 = listData.getImg_uc_tyre_pos_4();
                                imgBucketVessel = listData.getImg_bucket_vessel();


                                // The loading state ends before the photos are requested. Glide
                                // loads them asynchronously, so each slot fills in on its own
                                // afterwards.
                                rvMaster.setVisibility(View.VISIBLE);
                                prgsMaster.setVisibility(View.GONE);
                                swipeRefresh.setRefreshing(false);

                                // Each photo is loaded when a URL is present; otherwise its placeholder is shown
                                if (imgHmDashboard != null && !imgHmDashboard.isEmpty()) {
                                    // Glide.with(activity) ties the request to this activity's
                                    // lifecycle, so it is paused and cancelled along with the
                                    // activity. The placeholder is hidden at once, before the
                                    // image has actually arrived.
                                    Glide.with(ListImageGartaVexActivity.this).load(imgHmDashboard)
                                            .into(imgPhotoHmDashboard);
                                    shmrfFotoHmDashboard.setVisibility(View.GONE);
                                } else {
                                    // clear cancels any pending load into this view and removes
                                    // the image a previous refresh put there. Without it, a URL
                                    // that has become null or empty would leave an old photo
                                    // sitting beside the placeholder.
                                    Glide.with(ListImageGartaVexActivity.this).clear(imgPhotoHmDashboard);
                                    shmrfFotoHmDashboard.setVisibility(View.VISIBLE);
                                }

                                // Same rule for the first standby-location photo. The check treats
                                // null and empty alike, and either one shows the placeholder.
                                if (imgLokasiUnitStandby1 != null && !imgLokasiUnitStandby1.isEmpty()) {
                                    Glide.with(ListImageGartaVexActivity.this).load(imgLokasiUnitStandby1)
                                            .into(imgPhotoLokasiUnitStandby1);
                                    shmrfFotoLokasiUnitStandby1.setVisibility(View.GONE);
                                } else {
                                    Glide.with(ListImageGartaVexActivity.this).clear(imgPhotoLokasiUnitStandby1);
                                    shmrfFotoLokasiUnitStandby1.setVisibility(View.VISIBLE);
                                }

                                // Second standby-location photo, handled independently of the
                                // first: one slot can show a photo while the other shows its
                                // placeholder.
                                if (imgLokasiUnitStandby2 != null && !imgLokasiUnitStandby2.isEmpty()) {
                                    Glide.with(ListImageGartaVexActivity.this).load(imgLokasiUnitStandby2)
                                            .into(imgPhotoLokasiUnitStandby2);
                                    shmrfFotoLokasiUnitStandby2.setVisibility(View.GONE);
                                } else {
                                    Glide.with(ListImageGartaVexActivity.this).clear(imgPhotoLokasiUnitStandby2);
                                    shmrfFotoLokasiUnitStandby2.setVisibility(View.VISIBLE);
                                }


                                // Front view: imgDepan feeds imgPhotoTampakDepan and its
                                // placeholder shmrfFotoTampakDepan.
                                if (imgDepan != null && !imgDepan.isEmpty()) {
                                    Glide.with(ListImageGartaVexActivity.this).load(imgDepan)
                                            .into(imgPhotoTampakDepan);
                                    shmrfFotoTampakDepan.setVisibility(View.GONE);
                                } else {
                                    Glide.with(ListImageGartaVexActivity.this).clear(imgPhotoTampakDepan);
                                    shmrfFotoTampakDepan.setVisibility(View.VISIBLE);
                                }

                                // Rear view: imgBelakang feeds imgPhotoTampakBelakang.
                                if (imgBelakang != null && !imgBelakang.isEmpty()) {
                                    Glide.with(ListImageGartaVexActivity.this).load(imgBelakang)
                                            .into(imgPhotoTampakBelakang);
                                    shmrfFotoTampakBelakang.setVisibility(View.GONE);
                                } else {
                                    Glide.with(ListImageGartaVexActivity.this).clear(imgPhotoTampakBelakang);
                                    shmrfFotoTampakBelakang.setVisibility(View.VISIBLE);
                                }

                                // imgKanan feeds the right-side view here, and imgKiri feeds the
                                // left-side view below. The URL names differ from the view names,
                                // so this pairing must be kept by hand when slots are added or
                                // renamed.
                                if (imgKanan != null && !imgKanan.isEmpty()) {
                                    Glide.with(ListImageGartaVexActivity.this).load(imgKanan)
                                            .into(imgPhotoTampakSambingKanan);
                                    shmrfFotoTampakSambingKanan.setVisibility(View.GONE);
                                } else {
                                    Glide.with(ListImageGartaVexActivity.this).clear(imgPhotoTampakSambingKanan);
                                    shmrfFotoTampakSambingKanan.setVisibility(View.VISIBLE);
                                }

                                if (imgKiri != null && !imgKiri.isEmpty()) {
                                    Glide.with(ListImageGartaVexActivity.this).load(imgKiri)
                                            .into(imgPhotoTampakSambingKiri);
                                    shmrfFotoTampakSambingKiri.setVisibility(View.GONE);
                                } else {
                                    Glide.with(ListImageGartaVexActivity.this).clear(imgPhotoTampakSambingKiri);
                                    shmrfFotoTampakSambingKiri.setVisibility(View.VISIBLE);
                                }


                                // Engine-area photo. Like every other slot, its outcome depends
                                // only on its own URL and never on the others.
                                if (imgAreaEngine != null && !imgAreaEngine.isEmpty()) {
                                    Glide.with(ListImageGartaVexActivity.this).load(imgAreaEngine)
                                            .into(imgPhotoAreaEngine);
                                    shmrfFotoAreaEngine.setVisibility(View.GONE);
                                } else {
                                    Glide.with(ListImageGartaVexActivity.this).clear(imgPhotoAreaEngine);
                                    shmrfFotoAreaEngine.setVisibility(View.VISIBLE);
                                }

                                // Transmission-area photo, same load-or-placeholder pattern.
                                if (imgAreaTransmisi != null && !imgAreaTransmisi.isEmpty()) {
                                    Glide.with(ListImageGartaVexActivity.this).load(imgAreaTransmisi)
                                            .into(imgPhotoAreaTransmisi);
                                    shmrfFotoAreaTransmisi.setVisibility(View.GONE);
                                } else {
                                    Glide.with(ListImageGartaVexActivity.this).clear(imgPhotoAreaTransmisi);
                                    shmrfFotoAreaTransmisi.setVisibility(View.VISIBLE);
                                }


                                // Cabin-area photo, same load-or-placeholder pattern.
                                if (imgAreaKabin != null && !imgAreaKabin.isEmpty()) {
                                    Glide.with(ListImageGartaVexActivity.this).load(imgAreaKabin)
                                            .into(imgPhotoAreaKabin);
                                    shmrfFotoAreaKabin.setVisibility(View.GONE);
                                } else {
                                    Glide.with(ListImageGartaVexActivity.this).clear(imgPhotoAreaKabin);
                                    shmrfFotoAreaKabin.setVisibility(View.VISIBLE);
                                }

                                // Battery-area photo, same load-or-placeholder pattern.
                                if (imgAreaBattery != null && !imgAreaBattery.isEmpty()) {
                                    Glide.with(ListImageGartaVexActivity.this).load(imgAreaBattery)
                                            .into(imgPhotoAreaBattery);
                                    shmrfFotoAreaBattery.setVisibility(View.GONE);
                                } else {
                                    Glide.with(ListImageGartaVexActivity.this).clear(imgPhotoAreaBattery);
                                    shmrfFotoAreaBattery.setVisibility(View.VISIBLE);
                                }


                                // First attachment photo. An empty URL here shows only this slot's
                                // placeholder and does not affect attachment 2.
                                if (imgAttachment1 != null && !imgAttachment1.isEmpty()) {
                                    Glide.with(ListImageGartaVexActivity.this).load(imgAttachment1)
                                            .into(imgPhotoAttachment1);
                                    shmrfFotoAttachment1.setVisibility(View.GONE);
                                } else {
                                    Glide.with(ListImageGartaVexActivity.this).clear(imgPhotoAttachment1);
                                    shmrfFotoAttachment1.setVisibility(View.VISIBLE);
                                }

                                if (imgAttachment2 != null && !imgAttachment2.isEmpty()) {
                                    Glide.with(ListImageGartaVexActivity.this).load(imgAttachment2)
                                            .into(imgPhotoAttachment2);
                                    shmrfFotoAttachment2.setVisibility(View.GONE);
                                } else {
                                    Glide.with(ListImageGartaVexActivity.this).clear(imgPhotoAttachment2);
                                    shmrfFotoAttachment2.setVisibility(View.VISIBLE);
                                }


                                // The four tyre positions map one to one by number, from
                                // imgUcTyrePos1 to imgPhotoUcTyrePos1 through position 4.
                                if (imgUcTyrePos1 != null && !imgUcTyrePos1.isEmpty()) {
                                    Glide.with(ListImageGartaVexActivity.this).load(imgUcTyrePos1)
                                            .into(imgPhotoUcTyrePos1);
                                    shmrfFotoUcTyrePos1.setVisibility(View.GONE);
                                } else {
                                    Glide.with(ListImageGartaVexActivity.this).clear(imgPhotoUcTyrePos1);
                                    shmrfFotoUcTyrePos1.setVisibility(View.VISIBLE);
                                }

                                if (imgUcTyrePos2 != null && !imgUcTyrePos2.isEmpty()) {
                                    Glide.with(ListImageGartaVexActivity.this).load(imgUcTyrePos2)
                                            .into(imgPhotoUcTyrePos2);
                                    shmrfFotoUcTyrePos2.setVisibility(View.GONE);
                                } else {
                                    Glide.with(ListImageGartaVexActivity.this).clear(imgPhotoUcTyrePos2);
                                    shmrfFotoUcTyrePos2.setVisibility(View.VISIBLE);
                                }

                                if (imgUcTyrePos3 != null && !imgUcTyrePos3.isEmpty()) {
                                    Glide.with(ListImageGartaVexActivity.this).load(imgUcTyrePos3)
                                            .into(imgPhotoUcTyrePos3);
                                    shmrfFotoUcTyrePos3.setVisibility(View.GONE);
                                } else {
                                    Glide.with(ListImageGartaVexActivity.this).clear(imgPhotoUcTyrePos3);
                                    shmrfFotoUcTyrePos3.setVisibility(View.VISIBLE);
                                }

                                if (imgUcTyrePos4 != null && !imgUcTyrePos4.isEmpty()) {
                                    Glide.with(ListImageGartaVexActivity.this).load(imgUcTyrePos4)
                                            .into(imgPhotoUcTyrePos4);
                                    shmrfFotoUcTyrePos4.setVisibility(View.GONE);
                                } else {
                                    Glide.with(ListImageGartaVexActivity.this).clear(imgPhotoUcTyrePos4);
                                    shmrfFotoUcTyrePos4.setVisibility(View.VISIBLE);
                                }


                                // Bucket or vessel photo, the last of the 18 slots the callback
                                // handles.
                                if (imgBucketVessel != null && !imgBucketVessel.isEmpty()) {
                                    Glide.with(ListImageGartaVexActivity.this).load(imgBucketVessel)
                                            .into(imgPhotoBucketVessel);
                                    shmrfFotoBucketVessel.setVisibility(View.GONE);
                                } else {
                                    Glide.with(ListImageGartaVexActivity.this).clear(imgPhotoBucketVessel);
                                    shmrfFotoBucketVessel.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // The HTTP call succeeded but the status flag is false. The
                                // failure panel shows, and the URL fields and photos from any
                                // earlier success stay as they were.
                                failedConnect.setVisibility(View.VISIBLE);
                                prgsMaster.setVisibility(View.GONE);
                                swipeRefresh.setRefreshing(false);
                            }
                        } else {
                            // Non-2xx response. Only a fixed message is logged, without the status
                            // code or error body.
                            Log.d("GET MON UNIT", "RESPONSE FALSE");

                            // Same end state as the false-status branch: failure panel visible,
                            // progress hidden, spinner stopped.
                            failedConnect.setVisibility(View.VISIBLE);
                            prgsMaster.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);
                        }
                    }

                    // Called when no usable HTTP response was obtained, for example no network, a
                    // timeout, or a body that could not be converted.
                    @Override
                    public void onFailure(Call<ClsGetSingleHeaderUnitStandby> call, Throwable t) {
                        // String.valueOf turns a null message into "null", because Log.d throws
                        // when given a null message.
                        Log.d("GET MON UNIT", String.valueOf(t.getMessage()));

                        // Same end state as the other two failure paths. rvMaster and all photo
                        // slots are left untouched.
                        failedConnect.setVisibility(View.VISIBLE);
                        prgsMaster.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }
}
