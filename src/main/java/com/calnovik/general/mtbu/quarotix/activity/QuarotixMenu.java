/*
 * Builds the QUAROTIX main menu. onCreate binds each tile in activity_quarotix_menu to a click
 * listener, and most of those listeners start another activity. It also works out the three month
 * periods offered by the SIM slip tile and sends a privilege request. The slip tile opens a period
 * dialog. Picking a period sends an authenticated download request, and a successful reply opens
 * the returned URL in WebViewActivity. The token and username come from the "opage" shared
 * preferences, and the picked period is kept in a field so the asynchronous callback can title the
 * viewer.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.model.ClsFTWDownloadIPO;
import com.calnovik.general.mtbu.tcal.activity.TcalListAlatOld;
import com.calnovik.general.mtbu.tcal.activity.TcalListHistoryAlat;
import com.calnovik.general.mtbu.wos.activity.DashboardWO;
import com.calnovik.onepama.general.R;

import app.quarotix.callback.PrivilegeCallback;
import app.callbacks.ServerConfig;
import app.text.ViewUtils;
import app.util.ApiContainer;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Top QUAROTIX menu. Each tile opens its own screen, the SIM slip tile downloads a payroll-period
 * document, and the privilege request at the end of onCreate runs on every creation.
 */
public class QuarotixMenu extends AppCompatActivity {

    /**
     * Opened in onCreate on the application context; the slip request reads "token" and "username"
     * from it, and a missing key becomes an empty string.
     */
    public SharedPreferences preferences;
    /**
     * All of these are bound in onCreate before their listeners are set; validasiView is looked up
     * later than the rest, just before its own listener.
     */
    public View myJobGlView, myJobMechanicView, reportView, reviewView,
            listMekanikView, approveWoMechanicView, otherActivityView, simView, dashboardWoView, dashboardGlView,
            validasiView, mechanicPerformanceView, dashboardQualityTimeView, jobOfMechanicTodayView, slipSimView,
            certificationMekanikView;
    /**
     * Written when a period is tapped and read when the slip response arrives, so the viewer
     * header shows whichever period was picked last at that moment.
     */
    public String selectedPeriod;
    /**
     * After onCreate it points three months back rather than at the current time, because the
     * period setup moves it in place.
     */
    public Calendar calendar;
    /**
     * Three yyyyMM period labels, newest first, used both as the dialog's choices and as the
     * period sent with the slip request.
     */
    public String[] periods;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is null when the theme provides none; in that case the title setup is
        // skipped.
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null)
            ViewUtils.configureActionBarWithTitle(ab, true, true, "IM-QUAROTIX");
        // The layout must be inflated before the findViewById calls below, or they would find
        // nothing.
        setContentView(R.layout.activity_quarotix_menu);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        approveWoMechanicView = findViewById(R.id.rlt_approvewomechanic);
        myJobGlView = findViewById(R.id.rlt_my_job_gl);
        myJobMechanicView = findViewById(R.id.rlt_my_job_mechanic);
        otherActivityView = findViewById(R.id.rlt_other_activity);
        reportView = findViewById(R.id.rlt_report);
        listMekanikView = findViewById(R.id.rlt_list_mekanik);
        reviewView = findViewById(R.id.rlt_review);
        simView = findViewById(R.id.rlt_sim);
        dashboardWoView = findViewById(R.id.rlt_dashboard_wo);
        dashboardGlView = findViewById(R.id.rlt_dashboard_gl);
        mechanicPerformanceView = findViewById(R.id.rlt_mechanic_performance);
        dashboardQualityTimeView = findViewById(R.id.rlt_dashboard_quality_time);
        jobOfMechanicTodayView = findViewById(R.id.rlt_jobofmechanictoday);
        slipSimView = findViewById(R.id.rlt_slip_sim);
        certificationMekanikView = findViewById(R.id.rlt_list_certification_mekanik);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.US);
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMM", Locale.US);
        calendar = Calendar.getInstance();
        String date = sdf.format(calendar.getTime());

        // Each add moves the same calendar one more month back before it is formatted, so the
        // entries are the three months before the current one. Calendar rolls the year, so in a
        // March the entries are February, January and the previous December.
        periods = new String[3];
        // 3 PERIOD DARI BLN INI
        calendar.add(Calendar.MONTH, -1);
        periods[0] = ViewUtils.formatCalendar(calendar, sdfDate);
        calendar.add(Calendar.MONTH, -1);
        periods[1] = ViewUtils.formatCalendar(calendar, sdfDate);
        calendar.add(Calendar.MONTH, -1);
        periods[2] = ViewUtils.formatCalendar(calendar, sdfDate);

        myJobGlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuarotixMenu.this, QuarotixFormListWO.class));
            }
        });
        myJobMechanicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuarotixMenu.this, QuarotixFormListMechanicOrder.class));
            }
        });
        reviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuarotixMenu.this, QuarotixFormListReview.class));
            }
        });
        // Tile targets follow the view field, not its label: the other activity tile opens
        // TcalListAlatOld, and the report tile opens TcalListHistoryAlat.
        otherActivityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuarotixMenu.this, TcalListAlatOld.class));
            }
        });
        simView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuarotixMenu.this, QuarotixSimMenu.class));
            }
        });
        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuarotixMenu.this, TcalListHistoryAlat.class));
            }
        });
        listMekanikView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuarotixMenu.this, FormListMekanik.class));
            }
        });
        dashboardWoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuarotixMenu.this, DashboardWO.class));
            }
        });
        // The GL dashboard tile opens GLMenu rather than a dashboard screen of its own.
        dashboardGlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuarotixMenu.this, GLMenu.class));
            }
        });
        mechanicPerformanceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuarotixMenu.this, MechanicPerformance.class));
            }
        });
        dashboardQualityTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuarotixMenu.this, DashboardQualityTime2.class));
            }
        });
        jobOfMechanicTodayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuarotixMenu.this, FormJobOfMechanicToday.class));
            }
        });
        approveWoMechanicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuarotixMenu.this, QuarotixApproveWoMechanic.class));
            }
        });
        validasiView = findViewById(R.id.rlt_validasi);
        validasiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuarotixMenu.this, QuarotixFormListValidasiOrder.class));
            }
        });
        slipSimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built anew on every tap of the slip tile, so it always lists the
                // periods computed at creation.
                AlertDialog.Builder builder = new AlertDialog.Builder(QuarotixMenu.this, R.style.ProgressDialog);
                builder.setTitle("Pilih Periode Insentif");
                // Passing -1 leaves no item preselected; tapping an item sends the request at
                // once, with no confirm step.
                builder.setSingleChoiceItems(periods, -1, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedPeriod = periods[which];
                        // A fresh authenticated service is created for each pick, separate from
                        // the one used for the privilege request.
                        final ApiContainer.ApiService apiService = ApiContainer.createAuthService();
                        String vtoken = preferences.getString("token", "");
                        // Sends the token, the fixed string "MTBU", the picked period and the
                        // username. enqueue returns immediately, and Retrofit delivers the
                        // callback later on the main thread.
                        apiService.getSlipSimDownload(vtoken, "MTBU", periods[which], preferences.getString("username",""))
                                .enqueue(new Callback<ClsFTWDownloadIPO>() {
                            @Override
                            public void onResponse(Call<ClsFTWDownloadIPO> call, Response<ClsFTWDownloadIPO> response) {
                                // Only a 2xx response opens the viewer; any other status code, and
                                // onFailure, leave the menu as it is.
                                if (response.isSuccessful()) {
                                    ClsFTWDownloadIPO resp = response.body();
                                    // A null body makes getDownload_url throw inside this try, so
                                    // that case ends in the toast instead of a crash.
                                    try {
                                        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                                        // The viewer URL is docsViewerUrl with the returned
                                        // download URL appended unchanged.
                                        intent.putExtra("urls", ServerConfig.ApiUrls.docsViewerUrl + resp.getDownload_url());
                                        intent.putExtra("header", "Download Slip SIM Periode " + selectedPeriod);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Toast.makeText(QuarotixMenu.this, "Gagal membuka slip SIM", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ClsFTWDownloadIPO> call, Throwable t) {

                            }
                        });
                        // The dialog closes right after the request is queued, without waiting for
                        // the reply.
                        dialog.dismiss();
                    }
                });
                // Its only use is the Batal button below.
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                // The dialog's positive button (AlertParams' first button) is "Batal": it only closes the dialog;
                // no request is made.
                builder.setPositiveButton("Batal", dialogClickListener);
                builder.create().show();
            }
        });
        certificationMekanikView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuarotixMenu.this, QuarotixListCertificationMekanik.class));
            }
        });

        // LOad privillage
        final ApiContainer.ApiService apiService = ApiContainer.createAuthService();
        // This request is sent after every listener is set and is asynchronous, so the tiles
        // already respond to taps before its reply arrives. The reply is handled by
        // PrivilegeCallback, which receives this activity.
        String vtoken = preferences.getString("token", "");
        apiService.getQuarotixPrevillage(vtoken).enqueue(new PrivilegeCallback(QuarotixMenu.this));
    }
}
