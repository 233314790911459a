package app.backlog.ui;

import androidx.fragment.app.Fragment;

/**
 * The report tab of the backlog home (BacklogHome). No file of the first commit holds it; its only caller,
 * BacklogHome, constructs it and swaps it into nav_host_fragment, and nothing (member, layout or call) says what
 * the tab shows, so it is a plain fragment.
 */
public class ReportFragment extends Fragment {

    public ReportFragment() {
        // BacklogHome creates it once, in onCreate
    }
}
