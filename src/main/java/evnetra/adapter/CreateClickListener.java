/*
 * Opens EvnetraCreate for the RecomAdapter item at the captured position, passing its NRP_GL, NAME
 * and POS_TITLE as intent extras.
 */
package evnetra.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.evnetra.activity.EvnetraCreate;

public class CreateClickListener implements View.OnClickListener {

    public final RecomAdapter adapter;
    public final int position;

    public CreateClickListener(RecomAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context.getApplicationContext(), EvnetraCreate.class);
        // The position is fixed when the listener is made, so the item read is whatever sits at
        // that index in adapter.items at click time.
        intent.putExtra("", adapter.items.get(position).getNRP_GL());
        intent.putExtra("NAMA", adapter.items.get(position).getNAME());
        intent.putExtra("JABATAN", adapter.items.get(position).getPOS_TITLE());
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when adapter.context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }

}
