/*
 * Lets the user type an SN and submit it: the text goes into a fresh ClsDamageCore, which is sent
 * with the stored token through InsertDamageCore, and the asynchronous reply goes to
 * CreateDamageResultCallback along with this activity.
 */
package com.calnovik.general.mtbu.rim.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ClsDamageCore;
import com.calnovik.onepama.general.R;

import app.util.ApiContainer;
import rim.callbacks.CreateDamageResultCallback;

public class RIMCreateDamageCore extends AppCompatActivity {

    public EditText snEditText;
    public SharedPreferences preferences;
    public Button submitButton;
    public String header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rimcreate_damage_core);

        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the header title
        // and up arrow are only set when one exists.
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }


        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        snEditText = findViewById(R.id.edtNoSN);
        EditText wrEditText = findViewById(R.id.edtNoWR);
        EditText equipEditText = findViewById(R.id.edtEquipNo);
        submitButton = findViewById(R.id.btn_submit);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only nosn is set on the new object, and the text is sent as typed, empty
                // included; each tap builds and sends its own request, so repeated taps send
                // repeated requests.
                ClsDamageCore damageCore = new ClsDamageCore();
                damageCore.setNosn(snEditText.getText().toString());

                ApiContainer.createAuthService().InsertDamageCore(preferences.getString("token", ""), damageCore)
                        .enqueue(new CreateDamageResultCallback(RIMCreateDamageCore.this));
            }
        });
    }
}
