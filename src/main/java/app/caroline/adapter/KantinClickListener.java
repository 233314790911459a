/*
 * Opens CarolineKantinActivity for the tapped canteen, passing dash-joined codes and a display
 * name as extras.
 */
package app.caroline.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.indo.caroline.activity.CarolineKantinActivity;
import com.calnovik.onepama.indo.caroline.model.ClsListKantin;

public class KantinClickListener implements View.OnClickListener{

	public final KantinAdapter adapter;
	public final ClsListKantin kantin;

	public KantinClickListener(final KantinAdapter adapter, final ClsListKantin kantin) {
		this.adapter = adapter;
		this.kantin = kantin;
	}

	@Override
	public void onClick(final View v) {
		Intent i = new Intent(adapter.context, CarolineKantinActivity.class);
		// Example: adapter kode "A", canteen code "K1", supplier code "S2" and record code "X"
		// give "A-K1-S2-X" here, and "A-K1-S2" as kode_asli below.
		i.putExtra("kode" ,adapter.kode + "-" +kantin.getKode_kantin() + "-" + kantin.getKode_supplier() + "-" + kantin.getKode());
		i.putExtra("kode_asli" ,adapter.kode + "-" +kantin.getKode_kantin() + "-" + kantin.getKode_supplier());
		i.putExtra("nama" ,kantin.getNama_kantin()+ " - " + kantin.getNama_supplier());
		adapter.context.startActivity(i);
	}
}
