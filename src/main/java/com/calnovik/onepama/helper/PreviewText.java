package com.calnovik.onepama.helper;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.R;

/**
 * Shows a long text read-only in full: the "value" extra in a scrolling text view, the "header"
 * extra as the action bar title (TaskSSActivity opens it for the problem and the implementation
 * of an idea).
 */
public class PreviewText extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_text);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        TextView previewText = findViewById(R.id.tv_preview_text);
        previewText.setText(getIntent().getStringExtra("value"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
