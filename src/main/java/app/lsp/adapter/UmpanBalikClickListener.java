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
		// Reads the position at click time; it is -1 (NO_POSITION) while the row is being removed,
		// and the tap is then ignored.
		int position = holder.getAdapterPosition();
		if (position < 0) {
			return;
		}
		Intent intent = new Intent(adapter.context, UmpanBalikAsesi.class);
		intent.putExtra("pid_usulan", adapter.items.get(position).getPid_usulan());
		intent.putExtra("header", "Umpan Balik Asesi");
		adapter.context.startActivity(intent);
	}
}
