/*
 * Lists ClsZaldaraSubmittedTechnician rows with name, employee id, work count and
 * status_penerimaan, and lets a search narrow them through an inline Filter. technicians is the
 * list shown and allTechnicians is the full set, and both start as the same list. Filtering reads
 * allTechnicians, and publishResults swaps the result into technicians. Each row tap goes to
 * TechnicianClickListener, which uses mode, context and the shown list to start a sparepart
 * validation activity.
 */
package app.zaldara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.zaldara.model.ClsZaldaraSubmittedTechnician;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class SubmittedTechnicianAdapter extends RecyclerView.Adapter<SubmittedTechnicianAdapter.TechnicianViewHolder>
        implements Filterable
{
    /**
     * Both names point to one list after construction. Filtering never modifies that list and only
     * reassigns technicians, so allTechnicians keeps every row.
     */
    public List<ClsZaldaraSubmittedTechnician> technicians, allTechnicians;
    public Context context;
    public int mode;

    public SubmittedTechnicianAdapter(Context context, List<ClsZaldaraSubmittedTechnician> technicians, int mode)
    {
        this.technicians = technicians;
        this.allTechnicians = technicians;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ClsZaldaraSubmittedTechnician> filtered;

                // An empty query restores the full list, so clearing the search undoes any earlier
                // narrowing.
                if(charString.isEmpty()){
                    // The result is built in a local on the filter thread; the field is set only in
                    // publishResults on the UI thread, just before notifyDataSetChanged.
                    filtered = allTechnicians;
                } else {
                    ArrayList<ClsZaldaraSubmittedTechnician> filterList = new ArrayList<>();
                    for(ClsZaldaraSubmittedTechnician techni : allTechnicians){
                        // A row matches when the query is a case-insensitive substring of its name
                        // or id; e.g. query "12" keeps id "A1234" and query "AB" keeps id "xab9".
                        // Both values must be non-null for toLowerCase to run.
                        if(techni.getEmployee_name().toLowerCase().contains(charString.toLowerCase()) || techni.getEmployee_id().toLowerCase().contains(charString.toLowerCase())){
                            filterList.add(techni);
                        }
                    }
                    filtered = filterList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // After this swap, the positions held by existing TechnicianClickListeners refer
                // to the new list, and notifyDataSetChanged rebinds the rows so their listeners
                // get matching positions.
                technicians = (ArrayList<ClsZaldaraSubmittedTechnician>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount()
    {
        return this.technicians.size();
    }

    @Override
    public TechnicianViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_technician_zaldara, parent, false);
        return new TechnicianViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TechnicianViewHolder holder, int position)
    {
        holder.name.setText(this.technicians.get(position).getEmployee_name());
        holder.nrp.setText(this.technicians.get(position).getEmployee_id());
        holder.progress.setText(String.valueOf(this.technicians.get(position).getWork()));
        holder.status.setText(this.technicians.get(position).getStatus_penerimaan());

        // The position is captured at bind time and resolved against technicians at tap time.
        holder.masterLayout.setOnClickListener(new TechnicianClickListener(this, position));
    }

    public class TechnicianViewHolder extends RecyclerView.ViewHolder
    {
        public TextView name, nrp, progress, status;
        public RelativeLayout masterLayout;

        public TechnicianViewHolder(View v)
        {
            super(v);
            name = v.findViewById(R.id.name);
            nrp = v.findViewById(R.id.nrp);
            progress = v.findViewById(R.id.progress);
            status = v.findViewById(R.id.status);
            masterLayout = v.findViewById(R.id.rlt_master);
        }
    }
}
