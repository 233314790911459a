/*
 * Home screen of the fatigue-check module. onCreate binds the layout views, points five buttons at
 * other screens (each Intent carries a "header" extra), and then fills the counters from three
 * local SugarORM tables through refreshCounts. Tapping the sync icon opens a confirmation dialog
 * whose "Ya" button is handled by a LoaderClickListener built with this activity. dialogEmpty and
 * showDialog(String) are public single-button message dialogs that differ only in colour and icon,
 * so other code holding the activity can report a result.
 */
package com.calnovik.facheck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovik.onepama.facheck.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_eq;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_ex;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_needcheck;

import androidx.appcompat.app.AppCompatActivity;

import app.facheck.callback.LoaderClickListener;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.orm.SugarRecord;

import java.util.List;

public class FacheckMain extends AppCompatActivity {
    public SecurePreferences prefs;
    public Button btnCheckFatigue;
    public Button btnList;
    public Button btnBySettingan;
    public Button btnNeed;
    public Button btnHistory;
    public TextView tvFleet;
    public TextView tvUnit;
    public TextView tvNeedCheck;
    public TextView lastSyncText;
    public ImageView syncImage;
    /**
     * Writes the row counts of the ex, eq and needcheck tables into the fleet, unit and need-check
     * labels, so the views must already be bound. It then loads every ex row and overwrites the
     * last-sync label once per row, so the label ends up with the LAST_SYNC of the final row
     * returned. With no rows the label keeps whatever the layout set.
     */
    public void refreshCounts() {
        long exCount = SugarRecord.count(tbl_t_facheck_ex.class);
        long eqCount = SugarRecord.count(tbl_t_facheck_eq.class);
        long needCount = SugarRecord.count(tbl_t_facheck_needcheck.class);
        String sql = "SELECT * FROM TBLTFACHECKEX";
        tvFleet.setText(String.valueOf(exCount));
        tvUnit.setText(String.valueOf(eqCount));
        tvNeedCheck.setText(String.valueOf(needCount));

        List<tbl_t_facheck_ex> ex = SugarRecord.findWithQuery(tbl_t_facheck_ex.class, sql);
        for (tbl_t_facheck_ex e : ex) {
            lastSyncText.setText(new StringBuilder("Last Sync : ").append(e.getLAST_SYNC()).toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call, otherwise every lookup below
        // returns null.
        setContentView(R.layout.activity_facheck_main);

        prefs = new SecurePreferences(this);
        lastSyncText = findViewById(R.id.last_sync);
        syncImage = findViewById(R.id.img_sync);
        tvFleet = findViewById(R.id.tv_fleet);
        btnList = findViewById(R.id.btn_list);
        tvNeedCheck = findViewById(R.id.tv_need_check);
        tvUnit = findViewById(R.id.tv_unit);
        btnNeed = findViewById(R.id.btn_need);
        btnCheckFatigue = findViewById(R.id.btn_checkfatigue);
        btnHistory = findViewById(R.id.btn_history);

        btnCheckFatigue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context is used to build the Intent, and the "header" extra
                // gives the target screen its title text.
                Intent intent = new Intent(getApplicationContext(), FacheckInput.class);
                intent.putExtra("header", "Input Check Fatigue");
                startActivity(intent);
            }
        });

        //history
        btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FacheckHistory.class);
                intent.putExtra("header", "History Input Fatigue");
                startActivity(intent);
            }
        });

        btnList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FacheckListTrans.class);
                intent.putExtra("header", "List Transaksi");
                startActivity(intent);
            }
        });

        btnNeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FacheckListNeed.class);
                intent.putExtra("header", "Need Your Check fatigue !");
                startActivity(intent);
            }
        });

        //by setting
        btnBySettingan = findViewById(R.id.btn_bysettingan);
        // This button is bound here rather than with the others, but it is still bound before
        // refreshCounts and before any click can arrive.
        btnBySettingan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FacheckListEx.class);
                intent.putExtra("header", "Check Fatigue by Settingan");
                startActivity(intent);
            }
        });
        // Called only after all four labels it writes to have been bound; calling it earlier would
        // dereference null views.
        refreshCounts();

        syncImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the no-argument overload, which is the confirmation dialog, not the
                // message overload below.
                showDialog();
            }
        });
    }
    // Asks for confirmation before starting the sync
    public void showDialog() {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.facheck_ic_sentiment_white);
        // Not cancelable, so the user has to choose "Ya" or "Tidak" explicitly instead of
        // dismissing the dialog by tapping outside.
        dialog.setCancelable(false);

        dialog.setTitle("Info");
        dialog.setMessage("Apakah Anda Yakin akan sincronisasi sekarang ? Pastikan dilakukan sincronisasi hanya pada saat selesai changeshift ");
        dialog.setPositiveButton("Ya", new LoaderClickListener(this));
        dialog.setNegativeButton("Tidak", null);
        dialog.show();
    }
    /** The sync found no units: the message in a warning-coloured dialog. */
    public void dialogEmpty(String msg) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        // The rejected colour and dissatisfied icon set this dialog apart from showDialog(String),
        // which uses the approved colour.
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.facheck_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    public void showDialog(String msg) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.facheck_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
