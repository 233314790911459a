/*
 * Opens PageRevisiJamAbsen for a RevisiAdapter row, sending the row's pid as the "pid" extra. The
 * position is stored at bind time and resolved against the owner's items when clicked.
 */
package app.zenterix;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.impage.activity.PageRevisiJamAbsen;

public class RevisiJamClickListener implements View.OnClickListener {
    public final RevisiAdapter owner;
    public final int position;

    public RevisiJamClickListener(RevisiAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(owner.context, PageRevisiJamAbsen.class);
        i.putExtra("pid", owner.items.get(position).getPid());
        owner.context.startActivity(i);
    }
}
