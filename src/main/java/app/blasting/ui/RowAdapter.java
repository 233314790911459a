/*
 * Shows drill rows, each with its letter, its column count and add and remove controls, and routes
 * taps on those controls to an ItemActionListener. The adapter never changes column counts itself.
 * It reports the row position with action 1 for add or -1 for remove, and passes empty strings for
 * the other two arguments. A new count therefore appears only after the listener changes the row
 * and the list is rebound.
 */
package app.blasting.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.table.blastmob.tbl_drills_baris;

import java.util.List;

public class RowAdapter extends RecyclerView.Adapter{
    public List<tbl_drills_baris> rows;
    public ItemActionListener callback;

    /**
     * The context argument is unused, and a null rows list gives zero items.
     */
    public RowAdapter(List<tbl_drills_baris> rows, Context context, ItemActionListener callback) {
        this.rows = rows;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_sounding_baris, parent,false);
        return new RowViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RowViewHolder viewHolder = (RowViewHolder) holder;
        tbl_drills_baris row = rows.get(position);
        viewHolder.letterText.setText(row.getAbjad());
        // Appending an empty string makes the column count a String for setText.
        viewHolder.columnCountText.setText(row.getJumlahkolom()+"");
        // Both lambdas capture the position given at bind time and report it unchanged.
        viewHolder.addColumnButton.setOnClickListener(view -> callback.onItemAction(position, 1, "",""));
        viewHolder.removeColumnButton.setOnClickListener(view -> callback.onItemAction(position, -1, "", ""));
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }

    public class RowViewHolder extends RecyclerView.ViewHolder {
        public TextView letterText, removeColumnButton, addColumnButton, columnCountText;
        public RowViewHolder(@NonNull View v) {
            super(v);
            letterText = v.findViewById(R.id.txv_huruf);
            removeColumnButton = v.findViewById(R.id.txv_minkolom);
            addColumnButton = v.findViewById(R.id.txv_addkolom);
            columnCountText = v.findViewById(R.id.txv_jmlkolom);
        }
    }
}
