/*
 * Reads one value from a JsonReader and returns it as an untyped Object.
 */
package app.json;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonParser {

    Object parse(final JsonReader reader) throws IOException;
}
