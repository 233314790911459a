/*
 * Shows one editable evidence row per MAU item in a RecyclerView, or a single placeholder row when
 * the list is empty. getItemCount records the empty state in isEmpty, and onBindViewHolder reads
 * that flag to toggle the data and no-data layouts, so binding relies on the count having been
 * taken first. Each bind wires a MauTextWatcher for the row's position to the edit field.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.qr.MAU;
import com.calnovik.onepama.cdo.R;

import app.text.ViewUtils;

import java.util.List;

public class DeviationAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<MAU> items;

    /**
     * Written as a side effect of getItemCount, not by the caller. It is true exactly when items
     * was empty at the last count.
     */
    public boolean isEmpty = false;

    public DeviationAdapter(Context context, List<MAU> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        // Example: an empty list reports one row, which is bound with the no-data layout and empty
        // text. Three items report three rows.
        if (items.size() == 0) {
            isEmpty = true;
            return 1;
        } else {
            isEmpty = false;
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        DeviationViewHolder holderItem = (DeviationViewHolder) holder;

        if (isEmpty) {
            holderItem.noDataLayout.setVisibility(View.VISIBLE);
            holderItem.dataLayout.setVisibility(View.GONE);
        } else {
            holderItem.noDataLayout.setVisibility(View.GONE);
            holderItem.dataLayout.setVisibility(View.VISIBLE);
        }

        ViewUtils.setSumText(position, 1, holderItem.numberText);


        // The row shows its own item's evidence. The watcher from the previous bind is removed
        // first, so setting the text writes nothing back.
        if (holderItem.watcher != null) {
            holderItem.deviationEdit.removeTextChangedListener(holderItem.watcher);
        }
        holderItem.deviationEdit.setText(isEmpty ? "" : items.get(position).getINTERVENSI_MAU_EVIDENCE());
        holderItem.watcher = new MauTextWatcher(this,position);
        holderItem.deviationEdit.addTextChangedListener(holderItem.watcher);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both states, because the same holder toggles between its data and
        // no-data sections.
        View view = LayoutInflater.from(context).inflate(R.layout.item_deviasi, parent, false);
        return new DeviationViewHolder(view);
    }

    public class DeviationViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout dataLayout, noDataLayout;
        public TextView numberText;
        public EditText deviationEdit;
        /**
         * Holds the listener currently attached to deviationEdit so the next bind can detach it.
         */
        private MauTextWatcher watcher;

        public DeviationViewHolder(View v) {
            super(v);
            dataLayout = v.findViewById(R.id.lData);
            noDataLayout = v.findViewById(R.id.lNoData);

            numberText = v.findViewById(R.id.tvNumber);
            deviationEdit = v.findViewById(R.id.edtDeviasi);
        }
    }
}
