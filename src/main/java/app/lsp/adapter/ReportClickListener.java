/*
 * Opens ReportAssesmentForm for the tapped report row. It passes pid_usulan, the item itself as
 * "data", and a "header" extra. The row is found by the holder's adapter position when clicked.
 */
package app.lsp.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ocel_lsp.activity.ReportAssesmentForm;

public class ReportClickListener implements View.OnClickListener {
    public final ReportAdapter parent;
    public final ReportAdapter.ReportViewHolder holder;

    public ReportClickListener(final ReportAdapter parent, final ReportAdapter.ReportViewHolder holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.parent.context, ReportAssesmentForm.class);
        intent.putExtra("pid_usulan", this.parent.items.get(this.holder.getAdapterPosition()).getPid_usulan());
        // The item is stored in the Intent, so its type must be one putExtra accepts, such as
        // Serializable or Parcelable.
        intent.putExtra("data", this.parent.items.get(this.holder.getAdapterPosition()));
        intent.putExtra("header", "");

        // The activity is started through the adapter's stored context.
        this.parent.context.startActivity(intent);
    }
}
