/*
 * Shows treatment plan tasks in a RecyclerView, one row per ClsTasklist in the list passed in.
 * Rows are inflated from rv_treatment_plan_list and filled with the risk number, input date, input
 * person and risk description. Each row gets a click listener that opens the matching plan. The
 * list is held by reference, so changes to it appear only after the adapter is notified.
 */
package fenrirex.treatmentplan.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.fenrirex.model.ClsFenriRex;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.List;

public class TreatmentPlanAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Read both when binding rows and by TreatmentPlanClickListener when a row is tapped.
     */
    public List<ClsFenriRex.ClsTasklist> items;

    public TreatmentPlanAdapter(Context context, List<ClsFenriRex.ClsTasklist> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder h = (ViewHolder) holder;
        h.header.setText(ApiContainer.nullToBlank(items.get(position).getRisk_no()));
        // show only the date part
        h.date.setText(ApiContainer.nullToBlank(items.get(position).getInput_date()).replace("T00:00:00+07:00", ""));
        // Each part passes through nullToBlank on its own, so the " - " separator is shown even
        // when one part is missing.
        h.inputBy.setText(ApiContainer.nullToBlank(items.get(position).getInput_by_nrp()) + " - " + ApiContainer.nullToBlank(items.get(position).getInput_by_name()));
        h.riskDesc.setText(ApiContainer.nullToBlank(items.get(position).getRisk_desc()));

        // A new listener is attached on every bind, replacing the one left by the row's previous
        // item, with the position fixed at bind time.
        h.container.setOnClickListener(new TreatmentPlanClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holderView = ViewUtils.inflateLayout(parent, R.layout.rv_treatment_plan_list, parent, false);
        return new ViewHolder(holderView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView header, date, inputBy, riskDesc;
        public LinearLayout container;


        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.lnr_master);
            header = itemView.findViewById(R.id.tv_header);
            date = itemView.findViewById(R.id.tv_date);
            inputBy = itemView.findViewById(R.id.tv_input_by);
            riskDesc = itemView.findViewById(R.id.tv_risk_desc);
        }
    }

}
