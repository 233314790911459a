/*
 * Lists ClsGetDataInstruktur records in a filterable RecyclerView, each row showing the record's
 * name and an "nrp - pos_title" line in the rv_instruktur_belnetra layout. The full data stays in
 * items, and filteredItems holds what is on screen; both begin as the same list.
 * InstrukturMsmFilter reads items and replaces filteredItems. Clicking a row hands its record to
 * an InstrukturMsmClickListener, which fills the instructor fields of BelneTraMsmActivity.
 */
package app.belnetra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.belnetra.R;
import com.calnovik.belnetra.model.ClsGetDataInstruktur;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class InstrukturMsmAdapter extends RecyclerView.Adapter implements Filterable {
    public List<ClsGetDataInstruktur> items;
    /**
     * Both the row count and the binding read this list, so the filter can change the visible rows
     * without altering items.
     */
    public List<ClsGetDataInstruktur> filteredItems;
    public Context context;

    public InstrukturMsmAdapter(List<ClsGetDataInstruktur> items){
        this.items = items;
        this.filteredItems = items;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        // A new filter object is returned on each call, and each one is tied to this adapter.
        return new InstrukturMsmFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InstrukturMsmAdapter.InstrukturMsmViewHolder viewHolder = (InstrukturMsmAdapter.InstrukturMsmViewHolder) holder;
        ClsGetDataInstruktur currScheduleData = filteredItems.get(position);
        viewHolder.nameView.setText(currScheduleData.getName());
        // For example, nrp 789 with pos_title Trainer appears as "789 - Trainer".
        viewHolder.infoView.setText(currScheduleData.getNrp() + " - " + currScheduleData.getPos_title());
        // A new listener is set on each bind, so a reused row view always selects the record now
        // bound to it.
        viewHolder.container.setOnClickListener(new InstrukturMsmClickListener(this, currScheduleData));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = ViewUtils.inflateLayout(parent, R.layout.rv_instruktur_belnetra, parent,false);
        return new InstrukturMsmAdapter.InstrukturMsmViewHolder(inflate);
    }


    public class InstrukturMsmViewHolder extends RecyclerView.ViewHolder {
        public TextView infoView, nameView;
        public RelativeLayout container;
        public InstrukturMsmViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.nama_gl);
            infoView = itemView.findViewById(R.id.info);
            container = itemView.findViewById(R.id.rlt_master);
        }
    }
}
