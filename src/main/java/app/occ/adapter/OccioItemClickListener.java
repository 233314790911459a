/*
 * Handles a tap on a GL row in a picker dialog. It copies the chosen GL's name and NRP into one
 * pair of fields on the HD or EX insert form, then closes that form's dialog.
 */
package app.occ.adapter;

import android.view.View;

import com.calnovik.occ.activity.OccexInsert;
import com.calnovik.occ.activity.OcchdInsert;
import com.calnovik.onepama.table.occ.tbl_gl;

public class OccioItemClickListener implements View.OnClickListener {
    public final GlAdapter adapter;
    public final int position;


    public OccioItemClickListener(GlAdapter glAdapter, int i) {
        adapter = glAdapter;
        position = i;
    }

    @Override
    public void onClick(View v) {
        // extra selects the form: HD writes to OcchdInsert, EX writes to OccexInsert, and any
        // other value ignores the tap.
        if(adapter.extra.equals("HD")){
            // The form is reached through its static instance field; if that field is null, the
            // first field write below throws a NullPointerException.
            OcchdInsert occhdInsert = OcchdInsert.instance;
            tbl_gl gl = adapter.gls.get(position);
            // kind tells which GL pair of the form receives the selection
            switch (adapter.kind) {
                // A kind other than these three leaves the fields unchanged and the dialog open.
                case "front":
                    occhdInsert.frontGlName.setText(gl.getNAME());
                    occhdInsert.frontGlNrp.setText(gl.getNRP());
                    occhdInsert.dialog.dismiss();
                    break;
                case "disposal":
                    occhdInsert.disposalGlName.setText(gl.getNAME());
                    occhdInsert.disposalGlNrp.setText(gl.getNRP());
                    occhdInsert.dialog.dismiss();
                    break;
                case "road":
                    occhdInsert.roadGlName.setText(gl.getNAME());
                    occhdInsert.roadGlNrp.setText(gl.getNRP());
                    occhdInsert.dialog.dismiss();
                    break;
            }
        } else if(adapter.extra.equals("EX")){
            OccexInsert occexInsert = OccexInsert.instance;
            tbl_gl gl = adapter.gls.get(position);
            // Only front is handled for EX; any other kind leaves the dialog open.
            if (adapter.kind.equals("front")) {
                occexInsert.frontGlName.setText(gl.getNAME());
                occexInsert.frontGlNrp.setText(gl.getNRP());
                occexInsert.dialog.dismiss();
            }
        }
    }
}
