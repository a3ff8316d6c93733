package f;

import java.util.List;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams builder: z the product list.
 */
public final class v0_2 {
    public List z;

    public v0_2(Object unused) {
    }
}
