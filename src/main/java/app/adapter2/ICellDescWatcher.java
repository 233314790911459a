/*
 * Copies every edit of an action's description field into the CreateICELLActivity's actionList, at
 * the position fixed when the watcher was made; the adapter's context must be that activity.
 */
package app.adapter2;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.cdo.views.menu.icell.CreateICELLActivity;

public class ICellDescWatcher implements TextWatcher {
public final IcellActionAdapter adapter;
	public final int position;

	public ICellDescWatcher(IcellActionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		((CreateICELLActivity) adapter.context).actionList.get(this.position).setACTION_DESC(s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}
}
