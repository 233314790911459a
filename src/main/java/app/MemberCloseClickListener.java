/*
 * Click listener that finishes the ListMember screen it was built with.
 */
package app;

import android.view.View;

import com.calnovik.general.ListMember;

public class MemberCloseClickListener implements View.OnClickListener {

	private final ListMember member;

	public MemberCloseClickListener(ListMember member) {
		this.member = member;
	}

	@Override
	public void onClick(View v) {
		member.finish();
	}

}
