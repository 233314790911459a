/*
 * Opens TransportUpdateGantiBis for the ChangeBisAdapter row at a captured position, passing that
 * row's shift, changeshift, bis, jam and pid as Intent extras. The position indexes adapter.items
 * at click time, and after filtering that is the filtered list.
 */
package app.transport.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportUpdateGantiBis;

public class ChangeBisClickListener implements View.OnClickListener {
    public final ChangeBisAdapter adapter;
    public final int position;

    public ChangeBisClickListener(ChangeBisAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TransportUpdateGantiBis.class);
        intent.putExtra("shift", adapter.items.get(position).getShift());
        intent.putExtra("changeshift", adapter.items.get(position).getChangeshift());
        intent.putExtra("bis", adapter.items.get(position).getBis());
        intent.putExtra("jam", adapter.items.get(position).getJam());
        // getPid is sent under the key pid_route, not pid.
        intent.putExtra("pid_route", adapter.items.get(position).getPid());
        adapter.context.startActivity(intent);
    }
}
