package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import okhttp3.ResponseBody

/**
 * Reads the body of the response as an OkHttp [ResponseBody].
 */
public suspend fun HttpResponse.readResponseBody(): okhttp3.ResponseBody = body()
