/*
 * Opens the error-library detail screen for a tapped row. It copies that row's fields from the
 * adapter's filtered list into Intent extras, and builds a "code - description" header.
 */
package app.inpro.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.inpro.activity.InproDetailErrorLibraryActivity;

public class ErrorLibraryClickListener implements View.OnClickListener {

    public final int position;
    public final ErrorCodeAdapter adapter;

    public ErrorLibraryClickListener(ErrorCodeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The row is looked up at click time, using the position captured when the row was bound.
        // Each extra re-reads the same entry.
        Intent intent = new Intent(adapter.context, InproDetailErrorLibraryActivity.class);
        intent.putExtra("code", adapter.filteredErrorCodes.get(position).getError_code());
        intent.putExtra("desc", adapter.filteredErrorCodes.get(position).getError_desc());
        intent.putExtra("pengertian", adapter.filteredErrorCodes.get(position).getPengertian());
        intent.putExtra("penyebab", adapter.filteredErrorCodes.get(position).getPenyebab());
        intent.putExtra("perbaikan", adapter.filteredErrorCodes.get(position).getPerbaikan());
        intent.putExtra("dampak", adapter.filteredErrorCodes.get(position).getDampak());

        // For code "E1" and description "Overheat", the header is "E1 - Overheat".
        intent.putExtra("header", adapter.filteredErrorCodes.get(position).getError_code() + " - " + adapter.filteredErrorCodes.get(position).getError_desc());

        adapter.context.startActivity(intent);
    }
}
