/*
 * Shows one group's detail entries as checkbox rows, with at most one row checked through
 * selectedPosition. The constructor derives the first check from the shared selection or from the
 * blank record. DetailClickListener later moves selectedPosition and redraws the old and new rows.
 * All checkboxes are locked when the blank record's status is 1.
 */
package app.cnm.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_cnm_blank;
import com.calnovik.onepama.table.general.tbl_kategori_cnc;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<tbl_kategori_cnc> details = new ArrayList<>();
    public tbl_cnm_blank blank = new tbl_cnm_blank();
    public DetailSelectionListener listener;
    /**
     * Index of the checked row, or -1 when no entry matched; bind compares each position against
     * it.
     */
    public int selectedPosition = -1;

    public DetailAdapter(Context context, List<tbl_kategori_cnc> details, tbl_cnm_blank blank, tbl_kategori_cnc selectedKategori) {
        this.context = context;
        this.details = details;
        this.blank = blank;
        // A case-insensitive match on selectedKategori's kategori_detail wins and stops the scan.
        // Before that, rows matching blank's kategori_detail set the index, and the last such
        // match counts. E.g. details [A, B, C] with selected null and blank B give 1; with
        // selected C and blank A, index 0 is set first, then 2 replaces it and the loop breaks.
        for (int i = 0; i < details.size(); i++) {
            if (selectedKategori != null && details.get(i).getKategori_detail().equalsIgnoreCase(selectedKategori.getKategori_detail())) {
                selectedPosition = i;
                break;
            } else {
                if (details.get(i).getKategori_detail().equalsIgnoreCase(blank.getKategori_detail())) {
                    selectedPosition = i;
                }
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_detail_kategori_cnc, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DetailViewHolder holder = (DetailViewHolder) viewHolder;
        holder.descView.setText(details.get(position).getKategori_detail());
        // Status 1 on blank blocks taps on every checkbox, but the checked state below is still
        // drawn.
        if (blank.getStatus() == 1) {
            holder.checkBox.setEnabled(false);
        } else {
            holder.checkBox.setEnabled(true);
        }
        // Both states are set explicitly since a recycled holder keeps the check from the row it
        // showed before.
        if (position == selectedPosition) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // A new listener per bind ties the tap to this holder, whose current adapter position is
        // read when clicked.
        holder.checkBox.setOnClickListener(new DetailClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {

        public DetailViewHolder(View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.tv_desc);
            checkBox = itemView.findViewById(R.id.chk_data);
        }

        public TextView descView;
        public CheckBox checkBox;
    }

    /**
     * Has no methods; DetailClickListener casts it to CategorySelectionBridge to reach the parent
     * adapter.
     */
    public interface DetailSelectionListener {
    }

}
