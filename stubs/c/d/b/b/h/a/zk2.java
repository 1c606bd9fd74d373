// Stand-in for a part of the ads SDK that the native ad loader is built with.
package c.d.b.b.h.a;

public class zk2 {
}
