/*
 * Handles a tap on a detail checkbox. It moves the adapter's single selection to this row and
 * redraws the previous and new rows. If the box ends up checked, it copies the row's kategori and
 * kategori_detail into the hosting CreateCnmActivity's newBlank. It then stores the tapped entry
 * as the parent CategoryAdapter's selectedKategori, resets that adapter's blank and rebinds every
 * group.
 */
package app.cnm.report;

import android.view.View;

import com.calnovik.general.jiep.cnm.activity.CreateCnmActivity;
import com.calnovik.onepama.table.general.tbl_cnm_blank;
import com.calnovik.onepama.table.general.tbl_kategori_cnc;

public class DetailClickListener implements View.OnClickListener {

    public final DetailAdapter adapter;
    public final DetailAdapter.DetailViewHolder holder;

    public DetailClickListener(DetailAdapter adapter, DetailAdapter.DetailViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The old index is saved before it is overwritten so that row can be redrawn unchecked.
        int lastSelectedPosition = adapter.selectedPosition;
        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.notifyItemChanged(lastSelectedPosition);
        if (holder.checkBox.isChecked()) {
            // Requires the list to be shown inside CreateCnmActivity, since the adapter's context
            // is cast to it.
            CreateCnmActivity activity = (CreateCnmActivity) adapter.context;
            String kategori = adapter.details.get(holder.getAdapterPosition()).getKategori();
            String kategori_detail = adapter.details.get(holder.getAdapterPosition()).getKategori_detail();
            activity.newBlank.setKategori(kategori);
            activity.newBlank.setKategori_detail(kategori_detail);
        }
        DetailAdapter.DetailSelectionListener listener = adapter.listener;
        // Runs whether or not the box is checked, and requires the listener CategoryAdapter
        // attached on bind, a CategorySelectionBridge.
        tbl_kategori_cnc kategori = adapter.details.get(holder.getAdapterPosition());
        ((CategorySelectionBridge) listener).categoryAdapter.selectedKategori = kategori;
        ((CategorySelectionBridge) listener).categoryAdapter.blank = new tbl_cnm_blank();
        ((CategorySelectionBridge) listener).categoryAdapter.notifyDataSetChanged();
    }
}
