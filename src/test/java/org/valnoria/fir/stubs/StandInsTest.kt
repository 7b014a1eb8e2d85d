package org.valnoria.fir.stubs

import com.adobe.marketing.mobile.MobileCore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.okta.authfoundation.client.OAuth2ClientResult
import com.okta.authfoundation.client.OidcConfiguration
import com.okta.authfoundation.credential.Token
import com.okta.webauthenticationui.WebAuthentication
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.dev.library.MobileDevUtil
import org.valnoria.fir.datasource.webservice.FCMService
import org.valnoria.fir.datasource.webservice.dto.DtoFCMPayload
import org.valnoria.fir.datasource.webservice.dto.DtoFCMRegistration
import org.valnoria.fir.datasource.webservice.dto.DtoFCMUpdate
import org.valnoria.fir.datasource.webservice.dto.DtoFacilityQuery
import org.valnoria.fir.datasource.webservice.dto.DtoFacilitySearch
import org.valnoria.fir.datasource.webservice.dto.DtoIssue
import org.valnoria.fir.datasource.webservice.dto.DtoIssuePage
import org.valnoria.fir.datasource.webservice.dto.DtoIssuePost
import org.valnoria.fir.datasource.webservice.dto.DtoIssueQuery
import org.valnoria.mobile.about.model.webservice.email.EmailService
import org.valnoria.mobile.about.model.webservice.endoflife.MobileCdnService
import org.valnoria.mobile.about.work.FeedbackRequestDto
import org.valnoria.mobile.analytics.LDSAnalytics
import org.valnoria.mobile.analytics.adobe.AdobeStrategy
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// The API's repositories are not in the build yet: the API stand-in is reached here through the
// app's DTOs with the JSON settings of the app's authenticated client.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StandInsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val standIns = StandIns.start(context)
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    @After
    fun stop() = standIns.stop()

    @OptIn(ExperimentalSerializationApi::class)
    private fun api(user: String?) = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(Json { isLenient = true; ignoreUnknownKeys = true; namingStrategy = JsonNamingStrategy.SnakeCase }) }
        defaultRequest {
            url(remoteConfig.getString("apiBaseUrl"))
            user?.let {
                System.setProperty(WebAuthentication.USERNAME_PROPERTY, it)
                OidcConfiguration.default = OidcConfiguration("fir", "openid profile", "https://signin.example")
                bearerAuth((runBlocking { WebAuthentication().login(context, "") } as OAuth2ClientResult.Success<Token>).result.accessToken)
            }
        }
    }

    @Test
    fun apiKeepsWhatItIsSentForTheSignedInUser() = runBlocking {
        assertEquals(401, api(null).get("user").status.value)

        val member = api("member1")
        val sent = DtoIssuePost("u1", "Member One", "", "", "1000001", "Broken door", "The door is broken", "Hall", emptyList(), typeId = 1, statusId = 1)
        val created = member.post("Issue") { contentType(ContentType.Application.Json); setBody(sent) }.body<DtoIssue>().toIssue()!!
        assertTrue(created.createdByCurrentUser)

        val query = DtoIssueQuery("observed", false, 1, "door", null, listOf("1000001"), null, null, null, null, null)
        suspend fun HttpClient.search() = post("v2/Issues/Search") { contentType(ContentType.Application.Json); setBody(query) }.body<DtoIssuePage>()
        assertEquals(listOf(created.issueId), member.search().items!!.map { it.issueId })
        assertEquals(false, api("member2").search().items!!.single().toIssue()!!.createdByCurrentUser)

        val found = member.post("Facilities/Search") { contentType(ContentType.Application.Json); setBody(DtoFacilityQuery(0, "meetinghouse")) }.body<DtoFacilitySearch>()
        assertEquals(listOf("1000001"), found.structures!!.map { it.structureNumber })
    }

    @Test
    fun cdnPushEmailDeveloperAppAndAdobeStandInsAnswerTheAppsOwnClients() = runBlocking {
        val cdn = remoteConfig.getString("cdnBaseUrl")
        val published = """[{"androidPackage":"${context.packageName}","stopDate":"2030-01-01"}]"""
        OkHttpClient().newCall(Request.Builder().url(cdn + "appStopInfo.json").put(published.toRequestBody()).build()).execute().close()
        val endOfLife = MobileCdnService(cdn).getEndOfLife() as ApiResponse.Success
        assertEquals("2030-01-01", endOfLife.data.single().endDate)

        val push = Retrofit.Builder().baseUrl(remoteConfig.getString("pushConfigBaseUrl"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(FCMService::class.java)
        val id = push.registerAppInstance(DtoFCMRegistration(DtoFCMPayload("account"), "token1")).execute().body()!!.appInstanceId
        push.updateAppInstance(id, DtoFCMUpdate("token2")).execute()
        assertEquals("token2", standIns.push.token(id))
        push.deleteAppInstance(id).execute()
        assertTrue(standIns.push.appInstances.isEmpty())

        val mail = FeedbackRequestDto("feedback@app.example", "", "", "", "FIR: Broken door", "", "The door is broken", senderAddress = "m@app.example", senderPersonal = "M")
        assertTrue(EmailService(standIns.email.baseUrl, "member", "secret").postMessage(mail) is ApiResponse.Success)
        assertEquals("member", standIns.email.messages.single().first)

        assertTrue(MobileDevUtil.requestDevInfo(context)!!.devModeEnabled)

        AdobeStrategy(context, "key").logScreen("Issues", emptyMap(), LDSAnalytics.ScopeLevel.DEV)
        assertEquals("Issues", MobileCore.events.last().eventData["state"])
    }
}
