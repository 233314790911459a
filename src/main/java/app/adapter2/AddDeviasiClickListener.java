/*
 * Adds a blank tahu entry for the clicked deviasi row. A new Deviasi goes into that row's nested
 * list, which is then numbered from 1, and a matching TahuStep1 goes into the hosting activity's
 * tahuList, which is numbered per perilaku. The row position is read from the holder when the
 * click happens, not when the row was bound.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.model.qr.Deviasi;
import com.calnovik.cdo.model.qr.TahuStep1;
import com.calnovik.cdo.views.menu.qr.CreateQrTahap1Activity;

import java.util.List;

/**
 * Adds a blank deviasi under the same NO_PERILAKU as the clicked row, then renumbers both the
 * local list and the activity's tahuList.
 */
public class AddDeviasiClickListener implements View.OnClickListener {
public final DeviasiAdapter adapter;
	public final DeviasiAdapter.DeviasiViewHolder holder;
	public final List deviasis;
	public final DeviasiPositionAdapter listAdapter;

	public AddDeviasiClickListener(DeviasiAdapter deviasiAdapter, DeviasiAdapter.DeviasiViewHolder dvh, List deviasiList, DeviasiPositionAdapter adapter) {

		this.adapter = deviasiAdapter;
		this.holder = dvh;
		this.deviasis = deviasiList;
		this.listAdapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Deviasi deviasi = new Deviasi();
		deviasi.setPERILAKU_DESC("");
		deviasi.setNO_PERILAKU(adapter.deviasis.get(holder.getAdapterPosition()).getNO_PERILAKU());
		deviasis.add(deviasi);

		// Numbers are list positions plus one, so three entries become "1", "2" and "3".
		for (int i = 0; i < deviasis.size(); i++) {
			Deviasi s = (Deviasi) deviasis.get(i);
			s.setNO_DEVIASI_TAHU(String.valueOf(i + 1));
		}

		CreateQrTahap1Activity activity = (CreateQrTahap1Activity) adapter.context;
		int noPerilaku = adapter.deviasis.get(holder.getAdapterPosition()).getNO_PERILAKU();
		TahuStep1 step = new TahuStep1();
		step.setNO_PERILAKU(noPerilaku);
		step.setDEVIASI_TAHU_DESC("");
		activity.tahuList.add(step);

		// renumber the steps separately within each perilaku
		for (int perilaku = 1; perilaku <= noPerilaku; perilaku++) {
			// Counting restarts at 0 for each perilaku from 1 up to the clicked row's. For
			// example, steps with perilaku 1, 2, 1 and a click on perilaku 2 end up numbered "1",
			// "1", "2".
			int number = 0;
			for (int j = 0; j < activity.tahuList.size(); j++) {
				if (activity.tahuList.get(j).getNO_PERILAKU() == perilaku) {
					number++;
					activity.tahuList.get(j).setNO_DEVIASI_TAHU(String.valueOf(number));
				}
			}
		}
		listAdapter.notifyDataSetChanged();
	}
}
