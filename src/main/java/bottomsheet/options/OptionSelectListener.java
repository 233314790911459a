/*
 * Empty interface; the option dialog passes one to its adapter.
 */
package bottomsheet.options;

public interface OptionSelectListener {
}
