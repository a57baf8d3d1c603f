/*
 * Maps booleans to integer flags for serialization: decoding treats any nonzero integer as true,
 * and encoding writes 1 or 0.
 */
package de.ralvalix.openww.api.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class BooleanFromIntSerializer : KSerializer<Boolean> {

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("BooleanFromInt", PrimitiveKind.BOOLEAN)

    override fun deserialize(decoder: Decoder): Boolean {
        // Any nonzero value, such as 2 or -1, decodes as true, so a decode-then-encode round trip
        // turns it into 1.
        return decoder.decodeInt() != 0
    }

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeInt(if (value) 1 else 0)
    }
}
