/*
 * Links a child ParameterAdapter to one group of a ParameterGroupAdapter: updateParameters stores
 * the child's current parameter list into the group at the given position, and it is called after
 * each OK or NOT OK click.
 */
package app.occ.adapter;

public class ParameterRefresher implements ParameterAdapter.ParameterListener {

    public final ParameterGroupAdapter.ParameterGroupViewHolder holder;
    public final int position;
    public final ParameterGroupAdapter parent;

    public ParameterRefresher(ParameterGroupAdapter parent, int position, ParameterGroupAdapter.ParameterGroupViewHolder groupViewHolder) {
        this.parent = parent;
        this.position = position;
        this.holder = groupViewHolder;
    }

    public void updateParameters() {
        parent.groups.get(position).setList_parameter(holder.parameterAdapter.parameters);
    }
}
