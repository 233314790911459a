/*
 * Registration screen that builds a code from the district, the current date and the nrp received
 * from the home screen, and shows that code. Submitting asks for confirmation, and the answer is
 * handed to RegisterClickListener.
 */
package com.calnovik.mirivo.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.auth.account.MessageDialogHelper;
import app.util.ApiContainer;
import app.mirivo.register.RegisterClickListener;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.mirivo.R;
import com.calnovik.onepama.helper.SecurePreferences;

public class MirivoRegister extends AppCompatActivity {

    public String nrp, userName, distrik;

    public SecurePreferences securePrefs;
    public MessageDialogHelper helper;

    public Toolbar toolbar;

    public TextView kodeText;
    public CheckBox checkBox;
    public Button submitButton;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirivo_register);

        securePrefs = new SecurePreferences(this);
        helper = new MessageDialogHelper(this);

        // Extras come from MirivoHome; a missing one yields null, which then appears as "null" in
        // the code below.
        nrp = getIntent().getStringExtra("nrp");
        userName = getIntent().getStringExtra("name");
        distrik = getIntent().getStringExtra("distrik");

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Register Antigen");
        toolbar.setTitleTextColor(getResources().getColor(com.calnovik.onepama.R.color.white));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        // The back arrow closes this screen and returns to the one below it in the back stack.
        toolbar.setNavigationOnClickListener((v) -> {
            finish();
        });

        kodeText = findViewById(R.id.txt_kode);
        checkBox = findViewById(R.id.check);
        submitButton = findViewById(R.id.btn_submit);
        // Submit only opens a Ya/Tidak confirmation prompt; the listener built with this activity
        // handles the prompt's buttons.
        submitButton.setOnClickListener(v -> {
            ApiContainer.showProblemBanner(this, "Konfirmasi", "Apakah data anda sudah benar ?",
                    "Ya", "Tidak", new RegisterClickListener(this));
        });

        // The format is district/yyyy/MM/dd/nrp. For example, distrik D1 and nrp 42 give D1, then
        // the year, month and day as four, two and two digits, then 42, all joined by slashes.
        String kode = distrik + "/" + ApiContainer.formatNow("yyyy/MM/dd") + "/" + nrp;
        kodeText.setText(kode);
    }



}
