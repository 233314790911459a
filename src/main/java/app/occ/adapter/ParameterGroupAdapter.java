/*
 * Renders a list of parameter groups, each as a card with its category title, a nested list of
 * that group's parameters and, for the "occdz" type only, a Competent / Need Improvement switch.
 * Every bind builds a fresh ParameterAdapter for the group and attaches a ParameterRefresher to
 * it. The switch click goes to a ResultClickListener, and both listeners receive the group
 * position and the holder.
 */
package app.occ.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.occ.model.ClsParameterGroup;
import com.calnovik.onepama.occ.R;

import java.util.List;

public class ParameterGroupAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsParameterGroup> groups;
    /**
     * Compared against "occdz" on every bind to decide whether the result switch row is shown.
     */
    public String occType;

    public ParameterGroupAdapter(Context context, List<ClsParameterGroup> groups, String occType) {
        this.context = context;
        this.groups = groups;
        this.occType = occType;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ParameterGroupViewHolder groupViewHolder = (ParameterGroupViewHolder) viewHolder;
        groupViewHolder.categoryText.setText(ApiContainer.valueOrNotAvailable(groups.get(position).getKategori(), ""));
        groupViewHolder.resultText.setText(ApiContainer.valueOrNotAvailable(groups.get(position).getKategori(), "") + " Result :");
        // A new nested adapter is built on every bind and fed the group's own parameter list, so a
        // recycled holder never keeps the previous group's rows.
        groupViewHolder.parameterAdapter = new ParameterAdapter(context, groups.get(position).getList_parameter());
        groupViewHolder.parameterList.setAdapter(groupViewHolder.parameterAdapter);
        groupViewHolder.parameterAdapter.notifyDataSetChanged();
        groupViewHolder.parameterAdapter.listener = new ParameterRefresher(this, position, groupViewHolder);
        if (occType.equals("occdz")) {
            groupViewHolder.resultLayout.setVisibility(View.VISIBLE);
            // The switch is on only when the result is exactly "Competent". A null result becomes
            // blank and leaves the switch off.
            groupViewHolder.resultSwitch.setChecked(ApiContainer.nullToBlank(groups.get(position).getResult()).equals("Competent"));
            groupViewHolder.resultSwitch.setText(!groupViewHolder.resultSwitch.isChecked() ? "Need Improvement" : "Competent");
            // Writes the switch label back into the group, so a null or any other value is stored
            // as "Need Improvement" once the row is shown.
            groups.get(position).setResult(groupViewHolder.resultSwitch.getText().toString());
        } else {
            groupViewHolder.resultLayout.setVisibility(View.GONE);
        }
        // The listener is attached for every type, even when the row that holds the switch is
        // hidden.
        groupViewHolder.resultSwitch.setOnClickListener(new ResultClickListener(this, groupViewHolder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_occ_parameter_group, parent, false);
        return new ParameterGroupViewHolder(view);
    }

    public class ParameterGroupViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout resultLayout;
        public TextView categoryText;
        public TextView resultText;
        public ParameterAdapter parameterAdapter;
        public RecyclerView parameterList;
        public SwitchCompat resultSwitch;

        public ParameterGroupViewHolder(View itemView) {
            super(itemView);
            resultLayout = itemView.findViewById(R.id.lnr_result);
            categoryText = itemView.findViewById(R.id.tv_kategori);
            resultText = itemView.findViewById(R.id.tv_result);
            parameterList = itemView.findViewById(R.id.rv_parameter);
            resultSwitch = itemView.findViewById(R.id.sw_result);
            // Takes the nested list out of nested scrolling, so scroll gestures move the outer
            // list instead.
            parameterList.setNestedScrollingEnabled(false);
            // The inner holder class uses the outer adapter's context for its layout manager.
            parameterList.setLayoutManager(new LinearLayoutManager(context));
        }
    }

}
