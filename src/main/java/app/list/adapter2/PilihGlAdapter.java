package app.list.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.quarotix.model.ClsPilihGL;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * Lists people to choose. items is the source and filteredItems is the list being shown.
 */
public class PilihGlAdapter extends RecyclerView.Adapter implements Filterable {
    // Provided a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class PilihGlViewHolder extends RecyclerView.ViewHolder {
        // reference to object in rv_item_pilih_gl_observed.xml
        public RelativeLayout layoutHeader;
        public TextView nameText, nrpText, jabatanText;

        // Constructor for Adapter
        public PilihGlViewHolder(View v) {
            super(v);

            // The context is not used.
            Context context = itemView.getContext();

            // Find view from rv_item_pilih_gl_observed.xml
            layoutHeader = v.findViewById(R.id.lnr_header);
            nameText = v.findViewById(R.id.txt_nama);
            nrpText = v.findViewById(R.id.txt_nrp);
            jabatanText = v.findViewById(R.id.txt_jabatan);
        }
    }

    // Define member
    public View view;
    public List<ClsPilihGL> items;
    public List<ClsPilihGL> filteredItems;
    public OnPilihGlSelectedListener listener;

    // Constructor
    public PilihGlAdapter(Context context, List<ClsPilihGL> objects) {
        // This constructor leaves listener null.
        this.items = objects;
        this.filteredItems = objects;
    }

    public PilihGlAdapter(List<ClsPilihGL> items, OnPilihGlSelectedListener listener) {
        // Both lists start as the same object until a filter assigns filteredItems.
        this.filteredItems = items;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        view = ViewUtils.inflateLayout(parent, R.layout.rv_item_pilih_gl_observed, parent, false);

        return new PilihGlViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        PilihGlViewHolder v = (PilihGlViewHolder) holder;

        // The bind and the count both read filteredItems, never items.
        v.nrpText.setText(filteredItems.get(position).getNrp());
        v.nameText.setText(filteredItems.get(position).getName());
        v.jabatanText.setText(filteredItems.get(position).getPos_title());

        // Handle item click and set the selection
        final ClsPilihGL gl = filteredItems.get(position);
        // view is the root from the most recent onCreateViewHolder call, and its click handler
        // does nothing.
        view.setOnClickListener(
                new PilihGlHeaderClickListener(this, listener, gl));

        // Clicking the header layout picks this person and closes the picker.
        v.layoutHeader.setOnClickListener(
                new PilihGlClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new PilihGlFilter(this);
    }

    public interface OnPilihGlSelectedListener {
    }
}
