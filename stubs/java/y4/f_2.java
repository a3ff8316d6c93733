package y4;

/**
 * Stand-in for UMP's OnConsentInfoUpdateFailureListener (error message, or null for none).
 */
public interface f_2 {
    void b(String error);
}
