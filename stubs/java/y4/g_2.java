package y4;

/**
 * Stand-in for UMP's OnConsentInfoUpdateSuccessListener.
 */
public interface g_2 {
    void a();
}
