/*
 * Inflates and returns the tools layout. It loads no data and attaches no listeners, so the screen
 * shows only what the layout itself defines.
 */
package app.zaldara.repair;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.calnovik.onepama.general.R;

public class ToolsFragment extends Fragment {
    public View rootView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getContext() returns null when the fragment is not attached, and the next line would
        // then throw.
        Context context = getContext();
        SharedPreferences prefs = context.getSharedPreferences("opage", Context.MODE_PRIVATE);

        rootView = inflater.inflate(R.layout.fragment_zaldara_tools, container,false);
        RelativeLayout rl_no_data = rootView.findViewById(R.id.no_data);

        return rootView;
    }
}
