/*
 * Opens LPIPage1 in edit mode, with an empty header, for the incident in the clicked row, and
 * waits for a result.
 */
package app.lpi.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.jiep.lpi.activity.LPIPage1;

public class EditClickListener implements View.OnClickListener {

    public final LpiListAdapter adapter;
    public final int position;

    public EditClickListener(LpiListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, LPIPage1.class);
        intent.putExtra("header", "");
        // Starting for result with request code 111 lets the calling activity recognise this edit
        // when the result comes back. The cast means the adapter's context must be an Activity.
        intent.putExtra("edit", 1);
        intent.putExtra("noInsiden", adapter.items.get(position).getNo_insiden());
        ((Activity) adapter.context).startActivityForResult(intent, 111);
    }
}
