/*
 * Wraps one Request. Instances come only from create, since the constructor is private.
 */
package results;

import requests.Request;

public final class Result {
    public final Request request;

    private Result(final Request request) {
        this.request = request;
    }

    public static Result create(final Request request) {
        return new Result(request);
    }
}
