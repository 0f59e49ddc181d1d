/*
 * Per-element read operations for a structure, each taking a descriptor and an element index,
 * together with decodeElementIndex, endStructure, reset and asDecoder. AbstractDivDecoder
 * implements this interface: in its shown methods it ignores the index and forwards each typed
 * read to the matching plain Decoder call, and it leaves asDecoder and decodeElementIndex to
 * subclasses.
 */
package app.decoding;

import cg.o1_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface StructDecoder {

    AbstractDivDecoder asDecoder();

    boolean decodeBooleanElement(SerialDescriptor serialDescriptor, int i);

    /**
     * The byte, char, float, inline and short reads take an o1_2 rather than a SerialDescriptor,
     * so callers must pass that type for those elements.
     */
    byte decodeByteElement(o1_2 descriptor, int i);

    char decodeCharElement(o1_2 descriptor, int i);

    int decodeElementIndex(SerialDescriptor serialDescriptor);

    double decodeDoubleElement(SerialDescriptor serialDescriptor, int i);

    float decodeFloatElement(o1_2 descriptor, int i);

    Decoder decodeInlineElement(o1_2 descriptor, int i);

    int decodeIntElement(SerialDescriptor serialDescriptor, int i);

    long decodeLongElement(SerialDescriptor serialDescriptor, int i);

    Object decodeNullableElement(SerialDescriptor serialDescriptor, int i, KSerializer kSerializer, Object obj);

    <T> T decodeSerializableElement(SerialDescriptor serialDescriptor, int i, zf.b_2<T> deserializer, T obj);

    short decodeShortElement(o1_2 descriptor, int i);

    String decodeStringElement(SerialDescriptor serialDescriptor, int i);

    void endStructure(SerialDescriptor serialDescriptor);

    void reset();
}
