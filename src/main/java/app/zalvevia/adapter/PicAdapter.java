/*
 * Lists people in a RecyclerView and narrows them by a text query. A mode string on the adapter
 * decides which screen a pick is sent to. items is what the RecyclerView shows; allItems is the
 * unfiltered source that PicFilter searches on a worker thread. publishResults then swaps the
 * result into items and redraws. Each row gets a PicSelectListener with its position in the list
 * shown at bind time.
 */
package app.zalvevia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.surat_tugas.model.ClsPic;
import com.calnovik.onepama.R;

import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicViewHolder> implements Filterable {

    public List<ClsPic> items;
    public List<ClsPic> allItems;
    public String mode;

    public PicAdapter(Context context, List<ClsPic> items, String mode) {
        this.items = items;
        // Both fields start as the same list. Only items is replaced by filtering, so allItems
        // stays complete for later queries.
        this.allItems = items;
        this.mode = mode;
    }

    @Override
    public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_gl_opr, parent, false);
        return new PicViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PicViewHolder holder, int position) {
        holder.nameText.setText(items.get(position).getName());
        // The second line joins the getNrp, getPos_title and getDept_code values with " - ", for
        // example "123 - T - D1".
        holder.infoText.setText(items.get(position).getNrp() + " - " + items.get(position).getPos_title()
                + " - " + items.get(position).getDept_code());
        // mode is not read here; PicSelectListener reads it from the adapter at click time.
        holder.masterLayout.setOnClickListener(new PicSelectListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new PicFilter(this);
    }

    public class PicViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView infoText;
        public RelativeLayout masterLayout;

        public PicViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nama_gl);
            infoText = itemView.findViewById(R.id.info);
            masterLayout = itemView.findViewById(R.id.rlt_master);
        }
    }

    public class PicFilter extends Filter {

        private final PicAdapter adapter;

        public PicFilter(PicAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String charString = constraint.toString();
            List<ClsPic> result;
            if (charString.isEmpty()) {
                // The adapter field is set on the UI thread in publishResults, not here.
                result = adapter.allItems;
            } else {
                ArrayList<ClsPic> filteredList = new ArrayList<ClsPic>();
                for (ClsPic pic : adapter.allItems) {
                    // A row is kept when any of its four fields contains the query, ignoring case.
                    // The query "d1" keeps a row whose department code is "D1" even when nothing
                    // else matches.
                    if (pic.getName().toLowerCase().contains(charString.toLowerCase()) ||
                            pic.getNrp().toLowerCase().contains(charString.toLowerCase()) ||
                            pic.getPos_title().toLowerCase().contains(charString.toLowerCase()) ||
                            pic.getDept_code().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(pic);
                    }
                }
                result = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // This is called on the UI thread, so the list swap and notifyDataSetChanged happen
            // together with drawing.
            adapter.items = (ArrayList<ClsPic>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
