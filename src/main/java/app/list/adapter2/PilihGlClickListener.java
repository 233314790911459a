/*
 * Applies the tapped row of PilihGlAdapter to the FormSafetyLeadershipGL screen. It copies the
 * row's number, name, position title and district into a new ClsPilihGL. It writes those four
 * values into that form's observed-person fields through its static instance, then finishes the
 * FormPilihGLObserved screen.
 */
package app.list.adapter2;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.model.ClsPilihGL;
import com.calnovik.general.mtbu.safetyleadership.activity.FormPilihGLObserved;
import com.calnovik.general.mtbu.safetyleadership.activity.FormSafetyLeadershipGL;

public class PilihGlClickListener implements View.OnClickListener {
    // Reference
    public final PilihGlAdapter adapter;

    // final value
    public final int position;

    public PilihGlClickListener(PilihGlAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only these four fields are copied from the row.
        ClsPilihGL gl = new ClsPilihGL();

        // Reads filteredItems, the list on screen, so position matches what the user tapped after
        // filtering.
        gl.setNrp(adapter.filteredItems.get(position).getNrp());
        gl.setName(adapter.filteredItems.get(position).getName());
        gl.setPos_title(adapter.filteredItems.get(position).getPos_title());
        gl.setDstrct_code(adapter.filteredItems.get(position).getDstrct_code());

        // FormSafetyLeadershipGL.instance must be set when this runs, or this line throws.
        FormSafetyLeadershipGL.instance.nrpObsText.setText(gl.getNrp());
        FormSafetyLeadershipGL.instance.namaObsText.setText(gl.getName());
        FormSafetyLeadershipGL.instance.posisiObsText.setText(gl.getPos_title());
        FormSafetyLeadershipGL.instance.districtObsText.setText(gl.getDstrct_code());

        // FormPilihGLObserved.instance must also be set. It is finished only after all four fields
        // are written.
        FormPilihGLObserved.instance.finish();
    }
}
