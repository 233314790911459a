/*
 * Entry menu of the module: tapping the commissioning tile opens MelviniaCommList with a "header"
 * extra. The menu is not finished, so it stays underneath the list on the back stack.
 */
package com.calnovik.melvinia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.melvinia.R;

public class MelviniaMenu extends AppCompatActivity {

    public RelativeLayout  commLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_melvinia_menu);

        RelativeLayout kimperLayout = findViewById(R.id.rlt_kimper);
        commLayout = findViewById(R.id.rlt_comm);

        // A new list screen is started on every tap, so repeated taps can stack several list
        // screens.
        commLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MelviniaMenu.this, MelviniaCommList.class);
                intent.putExtra("header", "List Commisioning");
                startActivity(intent);
            }
        });
    }
}
