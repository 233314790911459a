/*
 * Marks a checklist row as rejected. It swaps the button styles, expands the finding section with
 * animation and sets the record's condition to "Tidak Baik". It then copies the spinner's current
 * department into the record before asking the adapter to rebind the row.
 */
package app.zenvodex.adapter;

import android.view.View;

import com.calnovik.onepama.R;

import app.zenvodex.adapter.DckkDetailAdapter.DckkDetailViewHolder;
import app.text.ViewUtils;

public class RejectClickListener implements View.OnClickListener {
    public final DckkDetailAdapter adapter;
    public final DckkDetailViewHolder holder;
    public final int position;

    public RejectClickListener(DckkDetailAdapter adapter, DckkDetailViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.btnOk.setBackgroundResource(R.drawable.button_background5);
        holder.btnNotOk.setBackgroundResource(R.drawable.back_btn_reject);
        ViewUtils.setButtonTextColor(adapter.context, R.color.colorWhite, holder.btnNotOk);
        ViewUtils.setButtonTextColor(adapter.context, R.color.text1, holder.btnOk);
        holder.expandLayout.setExpanded(true, true);
        // Set before notifyItemChanged so that the rebind takes the Tidak Baik branch and keeps
        // the row's findings instead of clearing them.
        adapter.details.get(position).setKondisi("Tidak Baik");

        if (holder.spnDept.getSelectedItem() != null) {
            adapter.details.get(position).setPic_dept(holder.spnDept.getSelectedItem().toString());
        }

        adapter.notifyItemChanged(position);
    }
}
