/*
 * Opens FormAssignOPA for the tapped row with its nrp and nama extras, read from
 * AssignOpaAdapter.originalList at the captured position, so that position is an index into
 * originalList.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FormAssignOPA;

public class FormAssignClickListener implements View.OnClickListener
{
    public final AssignOpaAdapter owner;
    public final int position;

    public FormAssignClickListener(AssignOpaAdapter owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        Intent i = new Intent(owner.context, FormAssignOPA.class);
        i.putExtra("nrp", owner.originalList.get(position).getNrp());
        i.putExtra("nama", owner.originalList.get(position).getNama());
        owner.context.startActivity(i);
    }
}
