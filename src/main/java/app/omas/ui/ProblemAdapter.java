/*
 * Lists ClsOPAProblem records in a RecyclerView, each row showing the person's nrp and name, a
 * note, the problem with its type, the updater and a date, and offers a search filter over some of
 * those fields. items is the shown list and allItems the full one, and both begin as the
 * constructor's list. ProblemFilter is created once and reused: it builds a result from allItems,
 * which publishResults puts into items before redrawing. Row clicks go to a ProblemClickListener
 * with the adapter, the optional listener and that row's record.
 */
package app.omas.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.omas.model.ClsOPAProblem;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

public class ProblemAdapter extends RecyclerView.Adapter implements Filterable
{

    /**
     * Rows currently displayed; ProblemFilter.publishResults replaces this reference.
     */
    public List<ClsOPAProblem> items;
    /**
     * Null when the two-argument constructor is used, and passed to each ProblemClickListener
     * either way.
     */
    public ProblemListener listener;
    /**
     * Full list that every filter pass searches.
     */
    public List<ClsOPAProblem> allItems;

    public ProblemAdapter(Context context, List<ClsOPAProblem> items) {
        ViewUtils.createDates();

        this.items = items;
        this.allItems = items;
    }

    public ProblemAdapter(Context context, List<ClsOPAProblem> items, ProblemListener listener) {
        ViewUtils.createDates();

        this.items = items;
        this.allItems = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so a search shrinks the row count.
        return items.size();
    }


    /**
     * Holds the most recently inflated row; each onCreateViewHolder overwrites it.
     */
    public View layoutView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        layoutView = ViewUtils.inflateLayout(parent, R.layout.rv_list_omas_problem, parent, false);
        RecyclerView.ViewHolder viewHolder = new ProblemViewHolder(layoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {
        ProblemViewHolder problemViewHolder = (ProblemViewHolder) holder;
        // String concatenation turns a null field into the text "null" on screen.
        problemViewHolder.name.setText(items.get(position).getNrp() + " - " + items.get(position).getNama());
        problemViewHolder.keterangan.setText(items.get(position).getKeterangan());
        // For example, problem "Leak" with type "Hydraulic" shows as "Leak ( Hydraulic )".
        problemViewHolder.problem.setText(items.get(position).getProblem() + " ( " + items.get(position).getType() + " )");
        problemViewHolder.pic.setText(items.get(position).getUpdate_by());
        problemViewHolder.date.setText(items.get(position).getTanggal());

        ClsOPAProblem approvalData = items.get(position);
        // Goes on this holder's own row view.
        problemViewHolder.itemView.setOnClickListener(new ProblemClickListener( this, listener, approvalData));

        // The inner layout gets its own click listener, so taps landing on it are handled by
        // NoOpClickListener and not by the row's listener.
        problemViewHolder.lnrLayout.setOnClickListener(new NoOpClickListener(this));
    }


    private Filter filter;

    @Override
    public Filter getFilter()
    {
        // Built on the first request and reused after that, so every getFilter call returns the
        // same Filter.
        if (filter == null) filter = new ProblemFilter(this);
        return filter;
    }

    public interface ProblemListener
    {
    }

    public static class ProblemFilter extends Filter
    {
        public final ProblemAdapter adapter;

        public ProblemFilter(ProblemAdapter tripAdapter)
        {
            super();
            this.adapter = tripAdapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint)
        {
            String filterPattern = constraint.toString();
            List<ClsOPAProblem> result;
            // An empty pattern hands back the allItems reference itself, and the full list is
            // shown again.
            if (filterPattern.isEmpty())
            {
                result = adapter.allItems;
            }
            else
            {
                ArrayList<ClsOPAProblem> filteredList = new ArrayList<>();

                for(ClsOPAProblem approvalData : adapter.allItems)
                {
                    // With an empty nrp, the other fields are matched; a null field simply
                    // does not match.
                    boolean Cek = TextUtils.isEmpty(approvalData.getNrp());
                    try {

                        if (Cek == true)
                        {

                            // Searches name, note, type and date; the problem text and the updater
                            // are not searched. For example, pattern "hyd" keeps a row whose type
                            // is "Hydraulic".
                            if (containsPattern(approvalData.getNama(), filterPattern)
                                    || containsPattern(approvalData.getKeterangan(), filterPattern)
                                    || containsPattern(approvalData.getType(), filterPattern)
                                    || containsPattern(approvalData.getTanggal(), filterPattern))
                            {
                                filteredList.add(approvalData);
                            }

                        }
                        else
                        {
                            // Same as above plus nrp; for example, pattern "12" keeps a row whose
                            // nrp is "A12345".
                            if (containsPattern(approvalData.getNrp(), filterPattern)
                                    || containsPattern(approvalData.getNama(), filterPattern)
                                    || containsPattern(approvalData.getKeterangan(), filterPattern)
                                    || containsPattern(approvalData.getType(), filterPattern)
                                    || containsPattern(approvalData.getTanggal(), filterPattern))
                            {
                                filteredList.add(approvalData);
                            }

                        }
                    } catch (Exception ex) {


                    }
                }

                result = filteredList;
            }

            FilterResults results = new FilterResults();
            results.values = result;

            return results;
        }

        /**
         * Lower-cases both sides, so "ABC" contains "b"; a null value gives false instead of
         * throwing.
         */
        private static boolean containsPattern(String value, String filterPattern)
        {
            return value != null && value.toLowerCase().contains(filterPattern.toLowerCase());
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results)
        {
            // Runs on the UI thread; it swaps the shown list and redraws every row.
            adapter.items = (ArrayList<ClsOPAProblem>) results.values;
            adapter.notifyDataSetChanged();
        }
    }

    public class ProblemViewHolder extends RecyclerView.ViewHolder
    {
        public TextView name, problem, pic, date, keterangan;
        public LinearLayout lnrLayout;

        public ProblemViewHolder(View problemView)
        {
            super(problemView);
            Context context =itemView.getContext();

            // The inner layout that receives the NoOpClickListener in onBindViewHolder.
            lnrLayout = problemView.findViewById(R.id.lnr);
            name = problemView.findViewById(R.id.txt_nama);
            problem = problemView.findViewById(R.id.txt_problem);
            keterangan = problemView.findViewById(R.id.txt_keterangan);
            date = problemView.findViewById(R.id.txt_tanggal);
            pic = problemView.findViewById(R.id.txt_pic);

        }
    }
}
