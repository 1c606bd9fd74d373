// Stand-in for the ads SDK's ad request.
package c.d.b.b.h.a;

public class qn2 {
    public qn2(tn2 builder) {
    }
}
