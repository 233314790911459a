/*
 * A bare fragment with no view or behaviour of its own.
 */
package app.manpower.dashboard;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class PlaceholderFragment extends Fragment {

    public PlaceholderFragment() {
        new ArrayList<>();
    }
}
