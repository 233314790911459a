package app.tca.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tca.backlog.PeriodEndTyreFragment;

import com.calnovik.onepama.tca.R;

/**
 * Scrolls the period end fragment's outer scroll view so that the card at the given position comes
 * into view.
 */
public class ScrollToPeriodEndListener implements View.OnClickListener {
    public final int position;
    public ScrollToPeriodEndListener(IxvoBexAdapter listener, int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PeriodEndTyreFragment f = PeriodEndTyreFragment.instance;
        int posY = position;
        float finalDest = f.recyclerView.getY();
        // This needs the row to be laid out already; if no holder exists for the position, rc is
        // null and the next line throws.
        RecyclerView.ViewHolder rc = f.recyclerView.findViewHolderForAdapterPosition(posY);
        View itemView = rc.itemView;
        View card = itemView.findViewById(R.id.card_view_periodend);
        // The target is the list's own Y plus the row's Y within the list plus the card's Y within
        // its row, all as floats and truncated when passed to the scroll call.
        finalDest += itemView.getY() + card.getY();
        f.scrollView.smoothScrollTo(0, (int)finalDest);
    }
}
