/*
 * Row click handler for the approval list. It opens LPIPage1 with an empty header, the mode
 * "readonly" and the row's incident number, and starts the screen without waiting for a result.
 */
package app.lpi.adapters;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.jiep.lpi.activity.LPIPage1;

public class OpenReadonlyClickListener implements View.OnClickListener {

    public final InsidenListAdapter adapter;
    public final int position;

    public OpenReadonlyClickListener(InsidenListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, LPIPage1.class);
        intent.putExtra("header", "");
        intent.putExtra("mode", "readonly");
        intent.putExtra("noInsiden", adapter.items.get(position).getNo_insiden());
        adapter.context.startActivity(intent);
    }
}
