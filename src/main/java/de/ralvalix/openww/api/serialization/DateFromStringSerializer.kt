/*
 * Reads and writes dates as decimal strings holding whole seconds since the Unix epoch.
 */
package de.ralvalix.openww.api.serialization

import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class DateFromStringSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("DateFromString", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Date {
        // Multiplying by a Long keeps the millisecond product from overflowing Int; "1500" becomes
        // 1,500,000 ms.
        return Date(decoder.decodeString().toInt() * 1000L)
    }

    override fun serialize(encoder: Encoder, value: Date) {
        // Dividing drops sub-second milliseconds, so 1,500,999 ms encodes as "1500".
        encoder.encodeString((value.time / 1000).toInt().toString())
    }
}
