/*
 * Menu screen with five tappable layouts, each opening a different activity and passing a "header"
 * string extra that the opened screen can use as its title. Each click builds a fresh Intent, so
 * the entries share no state and can be tapped in any order.
 */
package com.calnovik.expro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.expro.R;
import com.calnovik.onepama.helper.SecurePreferences;

public class ExproMenu extends AppCompatActivity {

    public View draratixLayout;
    public View draratixSummaryLayout;
    public View lineChartPayloadLayout;
    public View lineChartPayloadClusterLayout;
    public View trafficLayout;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and the five view ids come from the module's own R class imported at the top.
        setContentView(R.layout.activity_expro_menu);
        new SecurePreferences(ExproMenu.this);

       // findViewById returns null if the id is missing from this layout, and the
       // setOnClickListener call on it would then throw.
       draratixLayout = findViewById(R.id.rlt_vhmsDraratix);
       draratixLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(ExproMenu.this, VhmsDraratixPayloadActivity.class);
               // Each entry passes its label under the same key, header, so every opened screen
               // reads it the same way.
               intent.putExtra("header", "Data Draratix");
               startActivity(intent);
           }
       });

       draratixSummaryLayout = findViewById(R.id.rlt_vhmsDraratixSum);
       draratixSummaryLayout.setOnClickListener(new View.OnClickListener(){
           @Override
           public void onClick(View view){
               Intent intent = new Intent(ExproMenu.this, VhmsDraratixSummaryActivity.class);
               intent.putExtra("header", "Data Summary Draratix");
               startActivity(intent);
           }
       });

       lineChartPayloadLayout = findViewById(R.id.rlt_vhmsLCPayload);
       lineChartPayloadLayout.setOnClickListener(new View.OnClickListener(){
           @Override
           public void onClick(View view){
               Intent intent = new Intent(ExproMenu.this, VhmsLineChartPayloadActivity.class);
               // VhmsLineChartPayloadActivity reads this "header" extra in onCreate and shows it
               // as its action bar title.
               intent.putExtra("header", "Chart Trend Payload Per Loader");
               startActivity(intent);
           }
       });

       lineChartPayloadClusterLayout = findViewById(R.id.rlt_vhmsLCPayloadCluster);
       lineChartPayloadClusterLayout.setOnClickListener(new View.OnClickListener(){
           @Override
           public void onClick(View view){
               Intent intent = new Intent(ExproMenu.this, VhmsLineChartPayloadClusterActivity.class);
               intent.putExtra("header", "Chart Trend Payload Per CLuster");
               startActivity(intent);
           }
       });

       trafficLayout = findViewById(R.id.rlt_vhmsTrafficPengguna);
       trafficLayout.setOnClickListener(new View.OnClickListener(){
           @Override
           public void onClick(View view){
               Intent intent = new Intent(ExproMenu.this, VhmsUserTrafficActivity.class);
               intent.putExtra("header", "Traffic Pengguna");
               startActivity(intent);
           }
       });
    }
}
