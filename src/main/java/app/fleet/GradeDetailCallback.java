/*
 * Fills the summary area of the grade screen from one grade record: the last-update time, the
 * over-grade percentage, and a sentence giving over-grade roads against total roads. It then
 * reveals the total panel. A date that fails to reformat skips only the last-update text. Any
 * other exception, such as one from a null body, clears the percentage text instead. A network
 * failure clears it as well.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FPTGrade;
import com.calnovik.general.mtbu.fpt.model.ClsListGrade;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GradeDetailCallback implements Callback<ClsListGrade> {

    public final FPTGrade grade;

    public GradeDetailCallback(FPTGrade grade) {
        this.grade = grade;
    }

    @Override
    public void onResponse(Call<ClsListGrade> call, Response<ClsListGrade> response) {
        if (response.isSuccessful()) {
            try {
                ClsListGrade body = response.body();
                try {
                    String fDate = ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "dd MMM yyyy HH:mm", body.getUpdateat());
                    grade.statisticText.setText("Last Update : " + fDate);
                } catch (Exception e) {
                    // do nothing
                }
                grade.totalOvgText.setText(body.getPresentaseog());
                grade.percentageText.setText("overgrade = " + body.getJalanovg() + " jalan over grade / total jalan " + body.getTotaljalan());
                grade.totalLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                grade.totalOvgText.setText("");
            }
        }
    }

    @Override
    public void onFailure(Call<ClsListGrade> call, Throwable t) {
        grade.totalOvgText.setText("");
    }
}
