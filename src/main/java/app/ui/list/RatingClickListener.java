/*
 * Forwards a tap to ItemCallback.onItemClicked with the ClsPromListRating captured at
 * construction, so the callback gets the object rather than a position; the parent adapter
 * argument is not stored.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsPromListRating;

public class RatingClickListener implements View.OnClickListener {

    public final RatingListAdapter.ItemCallback listener;
    public final ClsPromListRating rating;

    public RatingClickListener(RatingListAdapter parent, RatingListAdapter.ItemCallback listener, ClsPromListRating rating) {

        this.listener = listener;
        this.rating = rating;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClicked(rating);
    }
}
