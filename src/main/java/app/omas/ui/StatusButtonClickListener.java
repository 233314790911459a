/*
 * Marks one follow-up as OK when its OK button is clicked. The OK button is restyled as filled
 * green with white text, and the Not OK button as a blue outline with the text5 colour.
 */
package app.omas.ui;

import android.view.View;
import android.widget.Button;

import com.calnovik.onepama.omas.R;

import app.text.ViewUtils;

public class StatusButtonClickListener implements View.OnClickListener {
   public final FollowupAdapter adapter;
   public final FollowupAdapter.FollowupHolder holder;
   public final int position;

   public StatusButtonClickListener(FollowupAdapter adapter, FollowupAdapter.FollowupHolder holder, int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      holder.okButton.setBackgroundResource(R.drawable.bg_green_omas);
      holder.notOkButton.setBackgroundResource(R.drawable.bg_outline_blue_omas);
      Button notOkButton = holder.notOkButton;
      ViewUtils.setButtonTextColor(adapter.context, com.calnovik.onepama.R.color.text5, notOkButton);
      Button okButton = holder.okButton;
      ViewUtils.setButtonTextColor(adapter.context, com.calnovik.onepama.R.color.white, okButton);
      // Status 1 is written to the follow-up at the position captured at construction, so the
      // index must still point at the same follow-up when the click happens.
      adapter.followups.get(position).setSTATUS(1);
   }
}
