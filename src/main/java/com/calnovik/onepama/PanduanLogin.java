/*
 * Shows login instructions from a string resource under a title taken from the "header" extra,
 * with a white status bar and a link to the password-reset screen.
 */
package com.calnovik.onepama;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class PanduanLogin extends AppCompatActivity {

    public TextView instructionText, forgotPasswordText;

    public String header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panduan_login);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This replaces rather than adds to the flags set above, so on API 23 and later only
            // the light status bar flag remains, giving dark status icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The white colour relies on the light status bar flag above for readable icons on API 23
        // and later.
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));


        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        instructionText = findViewById(R.id.tv_petunjuk_login);
        forgotPasswordText = findViewById(R.id.tv_lupa_password);

        forgotPasswordText.setOnClickListener((View v) -> {

            Intent forgotPassIntent = new Intent(PanduanLogin.this, ForgotPassword.class);
            // The reset screen receives its title through the same "header" extra this screen
            // reads.
            forgotPassIntent.putExtra("header", "Lupa Password");
            startActivity(forgotPassIntent);
        });

        instructionText.setText(R.string.petunjuk_login_new);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes this screen, returning to whatever opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
