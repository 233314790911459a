/*
 * Shows the result of the high-risk question test and sends the user on from it. The score arrives
 * as an intent extra. Exactly 100 counts as a pass and leads to TasklistHighRisk, and anything
 * else leads back to TestSoalHighrisk for another attempt. The location, position, activity and
 * PIC extras are carried through unchanged so the next screen can rebuild its request. This screen
 * finishes itself either way.
 */
package com.calnovik.sap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;

public class TestScoreHighrisk extends AppCompatActivity {
    public TextView messageText, scoreText;
    public Button submitButton;
    public ImageView scoreImage;

    public String title, lokasiHr, lokasiPelaksanaan, distrik, posisi, pidHr, activity, nrpPic; public double score;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_score_highrisk);
        new SecurePreferences(this);
        title = getIntent().getStringExtra("header");
        // A missing extra gives 0.0, which takes the retry path.
        score = getIntent().getDoubleExtra("score", 0.0D);

        lokasiHr = getIntent().getStringExtra("lokasi_hr");
        lokasiPelaksanaan = getIntent().getStringExtra("lokasi_pelaksanaan");
        distrik = getIntent().getStringExtra("distrik");
        posisi = getIntent().getStringExtra("posisi");
        pidHr = getIntent().getStringExtra("pid_hr");
        activity = getIntent().getStringExtra("activity");
        nrpPic = getIntent().getStringExtra("nrp_pic");

        messageText = findViewById(R.id.tv_message);
        scoreText = findViewById(R.id.tv_score);
        scoreImage = findViewById(R.id.img_score);
        submitButton = findViewById(R.id.btn_submit);

        // The cast truncates, so 99.5 shows as "SCORE : 99" and 100.0 shows as "SCORE : 100".
        scoreText.setText("SCORE : " + (int) score);

        // This uses exact equality with 100, so 99.99 still fails. The click handler repeats the
        // same test and must stay in step with this one.
        if (score == 100D) {
            messageText.setText("Selamat !!\nAnda berhasil menjawab BENAR semua soal yang diberikan");
            scoreImage.setImageResource(R.drawable.trophy);
            submitButton.setText("Lanjut ke Inspeksi High Risk");
        } else {
            messageText.setText("Score anda kurang dari 100\nSilahkan mengulangi soal untuk melanjutkan inspeksi");
            scoreImage.setImageResource(R.drawable.dislike);
            submitButton.setText("Ulangi Soal");
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (score == 100D) {
                    // The pass path leaves out header and nrp_pic. TasklistHighRisk sets its own
                    // title and reads neither of them.
                    Intent intent = new Intent(TestScoreHighrisk.this, TasklistHighRisk.class);
                    intent.putExtra("lokasi_hr", lokasiHr);
                    intent.putExtra("lokasi_pelaksanaan", lokasiPelaksanaan);
                    intent.putExtra("distrik", distrik);
                    intent.putExtra("posisi", posisi);
                    intent.putExtra("pid_hr", pidHr);
                    intent.putExtra("activity", activity);
                    startActivity(intent);
                    // Finishing removes the score screen, so Back from the next screen skips it.
                    finish();

                } else {
                    // The retry path sends pid_hr and nrp_pic back because TestSoalHighrisk sends
                    // them, together with lokasi_hr, to request the questions again. header is set
                    // to lokasi_hr, the same as in openScore.
                    Intent intent = new Intent(TestScoreHighrisk.this, TestSoalHighrisk.class);
                    intent.putExtra("header", lokasiHr);
                    intent.putExtra("lokasi_hr", lokasiHr);
                    intent.putExtra("lokasi_pelaksanaan", lokasiPelaksanaan);
                    intent.putExtra("distrik", distrik);
                    intent.putExtra("posisi", posisi);
                    intent.putExtra("pid_hr", pidHr);
                    intent.putExtra("activity", activity);
                    intent.putExtra("nrp_pic", nrpPic);
                    startActivity(intent);
                    finish();
                }
            }
        });

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle(title);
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
