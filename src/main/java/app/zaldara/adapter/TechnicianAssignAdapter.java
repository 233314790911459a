/*
 * Lists tbl_zaldara_tecnician rows for assignment, showing name, id, job order count and status,
 * and filters them through TechnicianFilter. technicians is the list shown and allTechnicians is
 * the full set. AssignClickListener reads the public mode, context, pid, sparepartRef, extraRef
 * and selectedPosition fields when a row is tapped.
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

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_zaldara_tecnician;

import java.util.List;

import app.text.ViewUtils;

public class TechnicianAssignAdapter extends RecyclerView.Adapter<TechnicianAssignAdapter.TechnicianAssignViewHolder>
        implements Filterable
{
    public List<tbl_zaldara_tecnician> technicians, allTechnicians;
    public Context context;
    public int mode;
    public String pid;
    public String sparepartRef;
    public String extraRef;
    /**
     * This starts at -1 and nothing in this class changes it, so AssignClickListener passes -1
     * unless other code sets the field.
     */
    public int selectedPosition = -1;

    public TechnicianAssignAdapter(Context context, List<tbl_zaldara_tecnician> technicians, int mode, String pid, String sparepartRef, String extraRef)
    {
        this.technicians = technicians;
        this.allTechnicians = technicians;
        this.context = context;
        this.mode = mode;
        this.pid = pid;
        this.sparepartRef = sparepartRef;
        this.extraRef = extraRef;
    }

    /**
     * This constructor leaves pid, sparepartRef and extraRef null. In any mode but 3, a tap passes
     * those nulls to AssignConfirmClickListener.
     */
    public TechnicianAssignAdapter(Context context, List<tbl_zaldara_tecnician> technicians, String s, int mode)
    {
        this.technicians = technicians;
        this.allTechnicians = technicians;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new TechnicianFilter, which reads allTechnicians and writes its
        // result back into technicians on this adapter.
        return new TechnicianFilter(this);
    }

    @Override
    public int getItemCount()
    {
        return this.technicians.size();
    }

    @Override
    public TechnicianAssignViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_technician_zaldara, parent, false);
        return new TechnicianAssignViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TechnicianAssignViewHolder holder, int position)
    {
        holder.name.setText(this.technicians.get(position).getEmployee_name());
        holder.nrp.setText(this.technicians.get(position).getEmployee_id());
        // The job order count gets the " Pekerjaan" suffix; for example, 3 gives "3 Pekerjaan".
        holder.progress.setText(String.valueOf(this.technicians.get(position).getJob_order()) + " Pekerjaan");
        holder.status.setText(this.technicians.get(position).getStatus_penerimaan());
        holder.masterLayout.setOnClickListener(new AssignClickListener(this, position));
    }

    public class TechnicianAssignViewHolder extends RecyclerView.ViewHolder
    {
        public TextView name, nrp, progress, status;
        public RelativeLayout masterLayout;

        public TechnicianAssignViewHolder(View v)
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
