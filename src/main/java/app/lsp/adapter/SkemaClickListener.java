/*
 * Sends the tapped scheme back to the screen that opened the scheme picker. The adapter's callback
 * must be a SkemaWelnezaActivity.SkemaResultCallback. Its activity receives RESULT_OK with the
 * scheme title under "judulSkema" and the code under "kodeSkema", then finishes, so the picker
 * closes on the first tap.
 */
package app.lsp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.text.ViewUtils;
import com.calnovik.ocel_lsp.activity.SkemaWelnezaActivity;

public class SkemaClickListener implements View.OnClickListener {
	public final SkemaAdapter adapter;
	public final int position;

	public SkemaClickListener(SkemaAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		SkemaAdapter.SkemaCallback skemaCallback = adapter.callback;
		String kodeSkema = adapter.items.get(position).getKode_skema();
		String judulSkema = adapter.items.get(position).getJudul_skema();
		SkemaWelnezaActivity.SkemaResultCallback typedCallback = (SkemaWelnezaActivity.SkemaResultCallback) skemaCallback;
		if (typedCallback == null) {
			throw null;
		}
		Intent intent = ViewUtils.createTwoExtraIntent("judulSkema", judulSkema, "kodeSkema", kodeSkema);
		typedCallback.activity.setResult(Activity.RESULT_OK, intent);
		typedCallback.activity.finish();
	}
}
