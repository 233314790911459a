/*
 * Opens a date picker for one routing step, and steps must be dated in order. The entry in the
 * activity's routingData just before the tapped row must already have a status date. That date is
 * parsed and used as both the picker's starting day and its earliest allowed day. The chosen date
 * goes to RoutingDateSetListener together with the tapped position.
 */
package app.lsp.adapter;

import android.app.DatePickerDialog;
import android.view.View;

import app.assessment.callbacks.RoutingDateSetListener;
import app.util.ApiContainer;
import com.calnovik.ocel_lsp.activity.EditRoutingActivity;
import com.calnovik.onepama.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TanggalPickerClickListener implements View.OnClickListener {
	public final EditRoutingAdapter adapter;
	public final EditRoutingAdapter.EditRoutingViewHolder holder;

	public TanggalPickerClickListener(EditRoutingAdapter adapter, EditRoutingAdapter.EditRoutingViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		EditRoutingActivity activity = (EditRoutingActivity) adapter.context;
		int adapterPosition = holder.getAdapterPosition();
		// The row above maps to routingData index adapterPosition - 1, so tapping row 3 checks
		// routingData[2]. Row 0 gives -1 and a removed row gives -2; neither matches any index, so
		// the tap does nothing.
		int i = adapterPosition - 1;

		for (int j = 0; j < activity.routingData.size(); ++j) {
			if (j == i) {
				if (activity.routingData.get(j).getStatus_date() == null) {
					ApiContainer.showErrorDialog(activity, "Maaf Pengisian Tanggal Wajib Diisi Secara berurutan");
					return;
				}
				// yyyy-MM-dd
				String formatDate = activity.routingData.get(j).getStatus_date();
				try {
					activity.calendarStart = Calendar.getInstance();
					activity.calendarEnd = Calendar.getInstance();
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
					Date date = formatter.parse(formatDate);
					activity.calendarStart.setTime(date);
					DatePickerDialog dialog = new DatePickerDialog(activity, R.style.DatePickerTheme,
							new RoutingDateSetListener(activity, adapterPosition, formatter), activity.calendarStart.get(Calendar.YEAR),
							activity.calendarStart.get(Calendar.MONTH), activity.calendarStart.get(Calendar.DAY_OF_MONTH));
					Calendar instance = Calendar.getInstance();
					instance.setTimeInMillis(activity.calendarStart.getTimeInMillis());
					dialog.getDatePicker().setMinDate(activity.calendarStart.getTimeInMillis());
					dialog.show();
				} catch (ParseException e_parse) {
					e_parse.printStackTrace();
					return;
				}
			}
		}
	}
}
