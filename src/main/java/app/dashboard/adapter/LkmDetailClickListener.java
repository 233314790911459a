/*
 * Opens the LKM approval screen for one row of LkmListAdapter, reading the row from the adapter's
 * filteredItems and passing its fields as string extras. Date and time fields arrive as
 * "yyyy-MM-dd'T'HH:mm:ss" text, and DateFormatter reformats them before they are passed.
 */
package app.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixLKMApproval;

import app.text.ViewUtils;
import app.util.DateFormatter;

public class LkmDetailClickListener implements View.OnClickListener {
    public final LkmListAdapter adapter;
    public final int position;

    public LkmDetailClickListener(LkmListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, QuarotixLKMApproval.class);
        // The date is cut down to the yyyyMMdd form, so only the day part reaches the approval
        // screen and the time of day is dropped.
        String date = ViewUtils.newBuilder("").append(DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "yyyyMMdd", adapter.filteredItems.get(position).getLKM_DATE())).toString();
        i.putExtra("tanggal", date);
        // Prefixing with "" turns the reformat result into a String; if reformat returns null, the
        // extra becomes the text "null".
        i.putExtra("start", "" + DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", adapter.filteredItems.get(position).getLKM_START()));
        i.putExtra("stop", "" + DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", adapter.filteredItems.get(position).getLKM_STOP()));
        i.putExtra("nowo", adapter.filteredItems.get(position).getWORK_ORDER());
        i.putExtra("equipno", adapter.filteredItems.get(position).getLKM_EQUIPNO());
        i.putExtra("trouble", adapter.filteredItems.get(position).getLKM_TROUBLE());
        i.putExtra("activities", adapter.filteredItems.get(position).getLKM_ACTIVITIES());
        i.putExtra("mekanik", adapter.filteredItems.get(position).getNRP_MEKANIK() + " - " + adapter.filteredItems.get(position).getNama_mekanik());
        i.putExtra("duration", "" + DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", adapter.filteredItems.get(position).getLKM_DURATION()));

        // Only the adjusted duration is guarded: if its reformat throws, the extra is "-", while
        // the other fields have no such fallback.
        try {
            i.putExtra("adj", "" + DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", adapter.filteredItems.get(position).getLKM_ADJ_DURATION()));
        } catch (Exception err) {
            i.putExtra("adj", "-");
        }
        adapter.context.startActivity(i);
    }
}
