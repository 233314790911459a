/*
 * Click listener that passes its termo_addresses screen to the static termo_addresses.reload on
 * every click.
 */
package app;

import android.view.View;

import com.calnovik.general.termo_addresses;

public class TermoAddressesClickListener implements View.OnClickListener {

	private final termo_addresses termoAddresses;

	public TermoAddressesClickListener(termo_addresses termoAddresses) {
		this.termoAddresses = termoAddresses;
	}

	@Override
	public void onClick(View v) {
		termo_addresses.reload(termoAddresses);
	}

}
