/*
 * Acts as an agreement gate in front of CreateSuratJaminanRS. It loads the procedure text and a
 * picture from the API and lets the user continue only after ticking a checkbox. getData switches
 * among three layers: progress, connection failure and content. On success it fills the checkbox
 * label and the error remark from the response and loads the picture with Glide behind a shimmer
 * placeholder. Pressing create with the box ticked forwards the header to the form and finishes
 * this screen; otherwise a red snackbar shows the server's error remark. The try-again button
 * reruns getData.
 */
package com.calnovik.general.jiep.surat_jaminan_rs.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.SessionChecker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsProsedurGletter;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateSuratJaminanRSAgreement extends AppCompatActivity {

    public View rootView;
    public RelativeLayout prgsMaster, failedConnect;
    public LinearLayout lnrMaster;
    public ShimmerFrameLayout shmrfFoto;
    public ImageView imgInfo;
    public CheckBox cbAgree;
    public Button btnCreate, btnTryAgain;
    /**
     * remarksError is assigned only on the successful response path of getData; the snackbar in
     * the create listener shows whatever it holds when the button is pressed.
     */
    public String header,remarksError;
    public SessionChecker sessionChecker;
    public SharedPreferences sharedPreferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_surat_jaminan_rsagreement);

        // This "opage" store provides the token that getData sends with each request.
        sharedPreferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        Intent intent = getIntent();
        header = intent.getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        // bind ui
        rootView = findViewById(android.R.id.content);
        prgsMaster = findViewById(R.id.prgs_master);
        lnrMaster = findViewById(R.id.lnr_master);
        failedConnect = findViewById(R.id.failled_connect);
        shmrfFoto = findViewById(R.id.shmrf_foto);
        imgInfo = findViewById(R.id.img_info);
        cbAgree = findViewById(R.id.cb_agree);
        btnCreate = findViewById(R.id.btn_create);
        btnTryAgain = findViewById(R.id.btn_try_again);

        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();

        // The call is asynchronous; Retrofit delivers the callbacks on the main thread, so the
        // listeners below can update views directly.
        getData();

        imgInfo.layout(0,0,0,0);

        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cbAgree.isChecked())
                {
                    Intent intent = new Intent(CreateSuratJaminanRSAgreement.this, CreateSuratJaminanRS.class);
                    intent.putExtra("header", header);
                    startActivity(intent);
                    // Finishing here removes the agreement screen from the back stack, so Back
                    // from the form does not return to it.
                    finish();
                }else{
                    Snackbar snackbar = Snackbar.make(rootView, remarksError, Snackbar.LENGTH_LONG);
                    View sn = snackbar.getView();
                    // The snackbar text view is looked up by an id from the com.calnovik.onepama R
                    // class so its text can be recolored to white on the red background.
                    TextView tx = sn.findViewById(com.calnovik.onepama.R.id.snackbar_text);
                    tx.setTextColor(getResources().getColor(android.R.color.white));
                    sn.setBackgroundColor(getResources().getColor(R.color.merah));
                    snackbar.show();
                }
            }
        });

        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    /**
     * Resets the layers to the progress state before each request, so a retry from the failure
     * layer starts clean.
     */
    public final void getData() {
        prgsMaster.setVisibility(View.VISIBLE);
        failedConnect.setVisibility(View.GONE);
        lnrMaster.setVisibility(View.GONE);
        // A missing token falls back to "", which is still sent to the API.
        String token = sharedPreferences.getString("token","");
        ApiClient.getInstance().getProsedurGLetter(token)
                .enqueue(new Callback<ClsProsedurGletter>() {
                    @Override
                    public void onFailure(Call<ClsProsedurGletter> call, Throwable t) {
                        prgsMaster.setVisibility(View.GONE);
                        failedConnect.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(Call<ClsProsedurGletter> call, Response<ClsProsedurGletter> response) {
                        // A non-2xx response is handled exactly like a network failure, with the
                        // try-again layer shown.
                        if(response.isSuccessful())
                        {
                            ClsProsedurGletter clsProsedurGletter = response.body();
                            cbAgree.setText(clsProsedurGletter.getRemarks_cb());
                            remarksError = clsProsedurGletter.getRemarks_error();
                            prgsMaster.setVisibility(View.GONE);
                            lnrMaster.setVisibility(View.VISIBLE);
                            // The shimmer is shown while the picture loads. It is hidden once the
                            // picture is ready; on a failed load it only stops animating and stays
                            // visible.
                            shmrfFoto.setVisibility(View.VISIBLE);
                            RequestBuilder<Drawable> dr = Glide.with(CreateSuratJaminanRSAgreement.this)
                                    .load(clsProsedurGletter.getUrl_picture());
                            dr.listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    shmrfFoto.stopShimmer();
                                    // Returning false from either callback leaves Glide's default
                                    // handling in place, so it still sets the resource or the
                                    // error state on imgInfo.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    shmrfFoto.setVisibility(View.GONE);
                                    return false;
                                }
                            });
                            dr.into(imgInfo);
                        }else{
                            prgsMaster.setVisibility(View.GONE);
                            failedConnect.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the screen and still passes the item to super.
        if(item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
