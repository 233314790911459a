/*
 * Opens the FR.AK.02 recording form for the row whose process button was tapped. The proposal id
 * comes from the adapter's list at the holder's position at click time, so a row that moved after
 * binding still opens its own item.
 */
package app.lsp.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ocel_lsp.activity.RekamAssesmentForm;

public class RekamAssesmenClickListener implements View.OnClickListener {
	public final RekamAssesmenAdapter adapter;
	public final RekamAssesmenAdapter.RekamAssesmenViewHolder holder;

	public RekamAssesmenClickListener(RekamAssesmenAdapter adapter, RekamAssesmenAdapter.RekamAssesmenViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, RekamAssesmentForm.class);
		intent.putExtra("pid_usulan", adapter.items.get(holder.getAdapterPosition()).getPid_usulan());
		intent.putExtra("header", "FR.AK.02");
		adapter.context.startActivity(intent);
	}
}
