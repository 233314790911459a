/*
 * Shows a QR image built from the "kode" extra and the "nama" extra as text, together with a
 * searchable list of ClsListMakan records and their count. The records are fetched with the stored
 * "token" and the "kode_asli" extra. GetData runs once at the end of onCreate and again each time
 * the refresh image is tapped, since the activity is that image's click listener. After every
 * successful HTTP response, even one with an empty or unreadable body, GetData sets countdown to
 * 10 and starts a new KantinCountdownTimer with this activity. The search watcher filters the
 * adapter the field holds at the time of each keystroke.
 */
package com.calnovik.onepama.indo.caroline.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.caroline.api.ServiceCaroline;
import com.calnovik.onepama.indo.caroline.model.ClsListMakan;

import com.google.common.collect.ImmutableMap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import app.auth.account.DateFormatter;
import app.caroline.adapter.MakanAdapter;
import app.caroline.callback.KantinCountdownTimer;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CarolineKantinActivity extends AppCompatActivity implements View.OnClickListener {

    public SecurePreferences securePreferences;
    public LinearLayout noDataLayout;
    public EditText searchEditText;
    public RecyclerView recyclerView;
    public LinearLayout failedConnectLayout;
    public LinearLayout progressLayout;
    public ImageView refreshImage;

    /**
     * Empty backing list for the adapter built in onCreate, before any response has arrived.
     */
    public List<ClsListMakan> items = new ArrayList<>();
    public MakanAdapter adapter;

    /**
     * Set to 10 just before each timer starts; 10 is the 10000 ms duration divided by the 1000 ms
     * interval passed to KantinCountdownTimer.
     */
    public int countdown;
    public TextView qrCodeText;
    public TextView countText;
    public ImageView backImage;
    public ImageView qrCodeImage;

    /**
     * Text encoded into the QR image; it passes through ApiContainer.nullToBlank before encoding.
     */
    public String code;
    public String name;
    /**
     * Sent with every request in GetData, so it must be read from the intent before GetData is
     * first called, as onCreate does.
     */
    public String originalCode;
    /**
     * Resets the screen to progress only, then enqueues the request; the views, countText and the
     * timer change only in the callback.
     */
    public void GetData(){
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // The "kode_asli" extra is sent exactly as it was read, without going through nullToBlank.
        Call<List<ClsListMakan>> call = ServiceCaroline.getClientCaroline().GetListMakan(securePreferences.getString("token"),originalCode);
        call.enqueue(new retrofit2.Callback<List<ClsListMakan>>() {
            @Override
            public void onResponse(Call<List<ClsListMakan>> call, Response<List<ClsListMakan>> response) {
                if(response.isSuccessful()){
                    try{
                        List<ClsListMakan> itemsId = response.body();
                        List<ClsListMakan> newList = new ArrayList<>();
                        // With 4 items the list is shown and countText reads "4". With 0 items
                        // countText is not touched and keeps its earlier value.
                        if(itemsId.size()>0){
                            Log.d("TesCar ","1");
                            adapter = new MakanAdapter(CarolineKantinActivity.this,itemsId);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            countText.setText(String.valueOf(itemsId.size()));
                            Log.d("TesCar ","2");

                        }else{
                            // recyclerView is already GONE from the reset, so hiding it here again
                            // changes nothing visible.
                            noDataLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        Log.d("TesCar ","3");
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    }catch(Exception e){
                        // A null body or any other exception while building the list shows
                        // failed-connect, but the timer below still starts.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                    // This sits outside the try, so every 2xx response reaches it. Non-2xx
                    // responses and onFailure never start a timer.
                    countdown = 10;
                    // Start Timer
                    KantinCountdownTimer initTimer = new KantinCountdownTimer(CarolineKantinActivity.this, 10000, 1000);
                    initTimer.start();
                }else{
                    // A non-2xx response shows failed-connect with no timer.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListMakan>> call, Throwable t) {
                // The request did not complete, so neither countText nor the timer is touched.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must follow super.attachBaseContext so the activity can use code and resources from
        // split install modules.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caroline_kantin);
        // Set before GetData runs at the end of onCreate, because the request needs the stored
        // "token".
        securePreferences = new SecurePreferences(CarolineKantinActivity.this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Makan");
        String date = DateFormatter.format(new Date(), "yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();

        noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);

        refreshImage =findViewById(R.id.img_refresh);
        // The activity itself handles clicks on this image, and onClick reloads the list.
        refreshImage.setOnClickListener(this);

        // Placeholder so the search watcher has an adapter before the first response replaces it.
        adapter = new MakanAdapter(CarolineKantinActivity.this, items);
        recyclerView = findViewById(R.id.rv_unit);
        LinearLayoutManager installerLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(installerLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);


        searchEditText = findViewById(R.id.edt_search);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // filteredList is read only once filtering has published its result.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Only no-data follows the filtered size; the list's own visibility is
                        // left as GetData set it.
                        if(adapter.filteredList.size()>0){
                            noDataLayout.setVisibility(View.GONE);
                        }else{
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Lets the layout extend behind the status bar while keeping the insets stable.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
        // setStatusBarColor below to take effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );
        // setSystemUiVisibility replaces the whole flag set, so after this line only
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN is in effect and LAYOUT_STABLE from above is dropped.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));


        // All three extras are read here, before any of them is used, and each may be null if the
        // caller did not supply it.
        code = getIntent().getStringExtra("kode");
        name = getIntent().getStringExtra("nama");
        originalCode = getIntent().getStringExtra("kode_asli");

        qrCodeText = findViewById(R.id.tv_qr_code);
        countText = findViewById(R.id.tv_count);
        qrCodeImage = findViewById(R.id.img_qr_code);

        backImage = findViewById(R.id.img_back);
        // name also passes through ApiContainer.nullToBlank before it is shown.
        qrCodeText.setText(ApiContainer.nullToBlank(name));

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        try {
            // Encodes a 400 by 400 matrix, and the margin hint of 0 means the writer adds no
            // quiet-zone border around the code.
            BitMatrix bitMatrix = new QRCodeWriter().encode(ApiContainer.nullToBlank(code), BarcodeFormat.QR_CODE, 400, 400, ImmutableMap.of(EncodeHintType.MARGIN, 0));
            // RGB_565 has no alpha channel, which is enough for a black and white image.
            Bitmap bmp = Bitmap.createBitmap(400, 400, Bitmap.Config.RGB_565);
            // Copies all 160000 cells one by one, black where the matrix bit is set and white
            // elsewhere.
            for (int x = 0; x < 400; x++) {
                for (int y = 0; y < 400; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x, y)? Color.BLACK:Color.WHITE);
                }
            }
            qrCodeImage.setImageBitmap(bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        GetData();
    }
    @Override
    public void onClick(View v) {
        GetData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up button closes the screen, and the item still goes on to super.
        if (id == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
