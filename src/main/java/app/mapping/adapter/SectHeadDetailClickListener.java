/*
 * On a tap, copies the chosen section head's NRP, name and position title into the edit fields of
 * the static DetailSettingSectHead instance and stores its position id there. It then dismisses
 * that activity's popup window, which must already exist.
 */
package app.mapping.adapter;

import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.DetailSettingSectHead;
import com.calnovik.onepama.table.general.tbl_sect_head;

public class SectHeadDetailClickListener implements View.OnClickListener {

    public final tbl_sect_head sectHead;

    public SectHeadDetailClickListener(SectHeadDetailAdapter adapter, tbl_sect_head sectHead) {
        this.sectHead = sectHead;
    }

    @Override
    public void onClick(View view) {
        final DetailSettingSectHead activity = DetailSettingSectHead.instance;
        final tbl_sect_head sh = sectHead;
        activity.shNrpEdit.setText(sh.getNRP());
        activity.shNamaEdit.setText(sh.getNAME());
        activity.shPosisiEdit.setText(sh.getPOS_TITLE());
        activity.shFleetPosid = sh.getPOSITION_ID();

        activity.popupWindow.dismiss();
    }
}
