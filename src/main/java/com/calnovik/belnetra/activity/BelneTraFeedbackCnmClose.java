/*
 * Shows a feedback screen for one record named by the intent's "pid" extra: fifteen radio groups,
 * each with four answer buttons, plus header text views, filled from data fetched from the
 * service. onCreate reads the session token from SecurePreferences and the pid from the intent,
 * then looks up every view. Next it puts the screen into its loading state and enqueues a
 * getDataByPid request whose FeedbackCloseCallback is given this activity. The views, token and
 * pid are public fields, so code outside the activity can reach them. Pressing the up arrow closes
 * the screen.
 */
package com.calnovik.belnetra.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.belnetra.R;
import com.calnovik.belnetra.api.ServiceBelneTra;

import app.auth.account.DateFormatter;
import app.belnetra.callback.FeedbackCloseCallback;
import app.text.ViewUtils;

import java.util.Date;

public class BelneTraFeedbackCnmClose extends AppCompatActivity {

    /**
     * Created and read only in onCreate; kept as a field for the activity's lifetime.
     */
    public SecurePreferences prefs;

    /**
     * Selalu buttons 6 to 15 are declared here and 1 to 5 on a later line, so all fifteen indexes
     * exist; onCreate binds each to rb_selalu_N.
     */
    public  RadioButton selaluButton6,selaluButton7,selaluButton8,selaluButton9,selaluButton10,selaluButton11,selaluButton12,selaluButton13,selaluButton14,selaluButton15;
    public  RadioButton seringButton1,seringButton2,seringButton3,seringButton4,seringButton5,seringButton6,seringButton7,seringButton8,seringButton9,seringButton10,seringButton11,seringButton12,seringButton13,seringButton14,seringButton15;
    /**
     * Each button list has one entry per index from 1 to 15, and onCreate binds button N to the
     * view id ending in N; the same holds for sering, tidak and jarang.
     */
    public  RadioButton tidakButton1,tidakButton2,tidakButton3,tidakButton4,tidakButton5,tidakButton6,tidakButton7,tidakButton8,tidakButton9,tidakButton10,tidakButton11,tidakButton12,tidakButton13,tidakButton14,tidakButton15;
    public  RadioButton jarangButton1,jarangButton2,jarangButton3,jarangButton4,jarangButton5,jarangButton6,jarangButton7,jarangButton8,jarangButton9,jarangButton10,jarangButton11,jarangButton12,jarangButton13,jarangButton14,jarangButton15;
    public  RadioButton selaluButton1,selaluButton2,selaluButton3,selaluButton4,selaluButton5;

    /**
     * The fifteen groups span two declarations and are bound in onCreate to rg_param_1 through
     * rg_param_15.
     */
    public  RadioGroup paramGroup1,paramGroup2,paramGroup3,paramGroup4,paramGroup5,paramGroup6,paramGroup7,paramGroup8,paramGroup9,paramGroup10;
    public  RadioGroup paramGroup11,paramGroup12,paramGroup13,paramGroup14,paramGroup15;

    /**
     * These three layouts are the loading, error and content states; onCreate shows only
     * progressLayout before the request starts.
     */
    public RelativeLayout masterLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout failedConnectLayout;

    public TextView nrpText;
    public TextView namaText;
    public TextView distrikText;
    public TextView flagText;
    public TextView tanggalText;
    public TextView nrpGlText;
    public TextView namaGlText;
    /**
     * Of all the values read in onCreate, only these two are kept as fields, because they feed the
     * request; the rest are locals that go out of scope when onCreate returns.
     */
    public String token, pid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or every lookup below returns null.
        setContentView(R.layout.activity_opr_survei_feedback_cnm_close);

        // Gives the current date as four-digit year, two-digit month and two-digit day joined by
        // hyphens.
        String today = DateFormatter.format(new Date(), "yyyy-MM-dd");

        prefs = new SecurePreferences(this);
        // Keys passed to SecurePreferences must match the keys the values were stored under, or
        // the lookup will not return them.
        token = prefs.getString("token");
        String distrik = prefs.getString("district");
        String pidUser = prefs.getString("pid_user");
        String nrp = prefs.getString("nrp");
        String nama = prefs.getString("name");

        // getStringExtra returns null for any extra the starting intent did not supply, so pid can
        // be null when it reaches the request.
        String header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        String nrpOperator = getIntent().getStringExtra("nrp_operator");
        String namaOperator = getIntent().getStringExtra("nama_operator");
        String nrpGl = getIntent().getStringExtra("nrp_gl");
        String namaGl = getIntent().getStringExtra("nama_gl");
        String districtCode = getIntent().getStringExtra("distrik");
        String stringFlag = getIntent().getStringExtra("flag");
        String statusCnm = getIntent().getStringExtra("status");

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, and the check then
        // skips title setup.
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(
                    actionBar,
                    true,
                    true,
                    "Feedback CNM Review"
            );
        }

        nrpText = findViewById(R.id.txt_nrp);
        namaText = findViewById(R.id.txt_nama);
        distrikText = findViewById(R.id.txt_distrik);

        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        masterLayout = findViewById(R.id.rlt_master);
        LinearLayout failedConnectButton = findViewById(R.id.lnr_other_again);
        // Unlike the other lookups, this id comes from the com.calnovik.onepama R class, not the
        // app's own resources.
        LinearLayout buttonNoData = findViewById(com.calnovik.onepama.R.id.lnr_no_data);

        flagText = findViewById(R.id.txt_flag);
        tanggalText = findViewById(R.id.txt_tanggal);
        // The date picker view and the RecyclerView are looked up here, but no listener or adapter
        // is attached in this method.
        RelativeLayout tanggalPickerButton = findViewById(R.id.pickTglRencana);
        nrpGlText = findViewById(R.id.txt_nrp_gl);
        namaGlText = findViewById(R.id.txt_nama_gl);
        RecyclerView rvItem = findViewById(R.id.rvItem);

        // If a layout lacks one of these ids, the field stays null and any later use of it throws.
        paramGroup1 = findViewById(R.id.rg_param_1);
        paramGroup2 = findViewById(R.id.rg_param_2);
        paramGroup3 = findViewById(R.id.rg_param_3);
        paramGroup4 = findViewById(R.id.rg_param_4);
        paramGroup5 = findViewById(R.id.rg_param_5);
        paramGroup6 = findViewById(R.id.rg_param_6);
        paramGroup7 = findViewById(R.id.rg_param_7);
        paramGroup8 = findViewById(R.id.rg_param_8);
        paramGroup9 = findViewById(R.id.rg_param_9);
        paramGroup10 = findViewById(R.id.rg_param_10);
        paramGroup11 = findViewById(R.id.rg_param_11);
        paramGroup12 = findViewById(R.id.rg_param_12);
        paramGroup13 = findViewById(R.id.rg_param_13);
        paramGroup14 = findViewById(R.id.rg_param_14);
        paramGroup15 = findViewById(R.id.rg_param_15);

        tidakButton1 = findViewById(R.id.rb_tidak_1);
        tidakButton2 = findViewById(R.id.rb_tidak_2);
        tidakButton3 = findViewById(R.id.rb_tidak_3);
        tidakButton4 = findViewById(R.id.rb_tidak_4);
        tidakButton5 = findViewById(R.id.rb_tidak_5);
        tidakButton6 = findViewById(R.id.rb_tidak_6);
        tidakButton7 = findViewById(R.id.rb_tidak_7);
        tidakButton8 = findViewById(R.id.rb_tidak_8);
        tidakButton9 = findViewById(R.id.rb_tidak_9);
        tidakButton10 = findViewById(R.id.rb_tidak_10);
        tidakButton11 = findViewById(R.id.rb_tidak_11);
        tidakButton12 = findViewById(R.id.rb_tidak_12);
        tidakButton13 = findViewById(R.id.rb_tidak_13);
        tidakButton14 = findViewById(R.id.rb_tidak_14);
        tidakButton15 = findViewById(R.id.rb_tidak_15);

        jarangButton1 = findViewById(R.id.rb_jarang_1);
        jarangButton2 = findViewById(R.id.rb_jarang_2);
        jarangButton3 = findViewById(R.id.rb_jarang_3);
        jarangButton4 = findViewById(R.id.rb_jarang_4);
        jarangButton5 = findViewById(R.id.rb_jarang_5);
        jarangButton6 = findViewById(R.id.rb_jarang_6);
        jarangButton7 = findViewById(R.id.rb_jarang_7);
        jarangButton8 = findViewById(R.id.rb_jarang_8);
        jarangButton9 = findViewById(R.id.rb_jarang_9);
        jarangButton10 = findViewById(R.id.rb_jarang_10);
        jarangButton11 = findViewById(R.id.rb_jarang_11);
        jarangButton12 = findViewById(R.id.rb_jarang_12);
        jarangButton13 = findViewById(R.id.rb_jarang_13);
        jarangButton14 = findViewById(R.id.rb_jarang_14);
        jarangButton15 = findViewById(R.id.rb_jarang_15);

        selaluButton1 = findViewById(R.id.rb_selalu_1);
        selaluButton2 = findViewById(R.id.rb_selalu_2);
        selaluButton3 = findViewById(R.id.rb_selalu_3);
        selaluButton4 = findViewById(R.id.rb_selalu_4);
        selaluButton5 = findViewById(R.id.rb_selalu_5);
        selaluButton6 = findViewById(R.id.rb_selalu_6);
        selaluButton7 = findViewById(R.id.rb_selalu_7);
        selaluButton8 = findViewById(R.id.rb_selalu_8);
        selaluButton9 = findViewById(R.id.rb_selalu_9);
        selaluButton10 = findViewById(R.id.rb_selalu_10);
        selaluButton11 = findViewById(R.id.rb_selalu_11);
        selaluButton12 = findViewById(R.id.rb_selalu_12);
        selaluButton13 = findViewById(R.id.rb_selalu_13);
        selaluButton14 = findViewById(R.id.rb_selalu_14);
        selaluButton15 = findViewById(R.id.rb_selalu_15);

        seringButton1 = findViewById(R.id.rb_sering_1);
        seringButton2 = findViewById(R.id.rb_sering_2);
        seringButton3 = findViewById(R.id.rb_sering_3);
        seringButton4 = findViewById(R.id.rb_sering_4);
        seringButton5 = findViewById(R.id.rb_sering_5);
        seringButton6 = findViewById(R.id.rb_sering_6);
        seringButton7 = findViewById(R.id.rb_sering_7);
        seringButton8 = findViewById(R.id.rb_sering_8);
        seringButton9 = findViewById(R.id.rb_sering_9);
        seringButton10 = findViewById(R.id.rb_sering_10);
        seringButton11 = findViewById(R.id.rb_sering_11);
        seringButton12 = findViewById(R.id.rb_sering_12);
        seringButton13 = findViewById(R.id.rb_sering_13);
        seringButton14 = findViewById(R.id.rb_sering_14);
        seringButton15 = findViewById(R.id.rb_sering_15);

        // Until the callback runs, only the progress view is visible; the error and content
        // layouts start hidden.
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);

        // enqueue returns at once and runs the request in the background, so onCreate finishes
        // while the screen is still loading; the callback gets this activity to act on.
        ServiceBelneTra.getRetrofit().getDataByPid(token, pid).enqueue(new FeedbackCloseCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow that the action bar setup above turns on; finish
        // closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // The superclass result is returned even after finish, so the home press is still passed
        // up to the default handler.
        return super.onOptionsItemSelected(item);
    }
}
