/*
 * Global switch that the ticket callbacks here only ever set to true.
 */
package app.tiket.state;

public class TiketFlags {

    public static boolean refreshNeeded = true;
}
