/*
 * Click listener that finishes the termoSolveLogtrouble screen; SolveLogtroubleCallback sets it as
 * the Ok action after a successful submit.
 */
package app;

import android.view.View;

import com.calnovik.general.termoSolveLogtrouble;

public class SolveLogtroubleClickListener implements View.OnClickListener {
    public final termoSolveLogtrouble logtrouble;

    public SolveLogtroubleClickListener(termoSolveLogtrouble logtrouble) {
        this.logtrouble = logtrouble;
    }
    @Override
    public void onClick(View view) {
        logtrouble.finish();
    }
}
