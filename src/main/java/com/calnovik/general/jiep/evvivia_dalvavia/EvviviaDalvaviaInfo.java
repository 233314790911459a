/*
 * Shows an information text and a next button that opens EvviviaDalvaviaActivity, passing on the
 * same header and mode, with request code 101. When that screen returns RESULT_OK with an intent,
 * this screen closes too. It forwards "success" = true only when the child reported true, and
 * otherwise finishes without setting a result. In mode 1, pressing back here always reports
 * success as true.
 */
package com.calnovik.general.jiep.evvivia_dalvavia;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

/**
 * Intro screen shown before the pact; it forwards header and mode to EvviviaDalvaviaActivity and
 * relays its result.
 */
public class EvviviaDalvaviaInfo extends AppCompatActivity {
    public TextView infoText;
    public Button nextButton;

    public String header;
    public int activityMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evvivia_dalvavia_info);

        Intent headerIntent = getIntent();
        header = headerIntent.getStringExtra("header");
        activityMode = headerIntent.getIntExtra("activity", 0);

        ActionBar actionBar = getSupportActionBar();
        // Only the title is set. Home-as-up is not enabled on this screen.
        if (actionBar!=null) actionBar.setTitle(header);

        infoText = findViewById(R.id.tv_info);
        nextButton = findViewById(R.id.btn_lanjut);

        infoText.setText(R.string.info_evvivia_dalvavia);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EvviviaDalvaviaInfo.this, EvviviaDalvaviaActivity.class);
                intent.putExtra("header", header);
                intent.putExtra("activity", activityMode);
                // The request code 101 is the one checked in onActivityResult.
                startActivityForResult(intent, 101);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed () {
        // In mode 1, leaving from this screen reports "success" = true whether or not the pact was
        // opened.
        if (activityMode==1) {
            Intent intent = new Intent();
            intent.putExtra("success", true);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A cancelled result or a null intent leaves this screen open. For example, the child in
        // mode 0 finishes without setResult, so it returns RESULT_CANCELED.
        if (requestCode==101 && resultCode==RESULT_OK && intent!=null) {
            boolean success = intent.getBooleanExtra("success", false);
            if (success) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("success", true);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
            else {
                // Finishing without setResult hands the caller RESULT_CANCELED.
                finish();
            }
        }
    }
}
