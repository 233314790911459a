/*
 * Lists tbl_r_mechanic rows with name, nrp and position description, and a checkbox that mirrors
 * each row's ischecked flag. Tapping the card or the checkbox area runs listener classes that flip
 * the flag, keep ListSearch's selectedNrps in step and, for the action "rfu_action", write the
 * joined selection into ReadyRFU's mechanic field. items is the visible list that MechanicFilter
 * replaces, and allItems is the source it reads.
 */
package app.backlog.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.omp.R;
import com.calnovik.onepama.table.omp.tbl_r_mechanic;

import java.util.List;

public class MechanicAdapter extends RecyclerView.Adapter implements Filterable {
    public List<tbl_r_mechanic> items;
    public List<tbl_r_mechanic> allItems;

    /**
     * Passed to the click listeners through this adapter; it decides which form field receives the
     * selection, and only "rfu_action" has a case there.
     */
    public String action;

    public MechanicAdapter(Context context, List<tbl_r_mechanic> items, String action) {
        this.items = items;
        this.allItems = items;
        this.action = action;
    }

    @Override
    public Filter getFilter() {
        return new MechanicFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MechanicViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_mechanic, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MechanicViewHolder mHolder = (MechanicViewHolder) holder;

        mHolder.header.setText(items.get(position).getName());
        mHolder.subHeader.setText(items.get(position).getNrp()
                + " - " + items.get(position).getPosition_desc());
        // The checkbox is set in both branches because a recycled holder keeps its last check
        // state; an ischecked of 1 checks it and any other value unchecks it.
        if (items.get(position).getIschecked() == 1)
            mHolder.checkBox.setChecked(true);
        else
            mHolder.checkBox.setChecked(false);

        // Card taps go to MechanicCheckClickListener and checkbox-area taps to
        // MechanicRowClickListener. Both run the same toggle steps, so either tap selects or
        // deselects the row.
        mHolder.card.setOnClickListener(new MechanicCheckClickListener(MechanicAdapter.this, mHolder, position));
        mHolder.checkBoxArea.setOnClickListener(new MechanicRowClickListener(MechanicAdapter.this, mHolder, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MechanicViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView header, subHeader;
        public CheckBox checkBox;
        public View checkBoxArea;

        public MechanicViewHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.cv_master);
            header = itemView.findViewById(R.id.tv_header);
            subHeader = itemView.findViewById(R.id.tv_sub_header);
            checkBox = itemView.findViewById(R.id.checkbox);
            checkBoxArea = itemView.findViewById(R.id.v_checkbox);
        }
    }
}
