/*
 * Click handler that opens DetailDashboardRedo for one DetailAdapter row. It passes the row's
 * getNrp, getNama, getSect and getPosisi values as the extras nrp, nama, section and posisi.
 */
package app.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.DetailDashboardRedo;

class DetailClickListener implements View.OnClickListener {
  private final DetailAdapter adapter;
  private final int position;

  DetailClickListener(DetailAdapter adapter, int position) {
   this.adapter = adapter;
   this.position = position;
  }

  @Override
  public void onClick(View v) {
   // The row is looked up when the click happens, by the index captured at construction.
   Intent intent = new Intent(adapter.context, DetailDashboardRedo.class);
   intent.putExtra("nrp", adapter.items.get(position).getNrp());
   intent.putExtra("nama", adapter.items.get(position).getNama());
   intent.putExtra("section", adapter.items.get(position).getSect());
   intent.putExtra("posisi", adapter.items.get(position).getPosisi());
   adapter.context.startActivity(intent);

  }
 }
