/*
 * Handles a tap on a checklist row's approve button. It restyles the two condition buttons,
 * collapses the finding section and resets that row's record to condition "Baik", clearing the
 * description, quantity, department, image name and upload flag. The view and the model are
 * changed together, and then the adapter is told to rebind the row.
 */
package app.zenvodex.adapter;

import android.view.View;

import com.calnovik.onepama.R;

import app.zenvodex.adapter.DckkDetailAdapter.DckkDetailViewHolder;
import app.text.ViewUtils;

public class ApproveClickListener implements View.OnClickListener {
    public final DckkDetailAdapter adapter;
    public final DckkDetailViewHolder holder;
    public final int position;

    public ApproveClickListener(DckkDetailAdapter adapter, DckkDetailViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.btnOk.setBackgroundResource(R.drawable.back_btn_approve);
        holder.btnNotOk.setBackgroundResource(R.drawable.button_background5);
        ViewUtils.setButtonTextColor(adapter.context, R.color.text1, holder.btnNotOk);
        ViewUtils.setButtonTextColor(adapter.context, R.color.colorWhite, holder.btnOk);
        holder.expandLayout.collapse();
        holder.edtDeskripsi.setText("");
        holder.edtJml.setText("0");
        adapter.details.get(position).setKondisi("Baik");
        adapter.details.get(position).setTemuan_deskripsi("");
        adapter.details.get(position).setJumlah(0);
        adapter.details.get(position).setPic_dept("");
        adapter.details.get(position).setImage("");
        adapter.details.get(position).setIsUploaded(0);
        // Rebinding goes through the adapter's Baik branch, which repeats this reset, so the row
        // shows the cleared record.
        adapter.notifyItemChanged(position);
    }
}
