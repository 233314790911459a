/*
 * Home screen that fetches the signed-in user's profile with the stored token, shows it, and lets
 * the user open the register or result screens. onCreate binds the views and listeners, then calls
 * loadUserInfo. loadUserInfo switches to the progress panel and enqueues the request; its callback
 * then shows either the profile panel or the failure panel with an error code. The try-again
 * button runs the same load through retry, and the register menu forwards the shown profile text
 * to the next screen.
 */
package com.calnovik.mirivo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.util.ApiContainer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.mirivo.api.ServiceMirivo;
import com.calnovik.mirivo.model.ClsMirivo;
import com.calnovik.mirivo.model.ClsMirivoResponse;
import com.calnovik.onepama.mirivo.R;
import com.calnovik.onepama.helper.SecurePreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MirivoHome extends AppCompatActivity {

    public SecurePreferences securePrefs;
    public TextView nrpText, nameText, distrikText, positionText, failedCodeText;

    public CardView registerMenu, resultMenu;
    public LinearLayout progressLayout,masterLayout, failedLayout;
    public Button tryAgainButton;

    /**
     * SplitCompat.installActivity makes the code and resources of an on-demand installed module
     * usable in this activity, so the layout from this module's R can be inflated in onCreate.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("TAG", "onCreate: 1979908096");

        setContentView(R.layout.activity_mirivo_home);

        securePrefs = new SecurePreferences(this);
        nrpText                 = findViewById(R.id.txt_nrp);
        nameText                = findViewById(R.id.txt_nama);
        distrikText             = findViewById(R.id.txt_distrik);
        positionText            = findViewById(R.id.txt_posisi);
        failedCodeText          = findViewById(R.id.tv_failed_code);
        progressLayout          = findViewById(R.id.lnr_prgs_master);
        failedLayout            = findViewById(R.id.lnr_failed_connect);
        tryAgainButton          = findViewById(R.id.btn_try_again);

        masterLayout            = findViewById(R.id.lnr_master);

        registerMenu            = findViewById(R.id.menu_register);
        resultMenu              = findViewById(R.id.menu_result);


        // The three text views are read at click time, so the extras are whatever they show then,
        // which is the loaded profile after a successful load; the position is not passed on.
        registerMenu.setOnClickListener(v -> {
            Intent intent = new Intent(MirivoHome.this, MirivoRegister.class);
            intent.putExtra("nrp", nrpText.getText().toString());
            intent.putExtra("name", nameText.getText().toString());
            intent.putExtra("distrik", distrikText.getText().toString());
            startActivity(intent);
        });

        resultMenu.setOnClickListener(v -> {
            startActivity(new Intent(MirivoHome.this, MirivoResult.class));
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry(MirivoHome.this);
            }
        });

        loadUserInfo();
    }

    /**
     * Static helper used by the try-again button; it only reloads on the given instance.
     */
    public static void retry(MirivoHome home){
        home.loadUserInfo();
    }

    /**
     * Hides the profile and failure panels and shows progress before the asynchronous call, so a
     * retry starts from the same state as the first load. The token is read from secure
     * preferences under the key "token" and passed unchanged.
     */
    public final void loadUserInfo(){
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ServiceMirivo.getClientMirivo().GetUserInfo(securePrefs.getString("token"))
                .enqueue(new Callback<ClsMirivoResponse>() {
                    @Override
                    public void onResponse(Call<ClsMirivoResponse> call, Response<ClsMirivoResponse> response) {
                        ClsMirivoResponse clsMirivoResponse = response.body();
                        // A null body is handled as an HTTP-level failure and the raw response
                        // code is shown, while a body whose status is false shows the fixed code
                        // 500 instead.
                        if (clsMirivoResponse != null){
                            if (clsMirivoResponse.isStatus()){
                                failedLayout.setVisibility(View.GONE);
                                masterLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);

                                ClsMirivo.ClsMirivoUser user = response.body().getUserInfo();
                                nrpText.setText(user.getNrp());
                                nameText.setText(user.getName());
                                distrikText.setText(user.getDistrik());
                                positionText.setText(user.getPos_title());
                            } else {
                                failedLayout.setVisibility(View.VISIBLE);
                                masterLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                ApiContainer.setErrorCode(MirivoHome.this, 500, failedCodeText);
                            }
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                            masterLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            ApiContainer.setErrorCode(MirivoHome.this, response.raw().code(), failedCodeText);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsMirivoResponse> call, Throwable t) {
                        failedLayout.setVisibility(View.VISIBLE);
                        masterLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);

                        // No response reached the app, so the fixed code 522 is shown in place of
                        // an HTTP code.
                        ApiContainer.setErrorCode(MirivoHome.this, 522, failedCodeText);
                    }
                });

    }
}
