/*
 * Converts AboutRemoteConfigDto to and from a structure of three optional strings for
 * kotlinx.serialization. serialize writes a field only when it is non-null or the format asks for
 * defaults. deserialize reads fields in whatever order the decoder gives them and records which
 * ones appeared in a bitmask. It passes that mask with the values to the DTO constructor. Element
 * indices 0, 1 and 2 must match across the descriptor, childSerializers and both methods.
 */
package org.valnoria.mobile.about.remoteconfig.about

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AboutRemoteConfigDtoSerializer : GeneratedSerializer<AboutRemoteConfigDto> {
    /**
     * The true flag marks each element optional, so input missing any of these keys still decodes;
     * the count 3 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.valnoria.mobile.about.remoteconfig.about.AboutRemoteConfigDto", this, 3).apply {
        addElement("legalRemoteConfigUrl", true)
        addElement("appListLanguagesUrl", true)
        addElement("appListBaseUrl", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.Companion.serializer().nullable,
        String.Companion.serializer().nullable,
        String.Companion.serializer().nullable,
    )

    override fun serialize(encoder: Encoder, value: AboutRemoteConfigDto) {
        encoder.encodeStructure(descriptor) {
            // A skipped null field leaves its key out of the output, so a DTO with only
            // appListBaseUrl set encodes one key unless the format asks for defaults.
            if (shouldEncodeElementDefault(descriptor, 0) || value.legalRemoteConfigUrl != null) encodeNullableSerializableElement(descriptor, 0, String.Companion.serializer(), value.legalRemoteConfigUrl)
            if (shouldEncodeElementDefault(descriptor, 1) || value.appListLanguagesUrl != null) encodeNullableSerializableElement(descriptor, 1, String.Companion.serializer(), value.appListLanguagesUrl)
            if (shouldEncodeElementDefault(descriptor, 2) || value.appListBaseUrl != null) encodeNullableSerializableElement(descriptor, 2, String.Companion.serializer(), value.appListBaseUrl)
        }
    }

    override fun deserialize(decoder: Decoder): AboutRemoteConfigDto = decoder.decodeStructure(descriptor) {
        var legalRemoteConfigUrl: String? = null
        var appListLanguagesUrl: String? = null
        var appListBaseUrl: String? = null
        // Bit 0, 1 or 2 is set when element 0, 1 or 2 is read, so input holding only the first and
        // third keys gives 0x5.
        var seen1 = 0
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    // The current value is passed in as the previous one, so if a key repeats in
                    // the input, the later value is kept.
                    legalRemoteConfigUrl = decodeNullableSerializableElement(descriptor, 0, String.Companion.serializer(), legalRemoteConfigUrl)
                    seen1 = seen1 or 0x00000001
                }
                1 -> {
                    appListLanguagesUrl = decodeNullableSerializableElement(descriptor, 1, String.Companion.serializer(), appListLanguagesUrl)
                    seen1 = seen1 or 0x00000002
                }
                2 -> {
                    appListBaseUrl = decodeNullableSerializableElement(descriptor, 2, String.Companion.serializer(), appListBaseUrl)
                    seen1 = seen1 or 0x00000004
                }
                CompositeDecoder.Companion.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // Fields that never appeared stay null, and their bits in seen1 stay clear.
        AboutRemoteConfigDto(
            seen1,
            legalRemoteConfigUrl,
            appListLanguagesUrl,
            appListBaseUrl,
        )
    }
}
