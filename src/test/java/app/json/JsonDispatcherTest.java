/*
 * Robolectric tests of JsonDispatcher, whose integer code chooses its behaviour. mapsEachCode
 * sends inputs through apply for several codes and checks each result or exception, and also
 * parses JSON with code 0. filtersAndFailsActionsAndSinks covers test, run and accept. Robolectric
 * supplies the Android JsonReader on the JVM.
 */
package app.json;

import static org.junit.Assert.*;

import android.util.JsonReader;

import completion.Done;
import enums.Ids;
import items.Item;
import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import model.Payload;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import reactive.ListObservable;
import requests.Request;
import results.Result;
import sources.Convertible;
import sources.Streamable;

@RunWith(RobolectricTestRunner.class)
public class JsonDispatcherTest {
    private static Object apply(int code, Object in) {
        return new JsonDispatcher(code).apply(in);
    }

    /**
     * Passes only when call throws an instance of type. If nothing is thrown, fail() raises an
     * AssertionError, which the catch then rejects with the isInstance check.
     */
    private static void assertFails(Class<? extends Throwable> type, Runnable call) {
        try {
            call.run();
            fail();
        } catch (Throwable e) {
            assertTrue(e.toString(), type.isInstance(e));
        }
    }

    @Test
    public void mapsEachCode() throws Exception {
        // Compact JSON with every value kind, so a byte-for-byte round trip shows that field
        // order, the non-ASCII letter, the scale of 1.50 and -1E+3 all survive.
        String json = "{\"title\":\"Civic é\",\"year\":2019,\"price\":1.50,\"sold\":false,"
                + "\"note\":null,\"tags\":[\"a\",{\"k\":-1E+3}]}";
        Payload payload = (Payload) new JsonDispatcher(0).parse(new JsonReader(new StringReader(json)));
        assertEquals("Civic é", payload.fields.get("title"));
        assertEquals(new BigDecimal("1.50"), payload.fields.get("price"));
        assertEquals(false, payload.fields.get("sold"));
        // Code 1 turns the Payload back into UTF-8 bytes equal to the input text.
        byte[] bytes = (byte[]) apply(1, payload);
        assertArrayEquals(json.getBytes(StandardCharsets.UTF_8), bytes);

        assertEquals("s", apply(5, (Streamable) () -> "s"));
        assertEquals("o", apply(7, (Convertible) () -> "o"));
        List<String> list = Arrays.asList("x");
        // Code 6 wraps the same list instance; a null source is rejected with the message "source
        // is null".
        assertSame(list, ((ListObservable) apply(6, list)).values);
        try {
            apply(6, null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("source is null", e.getMessage());
        }
        for (Ids mode : Ids.values()) {
            // Nested lambdas: the outer one is the Request, and the inner one is its Config
            // returning mode.
            Request request = () -> () -> mode;
            // Modes ZERO to THREE give a Result holding the same request, while FOUR and a null
            // mode throw UnsupportedOperationException.
            if (mode.ordinal() < 4) {
                assertSame(request, ((Result) apply(8, request)).request);
            } else {
                assertFails(UnsupportedOperationException.class, () -> apply(8, request));
            }
        }
        assertFails(UnsupportedOperationException.class, () -> apply(8, (Request) () -> () -> null));
        assertSame(Done.INSTANCE, apply(12, "any"));
        // Code 2 passes a byte array through as the same instance and rejects a String with
        // ClassCastException.
        assertSame(bytes, apply(2, bytes));
        assertFails(ClassCastException.class, () -> apply(2, "text"));
    }

    @Test
    public void filtersAndFailsActionsAndSinks() {
        assertFalse(new JsonDispatcher(10).test(true));
        // Code 10 rejects true, code 0 accepts false, and code 0 with null throws
        // NullPointerException.
        assertTrue(new JsonDispatcher(0).test(false));
        JsonDispatcher item = new JsonDispatcher(13);
        // Code 13 accepts an Item only when its title is non-empty and its owner's name is
        // non-null, per these three cases.
        assertTrue(item.test(new Item("Civic", new Item.Owner("Ali"))));
        assertFalse(item.test(new Item("", new Item.Owner("Ali"))));
        assertFalse(item.test(new Item("Civic", new Item.Owner(null))));
        assertFails(NullPointerException.class, () -> new JsonDispatcher(0).test(null));
        for (int code : new int[] {3, 4, 0}) {
            // The dispatcher itself is passed as the Runnable, so run throws
            // UnsupportedOperationException for codes 3, 4 and 0.
            assertFails(UnsupportedOperationException.class, new JsonDispatcher(code));
        }
        assertFails(UnsupportedOperationException.class, () -> item.accept("x"));
    }
}
