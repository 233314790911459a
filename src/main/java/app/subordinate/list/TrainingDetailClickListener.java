/*
 * Opens the editor for a tapped DetailTrainingAdapter row by calling openEditor on the adapter's
 * listener, which must be an IdpItemListener.
 */
package app.subordinate.list;

import android.view.View;

import app.subordinate.detail.IdpItemListener;

public class TrainingDetailClickListener implements View.OnClickListener {
    public final DetailTrainingAdapter owner;
    public final int position;


    public TrainingDetailClickListener(DetailTrainingAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // In mode 1 the row's pengembangan id is passed first; otherwise its training id is. In
        // both cases the two tenaga ahli ids, the mode and the row object itself follow, matching
        // the id choice that DevelopmentTrainingClickListener makes for the same row.
        if (owner.mode == 1) {
            ((IdpItemListener) owner.listener).openEditor(owner.items.get(position).getpID_IDP_PENGEMBANGAN(),
                    owner.items.get(position).getPid_eki_tenaga_ahli(),
                    owner.items.get(position).getPid_eki_tenaga_ahli_detail(),
                    owner.mode,
                    owner.items.get(position));
        } else {
            ((IdpItemListener) owner.listener).openEditor(owner.items.get(position).getpID_IDP_TRAINING(),
                    owner.items.get(position).getPid_eki_tenaga_ahli(),
                    owner.items.get(position).getPid_eki_tenaga_ahli_detail(),
                    owner.mode,
                    owner.items.get(position));
        }
    }
}
