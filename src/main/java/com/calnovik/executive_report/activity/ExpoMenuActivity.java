/*
 * Shows a menu screen with two cards and opens the matching screen when one is tapped: the
 * indirect cost card starts IndirectCostActivity and the transport card starts
 * TransportationActivity.
 */
package com.calnovik.executive_report.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.calnovik.onepama.executive_report.R;

public class ExpoMenuActivity extends AppCompatActivity {

  public CardView cardIndirectCost, cardTransport;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before the findViewById calls below, or they return null and setting
    // the listeners throws.
    setContentView(R.layout.activity_expo_menu);

    cardIndirectCost = findViewById(R.id.crv_indirect_cost);
    cardTransport = findViewById(R.id.crv_transport);

    cardIndirectCost.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The Intent carries no extras, so the opened screen gets no data from this menu.
        startActivity(new Intent(ExpoMenuActivity.this, IndirectCostActivity.class));
      }
    });

    cardTransport.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(ExpoMenuActivity.this, TransportationActivity.class));
      }
    });
  }
}
