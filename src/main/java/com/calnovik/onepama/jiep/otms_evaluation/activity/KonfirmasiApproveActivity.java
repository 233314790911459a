/*
 * Shows a read-only confirmation of one evaluation and sends its approval. The intent carries
 * either an EEP record under "eep_object" or an EPP record under "epp_object". The data field
 * being non-null selects the EEP path, and otherwise the EPP path is used, both for filling the
 * screen and for choosing which approval endpoint to call. setData fills the views and tints one
 * to five star icons from the result label. The approve button calls submitApprove, which posts
 * the record's pid with the stored token. It then either finishes the activity after a success
 * message or offers a retry that repeats the whole submission.
 */
package com.calnovik.onepama.jiep.otms_evaluation.activity;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.otms_evaluation.model.BaseReturn;
import com.calnovik.onepama.jiep.otms_evaluation.model.modelEEPAprvTemp;
import com.calnovik.onepama.jiep.otms_evaluation.model.modelEPPAprvTemp;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class KonfirmasiApproveActivity extends AppCompatActivity {

    public TextView txv_nama,txv_training,txv_distrik,txv_predikat,txv_tanggal,txv_poin,txv_nama_gl;
    public ImageView bintang1,bintang2,bintang3,bintang4,bintang5,img_profile,img_profile_icon;
    public Button btn_approve;
    /**
     * EEP record; when it is non-null it takes priority over dataEPP in setData and submitApprove.
     */
    public modelEEPAprvTemp data;
    /**
     * EPP record; it is used only when data is null, so it must then be present or setData throws
     * NullPointerException.
     */
    public modelEPPAprvTemp dataEPP;
    public EditText edt_saran;
    public SecurePreferences preferences;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Lets this activity load code and resources from feature modules installed on demand
        // through Play Core split install.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konfirmasi_approve);

        setupActionBar();
        // Holds the "token" value that submitApprove sends with each approval call.
        preferences = new SecurePreferences(this);

        data = (modelEEPAprvTemp) getIntent().getSerializableExtra("eep_object");
        dataEPP = (modelEPPAprvTemp) getIntent().getSerializableExtra("epp_object");

        txv_nama = findViewById(R.id.txv_nama);
        txv_tanggal = findViewById(R.id.txv_tanggal);
        txv_poin = findViewById(R.id.txv_poin);
        txv_nama_gl = findViewById(R.id.txv_nama_gl);
        txv_training = findViewById(R.id.txv_training);
        txv_distrik = findViewById(R.id.txv_distrik);
        txv_predikat = findViewById(R.id.txv_predikat);
        txv_poin = findViewById(R.id.txv_poin);
        txv_training = findViewById(R.id.txv_training);

        bintang1 = findViewById(R.id.bintang1);
        bintang2 = findViewById(R.id.bintang2);
        bintang3 = findViewById(R.id.bintang3);
        bintang4 = findViewById(R.id.bintang4);
        bintang5 = findViewById(R.id.bintang5);

        img_profile = findViewById(R.id.img_profile);
        img_profile_icon = findViewById(R.id.img_profile_icon);

        btn_approve = findViewById(R.id.btn_approve);
        edt_saran = findViewById(R.id.edt_saran);

        // Approval is triggered only from this button or from the retry dialogs, which call
        // submitApprove again.
        btn_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitApprove();
            }
        });

        // Runs after every view is found, because setData writes into all of them.
        setData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupActionBar(){
        // Enables the up arrow. The title is chosen from data as it stands when this method runs:
        // the EEP title when data is non-null, otherwise the EPP title.
        final ActionBar actionBar = this.getSupportActionBar();

        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

            if (data != null){
                actionBar.setTitle("Konfirmasi Approve EEP");
            }else{
                actionBar.setTitle("Konfirmasi Approve EPP");
            }

        }
    }

    private void setData(){
        if (data != null){
            // TextUtils.isEmpty treats null as empty. A non-empty picture URL is loaded by Glide
            // with a cross-fade and the placeholder icon is hidden; otherwise only the icon is
            // made visible and img_profile keeps its layout visibility.
            if (!TextUtils.isEmpty(data.getProfile_picture())){
                img_profile.setVisibility(View.VISIBLE);
                img_profile_icon.setVisibility(View.GONE);

                RequestBuilder<Drawable> imgBuilder = Glide.with(this)
                        .load(data.getProfile_picture());
                imgBuilder.transition(DrawableTransitionOptions.withCrossFade());
                imgBuilder.into(img_profile);

            }else{
                img_profile_icon.setVisibility(View.VISIBLE);
            }

            txv_distrik.setText(data.getDistrict());
            txv_nama.setText(data.getNAMA());
            txv_training.setText(data.getTRAINING_NAME());
            txv_nama_gl.setText(data.getNRP_GL());

            // Keeps the first ten characters of the date string; a string shorter than ten
            // characters throws StringIndexOutOfBoundsException.
            txv_tanggal.setText(data.getTGL_ACTUAL_EEP().substring(0,10));
            // The total is numeric and is converted with String.valueOf before display; for
            // example, 85 shows as "85".
            txv_poin.setText(String.valueOf(data.getGRAND_TOTAL_EEP()));
            txv_predikat.setText(data.getPREDIKAT());
            edt_saran.setText(data.getSARAN());

            // The label is compared case-insensitively to set how many stars are tinted blue with
            // SRC_ATOP: "Efektif" tints 5, "Cukup Efektif" tints 3, "Kurang Efektif" tints 2, and
            // any other label leaves all five untinted.
            if (data.getPREDIKAT().equalsIgnoreCase("Efektif")){
                bintang1.setColorFilter(ViewUtils.resolveColor(bintang1, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
                bintang2.setColorFilter(ViewUtils.resolveColor(bintang1, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
                bintang3.setColorFilter(ViewUtils.resolveColor(bintang1, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
                bintang4.setColorFilter(ViewUtils.resolveColor(bintang1, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
                bintang5.setColorFilter(ViewUtils.resolveColor(bintang1, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
            }else if (data.getPREDIKAT().equalsIgnoreCase("Cukup Efektif")){
                bintang1.setColorFilter(ViewUtils.resolveColor(bintang1, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
                bintang2.setColorFilter(ViewUtils.resolveColor(bintang1, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
                bintang3.setColorFilter(ViewUtils.resolveColor(bintang1, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
            }else if (data.getPREDIKAT().equalsIgnoreCase("Kurang Efektif")){
                bintang1.setColorFilter(ViewUtils.resolveColor(bintang1, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
                bintang2.setColorFilter(ViewUtils.resolveColor(bintang1, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
            }
        }else {
            // Same layout as the EEP branch, but the values come from the EPP record and its
            // EPP-specific total and label getters.
            if (!TextUtils.isEmpty(dataEPP.getProfile_picture())){
                img_profile.setVisibility(View.VISIBLE);
                img_profile_icon.setVisibility(View.GONE);

                RequestBuilder<Drawable> imgBuilder = Glide.with(this)
                        .load(dataEPP.getProfile_picture());
                imgBuilder.transition(DrawableTransitionOptions.withCrossFade());
                imgBuilder.into(img_profile);

            }else{
                img_profile_icon.setVisibility(View.VISIBLE);
            }

            txv_distrik.setText(dataEPP.getDistrict());
            txv_nama.setText(dataEPP.getNAMA());
            txv_training.setText(dataEPP.getTRAINING_NAME());
            txv_nama_gl.setText(dataEPP.getNRP_GL());

            // The same ten-character cut as the EEP branch, applied to the EPP record's date
            // getter.
            txv_tanggal.setText(dataEPP.getTGL_ACTUAL_EEP().substring(0,10));
            txv_poin.setText(String.valueOf(dataEPP.getGRAND_TOTAL_EPP()));
            txv_predikat.setText(dataEPP.getPREDIKAT_EPP());
            edt_saran.setText(dataEPP.getSARAN());

            // The EPP label maps to a star count: "Sangat Kompeten" tints 5, "Kompeten" 4, "Cukup
            // Kompeten" 3, and any other label falls through to 2, so the EPP path always tints at
            // least two stars.
            if (dataEPP.getPREDIKAT_EPP().equalsIgnoreCase("Sangat Kompeten")){
                bintang1.setColorFilter(ViewUtils.resolveColor(bintang1, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
                bintang2.setColorFilter(ViewUtils.resolveColor(bintang2, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
                bintang3.setColorFilter(ViewUtils.resolveColor(bintang3, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
                bintang4.setColorFilter(ViewUtils.resolveColor(bintang4, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
                bintang5.setColorFilter(ViewUtils.resolveColor(bintang5, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
            }else if (dataEPP.getPREDIKAT_EPP().equalsIgnoreCase("Kompeten")){
                bintang1.setColorFilter(ViewUtils.resolveColor(bintang1, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
                bintang2.setColorFilter(ViewUtils.resolveColor(bintang2, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
                bintang3.setColorFilter(ViewUtils.resolveColor(bintang3, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
                bintang4.setColorFilter(ViewUtils.resolveColor(bintang4, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
            }else if (dataEPP.getPREDIKAT_EPP().equalsIgnoreCase("Cukup Kompeten")){
                bintang1.setColorFilter(ViewUtils.resolveColor(bintang1, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
                bintang2.setColorFilter(ViewUtils.resolveColor(bintang2, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
                bintang3.setColorFilter(ViewUtils.resolveColor(bintang3, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
            }else{
                bintang1.setColorFilter(ViewUtils.resolveColor(bintang1, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
                bintang2.setColorFilter(ViewUtils.resolveColor(bintang2, R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Request body for the approval call; it is reused across submissions and holds a single pid
     * per call.
     */
    public List<String> listData = new ArrayList<>();
    public void submitApprove(){
        // The progress dialog is held statically on DateFormatter, and both callbacks below
        // dismiss it from there.
        DateFormatter.showProgressDialog(this, getResources().getString(R.string.please_wait),getResources().getString(R.string.submit_data));
        // Cleared first so that a retry sends one pid instead of adding a second copy to the
        // previous list.
        listData.clear();

        Call<BaseReturn> call;
        // The same record choice as setData: the EEP endpoint with data's pid, otherwise the EPP
        // endpoint with dataEPP's pid.
        if (data != null){
            listData.add(data.getPid());
            call = DateFormatter.getOtmsApi().submitEepApproval(preferences.getString("token"),listData);
        }else {
            listData.add(dataEPP.getPid());
            call = DateFormatter.getOtmsApi().submitEppApproval(preferences.getString("token"),listData);
        }

        // Retrofit runs the request in the background and delivers either onFailure or onResponse,
        // on the main thread on Android, so the dialogs can be shown directly.
        call.enqueue(new Callback<BaseReturn>() {
            @Override
            public void onFailure(Call<BaseReturn> call, Throwable t) {
                // Any exception from dismissing, such as a null or already detached dialog, is
                // swallowed so the retry prompt still appears.
                try{
                    DateFormatter.progressDialog.dismiss();
                }catch (Exception e){}

                // A network or conversion failure offers a retry; confirming it calls
                // submitApprove again, which shows a new progress dialog and rebuilds the request.
                ApiContainer.showRetryCallback(KonfirmasiApproveActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        submitApprove();
                    }
                });
            }

            @Override
            public void onResponse(Call<BaseReturn> call, Response<BaseReturn> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                }catch (Exception e){}

                // Success needs both an HTTP 2xx code and a body whose status flag is true; a 2xx
                // response with a false status takes the retry path below.
                if (response.isSuccessful() && response.body().isStatus()){
                    // Shows the server's remarks text, and confirming the message closes this
                    // screen.
                    ApiContainer.showMessageWithCallback(KonfirmasiApproveActivity.this, "Info", response.body().remarks, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            finish();
                        }
                    });
                }else{
                    // Any unsuccessful HTTP code or false status is handled like a network
                    // failure, by offering to resend the same pid.
                    ApiContainer.showRetryCallback(KonfirmasiApproveActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            submitApprove();
                        }
                    });
                }

            }
        });

    }
}
