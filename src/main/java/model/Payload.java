package model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object's fields by name, in the order read.
 */
public final class Payload {
    public final Map<String, Object> fields = new LinkedHashMap<>();
}
