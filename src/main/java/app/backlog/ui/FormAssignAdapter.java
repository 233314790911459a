package app.backlog.ui;

import androidx.fragment.app.Fragment;

/**
 * The task tab of the backlog home (BacklogHome), under the name it imports. No file of the first commit holds
 * it; its only caller, BacklogHome, constructs it and swaps it into nav_host_fragment, and nothing (member,
 * layout or call) says what the tab shows, so it is a plain fragment.
 */
public class FormAssignAdapter extends Fragment {

    public FormAssignAdapter() {
        // BacklogHome creates it once, in onCreate
    }
}
