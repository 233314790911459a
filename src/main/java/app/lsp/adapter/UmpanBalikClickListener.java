package app.lsp.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ocel_lsp.activity.UmpanBalikAsesi;

/**
 * Opens the feedback screen for a row; attached only when the adapter's mode is 2.
 */
public class UmpanBalikClickListener implements View.OnClickListener {
	public final UmpanBalikAdapter adapter;
	public final UmpanBalikAdapter.UmpanBalikViewHolder holder;

	public UmpanBalikClickListener(UmpanBalikAdapter adapter, UmpanBalikAdapter.UmpanBalikViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, UmpanBalikAsesi.class);
		// Reads the position at click time; it is -1 (NO_POSITION) while the row is being removed,
		// and get() then throws.
		intent.putExtra("pid_usulan", adapter.items.get(holder.getAdapterPosition()).getPid_usulan());
		intent.putExtra("header", "Umpan Balik Asesi");
		adapter.context.startActivity(intent);
	}
}
