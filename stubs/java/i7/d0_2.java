package i7;

import java.util.ArrayList;

/**
 * Stand-in for an immutable list type of Play Billing's collections.
 */
public final class d0_2 extends ArrayList {
}
