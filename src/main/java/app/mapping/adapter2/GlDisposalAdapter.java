/*
 * Shows a searchable list of ClsListGL entries: nameView shows "nrp - nama" and disposalView shows
 * departemen followed by " - ". allItems and visibleItems start as the same list; GlDisposalFilter
 * builds a new visibleItems from allItems, and the adapter redraws from it. Each bound row gets a
 * PrmItemClickListener on the whole row, carrying the item and the SelectListener, and a
 * HapusClickListener on masterLayout, carrying the position.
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

public class GlDisposalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * The view holder constructor reads this field, so it must be non-null; both constructors set
     * it before any holder can be created.
     */
    public Context context;
    /**
     * Holds only the most recently inflated row, because each onCreateViewHolder call replaces it.
     */
    public View rowView;
    public List<ClsListGL> visibleItems;
    /**
     * Full list that every search runs over. Only the constructors assign it, while the filter
     * swaps visibleItems.
     */
    public List<ClsListGL> allItems;
    public SelectListener listener;

    public class GlDisposalViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public TextView nameView;
        public TextView disposalView;

        public GlDisposalViewHolder(View view) {
            super(view);
            view.getContext();
            context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

            masterLayout = view.findViewById(R.id.lnr_master);
            nameView = view.findViewById(R.id.txt_nama);
            disposalView = view.findViewById(R.id.txt_disposal);

            TextView updaterView = view.findViewById(R.id.txt_updater);
        }
    }

    public GlDisposalAdapter(Context context, List<ClsListGL> visibleItems){
        ViewUtils.createDatesF();
        this.context = context;
        this.visibleItems = visibleItems;
        this.allItems = visibleItems;
    }

    /**
     * The only constructor that sets listener; with the two-argument constructor, listener stays
     * null and the row click listener receives null.
     */
    public GlDisposalAdapter(Context context, List<ClsListGL> visibleItems, String comingFrom, ArrayAdapter<String> typeAdapter, SelectListener listener){
        ViewUtils.createDatesF();
        this.context = context;
        this.visibleItems = visibleItems;
        this.allItems = visibleItems;
        this.listener = listener;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int i) {
        rowView = ViewUtils.inflateLayout(container, R.layout.rv_mapping_gl_disposal2, container, false);
        return new GlDisposalViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GlDisposalViewHolder glDisposalViewHolder = (GlDisposalViewHolder) holder;
        // For example, nrp "123" and nama "Name" show as "123 - Name", and departemen "Ops" shows
        // as "Ops - ".
        glDisposalViewHolder.nameView.setText(visibleItems.get(position).getNrp() + " - " + visibleItems.get(position).getNama());
        glDisposalViewHolder.disposalView.setText(visibleItems.get(position).getDepartemen() + " - ");

        ClsListGL item = visibleItems.get(position);
        // The item is captured at bind time, so the row click reports the entry shown then, while
        // the masterLayout listener keeps only the position.
        SelectListener finalListener = listener;
        glDisposalViewHolder.itemView.setOnClickListener(new PrmItemClickListener(this, finalListener, item));
        glDisposalViewHolder.masterLayout.setOnClickListener(new HapusClickListener(this, position));
    }

    public interface SelectListener {
        /** A GL row tapped (PrmItemClickListener); the screens that hand a listener implement nothing, so nothing happens. */
        default void onClickItem(ClsListGL item) {
        }
    }

    @Override
    public Filter getFilter() {
        return new GlDisposalFilter(this);
    }
}
