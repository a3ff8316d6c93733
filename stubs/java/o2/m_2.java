package o2;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Play Billing's ProductDetails: c product id, e title, f description, i the
 * subscription offers.
 */
public final class m_2 {
    public final String c;
    public final String e;
    public final String f;
    public final List<l_2> i;

    public m_2(String productId, String title, String description, l_2... offers) {
        c = productId;
        e = title;
        f = description;
        i = Arrays.asList(offers);
    }

    /** The one-time purchase offer; a subscription has none. */
    public k_2 a() {
        return null;
    }
}
