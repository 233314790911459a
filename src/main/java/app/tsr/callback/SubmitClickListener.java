package app.tsr.callback;

import android.view.View;
import android.widget.TextView;

import com.calnovik.onepama.table.tsr.tsr_tbl_t_img;
import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.api.ServiceTSR;
import com.orm.SugarRecord;

import java.util.List;

import app.util.ApiContainer;

/**
 * Sends the ticket: the unit, the trouble and correction dates, the component, the symptom, the
 * trouble text and the supervisor must be filled first (the first one missing is named in an info
 * dialog and nothing is sent). A picked reference sends its code, a field typed by hand (manual
 * input) its text. The uploaded analysis images of the ticket go along by file name.
 * SubmitTicketCallback shows the outcome and closes the screen.
 */
public class SubmitClickListener implements View.OnClickListener {
    public final TsrCreateActivity activity;

    public SubmitClickListener(TsrCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String missing = firstMissing();
        if (missing != null) {
            ApiContainer.showTitledDialog(activity, "Info", "Mohon lengkapi " + missing + " terlebih dahulu !");
            return;
        }
        String ticketId = activity.ticket_id.getText().toString();

        activity.uploadDialog.showMessage("Mohon Tunggu", "Mengirim Data...");
        ServiceTSR.getClientTsr().SubmitTicket(activity.prefs.getString("token"),
                ticketId,
                activity.distrik,
                text(activity.code_number),
                text(activity.machine_maker),
                text(activity.machine_model),
                text(activity.machine_sn),
                null,
                null,
                pick(activity.pengawas, activity.txt_pengawas),
                activity.nrp,
                pick(activity.lokasi, activity.lokasitxt),
                pick(activity.worklocation, activity.worklocationtxt),
                pick(activity.environmentcondition, activity.environmentconditiontxt),
                pick(activity.groundchar, activity.groundchartxt),
                pick(activity.operationcode, activity.operationcodetxt),
                pick(activity.componentcode, activity.componentcodetxt),
                pick(activity.componentsection, activity.componentsectiontxt),
                pick(activity.subcomp, activity.subcomptxt),
                pick(activity.symptomProblem, activity.symptomproblemtxt),
                text(activity.troubleDate),
                text(activity.correctionDate),
                number(activity.hoursmeter),
                text(activity.txt_parts_number),
                text(activity.txt_parts_failure),
                number(activity.txt_lifetime_part),
                text(activity.txt_trouble),
                text(activity.txt_analysis),
                text(activity.txt_action),
                text(activity.txt_preventive),
                activity.switchAnalysis.isChecked() ? 1 : 0,
                text(activity.txt_penyebab),
                images(ticketId),
                text(activity.txt_summary_failure),
                activity.diagnositcode,
                activity.reason,
                activity.action,
                activity.specialinstruction,
                activity.failurecode,
                activity.findingcode,
                pick(activity.pengawas, activity.txt_pengawas),
                pick(activity.sparatpartner1, activity.txt_partner_satu),
                pick(activity.sparepartpartner2, activity.txt_partner_dua),
                pick(activity.sparepartpartner3, activity.txt_partner_tiga),
                number(activity.txt_man_hours),
                activity.woCode).enqueue(new SubmitTicketCallback(activity));
    }

    /** The label of the first required field left empty, or null when all are filled. */
    public String firstMissing() {
        if (text(activity.code_number).isEmpty()) return "Code Number";
        if (text(activity.troubleDate).isEmpty()) return "Trouble Date";
        if (text(activity.correctionDate).isEmpty()) return "Correction Date";
        if (text(activity.componentcodetxt).isEmpty()) return "Component";
        if (text(activity.symptomproblemtxt).isEmpty()) return "Symptom Problem";
        if (text(activity.txt_trouble).isEmpty()) return "Trouble";
        if (text(activity.txt_pengawas).isEmpty()) return "Pengawas";
        return null;
    }

    public static String text(TextView view) {
        return view.getText().toString().trim();
    }

    /** The code picked from a list, else what was typed into the field. */
    public static String pick(String code, TextView view) {
        return code != null && !code.isEmpty() ? code : text(view);
    }

    /** A whole number typed into the field; 0 when it is empty. */
    public static int number(TextView view) {
        String value = text(view);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** The file names of the ticket's uploaded analysis images, separated by ";". */
    public static String images(String ticketId) {
        List<tsr_tbl_t_img> rows = SugarRecord.find(tsr_tbl_t_img.class, "IDTICKET = ? AND KATEGORI = ? AND UPLOADED = 1", ticketId, "Analysis");
        StringBuilder names = new StringBuilder();
        for (tsr_tbl_t_img row : rows) {
            if (names.length() > 0) names.append(';');
            names.append(row.getPATH_IMAGE());
        }
        return names.toString();
    }
}
