/*
 * Shows the action-plan rows of a risalah form as editable cards, one per
 * ClsSubmitRisalahAction.Detail. Binding copies five values from the detail into EditTexts, then
 * attaches a date-picker listener and four free-text listeners. Each listener casts context to
 * FormRisalahAndActionActivity and looks up its row when clicked. Unlike the coaching adapter, the
 * values are set as they come, with no fallback helper.
 */
package app.coaching.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.moving.model.ClsSubmitRisalahAction;
import com.calnovik.onepama.general.R;

import java.util.List;

public class RisalahActionAdapter extends RecyclerView.Adapter<RisalahActionAdapter.RisalahActionViewHolder> {

    /**
     * Must be a FormRisalahAndActionActivity, because every listener bound here casts it to that
     * type.
     */
    public Context context;
    /**
     * The text listeners read their starting value from this list, not from the EditText, so the
     * list is what the editor is seeded with.
     */
    public List<ClsSubmitRisalahAction.Detail> items;

    public RisalahActionAdapter(Context context, List<ClsSubmitRisalahAction.Detail> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RisalahActionViewHolder holder, int position) {
        // A null value shows as empty text, because TextView.setText treats null as an empty
        // string.
        holder.actionPlanInput.setText(items.get(position).getAction_plan());
        holder.targetInput.setText(items.get(position).getTarget_action_plan());
        holder.tangibleBenefitInput.setText(items.get(position).getBenefit_tangible());
        holder.intangibleBenefitInput.setText(items.get(position).getBenefit_intangible());
        holder.startDateInput.setText(items.get(position).getDue_date());

        // Listeners are created on each bind and hold the holder, so a recycled card works on the
        // row it currently shows.
        holder.startDateLayout.setOnClickListener(new RisalahStartDateListener(this, holder));

        holder.actionPlanInput.setOnClickListener(new RisalahActionPlanListener(this, holder));
        holder.targetInput.setOnClickListener(new RisalahTargetActionPlanListener(this, holder));
        holder.tangibleBenefitInput.setOnClickListener(new RisalahBenefitTangibleListener(this, holder));
        holder.intangibleBenefitInput.setOnClickListener(new RisalahBenefitIntangibleListener(this, holder));
    }

    @NonNull
    @Override
    public RisalahActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The ids looked up in the holder must exist in item_view_rencana_pelatihan.
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_rencana_pelatihan, parent, false);
        return new RisalahActionViewHolder(view);
    }

    /**
     * Static, so holders keep no reference to the adapter. The listeners reach it through their
     * own field.
     */
    public static class RisalahActionViewHolder extends RecyclerView.ViewHolder {
        public EditText actionPlanInput, targetInput, tangibleBenefitInput, intangibleBenefitInput, startDateInput;
        public RelativeLayout startDateLayout;

        public RisalahActionViewHolder(@NonNull View itemView) {
            super(itemView);

            // edt_plan_benefit backs the tangible field and edt_plan_benefit_intangible backs the
            // intangible one.
            actionPlanInput = itemView.findViewById(R.id.edt_action_plan);
            targetInput = itemView.findViewById(R.id.edt_target);
            tangibleBenefitInput = itemView.findViewById(R.id.edt_plan_benefit);
            intangibleBenefitInput = itemView.findViewById(R.id.edt_plan_benefit_intangible);
            startDateInput = itemView.findViewById(R.id.edt_tanggal_mulai);
            startDateLayout = itemView.findViewById(R.id.date_mulai);
        }
    }
}
