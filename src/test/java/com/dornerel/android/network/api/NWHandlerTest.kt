package com.dornerel.android.network.api

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.NetworkUtils
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.net.InetSocketAddress

class NWHandlerTest {

    data class Echo(val path: String?, val query: String?, val header: String?, val body: String?)

    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port; server.address reports which one it chose.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // Only /missing answers 401; every other path echoes path, query, header and body
            // back.
            val status = if (exchange.requestURI.path == "/missing") 401 else 200
            val json = if (status == 401) """{"message":"not here"}""" else
                com.google.gson.Gson().toJson(
                    Echo(exchange.requestURI.path, exchange.requestURI.rawQuery,
                        exchange.requestHeaders.getFirst("X-Test"), "${exchange.requestMethod} $body")
                )
            val bytes = json.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            // use closes the response body, which ends the exchange for the client.
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Points NetworkUtils at the local server; the first test expects /items to arrive here
        // although the handler's URL names another host.
        System.setProperty(NetworkUtils.SERVER_PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stopServer() {
        // Cleared so a later test cannot reach this stopped server.
        System.clearProperty(NetworkUtils.SERVER_PROPERTY)
        server.stop(0)
    }

    private class EchoHandler(private val path: String) : NWHandler<Echo>() {
        var result: BaseNetworkResult<Echo>? = null
        var error: BaseNetworkError? = null
        override fun getUrl() = "https://backend.invalid:8443$path"
        override fun getHttpMethod() = NetworkModuleHttpMethods.POST
        override fun getHeaders() = listOf("X-Test" to "yes")
        override fun getQueryParameters() = listOf("q" to "a b")
        override fun getRequestData() = """{"k":1}"""
        override fun getResponseType() = Echo::class.java
        override fun returnResult(res: BaseNetworkResult<Echo>) { result = res }
        override fun returnError(error: BaseNetworkError) { this.error = error }
    }

    @Test
    fun requestGoesToTheServerSettingAndParsesTheBody() = runBlocking {
        val handler = EchoHandler("/items")
        assertEquals(Unit, handler.startSuspendedNwConnection(false))
        val echo = handler.result!!.outputContent
        assertEquals(200, handler.result!!.httpStatusCode)
        // The space in "a b" must arrive as %20, not +, and the body is echoed after the method.
        assertEquals(Echo("/items", "q=a%20b", "yes", """POST {"k":1}"""), echo)
    }

    @Test
    fun errorStatusEndsInReturnErrorWithBodyAndStatusEvenFor401() = runBlocking {
        val handler = EchoHandler("/missing")
        // A 401 returns null and leaves result unset; a success returns Unit instead.
        assertNull(handler.startSuspendedNwConnection(false))
        assertNull(handler.result)
        assertEquals(401, handler.error!!.httpStatus)
        assertEquals("""{"message":"not here"}""", handler.error!!.errorString)
    }
}
