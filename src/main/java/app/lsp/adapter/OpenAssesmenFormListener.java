/*
 * Opens the assessment form activity for a clicked row, passing the row item's pid_usulan and an
 * empty "header" extra.
 */
package app.lsp.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ocel_lsp.activity.TnjProsesAssesmenForm;

public class OpenAssesmenFormListener implements View.OnClickListener {

    public final FatigueCheckActivity adapter;
    public final FatigueCheckActivity.FatigueCheckViewHolder holder;

    public OpenAssesmenFormListener(FatigueCheckActivity adapter, FatigueCheckActivity.FatigueCheckViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TnjProsesAssesmenForm.class);
        // The position is read at click time, so the extra matches the row the holder shows now.
        intent.putExtra("pid_usulan", adapter.items.get(holder.getAdapterPosition()).getPid_usulan());
        intent.putExtra("header", "");
        adapter.context.startActivity(intent);
    }
}
