package com.calnovik.sap.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.sap.R;
import com.google.android.play.core.splitcompat.SplitCompat;

/**
 * The info page of the achievement report (ReportPencapaianEnh's "info" link, which opens it without
 * extras; in no file, written from that caller): what each of the report's seven counts counts, one
 * titled paragraph a count, in the order of the report's cards (codes 1 to 7).
 */
public class InfoSAP extends AppCompatActivity {

    public LinearLayout itemsLayout;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_sap);
        itemsLayout = findViewById(R.id.lnr_info_items);

        String[] titles = getResources().getStringArray(R.array.sap_info_titles);
        String[] texts = getResources().getStringArray(R.array.sap_info_texts);
        for (int i = 0; i < titles.length && i < texts.length; i++) {
            TextView title = new TextView(this);
            title.setText(new StringBuilder().append(i + 1).append(". ").append(titles[i]).toString());
            title.setTypeface(null, android.graphics.Typeface.BOLD);
            title.setPadding(0, 16, 0, 4);
            itemsLayout.addView(title);
            TextView text = new TextView(this);
            text.setText(texts[i]);
            itemsLayout.addView(text);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(R.string.sap_info_header);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
