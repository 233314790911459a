package app.mapping.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calnovik.general.jiep.mds_ocr.activity.DetailMappingGlLoader;
import com.calnovik.onepama.table.general.tbl_gl_opr;

/**
 * Row click that copies the chosen operator into the open loader screen and closes its dialog.
 */
public class OprSelectListener implements View.OnClickListener{

    public final tbl_gl_opr selectedOpr;

    public OprSelectListener(
            @NonNull OprAdapter adapter,
            tbl_gl_opr selectedOpr
    ) {
        this.selectedOpr = selectedOpr;
    }

    @Override
    public void onClick(View v) {
        // Depends on the static instance being set and its popup open; the adapter argument is
        // not stored.
        DetailMappingGlLoader mapping = DetailMappingGlLoader.instance;

        mapping.glNrpInput.setText(selectedOpr.getNRP());
        mapping.glNameInput.setText(selectedOpr.getNAME());

        mapping.popupWindow.dismiss();
    }

}
