/*
 * Forwards to WebViewActivity with a report URL built from this intent's "method" and optional
 * "params" extras and from the stored token and user id, then closes itself, so it never shows any
 * UI.
 */
package com.calnovik.general.mtbu.impage.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.calnovik.general.WebViewActivity;

import app.net.insecure.ApiUrls;
import androidx.appcompat.app.AppCompatActivity;

public class ImPageApprovalRedirect extends AppCompatActivity {
    public SharedPreferences preferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        Intent intent = getIntent();
        Intent i = new Intent(this, WebViewActivity.class);
        i.putExtra("header", intent.getStringExtra("header"));
        // The params text is appended right after the user value, so it must start with "&"; for
        // example method "list", token "t", user "u" and params "&id=5" give reportUrl +
        // "list?token=t&user=u&id=5".
        i.putExtra("urls",
                ApiUrls.reportUrl +
                        intent.getStringExtra("method") +
                        "?token=" + preferences.getString("token", "") + "&user=" +
                        preferences.getString("pid_user", "") +
                        (intent.getStringExtra("params") != null ? intent.getStringExtra("params") : ""));


        startActivity(i);
        // Closing immediately means Back from the web view returns to the screen that started this
        // redirect.
        finish();
    }
}
