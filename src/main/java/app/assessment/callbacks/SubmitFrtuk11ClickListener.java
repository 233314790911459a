/*
 * Builds and sends the submission for the GetFrakElevenForm screen. For each row in the assessor
 * list, then the asesi list, it reads the row's spinner and records whether
 * ViewUtils.spinnerLowerEquals matches it against "layak". It pairs that flag with the matching
 * pid from the form's detail content and appends the entry to form.postInputs. Then it shows the
 * shared progress dialog and posts the whole list, with FrakElevenSubmitCallback handling the
 * reply.
 */
package app.assessment.callbacks;

import android.view.View;
import android.widget.Spinner;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import com.calnovik.ocel_lsp.activity.GetFrakElevenForm;
import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsPost_frtuk_11_input;
import com.calnovik.onepama.ocel_lsp.R;

public class SubmitFrtuk11ClickListener implements View.OnClickListener {
    public final GetFrakElevenForm form;

    public SubmitFrtuk11ClickListener(GetFrakElevenForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        // Row i is paired with entry i of getContent_asesor. The child views must therefore be in
        // the same order as that list and no more numerous.
        for (int i = 0; i < form.asesorList.getChildCount(); i++) {
            View vv = form.asesorList.getChildAt(i);
            Spinner spnLayak = vv.findViewById(R.id.spn_layak);

            ClsPost_frtuk_11_input clsPostFrtuk11Input = new ClsPost_frtuk_11_input();

            // Any spinner value that does not match is stored as false.
            if (!ViewUtils.spinnerLowerEquals(spnLayak, "layak")) {
                clsPostFrtuk11Input.setLayak(false);
            } else {
                clsPostFrtuk11Input.setLayak(true);
            }

            clsPostFrtuk11Input.setPid(form.detailContent.getContent_asesor().get(i).getPid());
            // postInputs is appended to, not cleared, so a second click adds these rows again to
            // whatever the list already holds.
            form.postInputs.add(clsPostFrtuk11Input);
        }

        for (int i = 0; i < form.asesiList.getChildCount(); i++) {
            View vv = form.asesiList.getChildAt(i);
            Spinner spnLayak = vv.findViewById(R.id.spn_layak);

            ClsPost_frtuk_11_input clsPostFrtuk11Input = new ClsPost_frtuk_11_input();

            if (!ViewUtils.spinnerLowerEquals(spnLayak, "layak")) {
                clsPostFrtuk11Input.setLayak(false);
            } else {
                clsPostFrtuk11Input.setLayak(true);
            }

            // This uses the same index pairing as above, this time against getContent_asesi.
            clsPostFrtuk11Input.setPid(form.detailContent.getContent_asesi().get(i).getPid());
            form.postInputs.add(clsPostFrtuk11Input);
        }

        DateFormatter.showProgress(form, "Submit Data...");
        ServiceLSP.getClientLSP().post_frtuk_11(form.token, form.postInputs, form.pidUsulan).enqueue(new FrakElevenSubmitCallback(form));
    }
}
