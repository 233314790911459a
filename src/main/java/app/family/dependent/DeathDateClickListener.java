/*
 * Opens a date picker for a row's death date, starting from holder.calendar. The picked day goes
 * into tanggalMeninggal through a yyyy-MM-dd formatter and into the row's familyList entry as
 * yyyyMMdd through setDEATH_DATE2I. Because the birth-date picker shares holder.calendar, picking
 * one date moves the starting point of the other dialog.
 */
package app.family.dependent;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DeathDateClickListener implements View.OnClickListener {
    public final KeluargaAdapter adapter;
    public final KeluargaAdapter.KeluargaViewHolder holder;

    public DeathDateClickListener(KeluargaAdapter adapter, KeluargaAdapter.KeluargaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(adapter.context, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                holder.calendar.set(Calendar.YEAR, year);
                holder.calendar.set(Calendar.MONTH, month);
                holder.calendar.set(Calendar.DAY_OF_MONTH, day);

                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                ViewUtils.setFormattedDate(holder.calendar, sdf, holder.tanggalMeninggal);
                // The view text is re-read and converted, so 2021-08-14 is stored as 20210814.
                // DeathStatusChangeListener replaces this with 00000000 when the member is marked
                // living.
                adapter.familyList.get(holder.getAdapterPosition()).setDEATH_DATE2I(DateFormatter.convert("yyyy-MM-dd", "yyyyMMdd", holder.tanggalMeninggal.getText().toString()));

            }

        }, holder.calendar.get(Calendar.YEAR), holder.calendar.get(Calendar.MONTH), holder.calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
