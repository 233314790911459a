/*
 * Inflates the submitted-repair screen, stores itself in the static instance field, creates
 * SecurePreferences and gives the RecyclerView a vertical LinearLayoutManager. This class loads no
 * data and sets no adapter; the adapter and view fields are public.
 */
package app.zaldara.repair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.zaldara.adapter.SubmittedRepairAdapter;

public class RepairSubmittedFragment extends Fragment {
    public SecurePreferences securePreferences;
    public NestedScrollView nestedScrollView;
    /**
     * Overwritten with the newest fragment on each onCreateView call.
     */
    public static RepairSubmittedFragment instance;
    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout;
    public SubmittedRepairAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_repair_submited, container, false);

        instance = this;
        // getActivity() is passed as it is; it is non-null only once the fragment is attached.
        securePreferences = new SecurePreferences(getActivity());
        noDataLayout = rootView.findViewById(R.id.no_data);

        nestedScrollView = rootView.findViewById(R.id.nested_content);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));

        return rootView;
    }

}
