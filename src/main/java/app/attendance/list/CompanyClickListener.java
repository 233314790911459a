/*
 * Returns the tapped company to the Activity that started this screen, under the extra key
 * company, and finishes that Activity.
 */
package app.attendance.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class CompanyClickListener implements View.OnClickListener {

    public final CompanyAdapter adapter;
    public final int position;

    public CompanyClickListener(CompanyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The Intent carries only the result extra. setResult and then finish deliver it with
        // RESULT_OK to the caller, and that order is needed for the caller to receive it.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("company",adapter.companies.get(position));
        ((Activity) adapter.context).setResult(Activity.RESULT_OK,returnIntent);
        ((Activity) adapter.context).finish();
    }
}
