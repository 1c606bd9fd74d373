// Stand-in for the ads SDK's ad request builder: d holds the test device ids.
package c.d.b.b.h.a;

import java.util.ArrayList;
import java.util.List;

public class tn2 {
    public final List<String> d = new ArrayList<>();
}
