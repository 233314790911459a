/*
 * Opens FormEGIPPMActivity for a clicked equipment row and passes the row's name as the header
 * extra. It reads the entry from the adapter's list at click time, using the position captured
 * when the row was bound, and starts the activity from the adapter's context.
 */
package app.measurement.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.jiep.measurement.activity.FormEGIPPMActivity;

public class EgiItemClickListener implements View.OnClickListener{
    public final EgiAdapter adapter;
    public final int position;

    public EgiItemClickListener(EgiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, FormEGIPPMActivity.class);
        intent.putExtra("header", adapter.egis.get(position).getName_egi());
        adapter.context.startActivity(intent);
    }

}
