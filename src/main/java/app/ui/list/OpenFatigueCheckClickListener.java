/*
 * Starts the FTWCheckFatigueSebelum activity for the GL row at the given position of
 * FatigueCheckListFragment. It passes that row's GL NRP along with the fragment's tanggal and
 * shift as extras. The fragment's items, context, tanggal and shift are read at click time, so
 * changes made after construction are picked up.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.ftw.activity.FTWCheckFatigueSebelum;

public class OpenFatigueCheckClickListener implements View.OnClickListener {
    public final FatigueCheckListFragment fragment;
    public final int position;

    public OpenFatigueCheckClickListener(final FatigueCheckListFragment fragment, final int position){
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent= new Intent(fragment.context,FTWCheckFatigueSebelum.class);
        intent.putExtra("", fragment.items.get(position).getGlnrp());
        intent.putExtra("tanggal", fragment.tanggal);
        intent.putExtra("shift", fragment.shift);
        fragment.context.startActivity(intent);
    }
}
