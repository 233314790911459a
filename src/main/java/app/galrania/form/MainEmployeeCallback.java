/*
 * Loads the signed-in employee into the main screen and stores them as the local session. On
 * success, it copies the name, NRP, position and department into the screen, works out an access
 * level from the department and position, runs a delete query on a session table, and saves one
 * new session row. On failure, it puts a notice in the name and NRP fields and shows a
 * non-cancelable info dialog. The progress dialog is dismissed on both paths.
 */
package app.galrania.form;

import android.app.ProgressDialog;
import android.view.View;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import app.text.ViewUtils;

import com.orm.SugarRecord;
import com.calnovik.general.kpcs.galrania.activity.GalraniaMain;
import com.calnovik.general.kpcs.galrania.model.ClsEmployee;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_t_galrania_session;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainEmployeeCallback implements Callback<ClsEmployee> {

    public final GalraniaMain main;
    public final ProgressDialog dialog;

    @Override
    public void onFailure(Call<ClsEmployee> call, Throwable t) {
        // Both fields get the same notice text in place of real values.
        main.userName = "Mohon back ke halaman utama atau login ulang aplikasi";
        main.nrp = "Mohon back ke halaman utama atau login ulang aplikasi";
        dialog.dismiss();
        String message = ViewUtils.newBuilder("Check Your Internet Connection! ")
                .append(t.getMessage() != null ? t.getMessage() : "")
                .toString();
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(main, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    @Override
    public void onResponse(Call<ClsEmployee> call, Response<ClsEmployee> response) {
        if (response.isSuccessful()) {

            ClsEmployee emp = response.body();
            main.userName = emp.getNama();
            main.nrp = emp.getNrp();

            main.optionalValue = emp.getPosisi_desc();
            // Level rules, checked in order and case-sensitively: a department containing "SINS"
            // gives "0" whatever the position. Otherwise a position containing "EXPERT" gives "1",
            // then one containing "GL" gives "2", and anything else gives "3". Example: position
            // "EXPERT GL" gives "1", because EXPERT is tested first.
            main.department = emp.getDept_code();

            //Pengkondisian level
            if (main.department.contains("SINS")) {
                main.level = "0";
            } else {
                if (main.optionalValue.contains("EXPERT")) {
                    main.level = "1";
                } else if (main.optionalValue.contains("GL")) {
                    main.level = "2";
                } else {
                    main.level = "3";
                }
            }

            // Hapus seeion dan update session
            SugarRecord.executeQuery("DELETE FROM TBLTDOCEKSESSION");
            // The session row is built from the values just set on main, including the derived
            // level, and is saved through Sugar ORM.
            tbl_t_galrania_session session = new tbl_t_galrania_session();
            session.setNrp(main.nrp);
            session.setNama(main.userName);
            session.setDept(main.department);
            session.setPos_title(main.optionalValue);
            session.setLevel(main.level);
            session.save();
        }
        // Also runs for an unsuccessful response, which otherwise changes nothing.
        dialog.dismiss();
    }

    public MainEmployeeCallback(GalraniaMain main, ProgressDialog dialog) {
        this.main = main;
        this.dialog = dialog;
    }
}
