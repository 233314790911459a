/*
 * Handles a tap on an active mechanic row. It highlights the row and adds the mechanic to the
 * selection held by the static QuarotixMappingMekanik instance. It then prepends the nrp to that
 * screen's search text and shows the selection through a new MekanikGlAdapter on glList.
 */
package app.dashboard.adapter;

import app.quarotix.workorder.adapter.MekanikGlAdapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixMappingMekanik;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;

class MekanikSelectListener implements View.OnClickListener {
   private final MekanikAdapter.MekanikViewHolder holder;
   private final ClsListMekanikQuarotix mekanik;

   MekanikSelectListener(MekanikAdapter adapter, MekanikAdapter.MekanikViewHolder holder, ClsListMekanikQuarotix mekanik) {
    this.holder = holder;
    this.mekanik = mekanik;

   }

   @Override
   public void onClick(View v) {
    this.holder.backgroundLayout.setBackgroundColor(Color.CYAN);

    QuarotixMappingMekanik mappingActivity = QuarotixMappingMekanik.instance;

    ClsListMekanikQuarotix item2 = this.mekanik;
	// A missing instance throws NullPointerException here, outside the try, so the logging below
	// does not catch it.
	if (mappingActivity == null) { throw null; }
	try {
    	if (mappingActivity.selectedMechanics.size() < 1) {
            mappingActivity.selectedMechanics.add(item2);
		    // The nrp and a comma go in front of the current text: nrp 101 over text "202," gives
		    // "101,202,".
		    mappingActivity.mechanicSearchEdit.setText(new StringBuilder("").append(item2.getNrp()).append(",").append(mappingActivity.mechanicSearchEdit.getText()).toString());
  	    }
	    if (!mappingActivity.selectedMechanics.contains(item2)) {
            mappingActivity.selectedMechanics.add(item2);
            mappingActivity.mechanicSearchEdit.setText(new StringBuilder("").append(item2.getNrp()).append(",").append(mappingActivity.mechanicSearchEdit.getText()).toString());
        }
	    // A fresh adapter over the selection is built on every tap; any exception in this block is
	    // logged and the tap otherwise dropped.
	    MekanikGlAdapter mechanicAdapter2 = new MekanikGlAdapter(mappingActivity,  mappingActivity.selectedMechanics);
        mappingActivity.mekanikAdapter = mechanicAdapter2;
        mappingActivity.glList.setAdapter(mechanicAdapter2);
        mappingActivity.mekanikAdapter.notifyDataSetChanged();
        mappingActivity.glList.setVisibility(View.VISIBLE);
	} catch (Exception e) {
		Log.e("MekanikSelectListener", "Failed to update mechanic selection", e);
	}
   }
  }
