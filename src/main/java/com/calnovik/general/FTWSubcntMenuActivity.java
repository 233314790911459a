/*
 * Shows the subcontractor fit-to-work menu as a RecyclerView of nine fixed entries, and the tapped
 * position picks which screen to start. onCreate reads the token and username from the "opage"
 * preferences and fills the header from preferences and the first stored employee row. It then
 * sends four asynchronous requests: mandatory PHD, today's FTW status, fatigue status by NRP, and
 * the user's district and company. Responses write into shared fields such as ftwNewInterface and
 * districtCompany, so a tap made before a response arrives uses the field's default. The nested
 * RecyclerItemClickListener turns raw touch events into item clicks and long clicks.
 */
package com.calnovik.general;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.orm.SugarRecord;
import app.FatigueStatusCallback;
import app.FotoCallback;
import app.ui.list.MenuAdapter;
import app.util.ApiContainer;
import com.calnovik.general.model.ClsFTWSubconListKaryawan;
import com.calnovik.general.model.ClsMenuFTW;
import com.calnovik.general.model.ClsStatusFTWToday;
import com.calnovik.general.mtbu.ftw.activity.FTWCheckFatigueSubcont;
import com.calnovik.general.mtbu.ftw.activity.FTWFollowUpPrediksiSubcontPilihTanggal;
import com.calnovik.general.mtbu.ftw.activity.FTWSubconListPerusahaan;
import com.calnovik.general.mtbu.ftw.activity.FTWSubconListStatusFTW;
import com.calnovik.general.mtbu.ftw.activity.FTWSubconPrintout;
import com.calnovik.general.mtbu.ftw.activity.ReviewAbsensiGeofence;
import com.calnovik.general.mtbu.phd.activity.LoaderDataPHDNew;
import app.callbacks.ServerConfig;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.app.tbl_data_emp;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FTWSubcntMenuActivity extends AppCompatActivity {

    /**
     * The "opage" preferences; the "token" and "username" keys read from it are sent with every
     * request this screen makes.
     */
    public SharedPreferences prefs;
    public String token;
    /**
     * Entry order here sets the adapter positions that the click switch in onCreate matches by
     * number, so adding, removing or reordering an entry means changing both places together.
     */
    public final List<ClsMenuFTW> menuItems = new ArrayList<>();
    public TextView nameText, nrpText;
    public RelativeLayout failedConnectLayout, loadingLayout;
    public LinearLayout contentLayout;
    public RecyclerView menuRecycler;
    public MenuAdapter menuAdapter;
    public SecurePreferences securePrefs;
    public Calendar calendar;
    /**
     * Holds three yyyyMM strings for the three months before the current one, newest first, filled
     * once in onCreate.
     */
    public String[] monthPeriods;
    public TextView statusText;
    public RelativeLayout noDataLayout;
    public Button retryButton;
    public CircleImageView profileImage;
    public ImageView profileIcon;
    public Toolbar toolbar;
    /**
     * Compared against "ya" when the first entry is tapped; with that value the input screen is
     * blocked and the PHD prompt is shown instead.
     */
    public String phdFilled = "tidak";
    /**
     * Built as district + "_" + company by getCompany and stays null until that response arrives;
     * the follow-up dashboard entry passes it on as the "district" extra.
     */
    public String districtCompany;
    /**
     * Chooses between the two input screens for entry 0; false until loadFtwStatus gets a non-null
     * body that says otherwise.
     */
    public boolean ftwNewInterface;
    public SecurePreferences flagPrefs;
    public LinearLayout layer3Layout;
    public LinearLayout layer4Layout;
    /**
     * First row of the local tbl_data_emp table, set only when that table has at least one row.
     */
    public tbl_data_emp employee;

    /**
     * Puts the screen into its loading state, then asks for today's FTW status. An unsuccessful
     * response or a network failure swaps loading for the failed-connect layout. A successful
     * response with a non-null body shows the content and stores the interface flag. A successful
     * response with a null body leaves the loading layout visible.
     */
    public final void loadFtwStatus() {
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        ApiContainer.createFtwService().getStatusFtwTodayNew(
                prefs.getString("token", ""),
                prefs.getString("username", "")
        ).enqueue(new Callback<ClsStatusFTWToday>() {
            @Override
            public void onResponse(Call<ClsStatusFTWToday> call, Response<ClsStatusFTWToday> response) {
                if (!response.isSuccessful()) {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    return;
                }
                ClsStatusFTWToday body = response.body();
                if (body != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    try {
                        // Guarded so that an exception from reading the flag is only printed, and
                        // ftwNewInterface keeps its previous value.
                        ftwNewInterface = body.isFtw_new_interface();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsStatusFTWToday> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the user's profile with the stored token and keeps only district and company, joined
     * by an underscore. For example, district "D1" and company "C2" give "D1_C2". A failure shows
     * the failed-connect layout but does not touch the loading or content layouts.
     */
    public void getCompany() {
        ApiContainer.createAuthService().GetDataUser(prefs.getString("token", ""))
                .enqueue(new Callback<ClsFTWSubconListKaryawan>() {
            @Override
            public void onResponse(Call<ClsFTWSubconListKaryawan> call, Response<ClsFTWSubconListKaryawan> response) {
                if (response.isSuccessful()) {
                    ClsFTWSubconListKaryawan body = response.body();
                    if (body != null) {
                        try {
                            districtCompany = body.getDistrict() + "_" + body.getCompany();
                        } catch (Exception e) {
                            // Any exception while building the string is rethrown unchecked on the
                            // callback thread instead of being swallowed.
                            throw new RuntimeException(e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsFTWSubconListKaryawan> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layer_ftwmenu_second);
        setTitle("FTW Online Subcont");
        // The token and username used by every request below come from here; a missing key yields
        // an empty string rather than null.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        securePrefs = new SecurePreferences(this);
        token = prefs.getString("token", "");
        prefs.getString("district", "");
        prefs.getString("pid_user", "");
        // A second SecurePreferences handle; besides the flag below, it also supplies the Glide
        // signature key for the profile picture.
        flagPrefs = new SecurePreferences(this);
        flagPrefs.putBoolean2("from_ftw", true);

        // The response is handled by FotoCallback, which is given this activity.
        ApiContainer.createAuthService().getMandatoryPHD(prefs.getString("token", "")).enqueue(new FotoCallback(this));

        failedConnectLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        contentLayout = findViewById(R.id.kontenLayout);
        menuRecycler = findViewById(R.id.menuftw);
        // The adapter wraps the same list that is filled further down, so the notifyDataSetChanged
        // call after the entries are added is what makes them appear.
        menuAdapter = new MenuAdapter(menuItems);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        menuRecycler.setLayoutManager(layoutManager);
        menuRecycler.setItemAnimator(new DefaultItemAnimator());
        menuRecycler.setAdapter(menuAdapter);

        nameText = findViewById(R.id.txt_r_nama);
        nrpText = findViewById(R.id.txt_r_nrp);
        TextView locationText = findViewById(R.id.txtLokasi);
        TextView fleetText = findViewById(R.id.txtFleet);
        TextView unitText = findViewById(R.id.txtUnit);
        statusText = findViewById(R.id.txtStatusFtg);
        TextView timeText = findViewById(R.id.txtJamFtg);
        noDataLayout = findViewById(R.id.no_data);
        retryButton = findViewById(R.id.btn_try_again);
        calendar = Calendar.getInstance();
        profileImage = findViewById(R.id.cv_profile);
        profileIcon = findViewById(R.id.img_profile_icon);
        toolbar = findViewById(R.id.toolbar);

        toolbar.setTitle("FTW Online Subcount");

        getWindow().setStatusBarColor(Color.parseColor("#4372c6"));

        layer3Layout = findViewById(R.id.layer3);
        layer4Layout = findViewById(R.id.layer4);

        // Both layers start hidden.
        layer3Layout.setVisibility(View.GONE);
        layer4Layout.setVisibility(View.GONE);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM", Locale.US);
        format.format(calendar.getTime());

        // The calendar is moved back one month before each slot is formatted, so slot 0 is the
        // previous month, and it ends three months before today. Calendar.add carries across year
        // boundaries; stepping back from January gives December of the year before.
        monthPeriods = new String[3];

        calendar.add(Calendar.MONTH, -1);
        monthPeriods[0] = format.format(calendar.getTime());
        calendar.add(Calendar.MONTH, -1);

        monthPeriods[1] = format.format(calendar.getTime());

        calendar.add(Calendar.MONTH, -1);

        monthPeriods[2] = format.format(calendar.getTime());

        // The listener's positions are adapter positions. A touch that resolves to
        // RecyclerView.NO_POSITION (-1) falls into the default branch and does nothing.
        menuRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), menuRecycler,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (position) {
                            case 0: {
                                // With phdFilled set to "ya", the dialog's OK opens the PHD loader
                                // and Cancel closes this menu, so the input screen is not reached
                                // from this tap.
                                if (phdFilled.equals("ya")) {
                                    showInfoDialog("Pastikan anda mengisi PHD terlebih dahulu!");
                                    break;
                                }
                                Intent intent;
                                // Both targets are named by string rather than by class reference,
                                // so a renamed or moved activity fails only when the intent is
                                // started.
                                if (ftwNewInterface) {
                                    intent = new Intent().setClassName(FTWSubcntMenuActivity.this, "com.calnovik.general.mtbu.ftw.activity.FTWSubconInputFTWV2");
                                } else {
                                    intent = new Intent().setClassName(FTWSubcntMenuActivity.this, "com.calnovik.general.mtbu.ftw.activity.FTWSubconInputFTW");
                                }
                                intent.putExtra("header", "Input Fit To Work");
                                startActivity(intent);
                                break;
                            }
                            case 1: {
                                Intent intent = new Intent(FTWSubcntMenuActivity.this, FTWSubconPrintout.class);
                                intent.putExtra("header", "FTW");
                                // The NRP is taken from the header text, which onCreate set from
                                // the stored username.
                                intent.putExtra("nrp", nrpText.getText().toString());
                                startActivity(intent);
                                break;
                            }
                            case 2: {
                                Intent intent = new Intent(FTWSubcntMenuActivity.this, FTWSubconListPerusahaan.class);
                                intent.putExtra("header", "Pilih Perusahaan");
                                startActivity(intent);
                                break;
                            }
                            case 3: {
                                Intent intent = new Intent(FTWSubcntMenuActivity.this, FTWSubconListStatusFTW.class);
                                intent.putExtra("header", "Status FTW");
                                startActivity(intent);
                                break;
                            }
                            case 4: {
                                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                                // The district query value is fixed, and the token is the one read
                                // when onCreate ran.
                                intent.putExtra("urls", ServerConfig.BASE_URL
                                        + "dashboardftwsite/FTWSubcontDashboard?district=MTBU&token=" + token);
                                intent.putExtra("header", "Achievement Input FTW");
                                startActivity(intent);
                                break;
                            }
                            case 5: {
                                Intent intent = new Intent(FTWSubcntMenuActivity.this, FTWCheckFatigueSubcont.class);
                                intent.putExtra("header", "Status FTW");
                                startActivity(intent);
                                break;
                            }
                            case 6: {
                                Intent intent = new Intent().setClassName(FTWSubcntMenuActivity.this, "com.calnovik.general.AbsenGeofencingSubcont");
                                intent.putExtra("header", "Absen Online");
                                startActivity(intent);
                                break;
                            }
                            case 7: {
                                Intent intent = new Intent(FTWSubcntMenuActivity.this, FTWFollowUpPrediksiSubcontPilihTanggal.class);
                                intent.putExtra("header", "Dashboard Follow Up Fatigue");
                                // Passes null when the tap comes before getCompany's response.
                                intent.putExtra("district", districtCompany);
                                startActivity(intent);
                                break;
                            }
                            case 8: {
                                Intent intent = new Intent(FTWSubcntMenuActivity.this, ReviewAbsensiGeofence.class);
                                intent.putExtra("header", "Review Absensi Geofence");
                                startActivity(intent);
                                break;
                            }
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                }));

        // These nine labels map, in order, to switch cases 0 through 8 above.
        menuItems.add(new ClsMenuFTW("FTW Input"));
        menuItems.add(new ClsMenuFTW("PrintOut"));
        menuItems.add(new ClsMenuFTW("Perusahaan"));
        menuItems.add(new ClsMenuFTW("Status FTW"));
        menuItems.add(new ClsMenuFTW("Achievement FTW"));
        menuItems.add(new ClsMenuFTW("Fatigue Check"));
        menuItems.add(new ClsMenuFTW("Absen Online"));
        menuItems.add(new ClsMenuFTW("Dashboard Follow Up Fatigue"));
        menuItems.add(new ClsMenuFTW("Review Absensi Geofence"));
        menuAdapter.notifyDataSetChanged();
        //ini pengecekan data employee di sugarORM
        List<tbl_data_emp> emp = SugarRecord.listAll(tbl_data_emp.class);
        if (emp.size() > 0) {
            employee = emp.get(0);
            profileImage.setVisibility(View.VISIBLE);
            profileIcon.setVisibility(View.GONE);
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            Glide.with(this)
                    .load(employee.getProfile_picture())
                    .placeholder(com.calnovik.onepama.R.color.white)
                    .error(com.calnovik.onepama.R.drawable.bg_circle_default_picture)
                    .circleCrop()
                    .signature(new ObjectKey(
                            flagPrefs.getString("sign_profile_picture")))
                    .into(profileImage);
        } else {
            profileImage.setVisibility(View.GONE);
            profileIcon.setVisibility(View.VISIBLE);
        }


        // The header is filled from preferences synchronously, so loading flips straight to
        // content; loadFtwStatus right after puts the screen back into its loading state until the
        // status request answers.
        failedConnectLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        String nrp = prefs.getString("username", "");
        String nama = securePrefs.getString("name");
        nameText.setText(nama);
        nrpText.setText(nrp);
        contentLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        loadFtwStatus();
        ApiContainer.createAuthService().getFtwSubcontStatusByNrp(prefs.getString("token", ""), prefs.getString("username", ""))
                .enqueue(new FatigueStatusCallback(this));

        getCompany();
        // Retry repeats only the company and FTW status requests; the mandatory PHD and fatigue
        // status requests are sent once, from onCreate.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCompany();
                loadFtwStatus();
            }
        });
    }

    /**
     * Shows a non-cancelable dialog with the given message, so it closes only through a button. OK
     * opens the PHD loader with header "FTW", and Cancel finishes this menu.
     */
    public void showInfoDialog(String messageText) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(messageText);
        dialog.setCancelable(false);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FTWSubcntMenuActivity.this, LoaderDataPHDNew.class);
                intent.putExtra("header", "FTW");
                startActivity(intent);
            }
        });
        dialog.setNegativeButton("Cancel", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        dialog.show();
    }

    /**
     * Adapts RecyclerView touch handling into item click callbacks, without taking the gesture
     * away from the list.
     */
    public static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        public interface OnItemClickListener {
            void onItemClick(View view, int position);

            void onLongItemClick(View view, int position);
        }

        public final OnItemClickListener itemClickListener;
        public final GestureDetector gestureDetector;

        public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
            this.itemClickListener = listener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true here makes the detector report true for a completed single
                    // tap, which is the condition onInterceptTouchEvent checks before firing
                    // onItemClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Long presses are delivered by the detector's own callback, not through
                    // onInterceptTouchEvent, so the child under the press is looked up again here.
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null && listener != null) {
                        int position = recyclerView.getChildAdapterPosition(childView);
                        listener.onLongItemClick(childView, position);
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null && itemClickListener != null && gestureDetector.onTouchEvent(e)) {
                int position = recyclerView.getChildAdapterPosition(childView);
                itemClickListener.onItemClick(childView, position);
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

}
