// Stand-in for the two Firebase server APIs that the app's Firebase SDKs call and that cannot be
// had here: Installations (FIREBASE_HOSTS[0]), which registers the app's installation and gives it
// an auth token, and Remote Config's fetch (FIREBASE_HOSTS[1]), which answers with the template
// that its operator (StandIns, a test) has put in `values`. It answers over TLS for those fixed
// hosts, to which IdentityServer's proxy tunnels.
package org.valnoria.fir.stubs

import javax.net.ssl.SSLContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

class FirebaseServer(sslContext: SSLContext) : StandInServer(sslContext) {
    val values = mutableMapOf<String, String>()
    private var installations = 0

    override fun answer(call: Call): Reply {
        val last = call.segments.last()
        return when {
            // POST /v1/projects/PROJECT/installations
            last == "installations" -> {
                val fid = "fid${++installations}"
                Reply(buildJsonObject {
                    put("name", "projects/${call.segments[2]}/installations/$fid")
                    put("fid", fid)
                    put("refreshToken", "refresh-$fid")
                    putJsonObject("authToken") { put("token", "token-$fid"); put("expiresIn", "604800s") }
                })
            }
            // POST /v1/projects/PROJECT/installations/FID/authTokens:generate
            last == "authTokens:generate" -> Reply(buildJsonObject { put("token", "token-${call.segments[4]}"); put("expiresIn", "604800s") })
            // POST /v1/projects/PROJECT/namespaces/NAMESPACE:fetch
            last.endsWith(":fetch") -> Reply(buildJsonObject {
                put("entries", JsonObject(values.mapValues { JsonPrimitive(it.value) }))
                put("state", if (values.isEmpty()) "NO_TEMPLATE" else "UPDATE")
                put("templateVersion", 1)
            })
            else -> Reply(404)
        }
    }

    companion object {
        val FIREBASE_HOSTS = listOf("firebaseinstallations.googleapis.com", "firebaseremoteconfig.googleapis.com")
    }
}
