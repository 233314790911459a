package app.dialog.list;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.text.ViewUtils;

import com.calnovik.plan_high_risk.activity.FormPlanningActivity;
import com.calnovik.plan_high_risk.model.ClsPicSubCont;

public class SubContSelectListener2 implements View.OnClickListener {

    public final SubContAdapter2 adapter;
    public final ClsPicSubCont subCont;

    public SubContSelectListener2(SubContAdapter2 adapter, ClsPicSubCont subCont) {
        this.adapter = adapter;
        this.subCont = subCont;
    }

    @Override
    public void onClick(View view) {
        FormPlanningActivity activity = FormPlanningActivity.instance;
        String fieldKey = adapter.fieldKey;
        // Fill the form field that opened this picker with the selected sub-contractor
        if (fieldKey.equalsIgnoreCase("")) {
            activity.subCont1Value = ViewUtils.fillSubContField(subCont, new StringBuilder(), "", activity.subCont1Input);
            activity.subCont1Name = subCont.getName();
            activity.subCont1View.setVisibility(View.VISIBLE);
        } else if (fieldKey.equalsIgnoreCase("")) {
            activity.subCont2Value = ViewUtils.fillSubContField(subCont, new StringBuilder(), "", activity.subCont2Input);
            activity.subCont2Name = subCont.getName();
            activity.subCont2View.setVisibility(View.VISIBLE);
        } else if (fieldKey.equalsIgnoreCase("")) {
            activity.subCont3Value = ViewUtils.fillSubContField(subCont, new StringBuilder(), "", activity.subCont3Input);
            activity.subCont3Name = subCont.getName();
            activity.subCont3View.setVisibility(View.VISIBLE);
        } else if (fieldKey.equalsIgnoreCase("")) {
            activity.subCont4Value = ViewUtils.fillSubContField(subCont, new StringBuilder(), "", activity.subCont4Input);
            activity.subCont4Name = subCont.getName();
            activity.subCont4View.setVisibility(View.VISIBLE);
        } else if (fieldKey.equalsIgnoreCase("")) {
            activity.subCont5Value = ViewUtils.fillSubContField(subCont, new StringBuilder(), "", activity.subCont5Input);
            activity.subCont5Name = subCont.getName();
            activity.subCont5View.setVisibility(View.VISIBLE);
        } else if (fieldKey.equalsIgnoreCase("")) {
            activity.subCont6Value = ViewUtils.fillSubContField(subCont, new StringBuilder(), "", activity.subCont6Input);
            activity.subCont6Name = subCont.getName();
            activity.subCont6View.setVisibility(View.VISIBLE);
        } else if (fieldKey.equalsIgnoreCase("")) {
            activity.subCont7Value = ViewUtils.fillSubContField(subCont, new StringBuilder(), "", activity.subCont7Input);
            activity.subCont7Name = subCont.getName();
            activity.subCont7View.setVisibility(View.VISIBLE);
        } else if (fieldKey.equalsIgnoreCase("mic_alihkan")) {
            activity.micAlihkanValue = ViewUtils.fillSubContField(subCont, new StringBuilder(), "", activity.micAlihkanInput);
            activity.micAlihkanName = subCont.getName();
        }
        if (FormPlanningActivity.instance.popup != null) {
            InputMethodManager imm = (InputMethodManager) FormPlanningActivity.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(FormPlanningActivity.instance.popup.getContentView().getWindowToken(), 0);
            FormPlanningActivity.instance.popup.dismiss();
        }
    }
}
