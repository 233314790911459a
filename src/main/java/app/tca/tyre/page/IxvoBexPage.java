package app.tca.tyre.page;

import androidx.fragment.app.Fragment;

/**
 * A tasklist page whose tyre rows take a pressure entry: the page shown last is {@link #instance}, and a
 * row's pressure field hands the tyre's serial number, its row and its current pressure and luka values
 * to {@link #saveInput}.
 */
public abstract class IxvoBexPage extends Fragment {

    public static IxvoBexPage instance;

    public abstract void saveInput(String serialNumber, int position, String pressure, String lukaX, String lukaXX);
}
