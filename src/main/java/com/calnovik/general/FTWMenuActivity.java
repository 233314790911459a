/*
 * Shows an employee's FTW status for today and a menu of FTW-related screens. onCreate wires the
 * views, precomputes the month lists for the IPO and overtime slip pickers, loads the profile
 * picture from the first local employee row, then calls loadStatus. loadStatus fetches today's
 * status from the server, fills the header fields and builds either the SIMPER or the non-SIMPER
 * menu into menuItems. MenuTouchListener turns taps on that list into screen launches or pickers,
 * using the title of the tapped entry and the fields loadStatus set: isFtwNewInterface, isSimper,
 * berlakuAwal, berlakuAkhir and fleetText.
 */
package com.calnovik.general;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import com.google.gson.Gson;
import com.orm.SugarRecord;
import com.orm.query.Select;
import com.calnovik.general.model.ClsMenuFTW;
import com.calnovik.general.model.ClsStatusFTWToday;
import com.calnovik.general.mtbu.ftw.activity.BelumFTW;
import com.calnovik.general.mtbu.ftw.activity.FTWSettinganToday;
import com.calnovik.general.mtbu.phd.activity.LoaderDataPHDNew;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.app.tbl_data_emp;
import com.calnovik.onepama.table.app.tbl_menu_home;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.list.MenuAdapter;
import app.util.ApiContainer;
import app.auth.account.ModuleLauncher;
import app.shared.general.IpoPeriodClickListener;
import app.shared.general.IpoCancelClickListener;
import app.shared.general.OvertimePeriodClickListener;
import app.shared.general.OvertimeCancelClickListener;
import app.shared.general.FtwMenuClickListener;
import app.shared.general.MandatoryPhdCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FTWMenuActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public SharedPreferences appPrefs;
    public SecurePreferences securePrefs;
    public RecyclerView menuRecycler;
    public RelativeLayout failedLayout, loadingLayout, noDataLayout;
    public LinearLayout contentLayout;
    public TextView nameText, nrpText, unitText, fleetText,
            lokasiText, statusText, jamFtgText, labelFirst, labelSecond, labelThird;
    public MenuAdapter menuAdapter;
    /**
     * Backing list for menuAdapter. The two build methods append to it and then call
     * notifyDataSetChanged, and the touch listener indexes it by adapter position, so its order
     * must match what is on screen.
     */
    public final List<ClsMenuFTW> menuItems = new ArrayList<>();
    public Calendar ipoCalendar, overtimeCalendar;
    /**
     * Period labels in yyyyMM form, filled once in onCreate: ipoPeriods holds the three months
     * before the current one, and overtimePeriods holds the current month and the three before it.
     */
    public String[] ipoPeriods, overtimePeriods;
    /**
     * Starts as "tidak". The FTW Input entry is blocked, with a prompt to fill in PHD first, only
     * when this equals "ya".
     */
    public String phdStatus = "tidak";
    /**
     * berlakuAwal and berlakuAkhir hold the validity dates from the last status response, reduced
     * to yyyy-MM-dd. They are only passed on as extras when FTW Input is opened.
     */
    public String berlakuAwal, berlakuAkhir, district;
    public String selectedPeriod;
    public Button retryButton;
    public CircleImageView profileImage;
    public ImageView profileIcon;
    public tbl_data_emp employee;
    /**
     * Both are set by loadStatus from the server response and read when FTW Input is tapped, so
     * they stay false until a status response has been bound.
     */
    public boolean isFtwNewInterface, isSimper;

    /**
     * Builds the screen, computes the period lists and profile picture, and starts the first
     * status load. The retry button repeats only the status load, not this setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layer_ftwmenu_second);
        setTitle("FTW Online");
        appPrefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String token = appPrefs.getString("token", "");
        district = appPrefs.getString("district", "");
        String pidUser = appPrefs.getString("pid_user", "");
        securePrefs = new SecurePreferences(this);
        securePrefs.putBoolean2("from_ftw", true);
        // The mandatory PHD request is sent only when the stored district contains "mtbu",
        // compared case-insensitively. The response goes to MandatoryPhdCallback, which is handed
        // this activity.
        if (district.toLowerCase().contains("mtbu")) {
            ApiContainer.createAuthService().getMandatoryPHD(appPrefs.getString("token", "")).enqueue(new MandatoryPhdCallback(this));
        }
        failedLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        contentLayout = findViewById(R.id.kontenLayout);
        menuRecycler = findViewById(R.id.menuftw);
        // The adapter is given menuItems while it is still empty. Entries appear only after
        // loadStatus succeeds and one of the build methods runs.
        menuAdapter = new MenuAdapter(menuItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        menuRecycler.setLayoutManager(layoutManager);
        menuRecycler.setItemAnimator(new DefaultItemAnimator());
        menuRecycler.setAdapter(menuAdapter);
        nameText = findViewById(R.id.txt_r_nama);
        nrpText = findViewById(R.id.txt_r_nrp);
        lokasiText = findViewById(R.id.txtLokasi);
        fleetText = findViewById(R.id.txtFleet);
        unitText = findViewById(R.id.txtUnit);
        statusText = findViewById(R.id.txtStatusFtg);
        jamFtgText = findViewById(R.id.txtJamFtg);
        noDataLayout = findViewById(R.id.no_data);
        ipoCalendar = Calendar.getInstance();
        overtimeCalendar = Calendar.getInstance();
        labelFirst = findViewById(R.id.txt_lokasi);
        labelSecond = findViewById(R.id.txt_fleet);
        labelThird = findViewById(R.id.txt_unit);
        retryButton = findViewById(R.id.btn_try_again);
        profileImage = findViewById(R.id.cv_profile);
        profileIcon = findViewById(R.id.img_profile_icon);
        toolbar = findViewById(R.id.toolbar);
        getWindow().setStatusBarColor(Color.parseColor("#4372c6"));

        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.US);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMM", Locale.US);
        String currentDate = sdf.format(ipoCalendar.getTime());
        String currentDate2 = sdf2.format(overtimeCalendar.getTime());
        // Calendar.add rolls the year over when needed, so a January start gives December of the
        // previous year as the first IPO period.
        ipoPeriods = new String[3];
        overtimePeriods = new String[4];
        // Each add moves the same calendar back one more month, so the three IPO entries are one,
        // two and three months back. ipoCalendar is left three months in the past after this.
        ipoCalendar.add(Calendar.MONTH, -1);
        ipoPeriods[0] = sdf.format(ipoCalendar.getTime());
        ipoCalendar.add(Calendar.MONTH, -1);
        ipoPeriods[1] = sdf.format(ipoCalendar.getTime());
        ipoCalendar.add(Calendar.MONTH, -1);
        ipoPeriods[2] = sdf.format(ipoCalendar.getTime());
        // Adding zero months leaves the calendar unchanged, which is why overtimePeriods[0] is the
        // current month. The next three entries step back one month at a time, like the IPO list.
        overtimeCalendar.add(Calendar.MONTH, 0);
        overtimePeriods[0] = sdf2.format(overtimeCalendar.getTime());
        overtimeCalendar.add(Calendar.MONTH, -1);
        overtimePeriods[1] = sdf2.format(overtimeCalendar.getTime());
        overtimeCalendar.add(Calendar.MONTH, -1);
        overtimePeriods[2] = sdf2.format(overtimeCalendar.getTime());
        overtimeCalendar.add(Calendar.MONTH, -1);
        overtimePeriods[3] = sdf2.format(overtimeCalendar.getTime());

        // The FtwMenuClickListener built from this activity is how MenuTouchListener later reaches
        // menuItems, phdStatus and the other fields.
        menuRecycler.addOnItemTouchListener(new MenuTouchListener(getApplicationContext(), menuRecycler, new FtwMenuClickListener(this)));
        // Only the first employee row is used. With no rows, the generic icon is shown in place of
        // the circular photo.
        List<tbl_data_emp> emp = SugarRecord.listAll(tbl_data_emp.class);
        if (emp.size() > 0) {
            employee = emp.get(0);
            profileImage.setVisibility(View.VISIBLE);
            profileIcon.setVisibility(View.GONE);
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            // The signature key comes from the stored "sign_profile_picture" value. Glide treats a
            // changed key as a new cache entry and reloads the picture, even when the URL is the
            // same.
            Glide.with(this)
                    .load(employee.getProfile_picture())
                    .placeholder(com.calnovik.onepama.R.color.white)
                    .error(com.calnovik.onepama.R.drawable.bg_circle_default_picture)
                    .circleCrop()
                    .signature(new ObjectKey(securePrefs.getString("sign_profile_picture")))
                    .into(profileImage);
        } else {
            profileImage.setVisibility(View.GONE);
            profileIcon.setVisibility(View.VISIBLE);
        }
        toolbar.setTitle("FTW Online");
        loadStatus();
        retryButton.setOnClickListener(v -> retry(this));
    }

    /**
     * Handler for the retry button on the failed layout. It just reruns loadStatus, which resets
     * the layouts to the loading state first.
     */
    public static void retry(FTWMenuActivity activity) {
        activity.loadStatus();
    }

    /**
     * Listens for touches on the menu RecyclerView and opens the screen or picker that matches the
     * tapped entry's title. A title with no case, such as the dashed separator, does nothing.
     */
    public static class MenuTouchListener implements RecyclerView.OnItemTouchListener {
        public final OnMenuClickListener listener;
        public final GestureDetector gestureDetector;

        public interface OnMenuClickListener {
        }

        public MenuTouchListener(Context context, RecyclerView recyclerView, OnMenuClickListener listener) {
            this.listener = listener;
            // onSingleTapUp returns true, so the detector reports a tap only when the finger
            // lifts. A press, drag or long press does not launch anything from
            // onInterceptTouchEvent.
            this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && listener != null) {
                        recyclerView.getChildAdapterPosition(child);
                    }
                }
            });
        }

        /**
         * Finds the child under the touch and, on a single tap, switches on that entry's title. It
         * always returns false, so the touch still reaches the RecyclerView for scrolling.
         */
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                int position = rv.getChildAdapterPosition(child);
                // The cast assumes the listener is an FtwMenuClickListener. Its activity field is
                // the source of the menu list and all the state that the cases below read.
                FtwMenuClickListener delegate = (FtwMenuClickListener) listener;
                String menuTitle = delegate.activity.menuItems.get(position).getTitle();
                Intent intent;
                switch (menuTitle) {
                    case "FTW Input": {
                        // When PHD is marked as pending, showInfoDialog is shown in place of the
                        // input screen. Both of that dialog's buttons close this menu.
                        if (delegate.activity.phdStatus.equals("ya")) {
                            delegate.activity.showInfoDialog("Pastikan anda mengisi PHD terlebih dahulu!");
                        } else {
                            if (delegate.activity.isFtwNewInterface) {
                                intent = new Intent().setClassName(delegate.activity.getApplicationContext(), "com.calnovik.general.mtbu.ftw.activity.FTWInputActivityV2");
                            } else {
                                intent = new Intent().setClassName(delegate.activity.getApplicationContext(), "com.calnovik.general.mtbu.ftw.activity.FTWInputActivity");
                            }
                            intent.putExtra("is_user_simper", delegate.activity.isSimper);
                            intent.putExtra("berlaku_awal", delegate.activity.berlakuAwal);
                            intent.putExtra("berlaku_akhir", delegate.activity.berlakuAkhir);
                            // The number from fleetText is sent as "no_simper". For SIMPER users,
                            // loadStatus relabels that row "No Simper" but still fills it from the
                            // response's fleet value.
                            intent.putExtra("no_simper", delegate.activity.fleetText.getText().toString());
                            delegate.activity.startActivity(intent);
                        }
                        break;
                    }
                    case "Printout": {
                        intent = new Intent().setClassName(delegate.activity, "com.calnovik.general.mtbu.ftw.activity.FormPrintoutFTW");
                        intent.putExtra("header", "Printout");
                        delegate.activity.startActivity(intent);
                        break;
                    }
                    case "Raport Operator": {
                        // ModuleLauncher gets a single descriptor string. Any exception is
                        // swallowed, so a failed launch leaves the user on the menu with no
                        // message.
                        try {
                            new ModuleLauncher(delegate.activity, "module:rapor_operator#com.calnovik.rapor_operator.activity.RaporOperatorIPO#header~Rapor Operator");
                        } catch (Exception ignored) {
                        }
                        break;
                    }
                    case "Printout FPT": {
                        intent = new Intent().setClassName(delegate.activity.getApplicationContext(), "com.calnovik.general.mtbu.ftw.activity.PrintoutFTW");
                        delegate.activity.startActivity(intent);
                        break;
                    }
                    case "Klasemen Harian Operator": {
                        intent = new Intent().setClassName(delegate.activity.getApplicationContext(), "com.calnovik.general.mtbu.fpt.activity.FPTGammifications");
                        delegate.activity.startActivity(intent);
                        break;
                    }
                    case "Follow Up Bandara": {
                        intent = new Intent(delegate.activity, FollowUpPrediksiBandaraMenu.class);
                        intent.putExtra("header", "Follow Up Bandara");
                        delegate.activity.startActivity(intent);
                        break;
                    }
                    case "List Status FTW": {
                        intent = new Intent().setClassName(delegate.activity, "com.calnovik.general.mtbu.ftw.activity.ReportResultFTW");
                        intent.putExtra("header", "FTW");
                        delegate.activity.startActivity(intent);
                        break;
                    }
                    case "List Belum Input": {
                        intent = new Intent(delegate.activity.getApplicationContext(), BelumFTW.class);
                        intent.putExtra("header", "Belum FTW");
                        delegate.activity.startActivity(intent);
                        break;
                    }
                    case "Download Slip IPO": {
                        AlertDialog.Builder builder = new AlertDialog.Builder(delegate.activity, R.style.ProgressDialog);
                        builder.setTitle("Pilih Periode IPO")
                                .setSingleChoiceItems(delegate.activity.ipoPeriods, -1, new IpoPeriodClickListener(delegate));
                        builder.setPositiveButton("Batal", new IpoCancelClickListener(delegate));
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        break;
                    }
                    case "Settingan Unit": {
                        intent = new Intent(delegate.activity.getApplicationContext(), FTWSettinganToday.class);
                        delegate.activity.startActivity(intent);
                        break;
                    }
                    case "Download Slip Overtime": {
                        AlertDialog.Builder builder = new AlertDialog.Builder(delegate.activity, R.style.ProgressDialog);
                        builder.setTitle("Pilih Periode SKL")
                                .setSingleChoiceItems(delegate.activity.overtimePeriods, -1, new OvertimePeriodClickListener(delegate));
                        builder.setPositiveButton("Batal", new OvertimeCancelClickListener(delegate));
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        break;
                    }
                }
            }
            return false;
        }

        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * Menu for SIMPER users: FTW Input, Printout, List Status FTW and List Belum Input, in that
     * order. It appends to menuItems and does not clear what is already there.
     */
    public static void buildSimperMenu(FTWMenuActivity activity) {
        ClsMenuFTW ftwInput = new ClsMenuFTW("FTW Input");
        activity.menuItems.add(ftwInput);
        ClsMenuFTW printout = new ClsMenuFTW("Printout");
        activity.menuItems.add(printout);
        ClsMenuFTW listStatus = new ClsMenuFTW("List Status FTW");
        activity.menuItems.add(listStatus);
        ClsMenuFTW listBelumInput = new ClsMenuFTW("List Belum Input");
        activity.menuItems.add(listBelumInput);
        activity.menuAdapter.notifyDataSetChanged();
    }


    /**
     * Menu for all other users. A Raport Operator entry sits after Printout only when the local
     * home-menu table allows it. A dashed separator entry splits the FTW screens from the download
     * and report entries.
     */
    public static void buildNonSimperMenu(FTWMenuActivity activity) {
        ClsMenuFTW ftwInput = new ClsMenuFTW("FTW Input");
        activity.menuItems.add(ftwInput);
        ClsMenuFTW printout = new ClsMenuFTW("Printout");
        activity.menuItems.add(printout);
        // The scan stops at the first row whose appl_name contains "Raport Operator", so the entry
        // is added at most once. An empty table leaves it out.
        List<tbl_menu_home> menus = new Select<>(tbl_menu_home.class).list();
        for (tbl_menu_home menu : menus) {
            if (menu.getAppl_name().contains("Raport Operator")) {
                ClsMenuFTW rapor = new ClsMenuFTW("Raport Operator");
                activity.menuItems.add(rapor);
                break;
            }
        }
        ClsMenuFTW listStatus = new ClsMenuFTW("List Status FTW");
        activity.menuItems.add(listStatus);
        ClsMenuFTW listBelumInput = new ClsMenuFTW("List Belum Input");
        activity.menuItems.add(listBelumInput);
        ClsMenuFTW settingan = new ClsMenuFTW("Settingan Unit");
        activity.menuItems.add(settingan);
        ClsMenuFTW separator = new ClsMenuFTW("---------------------");
        activity.menuItems.add(separator);
        ClsMenuFTW ipo = new ClsMenuFTW("Download Slip IPO");
        activity.menuItems.add(ipo);
        ClsMenuFTW overtime = new ClsMenuFTW("Download Slip Overtime");
        activity.menuItems.add(overtime);
        ClsMenuFTW klasemen = new ClsMenuFTW("Klasemen Harian Operator");
        activity.menuItems.add(klasemen);
        ClsMenuFTW printFpt = new ClsMenuFTW("Printout FPT");
        activity.menuItems.add(printFpt);
        ClsMenuFTW followUp = new ClsMenuFTW("Follow Up Bandara");
        activity.menuItems.add(followUp);
        activity.menuAdapter.notifyDataSetChanged();
        // Logs the full menu list as JSON under the "CekMenuFTW" tag.
        Log.d("CekMenuFTW", new Gson().toJson(activity.menuItems));
    }

    /**
     * Fetches today's FTW status for the stored token and pid_user and binds it to the screen. It
     * ends in exactly one of the content, no-data or failed layouts.
     */
    public final void loadStatus() {
        // Every call starts from the same state: only the loading layout is visible. This matters
        // when the call comes from the retry button after a failure.
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        String token = appPrefs.getString("token", "");
        String nrp = appPrefs.getString("pid_user", "");
        // Retrofit runs these callbacks on the main thread, so the views can be updated directly
        // inside them.
        ApiContainer.createAuthService().getStatusFtwTodayNew(token, nrp).enqueue(new Callback<ClsStatusFTWToday>() {
            public void onResponse(Call<ClsStatusFTWToday> call, Response<ClsStatusFTWToday> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        contentLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        try {
                            nameText.setText(response.body().getNama());
                            nrpText.setText(response.body().getNrp());
                            isFtwNewInterface = response.body().isFtw_new_interface();
                            // The status colour is applied only when the status is neither "-" nor
                            // empty; otherwise the layout's default background stays. A null
                            // status also keeps the default background.
                            if (response.body().getStatus_ftw() != null && !response.body().getStatus_ftw().equals("-") && !response.body().getStatus_ftw().equals("")) {
                                statusText.setBackgroundColor(Color.parseColor(ApiContainer.statusColor(response.body().getStatus_ftw())));
                                // When statusColor maps the status to "#F44336", the text colour
                                // is also changed to "#fcfffe". Any other colour keeps the
                                // layout's text colour.
                                if (ApiContainer.statusColor(response.body().getStatus_ftw()).equals("#F44336")) {
                                    statusText.setTextColor(Color.parseColor("#fcfffe"));
                                }
                            }
                            isSimper = response.body().isIs_user_simper();
                            // The SIMPER flag picks both the three header labels and which menu
                            // builder runs. The value views below are filled from the same fields
                            // either way.
                            if (response.body().isIs_user_simper()) {
                                labelFirst.setText("Unit");
                                labelSecond.setText("No Simper");
                                labelThird.setText("Berlaku Sampai");
                                buildSimperMenu(FTWMenuActivity.this);
                            } else {
                                labelFirst.setText("Lokasi");
                                labelSecond.setText("Fleet");
                                labelThird.setText("Unit");
                                buildNonSimperMenu(FTWMenuActivity.this);
                            }
                            String lokasi = response.body().getLokasi();
                            String unit = response.body().getUnit();
                            String status = response.body().getStatus_ftw();
                            String jamFtg = response.body().getJam_ftg();
                            String fleet = response.body().getFleet();
                            // Empty or null strings show as "-".
                            lokasiText.setText(lokasi == null || lokasi.equals("") ? "-" : lokasi);
                            unitText.setText(unit == null || unit.equals("") ? "-" : unit);
                            statusText.setText(status == null || status.equals("") ? "-" : status);
                            jamFtgText.setText(jamFtg == null || jamFtg.equals("") ? "-" : jamFtg);
                            fleetText.setText(fleet == null || fleet.equals("") ? "-" : fleet);
                            // Both validity dates are converted from the server's timestamp
                            // pattern to yyyy-MM-dd through ApiContainer.reformatDate. If either
                            // conversion throws, the catch below shows the failed layout.
                            berlakuAwal = ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "yyyy-MM-dd", response.body().getBerlaku_awal());
                            berlakuAkhir = ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "yyyy-MM-dd", response.body().getBerlaku_akhir());
                        } catch (Exception e) {
                            // Any other error while binding shows the failed layout, whose
                            // retryButton calls loadStatus again.
                            failedLayout.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // A successful response with an empty body shows the no-data layout. That
                        // layout has no retry button of its own in this code.
                        contentLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                    }
                } else {
                    // A non-2xx response and a network failure in onFailure end the same way: the
                    // failed layout with its retry button.
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsStatusFTWToday> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows a dialog that cannot be dismissed and whose buttons both close this activity. It is
     * used when PHD must be filled in before FTW input.
     */
    public void showInfoDialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialogBuilder = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialogBuilder.setTopColorRes(R.color.colorPrimary)
                .setIcon(R.drawable.temp_ic_sentiment_white);
        dialogBuilder.setTitle("Info");
        dialogBuilder.setMessage(message);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ok opens LoaderDataPHDNew with header "FTW" and then finishes this menu, so
                // going back from the PHD screen does not return here.
                Intent intent = new Intent(FTWMenuActivity.this, LoaderDataPHDNew.class);
                intent.putExtra("header", "FTW");
                startActivity(intent);
                FTWMenuActivity.this.finish();
            }
        });
        dialogBuilder.setNegativeButton("Cancel", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the menu without opening anything, so the user cannot stay on it
                // while PHD is pending.
                FTWMenuActivity.this.finish();
            }
        });
        dialogBuilder.show();
    }
}
