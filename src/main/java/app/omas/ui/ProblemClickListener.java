/*
 * Click handler built for each ClsOPAProblem row; it keeps the row's ProblemListener and problem,
 * and onClick only requires the listener to be non-null.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.model.ClsOPAProblem;

public class ProblemClickListener implements View.OnClickListener {

    public final ProblemAdapter.ProblemListener listener;
    public final ClsOPAProblem problem;

    /**
     * The adapter argument is not stored; only the listener and problem2 are kept.
     */
    public ProblemClickListener(ProblemAdapter problem, ProblemAdapter.ProblemListener listener, ClsOPAProblem problem2) {
        this.listener = listener;
        this.problem = problem2;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            throw null;
        }
    }
}
