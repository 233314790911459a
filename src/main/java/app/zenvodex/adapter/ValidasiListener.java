/*
 * Declares no methods; ValidasiAdapter's constructor takes one as an argument.
 */
package app.zenvodex.adapter;

public interface ValidasiListener {

}
