/*
 * Shows an infrastructure checklist. Each numbered row has its facility and standard text and a
 * spinner to judge it "TIDAK LAYAK" or "LAYAK". Each bind gives the row's spinner a new
 * ArrayAdapter over the shared options list. It then sets a listener that stores the choice for
 * that position in selections and passes the event on to LayakSpinnerListener, and finally
 * restores the row's stored choice. Rows never touched show index 0.
 */
package app.lsp.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.ocel_lsp.model.ClsGet_detail_content_frtuk11_asesor;
import com.calnovik.onepama.R;

import java.util.ArrayList;
import java.util.List;

public class VerifikasiTukAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public Context context;
	public List<ClsGet_detail_content_frtuk11_asesor> items;
	/**
	 * This is replaced on every bind, so it only holds the adapter of the row bound most recently.
	 */
	public ArrayAdapter<String> spinnerAdapter;
	/**
	 * Order matters: index 0 is "TIDAK LAYAK" and index 1 is "LAYAK", and selections stores these
	 * indices.
	 */
	public List<String> options = new ArrayList<>();
	/**
	 * Maps adapter position to the chosen option index. The keys are positions, so inserting or
	 * removing items would move rows away from their stored choices.
	 */
	private final SparseIntArray selections = new SparseIntArray();

	public VerifikasiTukAdapter(Context context, List<ClsGet_detail_content_frtuk11_asesor> items) {
		this.items = items;
		this.context = context;
		this.options.add("TIDAK LAYAK");
		this.options.add("LAYAK");
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		VerifikasiViewHolder viewHolder = (VerifikasiViewHolder) holder;

		// Numbering counts from one: position 0 shows "1. ".
		viewHolder.nomor.setText(String.valueOf(position + 1) + ". ");
		viewHolder.saranaPrasarana.setText(items.get(position).getSarana_prasarana());
		viewHolder.standar.setText(items.get(position).getStandar());

		spinnerAdapter = new ArrayAdapter<>(context, R.layout.item_spinner, this.options);
		spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		viewHolder.spnLayak.setAdapter(spinnerAdapter);
		// Setting the adapter resets the selection to index 0, so a recycled row shows "TIDAK
		// LAYAK" unless something restores it: the row's kept choice is set after the listener.
		final LayakSpinnerListener layakListener = new LayakSpinnerListener(this);
		viewHolder.spnLayak.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				int adapterPosition = viewHolder.getAdapterPosition();
				// A holder that is being removed reports NO_POSITION; its choice is not stored,
				// but the event is still passed on.
				if (adapterPosition != RecyclerView.NO_POSITION) {
					selections.put(adapterPosition, pos);
				}
				layakListener.onItemSelected(parent, view, pos, id);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				layakListener.onNothingSelected(parent);
			}
		});
		// Example: choosing "LAYAK" on the fourth row stores {3: 1}. When that row is bound again,
		// index 1 is restored without animation, and a position with no stored choice falls back
		// to 0.
		viewHolder.spnLayak.setSelection(selections.get(position, 0), false);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.ocel_lsp.R.layout.rv_lsp_list_verifikasi_tuk_asesi, parent, false);
		return new VerifikasiViewHolder(view);
	}

	public class VerifikasiViewHolder extends RecyclerView.ViewHolder {
		public TextView nomor;
		public TextView saranaPrasarana;
		public TextView standar;
		public Spinner spnLayak;

		public VerifikasiViewHolder(View itemView) {
			super(itemView);

			nomor = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_nomor);
			saranaPrasarana = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_sarana_prasarana);
			standar = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_standar);
			spnLayak = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.spn_layak);
		}
	}
}
