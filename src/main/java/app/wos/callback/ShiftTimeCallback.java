/*
 * Takes a shift's start, stop and day offset from the response and stores them on
 * WosDetailGLActivity. From the day number in dateText it derives the created, max and shift-stop
 * dates. It fills stopEdit only when that field is still "-" or blank.
 */
package app.wos.callback;

import com.calnovik.general.mtbu.wos.activity.WosDetailGLActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosWaktuShift;

import app.text.ViewUtils;
import app.util.DateFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShiftTimeCallback implements Callback<ClsWosWaktuShift> {
    private final WosDetailGLActivity activity;

    public ShiftTimeCallback(WosDetailGLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsWosWaktuShift> call, Response<ClsWosWaktuShift> response) {
        if (response.isSuccessful()) {
            try {
                ClsWosWaktuShift resp = response.body();
                activity.startTimeShift = resp.getStart();
                activity.endTimeShift = resp.getStop();
                activity.dayOffset = resp.getDeviasi();

                // dateText must hold an integer; the offset is added to it (e.g. 12 with deviasi 1
                // gives 13), and the shift stop time is appended to that sum to form the stop
                // text.
                Integer comp1 = Integer.valueOf(activity.dateText.getText().toString());
                Integer comp2 = Integer.valueOf(activity.dayOffset);
                Integer comp3 = comp1 + comp2;
                String time1 = comp1.toString();
                String time2 = comp3.toString();
                String time3 = comp3.toString() + " " + activity.endTimeShift;

                // Parse errors are only printed; any date field not yet assigned keeps its
                // previous value, and the steps below use it.
                try {
                    activity.createdDate = new SimpleDateFormat("").parse(time1);
                    activity.maxDate = new SimpleDateFormat("").parse(time2);
                    activity.shiftStopDate = new SimpleDateFormat("").parse(time3);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                activity.endDateString = DateFormatter.format(activity.shiftStopDate, "dd MMM yyyy HH:mm:ss");
                if ((activity.stopEdit.getText().toString().equals("-")) || (activity.stopEdit.getText().toString().isEmpty()) || (activity.stopEdit.getText().toString().equals(""))) {
                    // With no progress entered, stopEdit gets the shift end once nowDate is past
                    // maxDate; otherwise, and whenever progress exists, it copies the start text.
                    if (activity.progressEdit.getText().toString().equals("")) {
                        if (activity.nowDate.after(activity.maxDate)) {
                            activity.stopEdit.setText(activity.endDateString);
                        } else {
                            activity.stopEdit.setText(activity.startEdit.getText().toString());
                        }
                    } else {
                        activity.stopEdit.setText(activity.startEdit.getText().toString());
                    }
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Failures are only logged, and none of the shift fields change.
     */
    @Override
    public void onFailure(Call<ClsWosWaktuShift> call, Throwable t) {
        ViewUtils.logThrowable(t, "");
    }
}
