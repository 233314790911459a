package app.lsp.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ocel_lsp.activity.UmpanBalikAsesor;

/**
 * Opens the assessor's feedback form for a row; attached only when the adapter's mode is 1 (the assessor's list).
 */
public class UmpanBalikItemClickListener implements View.OnClickListener {
	public final UmpanBalikAdapter adapter;
	public final UmpanBalikAdapter.UmpanBalikViewHolder holder;

	public UmpanBalikItemClickListener(UmpanBalikAdapter adapter, UmpanBalikAdapter.UmpanBalikViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		int position = holder.getAdapterPosition();
		if (position < 0) {
			return;
		}
		Intent intent = new Intent(adapter.context, UmpanBalikAsesor.class);
		intent.putExtra("pid_usulan", adapter.items.get(position).getPid_usulan());
		intent.putExtra("header", "Umpan Balik Asesor");
		adapter.context.startActivity(intent);
	}
}
