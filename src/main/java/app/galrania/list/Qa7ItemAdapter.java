/*
 * Shows QA items as numbered cards with the item name, description, qa7 value and an optional
 * remark, and attaches a Qa7ClickListener to each card. While binding, it copies the item's id_ps
 * and id_trans into adapter fields, which QaUpdateCallback reads when it rebuilds a row. Those
 * fields therefore hold the values of whichever item was bound last. The SharedPreferences handle
 * is fetched each time a row view is created.
 */
package app.galrania.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_galrania_item_qa;

import java.util.ArrayList;
import java.util.List;

public class Qa7ItemAdapter extends RecyclerView.Adapter<Qa7ItemAdapter.QaItemHolder> {

    public List<tbl_galrania_item_qa> items;
    public String idTrans;
    public String idPs;
    public SharedPreferences prefs;

    /**
     * A reference to itself, so collaborators holding this adapter can reach it as
     * adapter.adapter, as QaUpdateCallback does.
     */
    public Qa7ItemAdapter adapter = this;

    public int position;
    public String remark;

    public class QaItemHolder extends RecyclerView.ViewHolder {
        public TextView item;
        public TextView desc;
        public TextView qa1Note;
        public TextView number;
        public LinearLayout container;
        public TextView remark;

        public QaItemHolder(View v) {
            super(v);
            container = v.findViewById(R.id.lin_qa);
            item = (TextView) v.findViewById(R.id.tvItem);
            qa1Note = v.findViewById(R.id.qa1_keterangan);
            desc = v.findViewById(R.id.tvDesc);
            number = v.findViewById(R.id.ivTextDrawable);
            remark = (TextView) v.findViewById(R.id.remark);
        }
    }

    /**
     * Stores the caller's list directly; QaUpdateCallback later replaces elements in it by index.
     */
    public Qa7ItemAdapter(Context p, List<tbl_galrania_item_qa> items) {
        new ArrayList<>();
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final QaItemHolder holder, final int position) {
        final tbl_galrania_item_qa item = items.get(position);

        String qa7 = item.qa7;

        String qa1 = item.qa1;

        holder.remark.setVisibility(View.GONE);
        // item.remark must be non-null because isEmpty is called on it; an empty string keeps the
        // remark row hidden.
        if (!item.remark.isEmpty()) {
            holder.remark.setVisibility(View.VISIBLE);
            holder.remark.setText(item.remark);
        } else {
            holder.remark.setVisibility(View.GONE);
        }

        idPs = item.id_ps;
        idTrans = item.id_trans;


        holder.item.setText(
            new StringBuilder().append(item.item).append(" ").toString());
        holder.desc.setText(item.desc);

        holder.qa1Note.setText("QA 7 : " + qa7);
        // Replaces the text set above with a "Remark = " prefix; visibility still follows the
        // emptiness check.
        holder.remark.setText(new StringBuilder("Remark = ").append(item.remark).toString());
        holder.container.setOnClickListener(new Qa7ClickListener(this, item, holder));
        this.position = position;
        // Numbering starts at 1, so position 0 shows "1" and position 4 shows "5"; the field keeps
        // the incremented value after binding.
        holder.number.setText(String.valueOf(++this.position));
    }

    @Override
    public QaItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.galrania_list_item_qa, parent, false);
        prefs = view
            .getContext()
            .getSharedPreferences("opage", Context.MODE_PRIVATE);
        return new QaItemHolder(view);
    }
}
