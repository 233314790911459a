/*
 * Reacts to the payment-type radio group on the GarsatoFormStruktural form. Choosing rb_pascabayar
 * or rb_prabayar puts that option's thousands-formatted amount into approvedClaimInput. It also
 * writes an info sentence with the employee's group_occup_desc and the same amount into infoText,
 * and makes infoText visible. It sets claimCode to the option's claim code and isPostpaid to
 * whether rb_pascabayar was chosen. form.claimData has to be loaded before the user can pick an
 * option, as both branches read it.
 */
package garsato.callback;

import android.view.View;
import android.widget.RadioGroup;

import com.calnovik.general.jiep.garsato.activity.GarsatoFormStruktural;
import com.calnovik.onepama.general.R;

import app.documents.NumberFormatter;
import app.text.ViewUtils;

public class StrukturalPaymentListener implements RadioGroup.OnCheckedChangeListener {

    public final GarsatoFormStruktural form;

    public StrukturalPaymentListener(GarsatoFormStruktural form) {
        this.form = form;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        if (id == R.id.rb_pascabayar) {
            form.approvedClaimInput.setText(new NumberFormatter(String.valueOf(form.claimData.getPascabayar())).formatThousands());
            // appendToView receives the formatter, the sentence builder and infoText, and that
            // helper joins them into the visible info text.
            ViewUtils.appendToView(new NumberFormatter(String.valueOf(form.claimData.getPascabayar())),
                    ViewUtils.newBuilder("Sesuai dengan SK, Besarnya maksimal biaya klaim Pascabayar untuk ")
                            .append(form.claimData.getData_emp().getGroup_occup_desc()).append(" adalah sebesar Rp. "), form.infoText);
            form.infoText.setVisibility(View.VISIBLE);
            // The claim code depends on the selected payment type, so changing the choice replaces
            // it with the other option's code.
            form.claimCode = form.claimData.getKode_klaim_pascabayar();
            form.isPostpaid = true;
        } else if (id == R.id.rb_prabayar) {
            form.approvedClaimInput.setText(new NumberFormatter(String.valueOf(form.claimData.getPrabayar())).formatThousands());
            ViewUtils.appendToView(new NumberFormatter(String.valueOf(form.claimData.getPrabayar())),
                    ViewUtils.newBuilder("Sesuai dengan SK, Besarnya maksimal biaya klaim Prabayar untuk ")
                            .append(form.claimData.getData_emp().getGroup_occup_desc()).append(" adalah sebesar Rp. "), form.infoText);
            form.infoText.setVisibility(View.VISIBLE);
            form.claimCode = form.claimData.getKode_klaim_prabayar();
            // isPostpaid and claimCode always change together. An id other than the two buttons,
            // such as -1 after the group is cleared, leaves both as they were.
            form.isPostpaid = false;
        }
    }
}
