/*
 * Binds each ClsSubmitCoachingProgram.Detail to a coaching-form row with plan fields (theme,
 * competency, keyword, performance target, objectives, target number and unit, a date from the due
 * date) and realization fields (realization number and unit, problem identification, corrective
 * action). lockMode and phase decide, per row, whether the eight plan views in
 * ViewHolder.lockableViews are greyed and disabled and whether the second content section is
 * shown. Text edits flow back through DetailFieldWatcher and its subclasses, and taps on theme,
 * competency and keyword open list dialogs through their click listeners. These cast context to
 * FormCoachingProgram2Activity, so the adapter only works inside that activity. Each write-back
 * uses the row's adapter position as read when the event fires.
 */
package app.coaching.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.moving.activity.FormCoachingProgram2Activity;
import com.calnovik.general.jiep.moving.model.ClsSubmitCoachingProgram;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class CoachingProgressAdapter extends RecyclerView.Adapter {

    /**
     * Rows shown, held by reference; the watchers here do not write into this list but pass edits
     * to the activity by position.
     */
    public List<ClsSubmitCoachingProgram.Detail> details;
    public Context context;
    /**
     * A value of 1 locks every row; any other value leaves locking to phase.
     */
    public int lockMode;
    /**
     * Spinner choices: index 0 is selected for a performance target of HIB and index 1 for any
     * other non-null value.
     */
    public List<String> options;
    /**
     * Only 2 changes binding: in phase 2, without lockMode 1, row 0 is locked and every other row
     * is unlocked.
     */
    public int phase;

    public CoachingProgressAdapter(@NonNull Context context, List<ClsSubmitCoachingProgram.Detail> value, int lockMode, List<String> options, int phase) {
        this.context = context;
        this.details = value;
        this.lockMode = lockMode;
        this.options = options;
        this.phase = phase;
    }


    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        // A fresh copy on every bind gives each row's ArrayAdapter its own list, so nothing done
        // through one row's adapter reaches options or the other rows.
        ArrayList<String> itemCategoryItem = new ArrayList<String>(options);
        ArrayAdapter<String> adapters = new ArrayAdapter<String>(context, R.layout.temp_item_spinner3, itemCategoryItem);
        adapters.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        viewHolder.performanceSpinner.setAdapter(adapters);

        // Locked mode: the second content section is shown and the plan fields are read-only
        if(lockMode == 1) {
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
            // The disabled drawable comes from com.calnovik.onepama.R, not from the imported
            // general R that supplies the layouts and ids.
            viewHolder.themeLayout.setBackground(ResourcesCompat.getDrawable(context.getResources(), com.calnovik.onepama.R.drawable.bg_edt_disable, context.getTheme()));
            viewHolder.competencyLayout.setBackground(context.getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, context.getTheme()));
            viewHolder.keywordLayout.setBackground(context.getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, context.getTheme()));
            viewHolder.targetLayout.setBackground(context.getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, context.getTheme()));
            viewHolder.coachingObjectives.setBackground(context.getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, context.getTheme()));
            viewHolder.targetNumber.setBackground(context.getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, context.getTheme()));
            viewHolder.targetUnit.setBackground(context.getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, context.getTheme()));
            viewHolder.performanceSpinner.setBackground(context.getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, context.getTheme()));

            // These are the same eight views that lockableViews holds, which lets the phase 2
            // unlock path undo exactly this set by index.
            viewHolder.coachingObjectives.setEnabled(false);
            viewHolder.targetNumber.setEnabled(false);
            viewHolder.targetUnit.setEnabled(false);
            viewHolder.performanceSpinner.setEnabled(false);
            viewHolder.themeLayout.setEnabled(false);
            viewHolder.competencyLayout.setEnabled(false);
            viewHolder.keywordLayout.setEnabled(false);
            viewHolder.targetLayout.setEnabled(false);

            // Maps the stored target to a spinner index: "hib" or "HIB" selects 0, any other
            // non-null text selects 1, and null skips setSelection entirely.
            if(details.get(position).getPerformance_target()!=null) {
                if (details.get(position).getPerformance_target().equalsIgnoreCase("HIB")) {
                    viewHolder.performanceSpinner.setSelection(0);
                } else {
                    viewHolder.performanceSpinner.setSelection(1);
                }
            }
        } else {
            // In phase two only the first item is shown locked with its second content section
            if(phase == 2){
                // Row 0 repeats the lockMode 1 treatment of greying, disabling and spinner
                // mapping, so the two blocks must change together to keep locked rows looking the
                // same.
                if(position == 0) {
                    viewHolder.contentLayout.setVisibility(View.VISIBLE);
                    viewHolder.themeLayout.setBackground(ResourcesCompat.getDrawable(context.getResources(), com.calnovik.onepama.R.drawable.bg_edt_disable, context.getTheme()));
                    viewHolder.competencyLayout.setBackground(context.getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, context.getTheme()));
                    viewHolder.keywordLayout.setBackground(context.getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, context.getTheme()));
                    viewHolder.targetLayout.setBackground(context.getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, context.getTheme()));
                    viewHolder.coachingObjectives.setBackground(context.getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, context.getTheme()));
                    viewHolder.targetNumber.setBackground(context.getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, context.getTheme()));
                    viewHolder.targetUnit.setBackground(context.getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, context.getTheme()));
                    viewHolder.performanceSpinner.setBackground(context.getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, context.getTheme()));

                    viewHolder.coachingObjectives.setEnabled(false);
                    viewHolder.targetNumber.setEnabled(false);
                    viewHolder.targetUnit.setEnabled(false);
                    viewHolder.performanceSpinner.setEnabled(false);
                    viewHolder.themeLayout.setEnabled(false);
                    viewHolder.competencyLayout.setEnabled(false);
                    viewHolder.keywordLayout.setEnabled(false);
                    viewHolder.targetLayout.setEnabled(false);

                    if(details.get(position).getPerformance_target()!=null) {
                        if (details.get(position).getPerformance_target().equalsIgnoreCase("HIB")) {
                            viewHolder.performanceSpinner.setSelection(0);
                        } else {
                            viewHolder.performanceSpinner.setSelection(1);
                        }
                    }
                } else {
                    // Rows other than 0 hide the second section and are unlocked outright, because
                    // a recycled holder may last have been bound at row 0 and still carry the
                    // disabled backgrounds and state.
                    viewHolder.contentLayout.setVisibility(View.GONE);
                    for (int i = 0; i < viewHolder.lockableViews.length; i++) {
                        // defaultBackgrounds[i] pairs with lockableViews[i], restoring the
                        // background captured when the holder was built.
                        viewHolder.lockableViews[i].setBackground(viewHolder.defaultBackgrounds[i]);
                        viewHolder.lockableViews[i].setEnabled(true);
                    }
                }
            } else {
                // With neither lockMode 1 nor phase 2, only the second section is hidden here.
                viewHolder.contentLayout.setVisibility(View.GONE);
            }
        }

        // Text is set for every row whatever the lock outcome; performanceTarget shows the raw
        // stored value while the spinner above shows its mapped option.
        viewHolder.themeText.setText(details.get(position).getCoaching_theme());
        viewHolder.performanceTarget.setText(details.get(position).getPerformance_target());
        viewHolder.coachingObjectives.setText(details.get(position).getCoaching_objectives());
        viewHolder.keywordText.setText(details.get(position).getCoaching_keyword());
        viewHolder.competencyText.setText(details.get(position).getCompetency());
        viewHolder.targetNumber.setText(details.get(position).getTarget_number());
        viewHolder.targetUnit.setText(details.get(position).getTarget_unit());
        viewHolder.startDate.setText(details.get(position).getDue_date());
        // Only the four realization-side fields go through ApiContainer.emptyToBlank; the plan
        // fields are set straight from the detail getters.
        viewHolder.realizationUnit.setText(ApiContainer.emptyToBlank(details.get(position).getRealization_unit()));
        viewHolder.realizationNumber.setText(ApiContainer.emptyToBlank(details.get(position).getRealization_number()));
        viewHolder.problemIdentification.setText(ApiContainer.emptyToBlank(details.get(position).getProblem_identification()));
        viewHolder.correctiveAction.setText(ApiContainer.emptyToBlank(details.get(position).getCorrective_action()));

        // Click and text listeners are built on each bind around the holder, not the position, so
        // each event resolves its row at the moment it fires.
        viewHolder.startDateLayout.setOnClickListener(new CoachingProgramDateListener(this, viewHolder));
        viewHolder.targetLayout.setOnClickListener(new CoachingPerformanceTargetPickerListener(this, viewHolder));
        viewHolder.keywordLayout.setOnClickListener(new KeywordPickClickListener(this, viewHolder));
        viewHolder.themeLayout.setOnClickListener(new ThemePickClickListener(this, viewHolder));
        viewHolder.competencyLayout.setOnClickListener(new CompetencyPickClickListener(this, viewHolder));
        // Each watcher subclass fixes one field code, so a single
        // DetailFieldWatcher.afterTextChanged serves all seven edit fields.
        viewHolder.coachingObjectives.addTextChangedListener(new CoachingObjectivesWatcher(this, viewHolder));
        viewHolder.targetNumber.addTextChangedListener(new TargetNumberWatcher(this, viewHolder));
        viewHolder.targetUnit.addTextChangedListener(new TargetUnitWatcher(this, viewHolder));
        viewHolder.realizationNumber.addTextChangedListener(new RealizationNumberWatcher(this, viewHolder));
        viewHolder.realizationUnit.addTextChangedListener(new RealizationUnitWatcher(this, viewHolder));
        viewHolder.correctiveAction.addTextChangedListener(new CorrectiveActionWatcher(this, viewHolder));
        viewHolder.problemIdentification.addTextChangedListener(new ProblemIdentificationWatcher(this, viewHolder));
        viewHolder.performanceSpinner.setOnClickListener(new CoachingSpinnerListener(this, viewHolder));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout; viewType is not used.
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_coaching_progress2, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Static, so it holds no adapter reference; the listeners receive the adapter explicitly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView themeText;
        public TextView performanceTarget;
        public EditText coachingObjectives;
        public TextView keywordText;
        public TextView competencyText;
        public EditText targetNumber;
        public EditText targetUnit;
        public EditText startDate;
        public EditText realizationUnit;
        public EditText realizationNumber;
        public EditText problemIdentification;
        public EditText correctiveAction;

        public CustomSpinner performanceSpinner;
        public RelativeLayout themeLayout;
        public RelativeLayout keywordLayout;
        public RelativeLayout competencyLayout;
        public RelativeLayout startDateLayout;
        public RelativeLayout targetLayout;

        public LinearLayout contentLayout;

        /**
         * The eight plan views that locking greys and disables; the array order fixes which saved
         * background belongs to which view.
         */
        public View[] lockableViews;
        /**
         * Each view's background as inflated, kept so the phase 2 unlock path can undo the
         * disabled drawable.
         */
        public Drawable[] defaultBackgrounds;

        /**
         * Every view is looked up once, and lockableViews is built after the lookups so it holds
         * the found views.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            targetNumber = itemView.findViewById(R.id.edt_angka);
            targetUnit = itemView.findViewById(R.id.edt_unit);
            startDate = itemView.findViewById(R.id.edt_tanggal_mulai);
            realizationNumber = itemView.findViewById(R.id.edt_angka_realiztion);
            realizationUnit = itemView.findViewById(R.id.edt_unit_realization);
            problemIdentification = itemView.findViewById(R.id.edt_problem_identification);
            correctiveAction = itemView.findViewById(R.id.edt_correct_action);
            coachingObjectives = itemView.findViewById(R.id.edt_coaching_objct);
            themeLayout = itemView.findViewById(R.id.rl_thema);
            keywordLayout = itemView.findViewById(R.id.rl_keyword);
            competencyLayout = itemView.findViewById(R.id.rl_competency);
            targetLayout = itemView.findViewById(R.id.rl_target);
            keywordText = itemView.findViewById(R.id.tv_keyword);
            themeText = itemView.findViewById(R.id.tv_thema);
            competencyText = itemView.findViewById(R.id.tv_competency);
            performanceTarget = itemView.findViewById(R.id.edt_perm_target);
            performanceSpinner = itemView.findViewById(R.id.sp_hig);
            contentLayout = itemView.findViewById(R.id.ll_content_two);
            startDateLayout = itemView.findViewById(R.id.date_mulai);
            lockableViews = new View[]{themeLayout, competencyLayout, keywordLayout, targetLayout, coachingObjectives, targetNumber, targetUnit, performanceSpinner};
            defaultBackgrounds = new Drawable[lockableViews.length];
            // Captured in the constructor, before any bind runs, so these are the layout's own
            // backgrounds rather than bg_edt_disable.
            for (int i = 0; i < lockableViews.length; i++) {
                defaultBackgrounds[i] = lockableViews[i].getBackground();
            }
        }
    }

    /**
     * Writes a row's edited text into its detail through FormCoachingProgram2Activity.setDetailField, under the
     * field code of that method (1 objectives ... 7 problem identification).
     */
    static class DetailFieldWatcher implements TextWatcher {
        final CoachingProgressAdapter adapter;
        final ViewHolder holder;
        /**
         * Field code passed unchanged to setDetailField to say which detail attribute the text
         * belongs to.
         */
        final int field;

        DetailFieldWatcher(CoachingProgressAdapter adapter, ViewHolder holder, int field) {
            this.adapter = adapter;
            this.holder = holder;
            this.field = field;
        }

        /**
         * Only afterTextChanged acts, so the activity receives the complete text after each
         * change.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Read at each change, so a recycled or moved holder writes to the row it shows now;
            // NO_POSITION, when the holder is not tied to an adapter row, skips the write.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                ((FormCoachingProgram2Activity) adapter.context).setDetailField(position, field, s.toString());
            }
        }
    }

    /**
     * Each subclass below only ties one field code to its EditText: 1 objectives, 2 target number,
     * 3 target unit, 4 realization number, 5 realization unit, 6 corrective action, 7 problem
     * identification.
     */
    static class CoachingObjectivesWatcher extends DetailFieldWatcher {
        CoachingObjectivesWatcher(CoachingProgressAdapter adapter, ViewHolder holder) { super(adapter, holder, 1); }
    }

    static class TargetNumberWatcher extends DetailFieldWatcher {
        TargetNumberWatcher(CoachingProgressAdapter adapter, ViewHolder holder) { super(adapter, holder, 2); }
    }

    static class TargetUnitWatcher extends DetailFieldWatcher {
        TargetUnitWatcher(CoachingProgressAdapter adapter, ViewHolder holder) { super(adapter, holder, 3); }
    }

    static class RealizationNumberWatcher extends DetailFieldWatcher {
        RealizationNumberWatcher(CoachingProgressAdapter adapter, ViewHolder holder) { super(adapter, holder, 4); }
    }

    static class RealizationUnitWatcher extends DetailFieldWatcher {
        RealizationUnitWatcher(CoachingProgressAdapter adapter, ViewHolder holder) { super(adapter, holder, 5); }
    }

    static class CorrectiveActionWatcher extends DetailFieldWatcher {
        CorrectiveActionWatcher(CoachingProgressAdapter adapter, ViewHolder holder) { super(adapter, holder, 6); }
    }

    static class ProblemIdentificationWatcher extends DetailFieldWatcher {
        ProblemIdentificationWatcher(CoachingProgressAdapter adapter, ViewHolder holder) { super(adapter, holder, 7); }
    }
}
