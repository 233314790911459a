/*
 * Empty marker interface with no methods, so implementing it adds no behaviour.
 */
package garlefen.listener;

public interface BaseListener {
}
