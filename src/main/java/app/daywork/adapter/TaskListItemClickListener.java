/*
 * Opens a tapped task list card in DayworkCreate. A PENDING status reopens the timesheet for
 * editing along with its site instruction fields. Any other status opens it read-only under the
 * VIEW tag. Row data comes from the adapter's items at the bound position, which is the filtered
 * list the card was drawn from.
 */
package app.daywork.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.baya.daywork.activity.DayworkCreate;

public class TaskListItemClickListener implements View.OnClickListener {

  public final TaskListAdapter adapter;
  public final int position;

  public TaskListItemClickListener(TaskListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    // The status is compared ignoring case, so "pending" also takes the editing path.
    if (adapter.items.get(position).getStatus().equalsIgnoreCase("PENDING")) {
      Intent intent = new Intent(adapter.context, DayworkCreate.class);
      intent.putExtra("header", "Create Timesheet");
      intent.putExtra("no_daywork", adapter.items.get(position).getId_dw());
      intent.putExtra("iup_id", adapter.items.get(position).getIup_id());
      intent.putExtra("si_number", adapter.items.get(position).getSi_number());
      intent.putExtra("iup", adapter.items.get(position).getIup_id());
      intent.putExtra("job_desk", adapter.items.get(position).getDesk_pekerjaan());
      intent.putExtra("district",adapter.items.get(position).getDistrict());
      intent.putExtra("tag", "PENDING");
      adapter.context.startActivity(intent);
    } else {
      // The view launch uses a different header and sends no iup or job_desk extras.
      Intent intent = new Intent(adapter.context, DayworkCreate.class);
      intent.putExtra("header", "View Timesheet");
      intent.putExtra("iup_id", adapter.items.get(position).getIup_id());
      intent.putExtra("si_number", adapter.items.get(position).getSi_number());
      intent.putExtra("no_daywork", adapter.items.get(position).getId_dw());
      intent.putExtra("district",adapter.items.get(position).getDistrict());
      intent.putExtra("tag", "VIEW");
      adapter.context.startActivity(intent);
    }
  }
}
