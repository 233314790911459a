/*
 * Shows a list of certificate records as cards, one per item, with scheme code, scheme name, exam
 * date and the assessor's NRP and name. The adapter keeps the context and the list that
 * CertificateClickListener reads when a card is tapped, so the listener sees whatever list the
 * adapter holds at click time. Rows are inflated once per view holder and rebound with new data as
 * they scroll.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.ocel_lsp.model.ClsGet_list_certificate;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.CertificateViewHolder> {
	public final Context context;
	/**
	 * CertificateClickListener reads this list with the bind-time position, so the list must not
	 * shift between binding and a tap.
	 */
	public List<ClsGet_list_certificate> items;

	public CertificateAdapter(Context context, List<ClsGet_list_certificate> databeans) {
		this.items = databeans;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public void onBindViewHolder(CertificateViewHolder holder, final int position) {
		holder.skema.setText(this.items.get(position).getSkema_welneza());
		holder.namaSkema.setText(this.items.get(position).getSkema_name());
		holder.tanggalUjian.setText(this.items.get(position).getExam_date());
		holder.nrpAsesor.setText(this.items.get(position).getNrp_asesor());
		holder.namaAsesor.setText(this.items.get(position).getAsesor_name());
		// Each bind makes a new listener with this row's position, so a recycled card never opens
		// the row it showed before.
		holder.cardView.setOnClickListener(new CertificateClickListener(this, position));
	}

	@Override
	public CertificateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CertificateViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_lsp_sertifikat, parent, false));
	}

	public static class CertificateViewHolder extends RecyclerView.ViewHolder {
		public TextView skema;
		public TextView namaSkema;
		public TextView tanggalUjian;
		public TextView nrpAsesor;
		public TextView namaAsesor;
		public CardView cardView;

		public CertificateViewHolder(View itemView) {
			super(itemView);

			skema = itemView.findViewById(R.id.tv_skema);
			namaSkema = itemView.findViewById(R.id.tv_nama_skema);
			tanggalUjian = itemView.findViewById(R.id.tv_tanggal_ujian);
			nrpAsesor = itemView.findViewById(R.id.tv_nrp_asesor);
			namaAsesor = itemView.findViewById(R.id.tv_nama_asesor);
			cardView = itemView.findViewById(R.id.card_view);
		}
	}
}
