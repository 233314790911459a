/*
 * Shows a searchable RecyclerView list of ClsGetDataGL records for the BelneTraImm screen, one row
 * per record with its name and an "nrp - POS_TITLE" line. items holds the complete list and
 * filteredItems holds the rows on screen, and both start as the same object. GlImmFilter reads
 * items and swaps in filteredItems. Each row's click goes to an ImmGlClickListener that fills
 * BelneTraImmActivity with the chosen record.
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
import com.calnovik.onepama.R;
import com.calnovik.belnetra.model.ClsGetDataGL;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class GlImmAdapter extends RecyclerView.Adapter implements Filterable {
    public List<ClsGetDataGL> items;
    /**
     * getItemCount and onBindViewHolder read only this list, so a filter result replaces what is
     * shown while items stays whole.
     */
    public List<ClsGetDataGL> filteredItems;
    public Context context;

    public GlImmAdapter(List<ClsGetDataGL> items){
        this.items = items;
        this.filteredItems = items;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new GlImmFilter bound to this adapter.
        return new GlImmFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GlImmAdapter.GlImmViewHolder viewHolder = (GlImmAdapter.GlImmViewHolder) holder;
        ClsGetDataGL currScheduleData = filteredItems.get(position);
        viewHolder.nameView.setText(currScheduleData.getName());
        // For example, nrp 456 with POS_TITLE Supervisor shows "456 - Supervisor".
        viewHolder.infoView.setText(currScheduleData.getNrp() + " - " + currScheduleData.getPOS_TITLE());
        // The listener is replaced on every bind, so a recycled row never keeps the record of an
        // earlier position.
        viewHolder.container.setOnClickListener(new ImmGlClickListener(this, currScheduleData));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = ViewUtils.inflateLayout(parent, R.layout.rv_gl_opr, parent,false);
        return new GlImmAdapter.GlImmViewHolder(inflate);
    }


    public class GlImmViewHolder extends RecyclerView.ViewHolder {
        public TextView infoView, nameView;
        public RelativeLayout container;
        public GlImmViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.nama_gl);
            infoView = itemView.findViewById(R.id.info);
            container = itemView.findViewById(R.id.rlt_master);
        }
    }
}
