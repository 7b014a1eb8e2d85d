/*
 * Defines Ktor type-safe resources for two JSON config file paths nested under the root.
 */
package org.valnoria.mobile.about.model.webservice.remoteconfig

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("/")
object AboutRemoteConfigResource {
    /**
     * Defaulting parent to the root object lets callers build this resource with no arguments.
     */
    @Resource("/android/feedback/v1/feedback_prod.json")
    @Serializable
    class FeedbackRemoteConfig(
        val parent: AboutRemoteConfigResource = AboutRemoteConfigResource
    )

    @Resource("/legal/v2/legal.json")
    @Serializable
    class LegalRemoteConfig(
        val parent: AboutRemoteConfigResource = AboutRemoteConfigResource
    )
}
