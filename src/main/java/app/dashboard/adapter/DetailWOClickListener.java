/*
 * Opens the DetailWO screen for a tapped work-order header. It passes that header's work-order
 * number as the "nowo" extra and starts the screen from the adapter's context.
 */
package app.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.DetailWO;

public class DetailWOClickListener implements View.OnClickListener {
    public final WoHeaderAdapter adapter;
    public final int position;

    public DetailWOClickListener(WoHeaderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, DetailWO.class);
        // The header is looked up by the stored position when the click happens, so it is read
        // from whatever visibleHeaders holds at that moment.
        intent.putExtra("nowo", adapter.visibleHeaders.get(position).getWonumber());
        adapter.context.startActivity(intent);
    }
}
