package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.assessment.callbacks.MapaWebViewSubmitCallback;
import app.auth.account.DateFormatter;

/**
 * The request's existing FR.MAPA.01 document (pid_usulan and mapa_01_document from MapaExistingClickListener), shown in a web
 * view; its button takes that document as the request's MAPA (post_data_mapa_existing), answered by
 * MapaWebViewSubmitCallback, which closes the screen.
 */
public class MapaOneWebView extends AppCompatActivity {
    public WebView documentView;
    public Button useButton, cancelButton;
    public String token, pidUsulan, documentUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapa_one_web_view);

        token = new SecurePreferences(this).getString("token");
        pidUsulan = getIntent().getStringExtra("pid_usulan");
        documentUrl = getIntent().getStringExtra("mapa_01_document");

        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setDisplayShowHomeEnabled(true);
            mActionBar.setTitle("FR.MAPA.01");
        }

        documentView = findViewById(R.id.wv_mapa);
        useButton = findViewById(R.id.btn_process);
        cancelButton = findViewById(R.id.btn_cancel);

        documentView.setWebViewClient(new WebViewClient());
        documentView.loadUrl(documentUrl);

        useButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateFormatter.showProgressDialog(MapaOneWebView.this, "Submit Data Mapa...");
                ServiceLSP.getClientLSP().post_data_mapa_existing(token, pidUsulan).enqueue(new MapaWebViewSubmitCallback(MapaOneWebView.this));
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
