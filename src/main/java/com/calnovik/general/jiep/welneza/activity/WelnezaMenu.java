/*
 * Shows a menu of two cards. One card opens Welneza and the other opens PreviewPdf, and each
 * passes a "header" extra that the target screen shows as its action bar title.
 */
package com.calnovik.general.jiep.welneza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

public class WelnezaMenu extends AppCompatActivity {

    public CardView menuWelneza, menuTraining;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welneza_menu);

        menuWelneza = findViewById(R.id.menu_welneza);
        menuTraining = findViewById(R.id.menu_welneza_training);

        menuWelneza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent welnezaIntent = new Intent(WelnezaMenu.this, Welneza.class);
                // This key must match the "header" extra that Welneza.onCreate reads for its
                // title.
                welnezaIntent.putExtra("header", "Welneza");
                startActivity(welnezaIntent);
            }
        });

        menuTraining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent welnezaTrainingIntent = new Intent(WelnezaMenu.this, PreviewPdf.class);
                // PreviewPdf reads this same key for its action bar title.
                welnezaTrainingIntent.putExtra("header", "Sertifikat Training & Event");
                startActivity(welnezaTrainingIntent);
            }
        });
    }
}
