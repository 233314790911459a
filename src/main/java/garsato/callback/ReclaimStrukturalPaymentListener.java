/*
 * Reacts to the payment-type radio group on the GarsatoReclaimStruktural form by filling in values
 * for the chosen option. Selecting rb_pascabayar or rb_prabayar writes that option's amount,
 * thousands-formatted, into edtApprovedValue. It also builds an info sentence for tvInfo and makes
 * it visible. It stores the option's claim code in unusedText and records in isPostpaid whether
 * rb_pascabayar was chosen. form.claimDetail must already be loaded, since both branches read from
 * it.
 */
package garsato.callback;

import android.view.View;
import android.widget.RadioGroup;

import com.calnovik.general.jiep.garsato.activity.GarsatoReclaimStruktural;
import com.calnovik.onepama.general.R;

import app.documents.NumberFormatter;
import app.text.ViewUtils;

public class ReclaimStrukturalPaymentListener implements RadioGroup.OnCheckedChangeListener {

    public final GarsatoReclaimStruktural form;

    public ReclaimStrukturalPaymentListener(GarsatoReclaimStruktural form) {
        this.form = form;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        if (id == R.id.rb_pascabayar) {
            form.edtApprovedValue.setText(new NumberFormatter(String.valueOf(form.claimDetail.getPascabayar())).formatThousands());
            // ViewUtils.appendToView gets the amount formatter, a builder holding the fixed
            // sentence plus the employee's group_occup_desc, and tvInfo, and that helper combines
            // them into the info text.
            ViewUtils.appendToView(new NumberFormatter(String.valueOf(form.claimDetail.getPascabayar())),
                    ViewUtils.newBuilder("Sesuai dengan SK, Besarnya maksimal biaya klaim Pascabayar untuk ")
                            .append(form.claimDetail.getData_emp().getGroup_occup_desc()).append(" adalah sebesar Rp. "), form.tvInfo);
            form.tvInfo.setVisibility(View.VISIBLE);
            // The claim code stored here follows the selected payment type, so switching options
            // overwrites it with the other option's code.
            form.unusedText = form.claimDetail.getKode_klaim_pascabayar();
            form.isPostpaid = true;
        } else if (id == R.id.rb_prabayar) {
            form.edtApprovedValue.setText(new NumberFormatter(String.valueOf(form.claimDetail.getPrabayar())).formatThousands());
            ViewUtils.appendToView(new NumberFormatter(String.valueOf(form.claimDetail.getPrabayar())),
                    ViewUtils.newBuilder("Sesuai dengan SK, Besarnya maksimal biaya klaim Prabayar untuk ")
                            .append(form.claimDetail.getData_emp().getGroup_occup_desc()).append(" adalah sebesar Rp. "), form.tvInfo);
            form.tvInfo.setVisibility(View.VISIBLE);
            form.unusedText = form.claimDetail.getKode_klaim_prabayar();
            // isPostpaid is false here and true in the other branch, so it matches the last
            // recognised selection. Any other id, including -1 when the group is cleared, changes
            // nothing.
            form.isPostpaid = false;
        }
    }
}
