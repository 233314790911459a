/*
 * Lists shifts by name so one can be picked, with a filter that narrows the list by text.
 * filteredItems keeps the constructor's list, and ShiftFilter searches it. items starts as that
 * same list and is replaced by each filter result; getItemCount, onBindViewHolder and
 * ShiftClickListener read it.
 */
package app.mapping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.mds_ocr.model.ClsShiftFilterMappingGlLoader;
import com.calnovik.onepama.general.R;

import java.util.List;

public class ShiftAdapter extends RecyclerView.Adapter implements Filterable {

    public List<ClsShiftFilterMappingGlLoader> items;

    public List<ClsShiftFilterMappingGlLoader> filteredItems;

    /**
     * Passed on to ShiftClickListener, which uses it to choose which shift field of the activity
     * receives the tapped shift.
     */
    public String mode;

    public Context context;


    public ShiftAdapter(Context context, List<ClsShiftFilterMappingGlLoader> shiftGls, String mode) {
        this.context = context;
        this.items = shiftGls;
        this.filteredItems = shiftGls;
        this.mode = mode;
    }


    @Override
    public Filter getFilter() {
        return new ShiftFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int i) {
        ShiftViewHolder holder = (ShiftViewHolder) holder1;

        holder.headerText.setText(items.get(i).getShift_galrito());
        // The info line is hidden on every bind, so no recycled row ever shows it.
        holder.infoText.setVisibility(View.GONE);

        // The listener keeps the index and reads items when tapped, so it picks from the list as
        // it is filtered at that moment.
        holder.masterLayout.setOnClickListener(new ShiftClickListener(this, i));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.rv_oji_gl_list, parent, false);
        return new ShiftViewHolder(view);
    }

    public class ShiftViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public TextView headerText;
        public TextView infoText;

        public ShiftViewHolder(@NonNull View itemView) {
            super(itemView);

            masterLayout = itemView.findViewById(R.id.lnr_master);
            headerText = itemView.findViewById(R.id.tv_header);
            infoText = itemView.findViewById(R.id.tv_info);
        }
    }
}
