/*
 * Lists operators for selection and supports text filtering. The adapter keeps the full list and a
 * filtered list; counting and binding always use the filtered one. OperatorFilter builds a new
 * list from the full one, or hands back the full list itself for an empty query, then replaces
 * filteredOperators and calls notifyDataSetChanged. Each bound row gets an OperatorSelectListener
 * that holds the row's operator object.
 */
package app.belnetra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.belnetra.model.ClsGetDataOperator;

import app.text.ViewUtils;

import java.util.List;

public class OperatorAdapter extends RecyclerView.Adapter implements Filterable {
    public List<ClsGetDataOperator> operators;
    public List<ClsGetDataOperator> filteredOperators;
    public Context context;

    public OperatorAdapter(List<ClsGetDataOperator> operators) {
        this.operators = operators;
        // At first both fields point to the same list object, so the unfiltered view is the full
        // list itself.
        this.filteredOperators = operators;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        // A new OperatorFilter is built on each call, and each one is tied to this adapter, whose
        // filteredOperators it replaces when it publishes.
        return new OperatorFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredOperators.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = ViewUtils.inflateLayout(viewGroup, R.layout.rv_gl_opr, viewGroup, false);
        return new OperatorViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        OperatorViewHolder operatorViewHolder = (OperatorViewHolder) viewHolder;
        // Positions refer to the filtered list, so position 0 after a search is the first match
        // rather than the first operator.
        ClsGetDataOperator operator = filteredOperators.get(i);
        operatorViewHolder.nameText.setText(operator.getName());
        // The second line joins NRP and department code with " - ".
        operatorViewHolder.nrpText.setText(operator.getNrp() + " - " + operator.getDEPT_CODE());
        // The listener captures the operator object rather than the position, so the selection
        // stays correct however the list is filtered later.
        operatorViewHolder.containerLayout.setOnClickListener(new OperatorSelectListener(this, operator));
    }

    public class OperatorViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, nrpText;
        public RelativeLayout containerLayout;

        public OperatorViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nama_gl);
            nrpText = itemView.findViewById(R.id.info);
            containerLayout = itemView.findViewById(R.id.rlt_master);
        }
    }
}
