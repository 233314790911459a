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
                activity.shiftStart = resp.getStart();
                activity.shiftStop = resp.getStop();
                activity.shiftDeviation = resp.getDeviasi();

                Integer comp1 = Integer.valueOf(activity.hourText.getText().toString());
                Integer comp2 = Integer.valueOf(activity.shiftDeviation);
                Integer comp3 = comp1 + comp2;
                String time1 = comp1.toString();
                String time2 = comp3.toString();
                String time3 = comp3.toString() + " " + activity.shiftStop;

                try {
                    activity.hourDate = new SimpleDateFormat("").parse(time1);
                    activity.deviatedHourDate = new SimpleDateFormat("").parse(time2);
                    activity.shiftStopDate = new SimpleDateFormat("").parse(time3);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                activity.shiftStopText = DateFormatter.format(activity.shiftStopDate, "dd MMM yyyy HH:mm:ss");
                if ((activity.finishText.getText().toString().equals("-")) || (activity.finishText.getText().toString().isEmpty()) || (activity.finishText.getText().toString().equals(""))) {
                    if (activity.referenceText.getText().toString().equals("")) {
                        if (activity.compareDate.after(activity.deviatedHourDate)) {
                            activity.finishText.setText(activity.shiftStopText);
                        } else {
                            activity.finishText.setText(activity.fallbackText.getText().toString());
                        }
                    } else {
                        activity.finishText.setText(activity.fallbackText.getText().toString());
                    }
                }

            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onFailure(Call<ClsWosWaktuShift> call, Throwable t) {
        ViewUtils.logThrowable(t, "");
    }
}
