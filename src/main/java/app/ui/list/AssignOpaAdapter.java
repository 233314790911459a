/*
 * Shows registered device entries in a RecyclerView, with an NRP and a name on each row, and
 * supplies a filter for searching them. The adapter binds and counts originalList. filteredList
 * keeps the list passed at construction, so AssignFilter can rebuild matches from it and can put
 * it back when the query is empty. Each bound row gets a FormAssignClickListener that carries this
 * adapter and the row's position.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsDeviceIDRegistered;
import com.calnovik.general.mtbu.fpt.activity.ResetUserOPA;
import com.calnovik.onepama.general.R;

import java.util.List;

public class AssignOpaAdapter extends RecyclerView.Adapter implements Filterable{
    public Context context;
    public List<ClsDeviceIDRegistered> originalList;
    public List<ClsDeviceIDRegistered> filteredList;
    public View rootView;

    @Override
    public Filter getFilter(){
        // A new AssignFilter is created on every call; its only state is the reference back to
        // this adapter.
        return new AssignFilter(this);
    }
    /**
     * Both list fields start as the same list object, so the displayed list and the source list
     * are identical until a filter runs.
     */
    public AssignOpaAdapter(Context c, List<ClsDeviceIDRegistered> originalList, AssignOpaAdapter.AssignListener itemListener){
        new ResetUserOPA();
        this.originalList = originalList;
        this.filteredList = originalList;
        this.context = c;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // rootView is overwritten by each inflated row, so it only refers to the most recently
        // created row view.
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_assign_opa, parent,false);

        return new AssignOpaAdapter.AssignHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AssignHolder h = (AssignHolder) holder;
        // Rows are read from originalList, the filtered list, so positions follow the current
        // filter result.
        h.fleetText.setText(originalList.get(position).getNrp());
        h.pitText.setText(originalList.get(position).getNama());

        // The position is captured at bind time; a later filter calls notifyDataSetChanged, which
        // rebinds the visible rows with their new positions.
        h.layout.setOnClickListener(new FormAssignClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return (originalList != null) ? originalList.size() : 0;
    }

    public interface AssignListener{
    }

    /**
     * Holds the row's two text views and the clickable container, found by id in the rv_assign_opa
     * layout.
     */
    public class AssignHolder extends RecyclerView.ViewHolder{
        public TextView fleetText,pitText ;
        public LinearLayout layout;
        public AssignHolder(View itemView) {
            super(itemView);

            itemView.getContext();
            fleetText = itemView.findViewById(R.id.txt_fleet);
            pitText = itemView.findViewById(R.id.txt_pit);

            TextView tglText = itemView.findViewById(R.id.tv_tgl);
            TextView blnText = itemView.findViewById(R.id.tv_bln);
            TextView thnText = itemView.findViewById(R.id.tv_thn);

            layout=itemView.findViewById(R.id.lnr);

        }
    }

}
