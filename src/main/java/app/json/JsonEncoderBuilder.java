package app.json;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.binding2.TypedBinder;
import encoding.TypedObjectEncoder;
import encoding.TypedValueEncoder;
import encoding.ValueEncoderContext;

/**
 * A class is registered in at most one of the two maps, and registering it in one removes it from
 * the other.
 */
public final class JsonEncoderBuilder implements TypedBinder {
    public static final DateEncoder DATE_ENCODER = new DateEncoder();
    public final Map<Class<?>, TypedObjectEncoder<?>> objectEncoders = new HashMap<>();
    public final Map<Class<?>, TypedValueEncoder<?>> valueEncoders = new HashMap<>();
    /**
     * Used for any type with no entry in either map; by default it throws.
     */
    public TypedObjectEncoder<Object> fallbackEncoder = UnknownTypeEncoder.INSTANCE;
    public boolean ignoreNullValues = false;

    public JsonEncoderBuilder() {
        valueEncoders.put(String.class, StringEncoder.INSTANCE);
        // Each remove keeps the one-map rule even though objectEncoders is still empty at this
        // point.
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, BooleanEncoder.INSTANCE);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, DATE_ENCODER);
        objectEncoders.remove(Date.class);
    }

    /**
     * Register an object encoder for a particular class.
     *
     * <p>If there was already an encoder registered for the particular class type, it is replaced.
     *
     * <p>The encoder itself is responsible for encoding objects.
     *
     * @param clazz       the {@link Class} of objects to be encoded
     * @param objectEncoder the encoder
     */
    @Override
    public TypedBinder bind(Class clazz, TypedObjectEncoder objectEncoder) {
        objectEncoders.put(clazz, objectEncoder);
        // An object encoder replaces a built-in value encoder; for example, bind(Date.class, e)
        // drops DATE_ENCODER.
        valueEncoders.remove(clazz);
        return this;
    }

    public static final class DateEncoder implements TypedValueEncoder<Date> {

        /**
         * Locale.US keeps the digits ASCII whatever the device locale is. The literal 'Z' is only
         * correct because the static block below sets the zone to UTC.
         */
        public static final DateFormat DATE_FORMAT =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(Date value, ValueEncoderContext context) throws IOException {
            // The shared format is not thread-safe, so one encoder uses it at a time.
            synchronized (DATE_FORMAT) {
                context.addString(DATE_FORMAT.format(value));
            }
        }
    }
}
