/*
 * Shows the home screen for one profile. onCreate reads profileId and profileName from the intent,
 * saves them to the "opage" preferences as profileCDO and nameCDO, binds the views and calls
 * loadHome. loadHome sends getHome with the saved token and profileId. On success it fills a
 * banner carousel, the employee labels, three counters and a menu list, and loads the profile
 * picture from the first locally stored tbl_data_emp row. Failures show an error panel whose retry
 * button calls loadHome again, and a Handler-posted runnable auto-advances the banner until
 * onDestroy removes it.
 */
package com.calnovik.cdo.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.orm.SugarRecord;
import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.home.DataHomeResponse;
import com.calnovik.onepama.cdo.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.app.tbl_data_emp;

import app.adapter2.BannerAdapter;
import app.adapter2.MenuAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CdoMenuHome extends AppCompatActivity implements View.OnClickListener {
    public TextView
            closeText,
            divisionText,
            nameText,
            nrpText,
            taskListText,
            terbentukText,
            menuText,
            userTypeText,
            historyCloseText,
            historyTerbentukText,
            failedDescText,
            failedCodeText;

    public ViewPager2 bannerPager;
    public RecyclerView menuRecycler;
    public LinearLayout userButton, taskListLayout, closeLayout,
            progressLayout, failedLayout, noDataLayout, contentLayout;
    public Button retryButton;
    public ImageView profileImage, profileIcon, profileImage2, profileIcon2;

    public MenuAdapter menuAdapter;

    public String token, profileName;
    public int profileId = 0;

    public SharedPreferences prefs;
    public SecurePreferences securePrefs;

    public Handler handler = new Handler();
    public Runnable bannerRunnable;

    /**
     * The runnable is built here but dereferences bannerPager only when it runs. It is posted only
     * from the page callback that loadHome registers, which is after onCreate has bound the views.
     */
    public CdoMenuHome() {
        bannerRunnable = new Runnable() {
            @Override
            public void run() {
                // Selecting the next page fires onPageSelected, which schedules the following
                // advance, so the carousel keeps moving without a separate loop.
                bannerPager.setCurrentItem(bannerPager.getCurrentItem() + 1);
            }
        };
    }

    public tbl_data_emp employeeData;

    /**
     * Shows the progress panel and clears any earlier error before the request. Every callback
     * branch hides the progress panel again at the end, but only the success branch makes
     * contentLayout visible.
     */
    public void loadHome() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        // The token is read from preferences on each call and falls back to an empty string. Both
        // callbacks touch views directly, relying on Retrofit delivering them on the main thread
        // on Android.
        ApiCDO.getClient().getHome(prefs.getString("token", ""), profileId).enqueue(new Callback<DataHomeResponse>() {
            @Override
            public void onResponse(Call<DataHomeResponse> call, Response<DataHomeResponse> response) {
                // A null body leaves the content hidden and shows the error view with the HTTP
                // status code.
                if (response.body() == null) {
                    failedLayout.setVisibility(View.VISIBLE);
                    failedDescText.setText(getString(com.calnovik.onepama.R.string.failed_desc));
                    failedCodeText.setText("Error Code: " + response.code());
                }
                else if (response.body().getStatus()) {
                    bannerPager.setAdapter(new BannerAdapter(CdoMenuHome.this, bannerPager, response.body().getData_banner()));
                    // Turning off clipping and keeping three pages alive on each side lets
                    // neighbouring banners draw partly beside the current one.
                    bannerPager.setClipToPadding(false);
                    bannerPager.setClipChildren(false);
                    bannerPager.setOffscreenPageLimit(3);
                    // Child 0 of a ViewPager2 is its internal RecyclerView, so this removes the
                    // overscroll glow at the first and last banner.
                    bannerPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
                    CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
                    compositePageTransformer.addTransformer(new MarginPageTransformer(40));
                    compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
                        @Override
                        public void transformPage(View page, float position) {
                            // r is 1 for the centred page and 0 one page away. The height scale is
                            // therefore 1.0 in the centre, 0.925 at position 0.5 and 0.85 for a
                            // neighbour, with the 40 px margin above separating them.
                            float r = 1 - Math.abs(position);
                            page.setScaleY(0.85f + r * 0.15f);
                        }
                    });

                    bannerPager.setPageTransformer(compositePageTransformer);
                    // restart the banner auto-scroll timer whenever a page is selected
                    bannerPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            // Removing before posting keeps at most one advance pending, so a
                            // manual swipe restarts the 3000 ms countdown instead of adding a
                            // second timer.
                            handler.removeCallbacks(bannerRunnable);
                            handler.postDelayed(bannerRunnable, 3000);
                        }
                    });

                    nameText.setText(response.body().getData_employee().getNAME());
                    // A DIV_CODE of "ABC" is shown as "ABC DIVISION".
                    divisionText.setText(response.body().getData_employee().getDIV_CODE() + " DIVISION");
                    nrpText.setText(response.body().getData_employee().getNRP());

                    // String.valueOf makes the counters text, so setText never receives a bare
                    // int, which it would treat as a string resource id.
                    terbentukText.setText(String.valueOf(response.body().getData_sel().getSEL_TERBENTUK()));
                    closeText.setText(String.valueOf(response.body().getData_sel().getSEL_CLOSE()));
                    taskListText.setText(String.valueOf(response.body().getData_sel().getTASK_LIST()));

                    // Two or more menu entries are laid out as a two-column grid. Zero or one
                    // entry uses a single vertical column.
                    if (response.body().getData_menu().size() > 1) {
                        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(CdoMenuHome.this, 2, GridLayoutManager.VERTICAL, false);
                        menuRecycler.setLayoutManager(mLayoutManager);
                    } else {
                        menuRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                    }

                    // The profile id comes from the profileCDO value written in onCreate. apply
                    // updates the in-memory preferences at once, so it already matches profileId
                    // here.
                    menuAdapter = new MenuAdapter(CdoMenuHome.this, response.body().getData_menu(), prefs.getInt("profileCDO", 0));
                    menuRecycler.setAdapter(menuAdapter);

                    // The picture comes from the local Sugar table, not from the response. If the
                    // table is empty, the placeholder icons stay visible and both images stay
                    // unloaded.
                    List<tbl_data_emp> sellists = SugarRecord.listAll(tbl_data_emp.class);
                    if (sellists.size() > 0) {
                        employeeData = sellists.get(0);

                        Glide.with(CdoMenuHome.this).load(employeeData.getProfile_picture())
                                .centerCrop()
                                .signature(new ObjectKey(securePrefs.getString("sign_profile_picture")))
                                .into(profileImage);
                        profileIcon.setVisibility(View.GONE);

                        Glide.with(CdoMenuHome.this).load(employeeData.getProfile_picture())
                                .centerCrop()
                                .signature(new ObjectKey(securePrefs.getString("sign_profile_picture")))
                                .into(profileImage2);
                        profileIcon2.setVisibility(View.GONE);
                    }
                    contentLayout.setVisibility(View.VISIBLE);
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    failedDescText.setText(getString(com.calnovik.onepama.R.string.failed_desc));
                    failedCodeText.setText("Error Code: 500");
                }
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<DataHomeResponse> call, Throwable t) {
                Log.e("Cdo", "Error = " + t);
                failedLayout.setVisibility(View.VISIBLE);
                failedDescText.setText(getString(com.calnovik.onepama.R.string.failed_desc));
                // A transport failure, such as no connection or an unparsable body, gets its own
                // fixed label 522, distinct from the 500 used when the status is false.
                failedCodeText.setText("Error Code: 522");
                progressLayout.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dropping the pending advance stops the runnable from running against the pager after the
        // activity is destroyed.
        handler.removeCallbacks(bannerRunnable);
        super.onDestroy();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cdo_menu_home);

        // The extras must exist and carry profileId as a decimal string. A missing bundle or a
        // non-numeric value throws here and the screen never opens.
        profileId = Integer.parseInt(getIntent().getExtras().getString("profileId"));
        profileName = getIntent().getExtras().getString("profileName");
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        securePrefs = new SecurePreferences(this);

        employeeData = new tbl_data_emp();
        token = prefs.getString("token", "");
        Log.d("eda", "isi - " + profileId);
        // profileCDO and nameCDO are stored so that MenuAdapter, which receives profileCDO in
        // loadHome, sees the profile chosen for this screen.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("profileCDO", profileId);
        editor.putString("nameCDO", profileName);
        editor.apply();

        closeText = findViewById(R.id.tvClose);
        divisionText = findViewById(R.id.tvDivisi);
        nameText = findViewById(R.id.tvNama);
        nrpText = findViewById(R.id.tvNrp);
        taskListText = findViewById(R.id.tvTasklist);
        terbentukText = findViewById(R.id.tvTerbentuk);
        menuRecycler = findViewById(R.id.rvMenu);
        userButton = findViewById(R.id.btnUser);
        profileImage = findViewById(R.id.img_profile);
        profileIcon = findViewById(R.id.img_profile_icon);
        profileImage2 = findViewById(R.id.img_profile2);
        profileIcon2 = findViewById(R.id.img_profile_icon2);
        menuText = findViewById(R.id.tvMenu);
        bannerPager = findViewById(R.id.viewPaggerBanner);

        userButton.setOnClickListener(this);

        ImageView imgBanner = findViewById(R.id.imgBanner);

        userTypeText = findViewById(R.id.tvTipeUser);
        taskListLayout = findViewById(R.id.lTasklist);
        closeLayout = findViewById(R.id.lClose);
        TextView historyTasklistText = findViewById(R.id.tvHTerbentuk);
        historyCloseText = findViewById(R.id.tvHClose);
        historyTerbentukText = findViewById(R.id.tvHTerbentuk);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        failedDescText = findViewById(com.calnovik.onepama.R.id.tv_failed_desc);
        failedCodeText = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        contentLayout = findViewById(R.id.lShow);
        retryButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);

        menuRecycler.setHasFixedSize(true);

        userTypeText.setText(profileName);

        // Called only after every view it touches is bound. The retry listener registered below is
        // in place before any callback can show the error panel, because callbacks run later on
        // the main thread.
        loadHome();

        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor("#4472c4"));

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHome();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the user button is registered with this listener, and it closes the screen.
        if (v.getId() == R.id.btnUser) {
            finish();
        }
    }
}
