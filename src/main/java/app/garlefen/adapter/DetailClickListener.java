/*
 * Opens the detail screen for one tapped row. It builds a GarlefenDetailFragment whose arguments
 * carry the row's PID_MY_KNOWLEDGE under the key "pid", then asks the hosting screen to show it.
 */
package app.garlefen.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.garlefen.fragment.GarlefenDetailFragment;

import com.calnovik.general.jiep.garlefen.activity.DetailKmDatabase;

public class DetailClickListener implements View.OnClickListener {

    public final int position;
    public final DetailAdapter adapter;

    public DetailClickListener(DetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Fragment fragment;
        fragment = new GarlefenDetailFragment();

        Bundle bundle = new Bundle();
        // Reads the entry from the adapter's current list at tap time, so the stored position must
        // still be in range. The adapter's context must be a DetailKmDatabase for the later cast
        // to succeed.
        bundle.putString("pid",adapter.items.get(position).getPID_MY_KNOWLEDGE());
        fragment.setArguments(bundle);

        ((DetailKmDatabase)adapter.context).showFragment(fragment);
    }

}
