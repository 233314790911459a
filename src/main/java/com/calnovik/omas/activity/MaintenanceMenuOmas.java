/*
 * Shows a menu of maintenance cards, and each card opens another screen. On create it reads the
 * "token" and "pid_user" values from SecurePreferences and stores them again through putString2.
 * It then sets up the action bar and wires the five card clicks. Finally it shows a progress
 * dialog that cannot be cancelled and asks the server for maintenance privileges, sending the
 * token kept in the "opage" shared preferences. MaintenanceMenuCallback receives both this
 * activity and that dialog to handle the reply.
 */
package com.calnovik.omas.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;

import app.omas.ui.MaintenanceMenuCallback;

public class MaintenanceMenuOmas extends AppCompatActivity {
    public CardView createMaintenanceCard, doMaintenanceCard, approvalMaintenanceCard, penilaianMaintenanceCard,
            reviewMaintenanceCard;
    public SecurePreferences securePrefs;
    public SharedPreferences sharedPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_maintenance);

        securePrefs = new SecurePreferences(this, "opa");
        securePrefs = new SecurePreferences(this);
        // The privilege request below reads its token from this "opage" file, not from the
        // SecurePreferences values handled just above.
        sharedPrefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        // read the stored values and write them back through the current SecurePreferences instance
        String token, pidUser;
        token = securePrefs.getString("token");
        securePrefs.putString2("token", token);

        pidUser = securePrefs.getString("pid_user");
        securePrefs.putString2("pid_user", pidUser);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true); //enable back button
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Maintenance Menu");
        }

        createMaintenanceCard = findViewById(R.id.cv_create_maintenance);
        doMaintenanceCard = findViewById(R.id.cv_do_maintenance);
        approvalMaintenanceCard = findViewById(R.id.cv_approval_maintenance);
        reviewMaintenanceCard = findViewById(R.id.cv_review_maintenance);
        penilaianMaintenanceCard = findViewById(R.id.cv_penilaian_maintenance);

        // The create card is the only one that opens a different activity, and it passes no
        // extras.
        createMaintenanceCard.setOnClickListener(v ->
        {
            Intent intent = new Intent(MaintenanceMenuOmas.this, CreateMaintenanceOmas.class);
            MaintenanceMenuOmas.this.startActivity(intent);
        });

        // This card and the next three all open MaintenanceList and differ only in the "tampil"
        // extra, which is "do", "preapproval", "approval" or "review".
        doMaintenanceCard.setOnClickListener(v ->
        {
            Intent intent = new Intent(MaintenanceMenuOmas.this, MaintenanceList.class);
            intent.putExtra("tampil", "do");
            MaintenanceMenuOmas.this.startActivity(intent);
        });

        approvalMaintenanceCard.setOnClickListener(v ->
        {
            Intent intent = new Intent(MaintenanceMenuOmas.this, MaintenanceList.class);
            intent.putExtra("tampil", "preapproval");
            MaintenanceMenuOmas.this.startActivity(intent);
        });

        // This card sends "approval" while the approval card sends "preapproval", so the extra
        // does not follow the card names, and swapping these values changes which list each card
        // opens.
        penilaianMaintenanceCard.setOnClickListener(v ->
        {
            Intent intent = new Intent(MaintenanceMenuOmas.this, MaintenanceList.class);
            intent.putExtra("tampil", "approval");
            MaintenanceMenuOmas.this.startActivity(intent);
        });

        reviewMaintenanceCard.setOnClickListener(v ->
        {
            Intent intent = new Intent(MaintenanceMenuOmas.this, MaintenanceList.class);
            intent.putExtra("tampil", "review");
            MaintenanceMenuOmas.this.startActivity(intent);
        });

        // Because the dialog cannot be cancelled, the menu stays blocked until something dismisses
        // it. Nothing in this class does that; the dialog is handed to MaintenanceMenuCallback.
        ProgressDialog progressDialog = new ProgressDialog(MaintenanceMenuOmas.this);
        progressDialog.setMessage("Loading..");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ((ProgressBar) progressDialog.findViewById(android.R.id.progress))
                .getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // enqueue runs the request asynchronously, so onCreate returns while the dialog is still
        // up. A missing token is sent as an empty string.
        ServiceMtbu.getClientMtbu().ReadMaintenancePrevillage(sharedPrefs.getString("token", ""))
                .enqueue(new MaintenanceMenuCallback(MaintenanceMenuOmas.this, progressDialog));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled above; tapping it closes this screen, and the
        // event still passes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
