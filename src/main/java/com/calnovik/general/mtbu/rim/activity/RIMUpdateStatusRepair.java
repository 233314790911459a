/*
 * Shows the serial number of one repair, received as the "nosn" intent extra, and looks up the
 * approve and view-detail buttons on the screen.
 */
package com.calnovik.general.mtbu.rim.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

public class RIMUpdateStatusRepair extends AppCompatActivity {

    public TextView serialNumberText;
    public Button approveButton;

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rim_updatestatusrepair);

        getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        // If the extra is absent this is null, and setText(null) leaves the text view empty.
        String nosns = getIntent().getStringExtra("nosn");
        serialNumberText = findViewById(R.id.txt_nosns);
        approveButton = findViewById(R.id.btn_approve);

        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        Button viewdetailbutton = findViewById(R.id.btn_viewdetail);


        serialNumberText.setText(nosns);

    }




}
