package o2;

/**
 * Stand-in for Play Billing's ProductDetails.
 */
public final class m_2 {
}
