/*
 * Reads and writes optional dates as decimal strings of Unix epoch seconds, with "0" standing for
 * no date.
 */
package de.ralvalix.openww.api.serialization

import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class NullableDateFromStringSerializer : KSerializer<Date?> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("DateFromString", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Date? {
        val value = decoder.decodeString().toInt()
        // A stored "0" decodes to null, while "60" decodes to 60,000 ms after the epoch.
        return if (value == 0) null else Date(value * 1000L)
    }

    override fun serialize(encoder: Encoder, value: Date?) {
        if (value != null) {
            encoder.encodeString((value.time / 1000).toInt().toString())
        } else {
            // Null is written as "0", so the decoder maps it back to null.
            encoder.encodeString("0")
        }
    }
}
