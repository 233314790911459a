/*
 * Opens the certificate hand-over form for the tapped row. Gson turns the whole item into one JSON
 * string, which goes under "list_data"; the item is read from the adapter's list at the position
 * captured when the row was bound.
 */
package app.lsp.adapter;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.calnovik.ocel_lsp.activity.FormSerahTerimaSertifikat;

public class CertificateClickListener implements View.OnClickListener {
	public final CertificateAdapter adapter;
	public final int position;

	public CertificateClickListener(CertificateAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Gson gson = new Gson();
		Intent intent = new Intent(adapter.context, FormSerahTerimaSertifikat.class);
		intent.putExtra("list_data", gson.toJson(adapter.items.get(position)));
		adapter.context.startActivity(intent);
	}
}
