/*
 * Describes a grid's contents to a view: row and column counts, a span per row, a view for each
 * cell that may reuse convertView, view types for recycling, and observer registration for data
 * changes.
 */
package grid.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface GridAdapter {
    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);

    int getRowCount();

    int getRowSpan(int row);

    int getColumnCount();

    View getView(int row, int column, View convertView, ViewGroup parent);

    int getViewTypeCount();

    int getItemViewType(int position);

    int getItemId(int row, int column);
}
