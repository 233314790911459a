/*
 * Removes the spinner's selected entry from the comma-separated text in otherText.
 */
package app.ui.list;

import android.view.View;

public class RemoveSelectionListener implements View.OnClickListener {
   public final GlDisposalAdapter.GlDisposalViewHolder holder;

   public RemoveSelectionListener(GlDisposalAdapter adapter, GlDisposalAdapter.GlDisposalViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public void onClick(View view) {
      String selection = holder.otherText.getText().toString();
      String item = holder.otherSpinner.getSelectedItem().toString();
      // For "A, B, C", removing "B" matches "B, " and gives "A, C", and removing "C" matches ", C"
      // and gives "A, B". A lone "A" matches neither pattern and stays.
      selection = selection.replace(item + ", ", "").replace(", " + item, "");

      holder.otherText.setText(selection);
   }
}
