package com.calnovik.onepama;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.calnovik.onepama.table.app.tbl_news;

import app.util.DateFormatter;

/**
 * One news item, opened from a news list with the row as the "data_object" extra (a tbl_news): its
 * picture, title, author and date, and its text.
 */
public class News extends AppCompatActivity {

    public ImageView image_news;
    public TextView title_news, info_news, body_news;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("News");
        }
        image_news = findViewById(R.id.image_news);
        title_news = findViewById(R.id.title_news);
        info_news = findViewById(R.id.info_news);
        body_news = findViewById(R.id.body_news);
        tbl_news news = (tbl_news) getIntent().getSerializableExtra("data_object");
        if (news == null) return;
        title_news.setText(news.getJudul());
        info_news.setText(news.getNama() + " | " + DateFormatter.format("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy HH:mm", news.getCreated_date()));
        body_news.setText(news.getBody() == null ? "" : Html.fromHtml(news.getBody()));
        Glide.with(this).load(news.getFile_img()).centerCrop().into(image_news);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
