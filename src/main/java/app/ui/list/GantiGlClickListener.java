/*
 * On click, passes the stored tbl_gl_opr record to setGantiGLSetGL on the static OCRGantiGL
 * instance.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.mtbu.ftw.activity.OCRGantiGL;
import com.calnovik.onepama.table.general.tbl_gl_opr;

public class GantiGlClickListener implements View.OnClickListener{

    public final tbl_gl_opr opr;

    public GantiGlClickListener(GlOprAdapter parent, tbl_gl_opr opr) {

        this.opr = opr;
    }

    @Override
    public void onClick(View view) {
        // OCRGantiGL.instance must be set when the click happens, or this throws.
        OCRGantiGL.instance.setGantiGLSetGL(opr);
    }
}
