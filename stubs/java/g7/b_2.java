package g7;

import java.util.List;

/**
 * Stand-in for UMP's ConsentRequestParameters (and its builder): c the debug settings.
 */
public final class b_2 {
    public List<String> c;

    public b_2() {
    }

    public b_2(b_2 builder) {
        c = builder.c;
    }
}
