// Stand-in for the ads SDK's argument check.
package c.d.b.b.a.w.b;

public class l0 {
    public static void k(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }
}
