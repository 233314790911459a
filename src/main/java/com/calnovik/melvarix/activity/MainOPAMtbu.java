/*
 * Serves as the entry menu of the OPA module: it installs split-module access for the activity,
 * copies the "token" and "pid_user" values through putString2, and sets up the action bar. Its one
 * wired action opens OpaMtbuFormListPengembalianOpa when the list card is tapped. The home arrow
 * closes the screen.
 */
package com.calnovik.melvarix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.model.ClsOpaMtbuParams;

import java.util.ArrayList;

public class MainOPAMtbu extends AppCompatActivity {

    public SecurePreferences preferences;
    public CardView list;

    ArrayList<ClsOpaMtbuParams> sWarn = new ArrayList<>();

    /**
     * SplitCompat.installActivity lets this activity reach the code and resources of a feature
     * module that was installed on demand.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_opa_mtbu);
        this.preferences = new SecurePreferences(this, "opa");
        preferences = new SecurePreferences(this);
        SharedPreferences getPrefs = this.getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        // Each value is read with getString and written back through putString2 under the same
        // key, in the same preferences instance.
        preferences.putString2("token",preferences.getString("token"));
        preferences.putString2("pid_user",preferences.getString("pid_user"));

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("IM OPA Menu");
        }

        list = findViewById(R.id.list);
        CardView ajukan = findViewById(R.id.ajukan);
        TextView tvFailedCode = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        RelativeLayout mainLayout = findViewById(R.id.mainLayout);
        LinearLayout lnrPrgsMaster = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        LinearLayout lnrFailedConnect = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        Button btnTryAgain = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        ImageView qrCode = findViewById(R.id.qr_image);
        TextView txtInduksi = findViewById(R.id.txt_induksi);
        Button btnInduksi = findViewById(R.id.btn_induksi);
        RecyclerView rvFotoCR = findViewById(R.id.rv_foto_cr);

        RelativeLayout noDataFotoLayout = findViewById(R.id.no_data_foto_cr);
        CardView linq = findViewById(R.id.linq);
        TextView txtLinq = findViewById(R.id.txt_linq);
        // Only the list card gets a click handler in this method; it starts the return-form list
        // screen.
        list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainOPAMtbu.this, OpaMtbuFormListPengembalianOpa.class));
            }
        });

    }


    /**
     * The home arrow finishes the activity to go back; the call still falls through to super, and
     * super's result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
