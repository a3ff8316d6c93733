package f;

/**
 * Stand-in for AppCompat's AppCompatDelegate.
 */
public class r0_2 {
}
