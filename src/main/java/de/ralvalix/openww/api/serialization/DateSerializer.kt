/*
 * Reads and writes dates as plain integers counting whole seconds since the Unix epoch.
 */
package de.ralvalix.openww.api.serialization

import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class DateSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("Date", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): Date {
        // Widening through 1000L keeps the millisecond product from overflowing Int.
        return Date(decoder.decodeInt() * 1000L)
    }

    override fun serialize(encoder: Encoder, value: Date) {
        // Integer division drops leftover milliseconds, so encoding truncates to whole seconds.
        encoder.encodeInt((value.time / 1000).toInt())
    }
}
