/*
 * Passes a tap on a follow-up prediction row to FollowUpListener.onItemClick with the prediction
 * captured when the listener was built. The adapter argument is accepted but not kept.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsFTWFollowUpPrediksiBandara;

public class PredictionClickListener implements View.OnClickListener {
   public final ClsFTWFollowUpPrediksiBandara prediction;
   public final FollowUpAdapter.FollowUpListener listener;

   public PredictionClickListener(FollowUpAdapter adapter, FollowUpAdapter.FollowUpListener listener,
                                  ClsFTWFollowUpPrediksiBandara prediction) {
      this.listener = listener;
      this.prediction = prediction;
   }

   @Override
   public void onClick(View v) {
      // A null listener throws here, because no null check is made.
      listener.onItemClick(prediction);
   }
}
