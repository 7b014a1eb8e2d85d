/*
 * Lets type-safe navigation carry two factor-related types as route arguments. In each class, put
 * pairs with get for Bundle storage, and serializeAsValue pairs with parseValue for route strings.
 * The factor type uses its JSON form in both places. The provider type stores its enum name in a
 * bundle, uses its JSON form in route strings, and treats null as absent.
 */
package org.valnoria.ldsaccount.ux.okta

import android.os.Bundle

import androidx.navigation.NavType

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

class OktaAuthNFactorNavType(
    isNullable: Boolean
) : NavType<OktaAuthNFactorType>(isNullable) {
    override fun get(
        bundle: Bundle,
        key: String
    ): OktaAuthNFactorType? {
        // A missing key makes getString return null, so the result is null and decoding is
        // skipped.
        return bundle.getString(key)
            ?.let { Json.decodeFromString<OktaAuthNFactorType>(it) }
    }

    override fun parseValue(value: String): OktaAuthNFactorType {
        return Json.decodeFromString<OktaAuthNFactorType>(value)
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: OktaAuthNFactorType
    ) {
        bundle.putString(key, Json.encodeToString(value))
    }

    override fun serializeAsValue(value: OktaAuthNFactorType): String {
        return Json.encodeToString(value)
    }
}

class OktaAuthNFactorProviderNavType(
    isNullable: Boolean
) : NavType<OktaAuthNFactorProviderType?>(isNullable) {
    override fun get(
        bundle: Bundle,
        key: String
    ): OktaAuthNFactorProviderType? {
        // Reads the plain name that put writes, not JSON, so valueOf must match that form.
        return bundle.getString(key)
            ?.let { OktaAuthNFactorProviderType.valueOf(it) }
    }

    override fun parseValue(value: String): OktaAuthNFactorProviderType? {
        // A literal "null" stands for a missing provider
        return if (value == "null" || value.isEmpty()) null else Json.decodeFromString<OktaAuthNFactorProviderType>(value)
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: OktaAuthNFactorProviderType?
    ) {
        // A null provider writes no entry, so a later get finds no key and returns null.
        value?.let { bundle.putString(key, it.name) }
    }

    override fun serializeAsValue(value: OktaAuthNFactorProviderType?): String {
        // Null becomes an empty string, which parseValue turns back into null.
        return value?.let { Json.encodeToString(it) } ?: ""
    }
}
