package app.manpower.dashboard;

import androidx.fragment.app.Fragment;

/**
 * A dashboard fragment that draws a trend line chart; the chart styling helpers take it for its
 * resources.
 */
public class TrendlineChartFragment extends Fragment {
}
