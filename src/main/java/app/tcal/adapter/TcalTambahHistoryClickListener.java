/*
 * Opens the add-history screen for a ToolHistoryAdapter row, passing a fixed header plus the row's
 * id and serial number.
 */
package app.tcal.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalTambahHistory;

public class TcalTambahHistoryClickListener implements View.OnClickListener {

    private final ToolHistoryAdapter adapter;
    private final int position;

    public TcalTambahHistoryClickListener(ToolHistoryAdapter _adapter, int _position){
        adapter = _adapter;
        position = _position;
    }
    @Override
    public void onClick(View v) {
        // On click, reads the row at the bound position from the adapter's filteredItems, so it
        // uses the list shown then.
        Intent intent = new Intent(adapter.context, TcalTambahHistory.class);
        intent.putExtra("header", "Tambah History Alat");
        intent.putExtra("pid", adapter.filteredItems.get(position).getPid());
        intent.putExtra("sn", adapter.filteredItems.get(position).getSn());
        adapter.context.startActivity(intent);
    }
}
