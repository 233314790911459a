/*
 * Shows coaching detail rows in a RecyclerView, one editable card per
 * ClsSubmitAdmpCoaching.Detail. Each bind fills six EditTexts from the detail and attaches
 * listeners that open a date picker, a bottom list or the free-text editor. Those listeners cast
 * context to FormAdmpCoachingActivity, so the adapter must be built with that activity. They ask
 * the holder for its position only when clicked, so a recycled card acts on the row it currently
 * shows.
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
import app.util.ApiContainer;
import com.calnovik.general.jiep.moving.model.ClsSubmitAdmpCoaching;
import com.calnovik.onepama.general.R;

import java.util.List;

public class CoachingAdapter extends RecyclerView.Adapter<CoachingAdapter.CoachingViewHolder> {

    /**
     * Read by every listener bound here and cast to FormAdmpCoachingActivity.
     */
    public Context context;
    /**
     * Backing rows. getItemCount and binding index this list directly, so it must not be null.
     */
    public List<ClsSubmitAdmpCoaching.Detail> items;

    public CoachingAdapter(Context context, List<ClsSubmitAdmpCoaching.Detail> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CoachingViewHolder holder, int position) {
        // New listeners are created on every bind and each keeps this holder. The row is looked up
        // at click time, not fixed here.
        holder.startDateLayout.setOnClickListener(new CoachingStartDateListener(this, holder));
        holder.performanceTargetInput.setOnClickListener(new CoachingPerformanceTargetListener(this, holder));
        holder.objectivesInput.setOnClickListener(new CoachingObjectivesListener(this, holder));
        holder.competencyInput.setOnClickListener(new CoachingCompetencyListener(this, holder));
        holder.actualBenefitInput.setOnClickListener(new CoachingActualBenefitListener(this, holder));
        holder.planBenefitInput.setOnClickListener(new CoachingPlanBenefitListener(this, holder));

        // Each value goes through ApiContainer.firstNonEmpty with an empty string as the other
        // choice before it is shown.
        holder.performanceTargetInput.setText(ApiContainer.firstNonEmpty(items.get(position).getpERFOMANCE_TARGET(), ""));
        holder.objectivesInput.setText(ApiContainer.firstNonEmpty(items.get(position).getcOACHING_OBJECTIVES(), ""));
        holder.competencyInput.setText(ApiContainer.firstNonEmpty(items.get(position).getcOMPETENCY(), ""));
        // actualBenefitInput is filled from getaCTIVITY_PLAN, and on the next line
        // planBenefitInput is filled from getaCTIVITY_TARGET.
        holder.actualBenefitInput.setText(ApiContainer.firstNonEmpty(items.get(position).getaCTIVITY_PLAN(), ""));
        holder.planBenefitInput.setText(ApiContainer.firstNonEmpty(items.get(position).getaCTIVITY_TARGET(), ""));
        holder.startDateInput.setText(ApiContainer.firstNonEmpty(items.get(position).getdUE_DATE(), ""));
    }

    @NonNull
    @Override
    public CoachingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView attaches the returned holder's view itself, so the row must not be added to
        // parent here.
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_admp_coaching, parent, false);
        return new CoachingViewHolder(view);
    }

    /**
     * Non-static inner class, so every holder keeps a reference to its adapter. It only caches the
     * row's views.
     */
    public class CoachingViewHolder extends RecyclerView.ViewHolder {
        public EditText performanceTargetInput, objectivesInput, competencyInput, actualBenefitInput, planBenefitInput, startDateInput;
        public RelativeLayout startDateLayout;

        /**
         * Looks each view up once per holder, so binding does not search the view tree again.
         * edt_target backs objectivesInput and edt_plan_benefit_intangible backs planBenefitInput.
         */
        public CoachingViewHolder(@NonNull View itemView) {
            super(itemView);

            performanceTargetInput = itemView.findViewById(R.id.edt_perfom_target);
            objectivesInput = itemView.findViewById(R.id.edt_target);
            competencyInput = itemView.findViewById(R.id.edt_copetency);
            actualBenefitInput = itemView.findViewById(R.id.edt_actual_benefit);
            planBenefitInput = itemView.findViewById(R.id.edt_plan_benefit_intangible);
            startDateInput = itemView.findViewById(R.id.edt_tanggal_mulai);
            startDateLayout = itemView.findViewById(R.id.date_mulai);
        }
    }
}
