/*
 * Converts SignInMfaTotpRoute to and from any kotlinx.serialization format as a two-element
 * structure: a factor type at index 0 and a provider at index 1 that may be null. The descriptor
 * is built once in the initializer and shared by both directions, whose indices must match
 * childSerializers. Decoding accepts elements in any order, tracks them in a bit mask and rejects
 * input lacking either one.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

object SignInMfaTotpRouteSerializer : GeneratedSerializer<SignInMfaTotpRoute> {
    public override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "org.valnoria.ldsaccount.ux.okta.screens.SignInMfaTotpRoute",
            SignInMfaTotpRouteSerializer, 2
        )
        // The false argument marks each element as not optional, so input must contain both even
        // though the provider's value may be null.
        serialDescriptor.addElement("type", false)
        serialDescriptor.addElement("provider", false)
        descriptor = serialDescriptor
    }

    /**
     * Order follows the element indices: index 0 holds a factor type and index 1 a provider that
     * may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            OktaAuthNFactorType.serializer(),
            OktaAuthNFactorProviderType.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): SignInMfaTotpRoute {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var type: OktaAuthNFactorType? = null
        var provider: OktaAuthNFactorProviderType? = null
        // Bit mask of the elements that were read
        var seen = 0
        while (true) {
            val elementIndex = beginStructure.decodeElementIndex(descriptor)
            // -1 means the decoder has no more elements; a repeated index is decoded again with
            // the earlier value passed along.
            if (elementIndex == -1) {
                break
            } else if (elementIndex == 0) {
                type = beginStructure.decodeSerializableElement(
                    descriptor,
                    0,
                    OktaAuthNFactorType.serializer(),
                    type
                )
                seen = seen or 1
            } else if (elementIndex != 1) {
                // Any index other than 0 or 1 is a field the descriptor does not declare.
                throw UnknownFieldException(elementIndex)
            } else {
                provider = beginStructure.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    OktaAuthNFactorProviderType.serializer(),
                    provider
                )
                seen = seen or 2
            }
        }
        beginStructure.endStructure(descriptor)
        // Both elements are required
        if ((seen and 3) != 3) {
            // Example: input with only type leaves seen at 1, so 1 and 3 gives 1, not 3, and
            // provider is reported missing; an explicit null provider still sets bit 2.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // type cannot be null here because bit 1 is only set right after it is decoded.
        return SignInMfaTotpRoute(
            type!!,
            provider
        )
    }

    override fun serialize(encoder: Encoder, signInMfaTotpRoute: SignInMfaTotpRoute) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeSerializableElement(
            descriptor,
            0,
            OktaAuthNFactorType.serializer(),
            signInMfaTotpRoute.type
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            1,
            OktaAuthNFactorProviderType.serializer(),
            signInMfaTotpRoute.provider
        )
        beginStructure.endStructure(descriptor)
    }
}
