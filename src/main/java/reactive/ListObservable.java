package reactive;

import java.util.List;

/**
 * A list handed on as an observable source; code says which kind.
 */
public final class ListObservable {
    public final int code;
    public final List values;

    public ListObservable(final int code, final List values) {
        this.code = code;
        this.values = values;
    }
}
