/*
 * Presents a two-entry menu. One entry opens WebViewActivity at a web exam page built from the
 * stored pid_user, and the other opens HasilUjianActivity to list results. The screen title comes
 * from the caller's "header" extra. securePrefs is created in onCreate before either click can
 * read it.
 */
package com.calnovik.general.jiep.ocel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovik.general.WebViewActivity;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

public class OcelMenuActivity extends AppCompatActivity {
    public LinearLayout processExamLayout,resultLayout;
    public String headerTitle;
    public SecurePreferences securePrefs;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // installActivity, called after the base context is attached, gives this activity access
        // to code and resources from split modules.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocel_menu);
        // A missing "header" extra leaves headerTitle null, and that null is passed straight to
        // setTitle.
        headerTitle = getIntent().getStringExtra("header");
        setTitle(headerTitle);
        securePrefs = new SecurePreferences(OcelMenuActivity.this);
        TextView nameText = findViewById(R.id.tv_nama), greetingText = findViewById(R.id.tv_ucapan);
        processExamLayout = findViewById(R.id.lnr_prosesUjian);
        resultLayout = findViewById(R.id.lnr_hasiUjian);

        processExamLayout.setOnClickListener(v -> {
            Intent intent = new Intent(OcelMenuActivity.this, WebViewActivity.class);
            intent.putExtra("header", "Employee Exam");
            // pid_user is read when the entry is tapped, not in onCreate, so the URL uses the
            // value stored at that moment. Both extras are passed under the keys "header" and
            // "urls".
            intent.putExtra("urls", "https://portal.example/ocel/EmployeeExam?user=" + securePrefs.getString("pid_user"));
            startActivity(intent);
        });

        resultLayout.setOnClickListener(v -> {
            Intent intent = new Intent(OcelMenuActivity.this, HasilUjianActivity.class);
            // HasilUjianActivity reads this "header" extra and uses it as its action bar title.
            intent.putExtra("header", "Hasil ujian");
            startActivity(intent);
        });
    }
}
