/*
 * Encodes one object to a Writer with the encoder maps, fallback and null setting of a
 * JsonEncoderBuilder; each call builds a fresh context from the builder's current state, so later
 * bind calls affect later encodes.
 */
package app.json;

import java.io.IOException;
import java.io.Writer;

import encoding.ObjectWriterEncoder;

public class ObjectEncoderWriter implements ObjectWriterEncoder {

    public final JsonEncoderBuilder config;

    public ObjectEncoderWriter(JsonEncoderBuilder config) {
        this.config = config;
    }

    @Override
    public void encode(Object object, Writer writer) throws IOException {
        JsonEncoderContext objectEncoderContext =
                new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
        objectEncoderContext.encodeValue(object, false);
        objectEncoderContext.finish();
        objectEncoderContext.writer.flush();
    }
}
