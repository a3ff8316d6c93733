/*
 * A Request exposes a Config, which exposes an Ids mode; both are single-method.
 */
package requests;

import enums.Ids;

public interface Request {
    Config config();

    interface Config {
        Ids mode();
    }
}
