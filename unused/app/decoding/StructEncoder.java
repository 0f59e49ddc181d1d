/*
 * Per-element write operations for a structure, mirroring the reads of StructDecoder. Each call
 * names a descriptor, an element index and the value to write. endStructure closes the structure,
 * and shouldEncodeElementDefault gives a per-descriptor boolean.
 */
package app.decoding;

import cg.o1_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import zf.k_2;

public interface StructEncoder {

    void encodeBooleanElement(SerialDescriptor serialDescriptor, int i, boolean z);

    /**
     * The byte, char, float, inline and short writes take an o1_2 rather than a SerialDescriptor.
     */
    void encodeByteElement(o1_2 descriptor, int i, byte b);

    void encodeCharElement(o1_2 descriptor, int i, char c);

    void encodeDoubleElement(SerialDescriptor serialDescriptor, int i, double d);

    void encodeFloatElement(o1_2 descriptor, int i, float f);

    Encoder encodeInlineElement(o1_2 descriptor, int i);

    /**
     * Unlike most methods here, this one and encodeStringElement take the index first, the value
     * second and the descriptor last, so positional calls must follow that order.
     */
    void encodeIntElement(int index, int value, SerialDescriptor descriptor);

    void encodeLongElement(SerialDescriptor serialDescriptor, int i, long j);

    void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value);

    <T> void encodeSerializableElement(SerialDescriptor serialDescriptor, int i, k_2<? super T> serializer, T t);

    void encodeShortElement(o1_2 descriptor, int i, short s);

    void encodeStringElement(int index, String value, SerialDescriptor descriptor);

    void endStructure(SerialDescriptor serialDescriptor);

    boolean shouldEncodeElementDefault(SerialDescriptor serialDescriptor);
}
