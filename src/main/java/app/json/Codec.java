/*
 * Converts between JSON text and Payload trees using the platform's streaming JsonReader and
 * JsonWriter. parse reads one object and calls read for each value, recursing so that nested
 * objects become Payloads and arrays become lists. serialize walks a Payload through write, which
 * maps those same kinds back to JSON tokens.
 */
package app.json;

import android.util.JsonReader;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.Payload;

/**
 * Reads a JSON object into a Payload and writes a Payload back as JSON text. Values are strings,
 * BigDecimal numbers, booleans, null, lists and nested Payloads.
 */
public final class Codec {
    public static final Codec SERIALIZER = new Codec();

    public static Payload parse(final JsonReader reader) throws IOException {
        final Payload payload = new Payload();
        reader.beginObject();
        while (reader.hasNext()) {
            // Payload keeps fields in insertion order, so serializing writes them in the order
            // they were read.
            payload.fields.put(reader.nextName(), read(reader));
        }
        reader.endObject();
        return payload;
    }

    private static Object read(final JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                return parse(reader);
            case BEGIN_ARRAY:
                final List<Object> values = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    values.add(read(reader));
                }
                reader.endArray();
                return values;
            case NUMBER:
                // Building the BigDecimal from the token's text keeps precision and scale, so 1.50
                // stays 1.50 and -1E+3 stays -1E+3 rather than turning into a rounded double.
                return new BigDecimal(reader.nextString());
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                // Only STRING remains in value position, and it is read as text.
                return reader.nextString();
        }
    }

    public String serialize(final Payload payload) {
        final StringWriter out = new StringWriter();
        try {
            write(new JsonWriter(out), payload);
        } catch (final IOException e) {
            // A StringWriter raises no IOException itself; any that does arrive is rethrown
            // unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
        return out.toString();
    }

    private static void write(final JsonWriter writer, final Object value) throws IOException {
        if (value instanceof Payload) {
            writer.beginObject();
            for (final Map.Entry<String, Object> field : ((Payload) value).fields.entrySet()) {
                // writer.name returns the same writer, so each name is written directly before its
                // value.
                write(writer.name(field.getKey()), field.getValue());
            }
            writer.endObject();
        } else if (value instanceof List) {
            writer.beginArray();
            for (final Object item : (List<?>) value) {
                write(writer, item);
            }
            writer.endArray();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((boolean) value);
        } else {
            // A null field also lands here, and JsonWriter writes it as JSON null; any other
            // unlisted type fails the String cast.
            writer.value((String) value);
        }
    }
}
