/*
 * Shows districts in a vertical RecyclerView through DistrictAdapter; the list is built in place
 * and holds one District whose district is set to "ASMI".
 */
package app.weather.forecast.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.weather_forecast.R;
import com.calnovik.weather_forecast.model.District;

import app.weather.adapter.DistrictAdapter;

import java.util.ArrayList;

public class DistrictSelectFragment extends Fragment {
	public RecyclerView recyclerView;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fragment_select_district, container, false);
		recyclerView = layout.findViewById(R.id.rvDistrict);
		LinearLayout linearLayout = layout.findViewById(R.id.lnr_master);

		// The list is local to this method, so its contents are fixed when the adapter is created
		// and nothing here adds to it later.
		ArrayList<District> list = new ArrayList<>();
		District dist = new District();

		dist.setDistrict("ASMI"); list.add(dist);

		// setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
		// can skip a relayout on them.
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

		DistrictAdapter adapter = new DistrictAdapter(getContext(), list);
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		return layout;
	}
}
