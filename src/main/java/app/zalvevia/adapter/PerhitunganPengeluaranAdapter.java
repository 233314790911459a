/*
 * Lays out an expense calculation table in a RecyclerView: one row per
 * ClsDeklarasiPerhitunganPengeluaran, with a label and up to three currency columns. The first row
 * decides which columns exist, so every row shares the same layout. The first row is the header
 * and is relabelled; the first and last rows are bold. Since holders are recycled, each bind sets
 * visibility and typeface in both branches.
 */
package app.zalvevia.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.documents.NumberFormatter;
import app.text.ViewUtils;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiPerhitunganPengeluaran;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * Only the items list is kept; rows need no context.
 */
public class PerhitunganPengeluaranAdapter extends RecyclerView.Adapter {

    public List<ClsDeklarasiPerhitunganPengeluaran> items;

    public PerhitunganPengeluaranAdapter(Context context, List<ClsDeklarasiPerhitunganPengeluaran> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_deklarasi_perhitungan_pengeluaran, parent, false);
        return new PerhitunganViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PerhitunganViewHolder holder = (PerhitunganViewHolder) viewHolder;
        // The label is rendered as HTML, so markup in DETAIL shows up as formatting.
        holder.itemLabel.setText(Html.fromHtml(items.get(position).getDETAIL()));
        // The first column is always shown and formatted with thousands separators.
        holder.value1.setText(Html.fromHtml(new NumberFormatter(items.get(position).getCURR1()).formatThousands()));

        // The second and third columns are shown only when the first row has them
        if (!TextUtils.isEmpty(items.get(0).getCURR2())) {
            // Item 0 is checked even when binding other rows, so all rows show or hide column 2
            // together; setting GONE in the else branch clears a recycled holder that showed it.
            holder.value2.setText(Html.fromHtml(new NumberFormatter(items.get(position).getCURR2()).formatThousands()));
            holder.layout2.setVisibility(View.VISIBLE);
        }
        else {
            holder.layout2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(items.get(0).getCURR3())) {
            // Column 3 follows the same first-row rule, independently of column 2.
            holder.value3.setText(Html.fromHtml(new NumberFormatter(items.get(position).getCURR3()).formatThousands()));
            holder.layout3.setVisibility(View.VISIBLE);
        }
        else {
            holder.layout3.setVisibility(View.GONE);
        }

        // First and last rows are shown in bold
        if (position == 0 || position == items.size()-1) {
            // With five items, positions 0 and 4 are bold and positions 1 to 3 are normal.
            holder.value1.setTypeface(holder.value1.getTypeface(), Typeface.BOLD);
            holder.value2.setTypeface(holder.value2.getTypeface(), Typeface.BOLD);
            holder.value3.setTypeface(holder.value3.getTypeface(), Typeface.BOLD);
            holder.itemLabel.setTypeface(holder.itemLabel.getTypeface(), Typeface.BOLD);
            if (position == 0) {
                // The header's DETAIL text is replaced after being set above, so row 0 always
                // reads "Mata Uang".
                holder.itemLabel.setText("Mata Uang");
            }
        }
        else {
            // A recycled holder may still be bold; Typeface.create gives the normal-weight variant
            // of the current face, which a plain setTypeface(face, NORMAL) would not reset.
            holder.value1.setTypeface(Typeface.create(holder.value1.getTypeface(), Typeface.NORMAL));
            holder.value2.setTypeface(Typeface.create(holder.value2.getTypeface(), Typeface.NORMAL));
            holder.value3.setTypeface(Typeface.create(holder.value3.getTypeface(), Typeface.NORMAL));
            holder.itemLabel.setTypeface(Typeface.create(holder.itemLabel.getTypeface(), Typeface.NORMAL));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the label, the three value views and the two optional column layouts; the first
     * column's layout is never toggled and so is not stored.
     */
    public class PerhitunganViewHolder extends RecyclerView.ViewHolder {

        public TextView itemLabel;
        public TextView value1;
        public TextView value2;
        public TextView value3;
        public LinearLayout layout2;
        public LinearLayout layout3;

        public PerhitunganViewHolder(View view) {
            super(view);

            LinearLayout masterLayout = view.findViewById(R.id.lnr_master);
            itemLabel = view.findViewById(R.id.tv_item);
            value1 = view.findViewById(R.id.tv_value1);
            value2 = view.findViewById(R.id.tv_value2);
            value3 = view.findViewById(R.id.tv_value3);
            LinearLayout layout1 = view.findViewById(R.id.lnr_1);
            layout2 = view.findViewById(R.id.lnr_2);
            layout3 = view.findViewById(R.id.lnr_3);
        }
    }
}
