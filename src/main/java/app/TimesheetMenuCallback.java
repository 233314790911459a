package app;

import android.view.View;

import com.calnovik.general.TimesheetMenu;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import ui.dialog.MessageDialog;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class TimesheetMenuCallback implements Callback<ClsTimesP2H> {
    public final TimesheetMenu menu;

    public TimesheetMenuCallback(TimesheetMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onResponse(Call<ClsTimesP2H> call, Response<ClsTimesP2H> response) {
        if (response.isSuccessful()) {
            try {
                menu.timesP2H = response.body();
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "");

                MessageDialog messageDialog = new MessageDialog(menu, MessageDialog.DialogOrientation.HORIZONTAL);
                messageDialog.setHeaderColor(R.color.rejected);
                messageDialog.alertDialog.setCancelable(false);
                messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);

                messageDialog.titleText.setVisibility(View.VISIBLE);
                messageDialog.titleText.setText("Info");

                messageDialog.messageText.setVisibility(View.VISIBLE);
                ViewUtils.showMessageDialog(messageDialog.messageText, "", messageDialog, "", null);
            }
        }

    }

    @Override
    public void onFailure(Call<ClsTimesP2H> call, Throwable t) {
        ViewUtils.logThrowable(t, "");
    }
}
