/*
 * Lists ClsPengisianEEP.DETAIL entries in a RecyclerView, filling seven EditText fields per row
 * from the entry's getters. Taps on the two actual-benefit fields go to
 * TangibleBenefitClickListener and IntangibleBenefitClickListener. Those listeners read this
 * adapter's items list and cast context to PengisianEEPActivity, so the adapter must be created by
 * that activity and given the list the activity works on.
 */
package app.coaching.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.moving.model.ClsPengisianEEP;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class ActionPlanAdapter extends RecyclerView.Adapter {

    public List<ClsPengisianEEP.DETAIL> items = new ArrayList<>();
    public Context context;

    /**
     * Keeps the caller's list reference rather than a copy, replacing the empty default list, so
     * the item count and bound text follow whatever that list holds.
     */
    public ActionPlanAdapter(Context context, List<ClsPengisianEEP.DETAIL> value) {
        this.context = context;
        this.items = value;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ActionPlanAdapter.ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.actionPlanText.setText(items.get(position).getaCTION_PLAN());
        viewHolder.targetActionText.setText(items.get(position).gettARGET_ACTION_PLAN());
        viewHolder.dueDateText.setText(items.get(position).getdUE_DATE());
        viewHolder.tangibleActualText.setText(items.get(position).getbENEFIT_TANGIBLE_ACTUAL());
        viewHolder.tangiblePlanText.setText(items.get(position).getbENEFIT_TANGIBLE());
        viewHolder.intangibleActualText.setText(items.get(position).getbENEFIT_INTANGIBLE_ACTUAL());
        viewHolder.intangiblePlanText.setText(items.get(position).getbENEFIT_INTANGIBLE());

        // The listeners take the holder, not the position, so a click looks up the row's adapter
        // position at tap time and stays correct after rows move or the holder is recycled.
        viewHolder.tangibleActualText.setOnClickListener(new TangibleBenefitClickListener(this, viewHolder));
        viewHolder.intangibleActualText.setOnClickListener(new IntangibleBenefitClickListener(this, viewHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_pelatihan_eep, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the seven edit fields once per inflated row, so each bind only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public EditText tangibleActualText;
        public EditText actionPlanText;
        public EditText dueDateText;
        public EditText targetActionText;
        public EditText intangibleActualText;
        public EditText tangiblePlanText;
        public EditText intangiblePlanText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tangibleActualText = itemView.findViewById(R.id.edt_actual_benefit);
            actionPlanText = itemView.findViewById(R.id.edt_action_plan);
            dueDateText = itemView.findViewById(R.id.edt_due_date);
            targetActionText = itemView.findViewById(R.id.edt_target);
            intangibleActualText = itemView.findViewById(R.id.edt_actual_benefit_intangible);
            tangiblePlanText = itemView.findViewById(R.id.edt_plan_benefit);
            intangiblePlanText = itemView.findViewById(R.id.edt_plan_benefit_intangible);
        }
    }
}
