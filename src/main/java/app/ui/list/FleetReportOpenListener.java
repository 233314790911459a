/*
 * Opens ReportResultFTWHSCS for a tapped report row, passing the fleet and changeshift of the item
 * at the position captured when the listener was made, and starting it from the ReportAdapter's
 * context.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.ftw.activity.ReportResultFTWHSCS;

public class FleetReportOpenListener implements View.OnClickListener
{
    public final ReportAdapter owner;
    public final int position;

    public FleetReportOpenListener(ReportAdapter owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        Intent i = new Intent(owner.context, ReportResultFTWHSCS.class);
        i.putExtra("fleet", owner.items.get(position).getFleet());
        i.putExtra("changeshift", owner.items.get(position).getChangeshift());
        owner.context.startActivity(i);
    }
}
