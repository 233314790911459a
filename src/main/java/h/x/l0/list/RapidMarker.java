/*
 * Declares no members; RapidListAdapter's constructor takes one as a parameter.
 */
package h.x.l0.list;

public interface RapidMarker {
}
