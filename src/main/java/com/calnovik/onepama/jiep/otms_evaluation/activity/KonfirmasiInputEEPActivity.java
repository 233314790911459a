/*
 * Shows a read-only summary of an EEP evaluation before it is sent, then submits it to the OTMS
 * API. onCreate reads the payload, the person and the profile picture from the launching Intent,
 * binds the views and, only when a payload is present, calls setData and wires the submit button.
 * setData fills the header, picks a star count and predicate text from the grand total, and that
 * predicate text is later copied into the payload by submitDataHeader. A successful submit
 * broadcasts "finish_activity", opens EEPListActivity and closes this screen; any failure offers a
 * retry that repeats the whole submit.
 */
package com.calnovik.onepama.jiep.otms_evaluation.activity;

import android.content.Context;
import android.content.Intent;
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

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.otms_evaluation.model.BaseReturn;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsSubmitEvaluasi;
import com.calnovik.onepama.jiep.otms_evaluation.model.modelEEPItem;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.play.core.splitcompat.SplitCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KonfirmasiInputEEPActivity extends AppCompatActivity {
    public SecurePreferences preferences;
    public TextView txv_distrik, txv_nama, txv_pelatihan, txv_start_end, txv_poin, txv_predikat;
    public Button btn_submit;
    public EditText edt_saran;
    /**
     * Submission payload deserialized from the "submitData" extra; when it is null, onCreate skips
     * setData and the submit listener, so the screen shows only the layout defaults.
     */
    public ClsSubmitEvaluasi data;
    public ImageView img_profile, img_profile_icon, bintang1, bintang2, bintang3, bintang4, bintang5;
    /**
     * Person shown in the header, read from the "dataPerson" extra and used only by setData for
     * the district, name and training texts.
     */
    public modelEEPItem dataPerson;
    /**
     * Profile picture string from the "profile_pic" extra, passed to Glide as is; null or empty
     * falls back to the placeholder icon.
     */
    public String p_strProfile;

    @Override
    public void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        // Installs split-install code and resources into this activity so it can run when
        // delivered as a dynamic feature module.
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konfirmasi_input_e_e_p);
        setupActionBar();
        preferences = new SecurePreferences(this);
        data = (ClsSubmitEvaluasi) getIntent().getSerializableExtra("submitData");
        dataPerson = (modelEEPItem) getIntent().getSerializableExtra("dataPerson");
        p_strProfile = getIntent().getStringExtra("profile_pic");

        txv_distrik = findViewById(R.id.txv_distrik);
        txv_nama = findViewById(R.id.txv_nama);
        txv_pelatihan = findViewById(R.id.txv_pelatihan);
        txv_start_end = findViewById(R.id.txv_start_end);
        btn_submit = findViewById(R.id.btn_submit);
        edt_saran = findViewById(R.id.edt_saran);
        txv_poin = findViewById(R.id.txv_poin);
        txv_predikat = findViewById(R.id.txv_predikat);
        img_profile = findViewById(R.id.img_profile);
        img_profile_icon = findViewById(R.id.img_profile_icon);
        bintang1 = findViewById(R.id.bintang1);
        bintang2 = findViewById(R.id.bintang2);
        bintang3 = findViewById(R.id.bintang3);
        bintang4 = findViewById(R.id.bintang4);
        bintang5 = findViewById(R.id.bintang5);

        // Both setData and the button listener dereference data, so they are attached only when
        // the payload arrived.
        if (data != null) {
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitDataHeader();
                }
            });

            // Must run before any submit, because submitDataHeader reads the predicate back from
            // txv_predikat, which only setData fills.
            setData();
        }
    }

    /**
     * Copies the person and header values into the views, loads the photo, then tints a number of
     * stars blue and sets the predicate from GRAND_TOTAL_EEP.
     */
    private void setData() {
        txv_distrik.setText(dataPerson.getDistrict());
        txv_nama.setText(dataPerson.getNama());
        txv_pelatihan.setText(dataPerson.getTraining_name());
        txv_start_end.setText(data.getHeaderEEP().getTGL_PLAN_EEP());
        txv_poin.setText(String.valueOf(data.getHeaderEEP().getGRAND_TOTAL_EEP()));

        if (!TextUtils.isEmpty(this.p_strProfile)) {
            img_profile.setVisibility(View.VISIBLE);
            img_profile_icon.setVisibility(View.GONE);
            // Loads the picture asynchronously with a cross-fade into img_profile, after the
            // fallback icon has been hidden.
            RequestBuilder<Drawable> request = Glide.with(this).load(this.p_strProfile);
            request.transition(DrawableTransitionOptions.withCrossFade());
            request.into(img_profile);
        } else {
            // Only the icon is made visible here; img_profile keeps whatever visibility the layout
            // gave it.
            img_profile_icon.setVisibility(View.VISIBLE);
        }

        // The grand total decides how many stars are highlighted and the predicate shown
        if (data.getHeaderEEP().getGRAND_TOTAL_EEP() >= 737) {
            // Reached for totals of 737 and up, e.g. 800 tints all five stars and shows "Efektif".
            // Every star's tint colour is resolved through bintang1's context.
            bintang1.setColorFilter(bintang1.getContext().getResources().getColor(R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
            bintang2.setColorFilter(bintang1.getContext().getResources().getColor(R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
            bintang3.setColorFilter(bintang1.getContext().getResources().getColor(R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
            bintang4.setColorFilter(bintang1.getContext().getResources().getColor(R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
            bintang5.setColorFilter(bintang1.getContext().getResources().getColor(R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
            txv_predikat.setText("Efektif");
        } else if (data.getHeaderEEP().getGRAND_TOTAL_EEP() == 736) {
            // Reached only for a total of exactly 736, which tints three stars and shows "Cukup
            // Efektif"; stars four and five stay untinted.
            bintang1.setColorFilter(bintang1.getContext().getResources().getColor(R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
            bintang2.setColorFilter(bintang1.getContext().getResources().getColor(R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
            bintang3.setColorFilter(bintang1.getContext().getResources().getColor(R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
            txv_predikat.setText("Cukup Efektif");
        } else if (data.getHeaderEEP().getGRAND_TOTAL_EEP() <= 735) {
            // Reached for totals of 735 and below, e.g. 700 tints two stars and shows "Kurang
            // Efektif".
            bintang1.setColorFilter(bintang1.getContext().getResources().getColor(R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
            bintang2.setColorFilter(bintang1.getContext().getResources().getColor(R.color.colorIconBlue), PorterDuff.Mode.SRC_ATOP);
            txv_predikat.setText("Kurang Efektif");
        } else {
            // Clears the predicate for a total that matches none of the branches above; an empty
            // predicate is then what gets submitted.
            txv_predikat.setText("");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action bar up arrow closes this screen and returns to whatever launched it.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void setupActionBar() {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Konfirmasi Input EEP");
        }
    }

    /**
     * Shows a progress dialog, writes the predicate and the user's suggestion into the payload,
     * and posts it with the stored token. Each retry calls this method again, so the current text
     * of both views is re-read on every attempt.
     */
    private void submitDataHeader() {
        DateFormatter.showProgressMessage(this,
                getResources().getString(R.string.please_wait),
                getResources().getString(R.string.submit_data));

        // The predicate comes from the displayed text, so it always matches the star rating the
        // user was shown.
        data.headerEEP.setPREDIKAT(txv_predikat.getText().toString());
        data.headerEEP.setSARAN(edt_saran.getText().toString());

        DateFormatter.getOtmsApi().submitEvaluasi(preferences.getString("token"), data)
                .enqueue(new Callback<BaseReturn>() {
                    @Override
                    public void onResponse(Call<BaseReturn> call, final Response<BaseReturn> response) {
                        try {
                            // The progress dialog is a shared static on DateFormatter; any
                            // exception from dismissing it is swallowed so the response still gets
                            // handled.
                            DateFormatter.progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                        // Success needs both an HTTP 2xx and the body's own status flag; otherwise
                        // the retry dialog is shown.
                        if (response.isSuccessful() && response.body().isStatus()) {
                            ApiContainer.showMessageWithCallback(KonfirmasiInputEEPActivity.this, "Info",
                                    response.body().remarks, new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog dialog) {
                                            // On confirming the server's message, listeners
                                            // registered for "finish_activity" are told to close,
                                            // a fresh EEPListActivity is opened, and this activity
                                            // finishes.
                                            Intent filter = new Intent("finish_activity");
                                            LocalBroadcastManager.getInstance(KonfirmasiInputEEPActivity.this).sendBroadcast(filter);
                                            startActivity(new Intent(KonfirmasiInputEEPActivity.this, EEPListActivity.class));
                                            finish();
                                        }
                                    });
                        } else {
                            ApiContainer.showRetryCallback(KonfirmasiInputEEPActivity.this,
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog dialog) {
                                            submitDataHeader();
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseReturn> call, Throwable t) {
                        try {
                            DateFormatter.progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                        ApiContainer.showRetryCallback(KonfirmasiInputEEPActivity.this,
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        submitDataHeader();
                                    }
                                });
                    }
                });
    }
}
