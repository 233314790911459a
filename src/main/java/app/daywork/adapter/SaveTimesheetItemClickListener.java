/*
 * Reopens a saved timesheet so it can be edited further. The row at position in the adapter's
 * filteredItems supplies the daywork id and site instruction fields sent to DayworkCreate, and the
 * launch is tagged PENDING.
 */
package app.daywork.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.baya.daywork.activity.DayworkCreate;

public class SaveTimesheetItemClickListener implements View.OnClickListener {

  public final SaveTimesheetAdapter adapter;
  public final int position;

  public SaveTimesheetItemClickListener(SaveTimesheetAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(adapter.context, DayworkCreate.class);
    intent.putExtra("header", "Create Timesheet");
    // no_daywork carries the saved timesheet's id, which the create-from-site-instruction launch
    // does not send.
    intent.putExtra("no_daywork", adapter.filteredItems.get(position).getId_dw());
    intent.putExtra("iup_id", adapter.filteredItems.get(position).getIup_id());
    intent.putExtra("si_number", adapter.filteredItems.get(position).getSi_number());
    intent.putExtra("iup", adapter.filteredItems.get(position).getIup_id());
    intent.putExtra("job_desk", adapter.filteredItems.get(position).getSi_jobdesk());
    intent.putExtra("district",adapter.filteredItems.get(position).getDistrict());
    intent.putExtra("tag", "PENDING");
    adapter.context.startActivity(intent);
  }
}
