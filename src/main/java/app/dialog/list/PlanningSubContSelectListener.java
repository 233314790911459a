/*
 * Applies a picked sub-contractor to the planning form: the adapter's field key selects which
 * person slot receives the pick, and then the picker popup is closed. Each slot branch stores the
 * value returned by ViewUtils.fillSubContField, which is also given that slot's text field. It
 * also keeps the name in the matching activity field and makes that slot's clear control visible.
 * The mic_alihkan branch fills the reassignment field and its two values but shows no clear
 * control. Everything goes through FormPlanningActivity.instance, which must be set while the
 * picker is open.
 */
package app.dialog.list;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.text.ViewUtils;

import com.calnovik.plan_high_risk.activity.FormPlanningActivity;
import com.calnovik.plan_high_risk.model.ClsPicSubCont;

public class PlanningSubContSelectListener implements View.OnClickListener {

    public final PlanningSubContAdapter adapter;
    public final ClsPicSubCont subCont;

    public PlanningSubContSelectListener(PlanningSubContAdapter adapter, ClsPicSubCont subCont) {
        this.adapter = adapter;
        this.subCont = subCont;
    }

    @Override
    public void onClick(View view) {
        FormPlanningActivity activity = FormPlanningActivity.instance;
        // Keys are compared ignoring case, and a key that matches no branch changes no field but
        // still closes the popup.
        String fieldKey = adapter.fieldKey;
        // Fill the form field that opened this picker with the selected sub-contractor
        if (fieldKey.equalsIgnoreCase("")) {
            // A new StringBuilder is passed on every call, so no builder content is shared between
            // picks or between slots.
            activity.nrpGl1 = ViewUtils.fillSubContField(subCont, new StringBuilder(), "", activity.nrpGl1Field);
            activity.namaGl1 = subCont.getName();
            activity.deleteGl1.setVisibility(View.VISIBLE);
        } else if (fieldKey.equalsIgnoreCase("")) {
            activity.nrpGl2 = ViewUtils.fillSubContField(subCont, new StringBuilder(), "", activity.nrpGl2Field);
            activity.namaGl2 = subCont.getName();
            activity.deleteGl2.setVisibility(View.VISIBLE);
        } else if (fieldKey.equalsIgnoreCase("")) {
            activity.nrpGl3 = ViewUtils.fillSubContField(subCont, new StringBuilder(), "", activity.nrpGl3Field);
            activity.namaGl3 = subCont.getName();
            activity.deleteGl3.setVisibility(View.VISIBLE);
        } else if (fieldKey.equalsIgnoreCase("")) {
            activity.nrpMic = ViewUtils.fillSubContField(subCont, new StringBuilder(), "", activity.nrpMicField);
            activity.namaMic = subCont.getName();
            activity.deleteMic.setVisibility(View.VISIBLE);
        } else if (fieldKey.equalsIgnoreCase("")) {
            activity.nrpSh1 = ViewUtils.fillSubContField(subCont, new StringBuilder(), "", activity.nrpSh1Field);
            activity.namaSh1 = subCont.getName();
            activity.deleteSh1.setVisibility(View.VISIBLE);
        } else if (fieldKey.equalsIgnoreCase("")) {
            activity.nrpSh2 = ViewUtils.fillSubContField(subCont, new StringBuilder(), "", activity.nrpSh2Field);
            activity.namaSh2 = subCont.getName();
            activity.deleteSh2.setVisibility(View.VISIBLE);
        } else if (fieldKey.equalsIgnoreCase("")) {
            activity.nrpDh = ViewUtils.fillSubContField(subCont, new StringBuilder(), "", activity.nrpDhField);
            activity.namaDh = subCont.getName();
            activity.deleteDh.setVisibility(View.VISIBLE);
        } else if (fieldKey.equalsIgnoreCase("mic_alihkan")) {
            activity.nrpMicAlihkan = ViewUtils.fillSubContField(subCont, new StringBuilder(), "", activity.nrpAlihkanField);
            activity.namaMicAlihkan = subCont.getName();
        }
        // The same closing step as the string picker: hide the keyboard using the popup's window
        // token, then dismiss. It is skipped when no popup is stored.
        if (FormPlanningActivity.instance.popup != null) {
            InputMethodManager imm = (InputMethodManager) FormPlanningActivity.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(FormPlanningActivity.instance.popup.getContentView().getWindowToken(), 0);
            FormPlanningActivity.instance.popup.dismiss();
        }
    }
}
