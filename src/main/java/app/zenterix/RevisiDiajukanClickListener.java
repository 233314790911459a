/*
 * Opens PageRevisiJamAbsenDiajukan for one row of a PageListRevisiAdapter and passes the row's pid
 * as the "pid" extra. The position is fixed when the listener is made and is looked up in the
 * owner's items at click time.
 */
package app.zenterix;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.impage.activity.PageRevisiJamAbsenDiajukan;

public class RevisiDiajukanClickListener implements View.OnClickListener {
    public final PageListRevisiAdapter owner;
    public final int position;

    public RevisiDiajukanClickListener(PageListRevisiAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(owner.context, PageRevisiJamAbsenDiajukan.class);
        i.putExtra("pid", owner.items.get(position).getPid());
        owner.context.startActivity(i);
    }
}
