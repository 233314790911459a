/*
 * Click handler tied to one fatigue review row, holding that row's holder and its
 * ClsFTWCheckFatigue item for the adapter that creates it.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsFTWCheckFatigue;

public class FatigueClickListener2 implements View.OnClickListener {
    public final FatigueReviewAdapter.FatigueReviewItemListener holder;
    public final ClsFTWCheckFatigue fatigue;

    public FatigueClickListener2(FatigueReviewAdapter adapter,
                                 FatigueReviewAdapter.FatigueReviewItemListener holder,
                                 ClsFTWCheckFatigue fatigue) {
        this.holder = holder;
        this.fatigue = fatigue;
    }

    @Override
    public void onClick(View view) {
        // A null holder makes every click throw NullPointerException.
        if (holder == null) throw new NullPointerException();
    }

}
