package com.calnovik.new_points.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calnovik.onepama.new_points.R;

import java.util.Arrays;
import java.util.List;

/**
 * A QC's eight-step sheet (opened by OutstandingClickListener at position 8 with header and no_qc): a step
 * strip and the current step's fragment. The fragments move it (nextStep, previousStep, setFragment) and, once
 * (stepEnabled / restoreLastStep), jump to the step the server reports as reached.
 */
public class QcInputPertemuanActivity extends AppCompatActivity {

    /** The steps' fragments, step 1 at index 0. */
    public final List<String> fragmentNames = Arrays.asList(
            "app.module.meeting.qc.steps.QcStepBaseFragment", "app.qc.steps.QcStepTwoFragment",
            "app.qc.steps.QcStep3Fragment", "app.qc.steps.QcStep4Fragment", "app.qc.steps.QcStep5Fragment",
            "app.qc.steps.QcStepFragment", "app.qc.steps.QcStepSevenFragment", "app.qc.steps.QcStep8Fragment");
    public String qcNo;
    /** Zero-based index of the step shown. */
    public int currentStep;
    public boolean stepEnabled = true, restoreLastStep = true;
    public StepView stepView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qc_input_pertemuan);
        qcNo = getIntent().getStringExtra("no_qc");
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setTitle(getIntent().getStringExtra("header"));
        }
        stepView = new StepView(this, fragmentNames.size());
        ((LinearLayout) findViewById(R.id.lnr_step_view)).addView(stepView);
        if (savedInstanceState != null) {
            currentStep = savedInstanceState.getInt("currentStep", currentStep);
        }
        stepView.selectStep(currentStep, false);
        if (savedInstanceState == null) {
            setFragment(Fragment.instantiate(this, fragmentNames.get(currentStep)));
        }
    }

    public void nextStep() {
        currentStep++;
        stepView.selectStep(currentStep, true);
    }

    public void previousStep() {
        currentStep--;
        stepView.selectStep(currentStep, true);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentStep", currentStep);
    }

    public void setFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_step, fragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The numbered steps in a row: those done, the current one and those ahead in three colours. */
    public static class StepView extends LinearLayout {
        public int selected;

        public StepView(Context context, int count) {
            super(context);
            for (int i = 0; i < count; i++) {
                TextView step = new TextView(context);
                step.setText(String.valueOf(i + 1));
                step.setGravity(Gravity.CENTER);
                step.setPadding(0, 12, 0, 12);
                addView(step, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }

        /** Marks step (zero-based) as the current one; animate is the callers' wish for a moving change. */
        public void selectStep(int step, boolean animate) {
            selected = step;
            for (int i = 0; i < getChildCount(); i++) {
                TextView view = (TextView) getChildAt(i);
                view.setBackgroundColor(i < step ? Color.parseColor("#2E7D32") : i == step ? Color.parseColor("#1565C0") : Color.parseColor("#E0E0E0"));
                view.setTextColor(i <= step ? Color.WHITE : Color.BLACK);
                view.setSelected(i == step);
            }
        }
    }
}
