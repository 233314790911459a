/*
 * Two process-wide static switches: enabled starts true and pending starts false.
 */
package h.x.i.o6.scroll;

public class ScrollFlags {
    public static boolean enabled = true;
    public static boolean pending = false;
}
