/*
 * Click listener that closes the CreateDetailEventHeader screen it holds by calling finish on it.
 */
package app;

import android.view.View;

import com.calnovik.general.CreateDetailEventHeader;

public class HeaderCloseClickListener implements View.OnClickListener {

	private final CreateDetailEventHeader header;

	public HeaderCloseClickListener(CreateDetailEventHeader header) {
		this.header = header;
	}

	@Override
	public void onClick(View v) {
		header.finish();
	}

}
