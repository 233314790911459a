/*
 * Opens the detail screen for a RetListAdapter row, passing the row's work-order number.
 */
package app.tcal.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.RetListDataDetail;

public class RetListDataClickListener implements View.OnClickListener {

    private final RetListAdapter adapter;
    private final int position;

    /**
     * Constructor.
     *
     * @param adapter         the {@link RetListAdapter} instance
     * @param position        {@link RecyclerView.ViewHolder} bound position
     */
    public RetListDataClickListener(RetListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // On click, reads the row at the bound position from the adapter's filteredItems and sends
        // only its work order, under the key worepair.
        Intent intent = new Intent(adapter.context, RetListDataDetail.class);
        intent.putExtra("worepair", adapter.filteredItems.get(position).getWo_repair());
        adapter.context.startActivity(intent);
    }
}
