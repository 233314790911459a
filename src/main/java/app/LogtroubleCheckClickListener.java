/*
 * Click listener that passes its termoSolveLogtrouble instance to the static
 * termoSolveLogtrouble.submitSolution on every click.
 */
package app;

import android.view.View;

import com.calnovik.general.termoSolveLogtrouble;

public class LogtroubleCheckClickListener implements View.OnClickListener {

	private final termoSolveLogtrouble logtrouble;

	public LogtroubleCheckClickListener(termoSolveLogtrouble logtrouble) {
		this.logtrouble = logtrouble;
	}

	@Override
	public void onClick(View v) {
		termoSolveLogtrouble.submitSolution(logtrouble);
	}

}
