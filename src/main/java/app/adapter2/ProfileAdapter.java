/*
 * BaseAdapter for an AdapterView that shows each Profile's PROFILE_DESC in a view_user_list row,
 * reusing the recycled view when one is passed in.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnovik.cdo.model.user.Profile;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class ProfileAdapter extends BaseAdapter {
    public Context context;
    public List<Profile> profiles;

    public ProfileAdapter(Context context, List<Profile> profiles) {
        this.context = context;
        this.profiles = profiles;
    }

    @Override
    public int getCount() {
        return profiles.size();
    }

    @Override
    public Object getItem(int i) {
        return profiles.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the index of the first profile equal to the one at i, so for distinct items the
        // id is just i. If equal items sit at 0 and 3, both get id 0.
        return profiles.indexOf(profiles.get(i));
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the root element's layout params from the XML are not
            // applied.
            view = inflater.inflate(R.layout.view_user_list, null);
        }

        Profile pro = profiles.get(i);
        TextView tvUser = view.findViewById(R.id.tvUser);

        tvUser.setText(pro.getPROFILE_DESC());
        return view;
    }
}
