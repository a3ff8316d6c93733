package j2;

import c7.a_2;

/**
 * Stand-in for a Firebase task that runs over the c7.a_2 client; it has no work without a server.
 */
public final class l_2 {
    public final a_2 a;

    public l_2(a_2 client) {
        a = client;
    }
}
