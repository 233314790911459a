/*
 * Runs at launch. It shows a splash image, starts background requests and then routes to the main
 * screen or a login screen. onCreate loads the image URL stored under "url_splash", then enqueues
 * two requests: a splash-image request handled by SplashImageCallback, and a getCompany request
 * keyed by the device's ANDROID_ID and handled by AddTahuClickListener. If
 * RootChecker.hasSession() is false and no interface that is up is named "tun0", a 3-second
 * countdown with a skip label runs, and either its end or a tap calls navigateNext; otherwise
 * navigateNext runs at once. navigateNext picks the destination from the stored token and the
 * "is_agincourt" flag, then finishes the splash so back does not return here.
 */
package com.calnovik.onepama;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.calnovik.onepama.helper.SecurePreferences;

import app.util.ApiContainer;
import app.callbacks.AddTahuClickListener;
import app.callbacks.SplashImageCallback;
import app.core.callbacks.slider.RootChecker;
import app.net.insecure.ApiService;
import app.net.insecure.ApiUrls;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Splashscreen extends AppCompatActivity {

    //CLASS VARIABLES
    public SecurePreferences securePreferences;

    //VIEWS
    public ImageView splashImage;
    public LinearLayout skipLayout;
    public TextView skipText;
    public RelativeLayout masterLayout;

    //COUNTDOWN
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        //---------STATUS BAR STYLE---------//
        // Apply changes
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23 (M); this call replaces the earlier flags
        // with dark icons plus full-screen layout.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }else{
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }else{
                // Below API 23 only the full-screen layout flag is set, so content still draws
                // under the transparent status bar.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        //---------END OF STATUS BAR STYLE---------//

        //INIT CLASS
        securePreferences = new SecurePreferences(this);

        //FIND ID
        splashImage = findViewById(R.id.img_splash);
        skipLayout = findViewById(R.id.lnr_skip);
        skipText = findViewById(R.id.tv_skip);
        masterLayout = findViewById(R.id.rlt_master);

        //INIT
        Glide.with(this)
                .load(ApiContainer.nullToBlank(securePreferences.getString("url_splash")))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(splashImage);

        //GET NEW SPLASH IMAGE
        ApiContainer.createCoreService()
                .getSplashscreens(securePreferences.getString("token"))
                .enqueue(new SplashImageCallback(Splashscreen.this));

        // ANDROID_ID is a per-device identifier string from the system settings provider; it is
        // the only argument sent to getCompany below.
        String androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // This single call gets its own Retrofit instance, aimed at ApiUrls.coreAzUrl, with a Gson
        // converter and an OkHttp client from createHttpClientBuilder(300).
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiUrls.coreAzUrl);
        OkHttpClient.Builder clientBuilder = ApiContainer.createHttpClientBuilder(300);
        builder.client(clientBuilder.build());
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();

        ApiService apiCall = retrofit.create(ApiService.class);

        // The response arrives asynchronously and may land after navigateNext has already finished
        // this activity.
        apiCall.getCompany(androidID)
                .enqueue(new AddTahuClickListener(Splashscreen.this));

        // The root check runs on the device itself; the company reply above only sets the
        // login-screen flag when it lands.
        if(!new RootChecker(Splashscreen.this).hasSession()){
            // Collects the names of every network interface that is up. If listing fails, the list
            // stays empty and the countdown path is taken.
            List<String> vpnList = new ArrayList<>();
            try{
                for(NetworkInterface networkList : Collections.list(NetworkInterface.getNetworkInterfaces())){
                    if(networkList.isUp())
                        vpnList.add(networkList.getName());
                }
            }catch (Exception ex){
                Log.i("VPN", "isVpnUsing Network List didn't received");
            }

            // tun0 is the usual name of a VPN tunnel interface on Android. When one is up, the
            // countdown and skip controls are bypassed and navigation happens at once.
            if (!vpnList.contains("tun0")) {
                //COUNTDOWN
                countDownTimer = new CountDownTimer(3000, 1000) {
                    // When the 3000 ms run out, proceed forwards to navigateNext.
                    @Override
                    public void onFinish() {
                        //ON FINISH
                        proceed(Splashscreen.this);
                    }

                    // Called every 1000 ms with the remaining milliseconds. The label is that
                    // value divided by 1000 (integer division) plus one, so 2999 ms gives 2 + 1 =
                    // 3, and the label counts 3, 2, 1.
                    @Override
                    public void onTick(long l) {
                        //ON TICK
                        skipText.setText(((l/1000)+1)+" | Skip");
                    }
                }.start();

                //LISTENER
                skipLayout.setOnClickListener(new View.OnClickListener() {
                    // The timer is cancelled before navigating, so onFinish cannot call
                    // navigateNext a second time after the tap.
                    @Override
                    public void onClick(View view) {
                        if(countDownTimer != null){countDownTimer.cancel();}
                        navigateNext();
                    }
                });

                // A tap anywhere on the root layout acts the same as the skip control.
                masterLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(countDownTimer != null){countDownTimer.cancel();}
                        navigateNext();
                    }
                });
            } else {
                navigateNext();
            }
        }else{
            // When hasSession() returns true, there is no countdown and navigation happens during
            // onCreate.
            navigateNext();
        }
    }

    /**
     * A non-empty "token" leads to MainActivity. Without a token, the boolean "is_agincourt"
     * chooses between LoginAgincourt and LoginNew. finish() removes the splash from the back
     * stack.
     */
    public final void navigateNext(){
        // TextUtils.isEmpty treats both null and "" as empty, so a missing token and a blank one
        // take the same login route.
        if(!TextUtils.isEmpty(securePreferences.getString("token"))){
            startActivity(new Intent(this, MainActivity.class));
        }else{
            if(securePreferences.getBoolean("is_agincourt")){
                startActivity(new Intent(this, LoginAgincourt.class));
            }else{
                startActivity(new Intent(this, LoginNew.class));
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onFinish from firing after the activity is gone, for example when
        // the user leaves during the countdown.
        if(countDownTimer != null){countDownTimer.cancel();}
        super.onDestroy();
    }

    /**
     * Static bridge used by the timer's onFinish; it only calls navigateNext on the given
     * activity.
     */
    public static void proceed(Splashscreen splashscreenStart){
        splashscreenStart.navigateNext();
    }
}
