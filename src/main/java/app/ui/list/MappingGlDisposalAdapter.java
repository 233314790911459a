/*
 * Shows ClsMapingGLDisposal records, each row giving glnrp, glnama and shift, then areaname and
 * fleet, plus a setting line when both settingat and settingby are present. allItems is the full
 * list and items the shown one. MappingGlDisposalFilter matches the query against glnama, glnrp
 * and fleet in performFiltering, and publishResults swaps items and redraws. Each bound row gets a
 * MappingGlDisposalClickListener on the whole row, carrying the record and the
 * OnDisposalSelectedListener, and a GlLoaderOpenListener on the inner container, carrying the
 * position. The second constructor also keeps a listener, and its ArrayAdapter argument is not
 * stored.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class MappingGlDisposalAdapter extends RecyclerView.Adapter implements Filterable {

    public OnDisposalSelectedListener listener;

    public MappingGlDisposalAdapter(Context context, List<ClsMapingGLDisposal> mappingGL) {

        ViewUtils.createDatesF();
        this.context = context;
        items = mappingGL;
        allItems = mappingGL;
    }

    public Context context;
    public List<ClsMapingGLDisposal> items;
    public List<ClsMapingGLDisposal> allItems;
    public View view;

    /**
     * This constructor keeps the OnDisposalSelectedListener; the other leaves it null, and bind
     * passes it on in either case.
     */
    public MappingGlDisposalAdapter(Context context, List<ClsMapingGLDisposal> mappingGL, ArrayAdapter<String> gl, OnDisposalSelectedListener listener) {

        ViewUtils.createDatesF();
        this.context = context;
        items = mappingGL;
        allItems = mappingGL;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return new MappingGlDisposalFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The last inflated row is kept in a field; bind attaches the disposal listener to the row
        // being bound.
        view = ViewUtils.inflateLayout(parent, R.layout.rv_mapping_gl_disposal2, parent, false);
        return new MappingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MappingViewHolder h = (MappingViewHolder)holder;

        // For example, glnrp 123, glnama X and shift 1 show "123 - X - 1"; string concatenation
        // turns a null field into "null".
        h.nameText.setText(
            items.get(position).getGlnrp() + " - " +
            items.get(position).getGlnama() + " - " + items.get(position).getShift());
        h.disposalText.setText(items.get(position).getAreaname() + " - " + items.get(position).getFleet());

        // The updater line needs both values. When either is missing the text is cleared, so a
        // recycled row does not keep the previous record's line.
        if (items.get(position).getSettingat() != null && items.get(position).getSettingby() != null) {

            // The line is built as the fixed prefix, then settingby, then settingat in
            // parentheses.
            h.updaterText.setText(ViewUtils.newBuilder("Disetting oleh: ")
                    .append(items.get((position)).getSettingby())
                    .append(" ( ").append(items.get(position).getSettingat())
                    .append(" )").toString());
        } else {
            h.updaterText.setText("");
        }

        ClsMapingGLDisposal item = items.get(position);
        h.itemView.setOnClickListener(new MappingGlDisposalClickListener(this, listener, item));
        // The inner container has its own listener, so taps inside it go there and the whole-row
        // listener handles the rest of the row.
        h.container.setOnClickListener(new GlLoaderOpenListener(this, position));
    }

    @Override
    public int getItemCount()
    {
        // Counts the shown list, so after a filter only the matches are bound.
        return items.size();
    }

    public static class MappingGlDisposalFilter extends Filter {

        public final MappingGlDisposalAdapter adapter;

        public MappingGlDisposalFilter(MappingGlDisposalAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            final String query = constraint.toString();
            List<ClsMapingGLDisposal> result;
            // An empty query restores allItems.
            if (query.isEmpty()) {
                result = this.adapter.allItems;
            }
            else {
                final ArrayList<ClsMapingGLDisposal> tempItems = new ArrayList<>();
                for (ClsMapingGLDisposal disposal : this.adapter.allItems) {

                    // The second branch skips null fields, so a row with a missing field is still
                    // matched on its other fields.
                    if (!TextUtils.isEmpty(disposal.getGlnrp()) && !TextUtils.isEmpty(disposal.getGlnama()) && !TextUtils.isEmpty(disposal.getFleet())) {
                        // search matching query
                        if (disposal.getGlnama().toLowerCase().contains(query.toLowerCase()) ||
                                disposal.getGlnrp().toLowerCase().contains(query.toLowerCase()) ||
                                disposal.getFleet().toLowerCase().contains(query.toLowerCase())) {
                            // Reached only when all three fields are non-empty, so each one can be
                            // lowercased directly.
                            tempItems.add(disposal);
                        }
                    } else {
                        // Reached when any of the three fields is null or empty. For example, with
                        // fleet null and glnama "abc", the query "b" still matches on glnama.
                        if ((disposal.getGlnama() != null && disposal.getGlnama().toLowerCase().contains(query.toLowerCase())) ||
                                (disposal.getGlnrp() != null && disposal.getGlnrp().toLowerCase().contains(query.toLowerCase())) ||
                                (disposal.getFleet() != null && disposal.getFleet().toLowerCase().contains(query.toLowerCase()))) {
                            tempItems.add(disposal);
                        }
                    }

                }
                // The adapter's list is replaced only in publishResults, on the UI thread, right
                // before notifyDataSetChanged runs.
                result = tempItems;
            }
            final FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults filterResults) {
            // Runs on the main thread; bind and getItemCount read items, so they follow the new
            // list.
            this.adapter.items = (ArrayList<ClsMapingGLDisposal>)filterResults.values;
            this.adapter.notifyDataSetChanged();
        }
    }

    public class MappingViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView disposalText;
        public TextView updaterText;
        public LinearLayout container;

        public MappingViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            // This reads the adapter's context field, so the adapter must have been built with a
            // non-null context before any row is created.
            context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
            container = itemView.findViewById(R.id.lnr_master);
            nameText = itemView.findViewById(R.id.txt_nama);
            disposalText = itemView.findViewById(R.id.txt_disposal);
            updaterText = itemView.findViewById(R.id.txt_updater);
        }
    }

    /**
     * Callback that receives a chosen ClsMapingGLDisposal; this adapter only stores it and passes
     * it to MappingGlDisposalClickListener.
     */
    public interface OnDisposalSelectedListener {
        void onSelected(ClsMapingGLDisposal disposal);
    }
}
