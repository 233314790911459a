/*
 * Lists ClsListGL entries for a given shift, each row showing "nrp - nama" and departemen. The
 * screen can search them through GlMappingFilter, which swaps visibleItems while allItems stays
 * the full list. A tap on the row passes the item to GlItemSelectListener through
 * GlItemClickListener. A tap on masterLayout goes to MappingToWoClickListener, which starts
 * WosMappingGLToWo with the row's fields and this adapter's shift.
 */
package app.mapping.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.wos.model.ClsListGL;
import com.calnovik.onepama.general.R;

import java.util.List;

public class GlMappingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public Context context;
    public View rowView;
    /**
     * Passed on by MappingToWoClickListener; it stays null when the two-argument constructor is
     * used.
     */
    public String shift;
    public List<ClsListGL> visibleItems;
    public List<ClsListGL> allItems;
    public GlItemSelectListener listener;

    public class GlMappingViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public TextView nameView;
        public TextView disposalView;

        public GlMappingViewHolder(View view) {
            super(view);
            view.getContext();
            // Reads the adapter's context, so the adapter must be built with a non-null context
            // before RecyclerView asks for holders.
            context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

            masterLayout = view.findViewById(R.id.lnr_master);
            nameView = view.findViewById(R.id.txt_nama);
            disposalView = view.findViewById(R.id.txt_disposal);

            TextView updaterView = view.findViewById(R.id.txt_updater);
        }
    }

    public GlMappingAdapter(Context context, List<ClsListGL> visibleItems){
        ViewUtils.createDatesF();
        this.context = context;
        this.visibleItems = visibleItems;
        this.allItems = visibleItems;
    }

    public GlMappingAdapter(Context context, List<ClsListGL> visibleItems, String shift, ArrayAdapter<String> typeAdapter, GlItemSelectListener listener){
        ViewUtils.createDatesF();
        this.context = context;
        this.visibleItems = visibleItems;
        this.allItems = visibleItems;
        this.listener = listener;
        this.shift = shift;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int i) {
        // Uses the same row layout as GlDisposalAdapter; rowView keeps only the latest inflated
        // row.
        rowView = ViewUtils.inflateLayout(container, R.layout.rv_mapping_gl_disposal2, container, false);
        return new GlMappingViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GlMappingViewHolder glMappingViewHolder = (GlMappingViewHolder) holder;
        glMappingViewHolder.nameView.setText(visibleItems.get(position).getNrp() + " - " + visibleItems.get(position).getNama());
        glMappingViewHolder.disposalView.setText(visibleItems.get(position).getDepartemen() + " - ");
        ClsListGL item = visibleItems.get(position);
        GlItemSelectListener finalListener = listener;
        glMappingViewHolder.itemView.setOnClickListener(new GlItemClickListener(this, finalListener, item));
        // The position is resolved against visibleItems at click time. After a filter,
        // notifyDataSetChanged rebinds the rows, so each one gets its new position.
        glMappingViewHolder.masterLayout.setOnClickListener(new MappingToWoClickListener(this, position));
    }

    /**
     * Receives the entry of a tapped row; only the five-argument constructor supplies an
     * implementation.
     */
    public interface GlItemSelectListener {
        void onItemSelected(ClsListGL item);
    }

    @Override
    public Filter getFilter() {
        return new GlMappingFilter(this);
    }
}
