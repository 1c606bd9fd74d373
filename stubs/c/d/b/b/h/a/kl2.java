// Stand-in for the ads SDK's holder of its client.
package c.d.b.b.h.a;

public class kl2 {
    public static final kl2 j = new kl2();
    public final zk2 b = new zk2();
}
