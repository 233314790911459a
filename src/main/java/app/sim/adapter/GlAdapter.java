/*
 * Lists selectable records in a RecyclerView with single selection and a text filter over number
 * and name. glList is the list currently shown and allGl the full list; both start as the same
 * list passed to the constructor, and GlFilter later swaps glList for a filtered copy or back to
 * allGl. Tapping a row rewrites the check flags on the items and calls notifyDataSetChanged, so
 * onBindViewHolder redraws every checkmark from the flags rather than from view state.
 */
package app.sim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.sim.models.ClsSim.ClsGL;

import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Backs getItemCount and binding; GlFilter.publishResults replaces it after each filter pass.
     */
    public List<ClsGL> glList;
    /**
     * Every filter pass searches this list; it is the caller's own list object, so check flags set
     * on its items are visible to the caller.
     */
    public List<ClsGL> allGl;

    public GlAdapter(Context context, List<ClsGL> glList) {
        this.glList = glList;
        this.allGl = glList;
    }

    /**
     * Built once during field initialization with this adapter, so getFilter hands out the same
     * Filter on every call.
     */
    private final Filter filter = new GlFilter(this);

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        return this.glList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GlViewHolder mHolder = (GlViewHolder) holder;

        // Values come from glList, so position refers to the filtered view, not to allGl.
        mHolder.name.setText(this.glList.get(position).getName());
        mHolder.nrp.setText(this.glList.get(position).getNrp());

        // single selection: tapping the checked item clears it, otherwise only the tapped item is checked
        mHolder.contentLayout.setOnClickListener(view -> {
            // Clearing walks glList, while selecting walks allGl and compares by reference (==)
            // against the tapped object, so exactly that record gets flag 1 and every other record
            // in allGl gets 0, filtered out or not.
            if (glList.get(position).getIscheck() == 1) {
                for (int index = 0; index < glList.size(); ++index) {
                    glList.get(index).setIscheck(0);
                }
            } else {
                for (int index = 0; index < allGl.size(); ++index) {
                    if (allGl.get(index) == glList.get(position)) {
                        allGl.get(index).setIscheck(1);
                    } else {
                        allGl.get(index).setIscheck(0);
                    }
                }
            }

            // A full refresh is needed because other rows' checkmarks may have changed, not only
            // the tapped one.
            notifyDataSetChanged();
        });
        // Both branches set visibility because a recycled holder still carries the previous row's
        // state.
        if (this.glList.get(position).getIscheck() == 1) {
            mHolder.checkLayout.setVisibility(View.VISIBLE);
        } else {
            mHolder.checkLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_sim_lwo_gl, parent, false);
        return new GlViewHolder(view);
    }

    public static class GlFilter extends Filter {
        private final GlAdapter adapter;

        public GlFilter(GlAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String charString = constraint.toString();
            List<ClsGL> result;
            if (charString.isEmpty()) {
                // The adapter field is assigned only in publishResults.
                result = adapter.allGl;
            } else {
                ArrayList<ClsGL> filteredList = new ArrayList<>();
                // An item is kept when its number or its name contains the constraint, ignoring
                // case; both fields pass through ApiContainer.textOrEmpty before lowercasing. For
                // example, the constraint "bc" keeps an item whose name is "XABC".
                Iterator iterator = adapter.allGl.iterator();

                // The nested loops run once: the inner break fires when the iterator is exhausted,
                // after setting result, and the outer break leaves immediately, so result is
                // always assigned.
                while (true) {
                    while (true) {
                        if (!iterator.hasNext()) {
                            result = filteredList;
                            break;
                        }

                        ClsGL gl = (ClsGL) iterator.next();
                        if (!ApiContainer.textOrEmpty(gl.getNrp()).toLowerCase().contains(charString.toLowerCase()) && !ApiContainer.textOrEmpty(gl.getName()).toLowerCase().contains(charString.toLowerCase())) {
                            continue;
                        }

                        filteredList.add(gl);
                    }
                    break;
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the UI thread after performFiltering; swapping glList before
            // notifying makes getItemCount and binding use the new list.
            adapter.glList = (ArrayList<ClsGL>) results.values;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the four row views once per inflated row so binding does not repeat findViewById.
     */
    public class GlViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView nrp;
        public LinearLayout checkLayout;
        public LinearLayout contentLayout;

        public GlViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            nrp = view.findViewById(R.id.tv_nrp);
            checkLayout = view.findViewById(R.id.lnr_check);
            contentLayout = view.findViewById(R.id.content);
        }
    }
}
