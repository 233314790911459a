/*
 * Home screen that offers two check flows. It shows today's date as yyyy-MM-dd and checks the
 * session on creation. Tapping a tile opens P2HSaranaList or P2hLerengPit, passing a "header"
 * extra.
 */
package com.calnovik.general.mtbu.p2h.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.auth.account.DateFormatter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;

public class P2HSaranaHome extends AppCompatActivity {

    public SessionChecker helper;
    public RelativeLayout saranaLayout;
    public RelativeLayout busLayout;
    public TextView dateText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2h_sarana);

        dateText = (TextView) findViewById(R.id.tanggal);
        // Computed once in onCreate, so the shown date does not change if the screen stays open
        // past midnight.
        String currentDateTimeString = DateFormatter.format(new Date(), "yyyy-MM-dd");
        dateText.setText(currentDateTimeString);

        SharedPreferences sharedPrefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        RelativeLayout progaressLayout = (RelativeLayout) findViewById(R.id.prgs_master);
        Button tryAgaikBtn = (Button) findViewById(R.id.btn_try_again);
        ConstraintLayout bodyLayout = (ConstraintLayout) findViewById(R.id.cons_body);
        TextView syncDate = (TextView) findViewById(R.id.tgl_sync);

        // The session check runs on creation, before any tile can be tapped.
        helper = new SessionChecker(this);
        helper.checkSessionExpired();

        saranaLayout = (RelativeLayout) findViewById(R.id.rlt_sarana);
        saranaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newIntent = new Intent(P2HSaranaHome.this, P2HSaranaList.class);
                // The header text is the only extra the list screen receives.
                newIntent.putExtra("header", "P2H Sarana");
                startActivity(newIntent);
            }
        });

        busLayout = (RelativeLayout) findViewById(R.id.rlt_bus);
        busLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newIntent = new Intent(P2HSaranaHome.this, P2hLerengPit.class);
                // Starts the pit flow with its own header text; no other extras are passed.
                newIntent.putExtra("header", "P2H Lereng Pit");
                startActivity(newIntent);
            }
        });

    }
}
