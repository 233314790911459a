/*
 * Shows unit and operator pairs from ClsSettingOperatorPrimary records in two-text rows and
 * filters them through OperatorFilter. sourceItems stays the full list. visibleItems starts as the
 * same list, then holds the current filter result that rows bind from.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsSettingOperatorPrimary;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class OperatorSettingAdapter extends RecyclerView.Adapter implements Filterable {


    public List<ClsSettingOperatorPrimary> sourceItems;

    public List<ClsSettingOperatorPrimary> visibleItems;
    public View rootView;

    /**
     * The context argument is not stored.
     */
    public OperatorSettingAdapter(Context context, List<ClsSettingOperatorPrimary> items) {
        this.sourceItems = items;
        visibleItems = items;
    }

    @Override public Filter getFilter() {
        return new OperatorFilter(this);
    }

    @Override public int getItemCount() {
        // visibleItems has no null guard, so the constructor must receive a non-null list.
        return visibleItems.size();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OperatorViewHolder OperatorSummaryViewHolder = (OperatorViewHolder) holder;
        // The unit is shown in txt_field and the operator in txt_value.
        OperatorSummaryViewHolder.fieldText.setText(visibleItems.get(position).getUnit());
        OperatorSummaryViewHolder.valueText.setText(visibleItems.get(position).getOperator());

        final ClsSettingOperatorPrimary summary = visibleItems.get(position);
        // The listener is set on rootView, which is whatever view onCreateViewHolder inflated
        // last, not necessarily the holder being bound here.
        rootView.setOnClickListener(new OperatorSettingNoOpListener(this));
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten each time a row is created.
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_about_me, parent, false);
        return new OperatorViewHolder(rootView);
    }

    public class OperatorViewHolder extends RecyclerView.ViewHolder {

        public TextView fieldText;
        public TextView valueText;

        public OperatorViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            fieldText = itemView.findViewById(R.id.txt_field);
            valueText = itemView.findViewById(R.id.txt_value);
        }
    }
}
