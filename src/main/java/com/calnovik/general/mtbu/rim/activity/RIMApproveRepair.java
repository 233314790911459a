/*
 * Shows a record's nosn and lets the user approve it, after entering WR and WO numbers, or reject
 * it. Both actions go through a Yes/No confirmation whose Yes is handled by a listener object
 * built with this activity. On creation it also sends an authenticated getIdtrans request for the
 * pid extra and hands the asynchronous reply to ApproveRepairTotalsCallback, which also receives
 * this activity. newTextView, totalTextView and percentTextView are only looked up here; this
 * class sets no text on them.
 */
package com.calnovik.general.mtbu.rim.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

import app.util.ApiContainer;
import rim.callbacks.ApproveRepairAltClickListener;
import rim.callbacks.ApproveRepairClickListener;
import rim.callbacks.ApproveRepairTotalsCallback;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class RIMApproveRepair extends AppCompatActivity {

    public TextView nosnTextView, newTextView, totalTextView, percentTextView;
    public EditText wrEditText, woEditText;
    public Button approveButton, rejectButton;
    public SharedPreferences preferences;
    public String pid;
    /**
     * The "in" language code is Java's legacy form of Indonesian, so with country ID the currency
     * format below follows Indonesian conventions, such as a dot for thousands grouping.
     */
    public Locale locale = new Locale("in", "ID");
    public NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(locale);
    /**
     * A percent instance multiplies by 100, so 0.25 formats as "25%"; the cast assumes the factory
     * returns a DecimalFormat, as it does for Locale.US.
     */
    public DecimalFormat percentFormat = (DecimalFormat) NumberFormat.getPercentInstance(Locale.US);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rim_approverepair);

        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        String nosn = getIntent().getStringExtra("nosn");
        pid = getIntent().getStringExtra("pid");

        nosnTextView = findViewById(R.id.txt_nosns);
        newTextView = findViewById(R.id.txt_vw_baru);
        totalTextView = findViewById(R.id.txt_vw_total);
        percentTextView = findViewById(R.id.txt_vw_percen);
        wrEditText = findViewById(R.id.edt_no_wr);
        woEditText = findViewById(R.id.edt_no_wo);
        approveButton = findViewById(R.id.btn_approve);
        rejectButton = findViewById(R.id.btn_reject);

        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WR is checked before WO, and the else-if stops at the first gap, so with both
                // fields empty only the WR message appears. Text made of spaces only is not empty
                // and passes.
                boolean valid = true;
                if (wrEditText.getText().toString().isEmpty()) {
                    showDialogIfo("Please Insert No. WR !");
                    valid = false;
                } else if (woEditText.getText().toString().isEmpty()) {
                    showDialogIfo("Please Insert No. WO !");
                    valid = false;
                }

                if (valid) {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(RIMApproveRepair.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                                        dialog.setTitle("Confirmation");
                                        dialog.setMessage("Are you sure want to submit ?");
                    dialog.setPositiveButton("Yes", new ApproveRepairClickListener(RIMApproveRepair.this));
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reject skips the WR/WO check, so it can be confirmed with both fields empty.
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(RIMApproveRepair.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                                dialog.setTitle("Confirmation");
                                dialog.setMessage("Are you sure want to reject ?");
                dialog.setPositiveButton("Yes", new ApproveRepairAltClickListener(RIMApproveRepair.this));
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });
        nosnTextView.setText(nosn);

        // Sent once per onCreate, so a recreated activity, for example after rotation, sends the
        // request again; the reply arrives later, after the buttons are already usable.
        ApiContainer.createAuthService().getIdtrans(preferences.getString("token", ""), pid)
                .enqueue(new ApproveRepairTotalsCallback(this));
    }

    /**
     * Because the dialog is not cancelable, back presses and taps outside it do not close it.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                dialog.setTitle("Info");
                dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
