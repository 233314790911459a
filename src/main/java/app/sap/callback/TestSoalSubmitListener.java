/*
 * Grades the high-risk test when the user confirms submission. Each question is worth an equal
 * share of 100 and counts only if every answer's radio button matches its correct flag. The
 * rounded total decides whether the answers are sent to the server or the score is shown.
 */
package app.sap.callback;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.calnovik.sap.activity.TestSoalHighrisk;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSoalHighrisk;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;

import java.util.HashMap;

public class TestSoalSubmitListener implements SweetAlertDialog.OnSweetClickListener {

    public final TestSoalHighrisk highrisk;

    public TestSoalSubmitListener(TestSoalHighrisk highrisk) {
        this.highrisk = highrisk;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        double score = 0;
        // 100F / size is float division, so with 3 questions each is worth 33.333332. With an
        // empty list the loop adds nothing and the score stays 0.
        double scorePerQuestion = 100F / highrisk.soalList.size();
        int index = 1;
        Log.d("TAG", "submitJawaban: " + scorePerQuestion);
        for (ClsSoalHighrisk.ClsSoal soal : highrisk.soalList) {
            // Views are found by tags built from a 1-based index (soal_1, soal_2 and so on), taken
            // in the same order as soalList.
            LinearLayout ly = highrisk.dataLayout.findViewWithTag("soal_" + index);
            boolean isTrue = true;
            for (ClsSoalHighrisk.CLsJawaban jawaban : soal.getJawaban()) {
                String tag = "jawaban_no_" + index + "_" + jawaban.getJawaban_kode();
                RadioButton radioJawaban = ly.findViewWithTag(tag);
                boolean trueAnswer = false;
                if (jawaban.getIs_true() == 1) {
                    trueAnswer = true;
                }
                // A question fails if any option is checked while wrong or unchecked while right,
                // so a question with several answers needs exactly the right set.
                if (radioJawaban.isChecked() != trueAnswer) isTrue = false;
            }
            if (isTrue)
                score += scorePerQuestion;
            index++;
        }
        // The ceiling absorbs float drift: three correct answers out of three sum to about
        // 99.999996, which becomes 100, while two give 66.67, which becomes 67.
        double finalScore = (int) Math.ceil(score);
        // Only a perfect score is submitted, with pid_hr and nrp added to the map built from the
        // adapter, and the score is passed on to TestSoalSubmitCallback. Any other score goes to
        // openScore.
        if (finalScore == 100) {
            HashMap postMap = ViewUtils.putIntoMap(highrisk.soalAdapter, "Mohon Tunggu", "Submit Jawaban");
            postMap.put("pid_hr", highrisk.pidHr);
            postMap.put("nrp", highrisk.nrpPic);
            ServiceSAP.getClientSAP().UpdateTestSoal(highrisk.prefs.getString("token"), postMap).enqueue(new TestSoalSubmitCallback(highrisk, finalScore));
        } else {
            highrisk.openScore(finalScore);
        }
    }
}
