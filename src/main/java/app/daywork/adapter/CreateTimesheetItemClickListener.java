/*
 * Opens the timesheet creation screen for one row of a site instruction list. A listener is built
 * for each bound row with the adapter and that row's position. On tap it copies the row's fields
 * into an Intent and starts DayworkCreate from the adapter's context.
 */
package app.daywork.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.baya.daywork.activity.DayworkCreate;

public class CreateTimesheetItemClickListener implements View.OnClickListener {

  public final SiteInstructionAdapter adapter;
  public final int position;

  public CreateTimesheetItemClickListener(SiteInstructionAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(adapter.context, DayworkCreate.class);
    intent.putExtra("header", "Create Timesheet");
    // position indexes filteredInstructions, the list currently on screen, so the row read is the
    // one the user tapped even while a search is active.
    intent.putExtra("iup_id", adapter.filteredInstructions.get(position).getIup_id());
    intent.putExtra("si_number", adapter.filteredInstructions.get(position).getSi_number());
    intent.putExtra("iup", adapter.filteredInstructions.get(position).getIup());
    intent.putExtra("job_desk", adapter.filteredInstructions.get(position).getJob_desk());
    intent.putExtra("district",adapter.filteredInstructions.get(position).getDistrict());
    // The CREATE tag sets this launch apart from the PENDING and VIEW launches made by the
    // saved-timesheet and task list listeners.
    intent.putExtra("tag", "CREATE");
    adapter.context.startActivity(intent);
  }
}
