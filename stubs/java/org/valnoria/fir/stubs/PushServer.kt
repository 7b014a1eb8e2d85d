// Stand-in for the push-registration service (registration/appInstances), which cannot be had
// here. It keeps each app instance that is registered (its device token and payload) under a new
// id, updates its token on PUT and forgets it on DELETE. The app's two clients name fields in
// camelCase or snake_case; both are read, and the id is answered under both names.
package org.valnoria.fir.stubs

import java.util.UUID
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

class PushServer : StandInServer() {
    val appInstances = mutableMapOf<String, JsonObject>()

    override fun answer(call: Call): Reply {
        if (call.segments.take(2) != listOf("registration", "appInstances")) return Reply(404)
        val id = call.segments.getOrNull(2)
        when (call.method) {
            "POST" -> return result(UUID.randomUUID().toString().also { appInstances[it] = call.json.jsonObject })
            "PUT" -> {
                val instance = appInstances[id] ?: return Reply(404)
                appInstances[id!!] = JsonObject(instance + call.json.jsonObject)
                return result(id)
            }
            "DELETE" -> return if (appInstances.remove(id) != null) Reply(200) else Reply(404)
        }
        return Reply(405)
    }

    fun token(id: String): String? = appInstances[id]?.let { (it["deviceRegistrationToken"] ?: it["device_registration_token"]) as? JsonPrimitive }?.content

    private fun result(id: String) = Reply(JsonObject(mapOf<String, JsonElement>("appInstanceId" to JsonPrimitive(id), "app_instance_id" to JsonPrimitive(id))))
}
