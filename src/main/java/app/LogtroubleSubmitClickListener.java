/*
 * On click, calls the static reloadPenyebab with the held termoSolveLogtrouble and then that
 * instance's loadPenyelesaian, in that order.
 */
package app;

import android.view.View;

import com.calnovik.general.termoSolveLogtrouble;

public class LogtroubleSubmitClickListener implements View.OnClickListener {

	private final termoSolveLogtrouble logtrouble;

	public LogtroubleSubmitClickListener(termoSolveLogtrouble logtrouble) {
		this.logtrouble = logtrouble;
	}

	@Override
	public void onClick(View v) {
		termoSolveLogtrouble.reloadPenyebab(logtrouble);
		logtrouble.loadPenyelesaian();
	}

}
