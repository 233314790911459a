package app.tca.backlog;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * The temuan (damage) spinner of the backlog page: the damage picked is the backlog's temuan; the
 * placeholder at 0 leaves none.
 */
public class ListSpinnerListener implements AdapterView.OnItemSelectedListener {
    private final BacklogIxvoBexFragment fragment;
    private final List<String> kerusakan;

    public ListSpinnerListener(BacklogIxvoBexFragment fragment, List<String> kerusakan) {
        this.fragment = fragment;
        this.kerusakan = kerusakan;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectedTemuan = position != 0 ? kerusakan.get(position) : null;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
