/*
 * Lists operators as tappable rows, each showing NRP, name, district and department after text
 * labels. Callers fill the public operators list, which starts empty, and set listener before any
 * tap. Taps go to OperatorPickListener, which returns the chosen operator to the listener's
 * activity.
 */
package app.cnm.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_operator_cnc;

import java.util.ArrayList;
import java.util.List;

public class OperatorAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount is 0 until a caller fills or replaces the list; the
     * constructor leaves it as is.
     */
    public List<tbl_operator_cnc> operators = new ArrayList<>();
    /**
     * Read by OperatorPickListener and cast to CnmOperatorListener there, so it must be set to one before
     * any row is tapped.
     */
    public OperatorPickerCallback listener;

    /**
     * Keeps nothing from the context; all state comes through the public fields.
     */
    public OperatorAdapter(Context context) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_cnc_operator, parent, false);
        return new OperatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OperatorViewHolder holder = (OperatorViewHolder) viewHolder;
        holder.nrpView.setText(ViewUtils.newBuilder("NRP : ").append(operators.get(position).getNrp()).toString());
        holder.nameView.setText(ViewUtils.newBuilder("Name : ").append(operators.get(position).getName()).toString());
        holder.districtView.setText(ViewUtils.newBuilder("Distric : ").append(operators.get(position).getDistrik()).toString());
        holder.deptView.setText(ViewUtils.newBuilder("Departemen : ").append(operators.get(position).getDept_code()).toString());

        // The whole row takes the tap, and the listener reads the holder's adapter position when
        // clicked rather than this bind-time position.
        holder.itemView.setOnClickListener(new OperatorPickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return operators.size();
    }

    public class OperatorViewHolder extends RecyclerView.ViewHolder {

        public OperatorViewHolder(View itemView) {
            super(itemView);
            nrpView = itemView.findViewById(R.id.tv_nrp);
            nameView = itemView.findViewById(R.id.tv_name);
            districtView = itemView.findViewById(R.id.tv_distric);
            deptView = itemView.findViewById(R.id.tv_dept);
        }

        public TextView nrpView;
        public TextView nameView;
        public TextView districtView;
        public TextView deptView;
    }

    /**
     * Has no methods; OperatorPickListener requires the assigned callback to be a
     * CnmOperatorListener.
     */
    public interface OperatorPickerCallback {
    }
}
