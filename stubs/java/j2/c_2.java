package j2;

import com.google.android.gms.internal.measurement.b2_2;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams.Product builder: y product id, z type.
 */
public final class c_2 {
    public String y;
    public String z;

    public c_2(b2_2 unused) {
    }
}
