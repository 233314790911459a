/*
 * Opens a date picker for a row's date of birth, starting from the holder's calendar. When a date
 * is confirmed, it updates that calendar, writes the date to tanggalLahir through a yyyy-MM-dd
 * formatter, and saves it to the row's familyList entry as yyyyMMdd through setDATE_OF_BIRTH2I.
 * DeathDateClickListener uses the same holder.calendar, so either dialog opens on the date last
 * picked in that row.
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

public class DateOfBirthClickListener implements View.OnClickListener {
    public final KeluargaAdapter adapter;
    public final KeluargaAdapter.KeluargaViewHolder holder;

    public DateOfBirthClickListener(KeluargaAdapter adapter, KeluargaAdapter.KeluargaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(adapter.context, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                holder.calendar.set(Calendar.YEAR, year);
                // Calendar months are zero-based, like the month DatePicker passes in, so the
                // value is stored without adjustment.
                holder.calendar.set(Calendar.MONTH, month);
                holder.calendar.set(Calendar.DAY_OF_MONTH, day);

                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                ViewUtils.setFormattedDate(holder.calendar, sdf, holder.tanggalLahir);
                // The model value is read back from tanggalLahir's text and converted from
                // yyyy-MM-dd to yyyyMMdd, so 2020-03-05 becomes 20200305.
                adapter.familyList.get(holder.getAdapterPosition()).setDATE_OF_BIRTH2I(DateFormatter.convert("yyyy-MM-dd", "yyyyMMdd", holder.tanggalLahir.getText().toString()));



            }

        }, holder.calendar.get(Calendar.YEAR), holder.calendar.get(Calendar.MONTH), holder.calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
