/*
 * Routes a tapped task row to the form screen that matches its form code. The form code of the
 * item at the bind-time position picks one branch. Each branch builds an intent for one activity,
 * fills it with the row's proposal id and a header text, and starts it from the adapter's context.
 * Codes 2 and 3 also pass the candidate's NRP, scheme code and scheme title, and codes 9, 10, 12,
 * 80, 81, 83, 84, 87 and 89 add FLAG_ACTIVITY_SINGLE_TOP. A code that matches no branch makes the
 * tap do nothing.
 */
package app.lsp.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ocel_lsp.activity.AssesmentMandiri;
import com.calnovik.ocel_lsp.activity.BandingAsesmen;
import com.calnovik.ocel_lsp.activity.InputPersonalData;
import com.calnovik.ocel_lsp.activity.PermohonanWelneza;
import com.calnovik.ocel_lsp.activity.RekamAssesmentForm;
import com.calnovik.ocel_lsp.activity.SuratPerintahTugasPersetujuan;
import com.calnovik.ocel_lsp.activity.UjianCheckObservasi;
import com.calnovik.ocel_lsp.activity.UjianObservasiLanjutan;
import com.calnovik.ocel_lsp.activity.UjianPortofolioAsesi;
import com.calnovik.ocel_lsp.activity.UjianTanyaLisan;
import com.calnovik.ocel_lsp.activity.UjianWawancara;
import com.calnovik.ocel_lsp.activity.UmpanBalikAsesi;

/**
 * The listener holds the adapter, not a copy of the item, so the form code and the extras come
 * from the adapter's list at click time, at the position fixed when the listener was made.
 */
public class MenuClickListener implements View.OnClickListener {
	public final MyTaskAdapter adapter;
	public final int position;

	public MenuClickListener(MyTaskAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// Every test reads the item again, and the first equal code wins; the codes all differ, so
		// only one branch can run. Example: form code 81 fails the tests for 2, 3, 5, 10, 9 and
		// 80, then opens UjianCheckObservasi with header "FR.IA.01".
		if (adapter.items.get(position).getForm_code() == 2) {
			Intent intent = new Intent(adapter.context, InputPersonalData.class);
			// Personal data entry gets menu_id 0 and the same identifiers as the application form
			// below; the extras are added in a different order, which has no effect on the intent.
			intent.putExtra("menu_id", 0);
			intent.putExtra("header", "Submit Personal Data");
			intent.putExtra("pid_usulan", adapter.items.get(position).getPid_usulan());
			intent.putExtra("nrp_asesi", adapter.items.get(position).getNrp());
			intent.putExtra("skema_welneza", adapter.items.get(position).getSkema_welneza());
			intent.putExtra("judul_skema", adapter.items.get(position).getJudul_skema());
			adapter.context.startActivity(intent);
		} else if (adapter.items.get(position).getForm_code() == 3) {
			Intent intent = new Intent(adapter.context, PermohonanWelneza.class);
			intent.putExtra("nrp_asesi", adapter.items.get(position).getNrp());
			intent.putExtra("skema_welneza", adapter.items.get(position).getSkema_welneza());
			intent.putExtra("judul_skema", adapter.items.get(position).getJudul_skema());
			intent.putExtra("pid_usulan", adapter.items.get(position).getPid_usulan());
			intent.putExtra("header", "APL01 Permohonan");
			// The application form gets flag 0 and, like the two branches around it, no launch
			// flag.
			intent.putExtra("flag", 0);
			adapter.context.startActivity(intent);
		} else if (adapter.items.get(position).getForm_code() == 5) {
			Intent intent = new Intent(adapter.context, AssesmentMandiri.class);
			intent.putExtra("pid_usulan", adapter.items.get(position).getPid_usulan());
			intent.putExtra("header", "Assesmen Mandiri");
			adapter.context.startActivity(intent);
		} else if (adapter.items.get(position).getForm_code() == 10) {
			Intent intent = new Intent(adapter.context, UmpanBalikAsesi.class);
			intent.putExtra("pid_usulan", adapter.items.get(position).getPid_usulan());
			intent.putExtra("header", "Umpan Balik Asesi");
			// With FLAG_ACTIVITY_SINGLE_TOP, if this screen is already on top of the task, that
			// instance is reused instead of a second copy being stacked.
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			adapter.context.startActivity(intent);
		} else if (adapter.items.get(position).getForm_code() == 9) {
			// From here on, each branch sends only the proposal id and a header, so the row's NRP
			// and scheme are not passed to these screens.
			Intent intent = new Intent(adapter.context, SuratPerintahTugasPersetujuan.class);
			intent.putExtra("pid_usulan", adapter.items.get(position).getPid_usulan());
			intent.putExtra("header", "FR.AK.01");
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			adapter.context.startActivity(intent);
		} else if (adapter.items.get(position).getForm_code() == 80) {
			Intent intent = new Intent(adapter.context, UjianPortofolioAsesi.class);
			intent.putExtra("pid_usulan", adapter.items.get(position).getPid_usulan());
			intent.putExtra("header", "FR.IA.08");
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			adapter.context.startActivity(intent);
		} else if (adapter.items.get(position).getForm_code() == 81) {
			Intent intent = new Intent(adapter.context, UjianCheckObservasi.class);
			intent.putExtra("pid_usulan", adapter.items.get(position).getPid_usulan());
			intent.putExtra("header", "FR.IA.01");
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			adapter.context.startActivity(intent);
		} else if (adapter.items.get(position).getForm_code() == 89) {
			Intent intent = new Intent(adapter.context, UjianWawancara.class);
			intent.putExtra("pid_usulan", adapter.items.get(position).getPid_usulan());
			intent.putExtra("header", "FR.IA.09");
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			adapter.context.startActivity(intent);
		} else if (adapter.items.get(position).getForm_code() == 12) {
			Intent intent = new Intent(adapter.context, RekamAssesmentForm.class);
			intent.putExtra("pid_usulan", adapter.items.get(position).getPid_usulan());
			intent.putExtra("header", "FR.AK.02");
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			adapter.context.startActivity(intent);
		} else if (adapter.items.get(position).getForm_code() == 84) {
			Intent intent = new Intent(adapter.context, BandingAsesmen.class);
			intent.putExtra("pid_usulan", adapter.items.get(position).getPid_usulan());
			intent.putExtra("header", "FR.AK.04");
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			adapter.context.startActivity(intent);
		} else if (adapter.items.get(position).getForm_code() == 87) {
			Intent intent = new Intent(adapter.context, UjianTanyaLisan.class);
			intent.putExtra("pid_usulan", adapter.items.get(position).getPid_usulan());
			// Code 87 sends the header "FR.IA.07" to the oral questions screen.
			intent.putExtra("header", "FR.IA.07");
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			adapter.context.startActivity(intent);
		} else if (adapter.items.get(position).getForm_code() == 83) {
			Intent intent = new Intent(adapter.context, UjianObservasiLanjutan.class);
			intent.putExtra("pid_usulan", adapter.items.get(position).getPid_usulan());
			intent.putExtra("header", "FR.IA.03");
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// The chain ends without an else, so a code outside these twelve is ignored without
			// any message.
			adapter.context.startActivity(intent);
		}
	}
}
