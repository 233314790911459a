package com.calnovik.onepama.jiep.otms_evaluation.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.otms_evaluation.model.modelProfile;
import com.google.android.play.core.splitcompat.SplitCompat;

import app.text.ViewUtils;
import app.zalvilio.evaluation.fragment.ApprovalFragment;
import app.zalvilio.evaluation.fragment.ClosedListFragment;
import app.zalvilio.evaluation.fragment.OutstandingListFragment;

/**
 * The EEP list, opened from the evaluation menu: the outstanding, approval and closed tabs swap
 * their list fragment into fragment_frame, and the fragments report their counts through
 * {@link #instance}. The profile's EEP input and approval rights decide whether rows open.
 */
public class EEPListActivity extends AppCompatActivity {
    public static EEPListActivity instance;

    public RelativeLayout tab_outstanding, tab_approve, tab_close;
    public TextView txt_outstanding, txt_approve, txt_close;
    public View vw_outstanding, vw_approve, vw_close;
    public TextView txt_total_outs, txt_total_apprv, txt_total_close;
    public modelProfile.profileDetail data;
    public boolean isAllowApprove, isAllowOutstanding;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_p_p_list);
        instance = this;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "EEP List");
        }
        data = (modelProfile.profileDetail) getIntent().getSerializableExtra("data");
        if (data != null) {
            isAllowApprove = data.isMENU_APPROVAL_EEP();
            isAllowOutstanding = data.isMENU_INPUT_EEP();
        }
        tab_outstanding = findViewById(R.id.tab_outstanding);
        tab_approve = findViewById(R.id.tab_approve);
        tab_close = findViewById(R.id.tab_close);
        txt_outstanding = findViewById(R.id.txt_outstanding);
        txt_approve = findViewById(R.id.txt_approve);
        txt_close = findViewById(R.id.txt_close);
        vw_outstanding = findViewById(R.id.vw_outstanding);
        vw_approve = findViewById(R.id.vw_approve);
        vw_close = findViewById(R.id.vw_close);
        txt_total_outs = findViewById(R.id.txt_total_outs);
        txt_total_apprv = findViewById(R.id.txt_total_apprv);
        txt_total_close = findViewById(R.id.txt_total_close);

        tab_outstanding.setOnClickListener(v -> {
            selectTab(vw_outstanding, txt_outstanding, txt_total_outs, R.color.colorIconGreen);
            loadFragment(new OutstandingListFragment(), isAllowOutstanding);
        });
        tab_approve.setOnClickListener(v -> {
            selectTab(vw_approve, txt_approve, txt_total_apprv, R.color.colorIconYellow);
            loadFragment(new ApprovalFragment(), isAllowApprove);
        });
        tab_close.setOnClickListener(v -> {
            selectTab(vw_close, txt_close, txt_total_close, R.color.colorIconRed);
            loadFragment(new ClosedListFragment(), true);
        });
        loadFragment(new OutstandingListFragment(), isAllowOutstanding);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** Highlights the tapped tab in its colour and greys the other two. */
    private void selectTab(View bar, TextView label, TextView total, int color) {
        View[] bars = {vw_outstanding, vw_approve, vw_close};
        TextView[] labels = {txt_outstanding, txt_approve, txt_close};
        TextView[] totals = {txt_total_outs, txt_total_apprv, txt_total_close};
        for (int i = 0; i < 3; i++) {
            boolean on = bars[i] == bar;
            bars[i].setVisibility(on ? View.VISIBLE : View.GONE);
            int c = getResources().getColor(on ? color : R.color.text4);
            labels[i].setTextColor(c);
            totals[i].setTextColor(c);
        }
    }

    /** Hands the right under "isALlow", the key the list fragments read. */
    private void loadFragment(Fragment fragment, boolean allowed) {
        Bundle args = new Bundle();
        args.putBoolean("isALlow", allowed);
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_frame, fragment);
        transaction.commit();
    }

    public void setCountOutstanding(int count) {
        txt_total_outs.setText(String.valueOf(count));
    }

    public void setCountApprove(int count) {
        txt_total_apprv.setText(String.valueOf(count));
    }

    public void setCountClose(int count) {
        txt_total_close.setText(String.valueOf(count));
    }
}
