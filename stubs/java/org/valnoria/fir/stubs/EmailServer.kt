// Stand-in for the feedback e-mail service (sendAdHoc, sendAdHoc/attachments), which cannot be
// had here. It takes each message sent with basic authentication and keeps it (the JSON body, with
// the account that sent it); it delivers nothing.
package org.valnoria.fir.stubs

import java.util.Base64
import kotlinx.serialization.json.JsonElement

class EmailServer : StandInServer() {
    val messages = mutableListOf<Pair<String, JsonElement>>()

    override fun answer(call: Call): Reply {
        if (call.method != "POST" || call.segments.firstOrNull() != "sendAdHoc") return Reply(404)
        val account = call.headers["authorization"]?.takeIf { it.startsWith("Basic ") }
            ?.let { Base64.getDecoder().decode(it.removePrefix("Basic ")).decodeToString().substringBefore(':') }
            ?.takeIf { it.isNotEmpty() } ?: return Reply(401)
        messages += account to call.json
        return Reply(200)
    }
}
