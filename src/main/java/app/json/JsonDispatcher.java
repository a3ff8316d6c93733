/*
 * One class serves as parser, mapper, predicate, consumer and action, and the code fixed at
 * construction selects what apply, test and run do. Parsing delegates to Codec whatever the code.
 * apply converts its argument by code, for example a payload into UTF-8 bytes, a list into a
 * ListObservable or a request into a Result.
 */
package app.json;

import android.text.TextUtils;
import android.util.JsonReader;

import completion.Done;

import enums.Ids;

import errors.Errors;

import functions.Action;
import functions.Filter;
import functions.Sink;

import items.Item;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import mapping.Mapper;

import model.Payload;

import reactive.ListObservable;
import reactive.Nothing;

import requests.Request;

import results.Result;

import sources.Convertible;
import sources.Streamable;

import tagging.Tagged;

public final class JsonDispatcher implements JsonParser, Mapper, Tagged, Action, Sink, Filter {

    /**
     * Selects the branch in apply, test and run; being final, an instance keeps one behaviour for
     * its lifetime.
     */
    public final int code;

    public JsonDispatcher(final int code) {
        this.code = code;
    }

    @Override
    public Object parse(final JsonReader reader) throws IOException {
        return Codec.parse(reader);
    }

    // Mappers
    @Override
    public Object apply(final Object $) {
        switch (code) {
            case 1:
                // Serializes the payload to a string, then encodes that string as UTF-8 bytes.
                return Codec.SERIALIZER.serialize((Payload)$).getBytes(Charset.forName("UTF-8"));
            case 5:
                return ((Streamable)$).stream();
            case 6:
                final List values = (List)$;
                // A null list is rejected with a NullPointerException instead of being wrapped.
                if (values == null) {
                    throw new NullPointerException("source is null");
                }
                return new ListObservable(1, values);
            case 7:
                return ((Convertible)$).toObservable();
            case 8:
                final Request request = (Request)$;
                final int mode = Ids.ordinal(request.config().mode());
                // only the first four modes produce a result
                switch (mode) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        return Result.create(request);
                    // Any other mode ordinal, such as 4, goes to Errors.fail, and if that returns
                    // the result is Nothing.EMPTY.
                    default:
                        Errors.fail();
                        return Nothing.EMPTY;
                }
            case 12:
                return Done.INSTANCE;
            default:
                // Unlisted codes pass the argument through as a byte array, and a non-array
                // argument throws ClassCastException.
                return (byte[])$;
        }
    }

    // Consumers
    @Override
    public void accept(final Object $) {
        Errors.failString();
    }

    // Predicates
    @Override
    public boolean test(final Object $) {
        switch (code) {
            case 10:
                // Negates the boolean argument, and a null argument fails when it is unboxed.
                return !(boolean)$;
            case 13:
                final Item item = (Item)$;
                // Keeps an item only when both its title and its owner's name are non-null and
                // non-empty.
                return !(TextUtils.isEmpty(item.title) || TextUtils.isEmpty(item.owner.name));
            default:
                return !(boolean)$;
        }
    }

    // Actions
    @Override
    public void run() {
        switch (code) {
            case 3:
                Errors.fail();
                break;
            case 4:
                Errors.fail();
                break;
            default:
                Errors.fail();
                break;
        }
    }
}
