/*
 * Reusable text editor screen. It opens with the "value" extra as its starting text, formatted
 * through ApiContainer.formatText. It returns the edited text in a "value" extra with RESULT_OK
 * only when the length lies within the minInput and maxInput bounds from the launching intent.
 */
package com.calnovik.general.jiep.moving.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

import app.util.ApiContainer;

public class FreeTextActivity extends AppCompatActivity {
    public Button saveButton;
    public EditText textInput;
    public String value;
    /**
     * If the extras are missing, both bounds stay at 0, so only empty text could be saved.
     */
    public int maxInput = 0;
    public int minInput = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_text);
        maxInput = this.getIntent().getIntExtra("maxInput", 0);
        minInput = this.getIntent().getIntExtra("minInput", 0);
        value = this.getIntent().getStringExtra("value");
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle("Input Free Text");
        }
        textInput = findViewById(R.id.edt_free_text);
        saveButton = findViewById(R.id.btn_save);

        textInput.setText(ApiContainer.formatText(value));
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Length counts chars. With bounds 50 and 900, 30 characters show the minimum
                // message, 950 show the maximum message, and 400 are returned to the caller.
                if (textInput.getText().length() >= minInput) {
                    if (textInput.getText().length() <= maxInput) {
                        Intent intent = new Intent();
                        intent.putExtra("value", textInput.getText().toString());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        ApiContainer.showInfoMessage(FreeTextActivity.this, ("Maaf Max. " + maxInput) + " Karakter");
                    }
                } else {
                    ApiContainer.showInfoMessage(FreeTextActivity.this, ("Maaf Minimal " + minInput) + " Karakter");
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing without setResult makes the caller receive RESULT_CANCELED, so its text stays
        // unchanged.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
