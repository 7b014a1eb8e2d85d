/*
 * Ktor type-safe resources for two email-sending paths, each nested under the root object through
 * its defaulted parent property.
 */
package org.valnoria.mobile.about.model.webservice.email

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("/")
object EmailResource {
    @Serializable
    @Resource("/sendAdHoc")
    class Message(val parent: EmailResource = EmailResource)

    /**
     * Shares Message's path prefix, so its full URL is /sendAdHoc/attachments.
     */
    @Serializable
    @Resource("/sendAdHoc/attachments")
    class MessageWithAttachment(val parent: EmailResource = EmailResource)
}
