/*
 * Tests the API layer directly against the stub server, without any app screens. It checks how a
 * batched answer's sub-responses are found by index and how their errors become ApiException. It
 * checks that a group-scoped request puts a focus request before each call. It also checks that an
 * HTTP error, a wrong password and a group the user does not belong to all surface as exceptions
 * that carry a code.
 */
package de.ralvalix.openww.api

import de.ralvalix.openww.api.exception.ApiException
import de.ralvalix.openww.api.implementation.Group
import de.ralvalix.openww.api.request.GroupApiRequest
import de.ralvalix.openww.api.response.ResponseUtil
import de.ralvalix.openww.stub.Store
import de.ralvalix.openww.stub.StubServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApiTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer(Store.load(File("stubs/seed.json"))).start()
        // The client's server URL is shared state, so each test points it at its own fresh server.
        WebWeaverClient.serverUrl = server.url
    }

    @After
    fun stop() = server.stop()

    @Test
    fun subResponsesAreFoundByIndexAndTheirErrorsThrown() {
        val answer = Json.parseToJsonElement(
            """{"responses": [{"result": {"a": 1}}, {"error": {"code": 403, "message": "no access"}}]}"""
        )
        assertEquals("1", ResponseUtil.getSubResponseResult(answer, 0)["a"]!!.jsonPrimitive.content)
        // An error entry becomes an ApiException that carries the entry's code and message.
        val error = assertThrows(ApiException::class.java) { ResponseUtil.getSubResponseResult(answer, 1) }
        assertEquals(403, error.code)
        assertEquals("no access", error.message)
        assertEquals(403, assertThrows(ApiException::class.java) { ResponseUtil.checkSuccess(answer) }.code)
        // An index past the end and an answer without a responses array also throw instead of
        // giving a result.
        assertThrows(ApiException::class.java) { ResponseUtil.getSubResponseResult(answer, 2) }
        assertThrows(ApiException::class.java) { ResponseUtil.getSubResponseResult(Json.parseToJsonElement("{}"), 0) }
    }

    @Test
    fun aScopedRequestFocusesFirstAndAForeignGroupIsRefused() = runBlocking {
        val context = WebWeaverClient.loginPassword("anna@example.org", "anna-pass")
        assertEquals(listOf("team@example.org", "choir@example.org"), context.groups.map { it.login })
        val team = context.groups.first()
        val request = GroupApiRequest(team.getRequestContext(context))
        // Each added call returns the batch indexes of its requests, which are a focus request
        // followed by the call itself, so the second call gets 2 and 3.
        assertEquals(listOf(0, 1), request.addGetBoardNotificationsRequest())
        assertEquals(listOf(2, 3), request.addGetFileQuotaRequest())
        val answer = request.fireRequest().toJson()
        // The team's board holds 2 notifications in the seed.
        assertEquals(2, team.getBoardNotificationCount(team.getRequestContext(context)))
        ResponseUtil.checkSuccess(answer)

        val garden = Group("garden@example.org", "Garden")
        // Anna is not a member of this group, so the request is refused with 403.
        val refused = assertThrows(ApiException::class.java) {
            runBlocking { garden.getBoardNotificationCount(garden.getRequestContext(context)) }
        }
        assertEquals(403, refused.code)
    }

    @Test
    fun anHttpErrorAndAWrongPasswordBecomeApiExceptions() {
        // A wrong path makes the server answer with HTTP 404, and the client turns that status
        // into the exception's code.
        WebWeaverClient.serverUrl = server.url + "/missing"
        assertEquals(404, assertThrows(ApiException::class.java) { runBlocking { WebWeaverClient.loginPassword("anna@example.org", "anna-pass") } }.code)
        WebWeaverClient.serverUrl = server.url
        assertEquals(401, assertThrows(ApiException::class.java) { runBlocking { WebWeaverClient.loginPassword("anna@example.org", "x") } }.code)
    }
}
