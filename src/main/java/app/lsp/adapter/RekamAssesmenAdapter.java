/*
 * Lists candidates for assessment recording. Each row shows the scheme title, one line with
 * district, NRP and name, the exam method, the scheme code, the assessment site and the actual
 * date. Each row's process button gets a RekamAssesmenClickListener that holds the view holder and
 * opens the recording form for that row's proposal id.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.ocel_lsp.model.ClsGet_kandidat_rekaman_asesmen;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class RekamAssesmenAdapter extends RecyclerView.Adapter<RekamAssesmenAdapter.RekamAssesmenViewHolder> {
	public Context context;
	/**
	 * The click listener reads this list at the row's click-time position, so the list must stay
	 * in step with what the RecyclerView has been notified of.
	 */
	public List<ClsGet_kandidat_rekaman_asesmen> items;

	public RekamAssesmenAdapter(Context context, List<ClsGet_kandidat_rekaman_asesmen> items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RekamAssesmenViewHolder holder, final int position) {
		// Most fields here use the holder's adapter position and the NRP line uses the position
		// argument; in an ordinary bind the two are equal.
		holder.judulWelneza.setText(items.get(holder.getAdapterPosition()).getJudul_skema());
		// Joins three fields with " | ". Example: district "D1", NRP "1001" and name "N" give "D1
		// | 1001 | N". A null field shows as "null".
		holder.nrpNama.setText(items.get(position).getDstrct_code() + " | " + items.get(position).getNrp() + " | " + items.get(position)
				.getNama());
		holder.metodeUjian.setText(items.get(holder.getAdapterPosition()).getMetode_ujian_desc());
		holder.skema.setText(items.get(holder.getAdapterPosition()).getSkema_welneza());
		holder.tuk.setText(items.get(holder.getAdapterPosition()).getTuk());
		holder.tanggal.setText(items.get(holder.getAdapterPosition()).getAktual_welneza());

		holder.btnProcess.setOnClickListener(new RekamAssesmenClickListener(this, holder));
	}

	@Override
	public RekamAssesmenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_list_frak_02_rekam_assesmen, parent, false);
		return new RekamAssesmenViewHolder(view);
	}

	public class RekamAssesmenViewHolder extends RecyclerView.ViewHolder {
		public TextView nrpNama;
		public TextView metodeUjian;
		public TextView skema;
		public TextView tuk;
		public TextView tanggal;
		public AppCompatButton btnProcess;
		public TextView judulWelneza;

		public RekamAssesmenViewHolder(View itemView) {
			super(itemView);
			nrpNama = itemView.findViewById(R.id.tv_nrp_nama);
			metodeUjian = itemView.findViewById(R.id.tv_metode_ujian);
			skema = itemView.findViewById(R.id.tv_skema);
			tuk = itemView.findViewById(R.id.tv_tuk);
			tanggal = itemView.findViewById(R.id.tv_tanggal);
			btnProcess = itemView.findViewById(R.id.btn_process);
			judulWelneza = itemView.findViewById(R.id.tv_judul_welneza);
		}
	}
}
