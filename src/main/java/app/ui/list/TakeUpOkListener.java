package app.ui.list;

import android.view.View;

import com.calnovik.general.TermoLogtrouble;

/**
 * The Ok of a log trouble's accepted take-up: TermoLogtrouble reads its log troubles again, so the row now offers
 * its solve.
 */
public class TakeUpOkListener implements View.OnClickListener {
    private final SolveAdapter adapter;

    public TakeUpOkListener(SolveAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.context instanceof TermoLogtrouble) TermoLogtrouble.reload((TermoLogtrouble) adapter.context);
    }
}
