// Stand-in for the app's web API (the server behind FirService and the repositories), which cannot
// be had here. It keeps in memory what it is sent (issues, attachments, feedback, help requests,
// update requests, each user's settings) and answers from that. Every request but a picture's
// GET (the app's image loader sends no token) must carry the bearer token that the sign-in
// stand-in (com.okta.webauthenticationui.WebAuthentication) gives: an unsigned JWT ("alg":"none",
// empty signature) whose exp has not passed; its preferred_username is the user. JSON names are
// snake_case, as the app's clients send them. Ids go in the query or as trailing path segments, as
// the app's two forms of each call do.
// The facilities, issue types, enums, update-request categories and closed-issue-history options
// that a user can pick come from a seed directory in the form of the app's demo assets
// (src/main/assets/demo/__api_*.json).
package org.valnoria.fir.stubs

import java.io.File
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Base64
import kotlin.math.cos
import kotlin.math.sqrt
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

class ApiServer(private val seedDir: File) : StandInServer() {
    private fun seed(name: String) = Json.parseToJsonElement(File(seedDir, "__api_$name.json").readText())

    private val facilities = seed("Facilities").jsonArray.map { it.jsonObject }
    private val unitIssueTypes = seed("IssueTypesForUnits_en").jsonArray.map { it.jsonObject }
    private val enums = seed("v2_User_Language")
    private val openStatus = enums.jsonObject["issue_status"]!!.jsonArray.minBy { it.jsonObject.long("display_order") }.jsonObject["id"]!!
    private val updateRequestCategories = seed("Update_Request_Categories_en")
    private val closedIssueHistory = seed("User_ClosedIssueHistorySetting").jsonObject

    val issues = linkedMapOf<Long, JsonObject>()
    val attachments = linkedMapOf<Long, JsonObject>()
    val feedback = mutableListOf<JsonElement>()
    val helpRequests = mutableListOf<JsonObject>()
    val updateRequests = mutableListOf<JsonObject>()
    val userSettings = mutableMapOf<String, MutableMap<String, JsonElement>>()
    private var lastId = 0L

    override fun answer(call: Call): Reply {
        val path = call.segments.joinToString("/") { it.lowercase() }
        // The app's image loader fetches a picture by its URL and sends no token with it.
        if (call.method == "GET" && path.startsWith("issue/attachment/")) return attachment(call, null, null)
        val claims = claims(call) ?: return Reply(401)
        val user = claims["preferred_username"]!!.jsonPrimitive.content
        val settings = userSettings.getOrPut(user) { mutableMapOf() }
        fun id(name: String, segment: Int) = (call.param(name) ?: call.segments.getOrNull(segment))?.toLong()
        return when {
            path == "user" -> Reply(JsonObject(mapOf("name" to claims["displayName"]!!, "email" to JsonPrimitive(""), "phone" to JsonPrimitive(""))))
            path == "user/authorizedpositions" -> Reply(JsonArray(emptyList()))
            path == "user/closedissuehistorysetting" -> {
                if (call.method == "PUT") settings["days"] = call.json.jsonObject["days"]!!
                Reply(JsonObject(closedIssueHistory + settings.filterKeys { it == "days" }))
            }
            path.startsWith("user/notificationsettingsmobile") -> {
                if (call.method == "PUT") settings["notifications"] = call.json
                Reply(settings["notifications"] ?: JsonObject(emptyMap()))
            }
            path == "user/timezones" -> Reply(JsonArray(ZoneId.getAvailableZoneIds().sorted().map(::JsonPrimitive)))
            path == "user/timezone" -> {
                if (settings["timeZone"] == null || call.param("overrideExisting").toBoolean()) settings["timeZone"] = JsonPrimitive(call.param("timeZone"))
                Reply(JsonObject(mapOf("name" to settings["timeZone"]!!)))
            }
            path.startsWith("v2/user/language") -> {
                settings["language"] = JsonPrimitive(call.param("language") ?: call.segments.last())
                Reply(enums)
            }
            path == "facilities" || path == "structures" -> {
                val numbers = if (call.method == "POST") call.json.jsonArray.map { it.jsonPrimitive.content } else call.query["structureNumbers"].orEmpty()
                Reply(JsonArray(facilities.filter { it.string("structure_number") in numbers }))
            }
            // The app's one call of Facility asks for an issue's facility: its id is the issue's.
            path.startsWith("facility") -> {
                val number = issues[id("id", 1) ?: return Reply(400)]?.string("structure_number") ?: return Reply(404)
                Reply(facilities.firstOrNull { it.string("structure_number") == number } ?: return Reply(404))
            }
            path == "facilities/nearby" -> nearby(call.json.jsonObject)
            path == "facilities/search" -> {
                val text = call.json.jsonObject.string("search_string").orEmpty()
                val found = facilities.filter { f -> listOf("name", "address", "structure_number", "local_name").any { f.string(it)?.contains(text, ignoreCase = true) == true } }
                Reply(JsonObject(mapOf("structures" to JsonArray(found), "locations" to JsonArray(emptyList()))))
            }
            path == "facilities/search/area" -> {
                val area = call.json.jsonObject["area"]!!.jsonObject
                val inside = facilities.filter { f ->
                    val c = f["coordinates"]?.jsonObject ?: return@filter false
                    c.double("latitude") in area.double("sw_latitude")..area.double("ne_latitude") &&
                        c.double("longitude") in area.double("sw_longitude")..area.double("ne_longitude")
                }
                Reply(JsonObject(mapOf("clusters" to JsonArray(emptyList()), "structures" to JsonArray(inside))))
            }
            path.startsWith("issuetypesforunits") -> {
                val language = call.segments.getOrNull(1) ?: settings["language"]?.jsonPrimitive?.content
                val asked = call.json.jsonArray.map { it.jsonObject }
                Reply(JsonArray(unitIssueTypes.filter { u ->
                    u.string("language") == language && asked.any { it.string("unit_number") == u.string("unit_number") && it.string("checksum") != u.string("checksum") }
                }))
            }
            path.startsWith("additionalissuetypes") -> Reply(JsonArray(emptyList()))
            path == "v2/issues/search" -> search(call.json.jsonObject, user)
            path.startsWith("issue/attachment") -> attachment(call, id("issueId", 2), id("attachmentId", 3))
            path == "issue/submitfeedback" -> {
                val sent = call.json.jsonArray
                feedback.addAll(sent)
                val uuids = sent.mapNotNull { (it as? JsonObject)?.string("uuid") }
                issues.replaceAll { _, issue -> if (issue.string("uuid") in uuids) issue.with("feedback_submitted" to JsonPrimitive(true)) else issue }
                Reply(200)
            }
            path.startsWith("issue") && call.method == "POST" -> {
                val post = call.json.jsonObject
                val issue = issues.values.firstOrNull { it.string("uuid") == post.string("uuid") }
                    ?: post.with("issue_id" to JsonPrimitive(++lastId), "version" to JsonPrimitive(1), "created_by" to JsonPrimitive(user),
                        // An issue is sent with no status yet (a negative id); it opens in the first status.
                        "status_id" to (post["status_id"]?.takeIf { post.long("status_id") >= 0 } ?: openStatus),
                        "created" to now(), "modified" to now(), "attachment_ids" to JsonArray(emptyList())).also { issues[lastId] = it }
                Reply(forUser(issue, user))
            }
            path.startsWith("issue") -> {
                val issueId = id("id", 1) ?: return Reply(400)
                var issue = issues[issueId] ?: return Reply(404)
                if (call.method == "PUT") {
                    val update = call.json.jsonObject
                    issue = issue.with("show_expected_completion_date_change_message" to update["show_expected_completion_date_change_message"]!!,
                        "version" to JsonPrimitive(issue.long("version") + 1), "modified" to now())
                    issues[issueId] = issue
                }
                Reply(forUser(issue, user))
            }
            path == "helprequest" -> Reply(call.json.jsonObject.with("help_request_id" to JsonPrimitive(helpRequests.size + 1), "created_timestamp" to now())
                .also { helpRequests += it })
            path == "update-request" -> Reply(call.json.jsonObject.with("issue_update_request_id" to JsonPrimitive(updateRequests.size + 1),
                "created_by" to JsonPrimitive(user), "created_timestamp" to now()).also { updateRequests += it })
            path.startsWith("update-requests") -> Reply(JsonArray(updateRequests.filter { it.long("issue_id") == id("issueId", 1) }))
            path == "update-request-categories" -> Reply(updateRequestCategories)
            else -> Reply(404)
        }
    }

    private fun nearby(search: JsonObject): Reply {
        val at = search["coordinates"]!!.jsonObject
        // Miles between two points, flat-earth approximation (good enough at these distances).
        fun miles(c: JsonObject) = 69.0 * sqrt(Math.pow(c.double("latitude") - at.double("latitude"), 2.0) +
            Math.pow((c.double("longitude") - at.double("longitude")) * cos(Math.toRadians(at.double("latitude"))), 2.0))
        val withPlace = facilities.filter { it["coordinates"] is JsonObject }.sortedBy { miles(it["coordinates"]!!.jsonObject) }
        val near = search["miles_away"]?.jsonPrimitive?.doubleOrNull?.let { max -> withPlace.filter { miles(it["coordinates"]!!.jsonObject) <= max } } ?: withPlace
        return Reply(JsonArray(near.take(search["max_count"]?.jsonPrimitive?.longOrNull?.toInt() ?: near.size)))
    }

    private fun search(query: JsonObject, user: String): Reply {
        // An empty list, like an absent one, filters nothing (the app sends no statuses for all of them).
        fun list(name: String) = (query[name] as? JsonArray)?.map { it.jsonPrimitive.content }?.ifEmpty { null }
        val text = query.string("search_string")
        val found = issues.values.map { forUser(it, user) }.filter { issue ->
            (text == null || listOf("title", "description", "location").any { issue.string(it)?.contains(text, ignoreCase = true) == true }) &&
                query.string("reported_by_name").let { it == null || issue.string("reported_by_name")?.contains(it, ignoreCase = true) == true } &&
                list("structure_numbers").let { it == null || issue.string("structure_number") in it } &&
                list("status_ids").let { it == null || issue.string("status_id") in it } &&
                query.string("type_id").let { it == null || issue.string("type_id") == it } &&
                query.string("created_by_current_user").let { it == null || issue.string("created_by_current_user") == it } &&
                query.string("observed_after").let { it == null || OffsetDateTime.parse(issue.string("observed")).isAfter(OffsetDateTime.parse(it)) }
        }
        val sortKey = query.string("sort")?.replace(Regex("([a-z])([A-Z])"), "$1_$2")?.lowercase()
        val sorted = found.sortedWith(compareBy { it.string(sortKey.orEmpty()) }).let { if (query["ascending"]?.jsonPrimitive?.booleanOrNull == false) it.reversed() else it }
        val pageNumber = query.long("page_number").toInt()
        val pageSize = query.long("page_size").toInt()
        val page = sorted.drop(((pageNumber - 1) * pageSize).coerceAtLeast(0)).take(pageSize)
        return Reply(JsonObject(mapOf("items" to JsonArray(page), "total" to JsonPrimitive(found.size),
            "page_number" to JsonPrimitive(pageNumber), "page_size" to JsonPrimitive(pageSize))))
    }

    private fun attachment(call: Call, issueId: Long?, attachmentId: Long?): Reply {
        return when (call.method) {
        "POST" -> {
            val issue = issues[issueId] ?: return Reply(404)
            val post = call.json.jsonObject
            val attachment = JsonObject(mapOf("attachment_id" to JsonPrimitive(++lastId), "issue_id" to JsonPrimitive(issueId),
                "file_name" to post["filename"]!!, "content_type" to post["content_type"]!!, "base64_data" to post["base64_data"]!!))
            attachments[lastId] = attachment
            issues[issueId!!] = issue.with("attachment_ids" to JsonArray(issue["attachment_ids"]!!.jsonArray + JsonPrimitive(lastId)))
            Reply(JsonObject(attachment - "base64_data"))
        }
        "DELETE" -> {
            attachments.remove(attachmentId) ?: return Reply(404)
            issues[issueId!!]?.let { issues[issueId] = it.with("attachment_ids" to JsonArray(it["attachment_ids"]!!.jsonArray - JsonPrimitive(attachmentId))) }
            Reply(200)
        }
        // GET Issue/Attachment/{id}: the picture itself, as the issue details screen loads it.
        else -> attachments[call.segments.last().toLong()]?.let {
            Reply(200, Base64.getDecoder().decode(it.string("base64_data")), it.string("content_type")!!)
        } ?: Reply(404)
        }
    }

    private fun claims(call: Call): JsonObject? {
        val parts = call.headers["authorization"]?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.split('.') ?: return null
        if (parts.size != 3 || parts[2].isNotEmpty()) return null
        fun segment(s: String) = runCatching { Json.parseToJsonElement(Base64.getUrlDecoder().decode(s).decodeToString()).jsonObject }.getOrNull()
        if (segment(parts[0])?.string("alg") != "none") return null
        val claims = segment(parts[1]) ?: return null
        return claims.takeIf { it.long("exp") > System.currentTimeMillis() / 1000 && it.string("preferred_username") != null }
    }

    /**
     * The facility manager's part: moves an issue's expected completion date (a new version), which
     * the reporter is to be told of until the app clears the message (PUT Issue).
     */
    fun setExpectedCompletionDate(issueId: Long, date: LocalDate) {
        val issue = issues[issueId]!!
        issues[issueId] = issue.with("expected_completion_date" to JsonPrimitive(date.atStartOfDay().atOffset(ZoneOffset.UTC).toString()),
            "show_expected_completion_date_change_message" to JsonPrimitive(true),
            "version" to JsonPrimitive(issue.long("version") + 1), "modified" to now())
    }

    private fun forUser(issue: JsonObject, user: String) = issue.with("created_by_current_user" to JsonPrimitive(issue.string("created_by") == user))

    private fun now() = JsonPrimitive(OffsetDateTime.now(ZoneOffset.UTC).toString())
    private fun JsonObject.with(vararg values: Pair<String, JsonElement>) = JsonObject(this + values)
    private fun JsonObject.string(name: String) = (this[name] as? JsonPrimitive)?.takeIf { it != JsonNull }?.contentOrNull
    private fun JsonObject.long(name: String) = this[name]?.jsonPrimitive?.longOrNull ?: 0L
    private fun JsonObject.double(name: String) = this[name]?.jsonPrimitive?.doubleOrNull ?: 0.0
}
