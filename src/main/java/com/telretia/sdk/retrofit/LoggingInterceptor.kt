/*
 * Logs each OkHttp exchange through L.e: the request URL, connection and headers before sending,
 * then the response URL, elapsed time and headers after it returns. Four credential headers are
 * masked, and bodies are reported only by character count. Logging the response reads its whole
 * body, so intercept hands back a rebuilt response carrying the read text, and callers further up
 * still get a readable body.
 */
package com.telretia.sdk.retrofit

import com.telretia.sdk.utils.L
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import java.io.IOException

class LoggingInterceptor : Interceptor {
    companion object {
        /**
         * Writes the body of a rebuilt copy of the request into an okio Buffer and decodes it as
         * UTF-8. Any exception, including a missing body hitting !!, yields the fallback text, so
         * the logged length is then 12.
         */
        private fun bodyToString(request: Request): String {
            return try {
                val copy = request.newBuilder().build()
                val buffer = Buffer()
                copy.body()!!.writeTo(buffer)
                buffer.readUtf8()
            } catch (e: Exception) {
                "did not work"
            }
        }

        private fun headersToString(headers: Headers): String {
            val builder = StringBuilder()
            for (i in 0 until headers.size()) {
                val name = headers.name(i)
                // Matching ignores case, so a header sent as "cookie: a=b" is logged as "cookie:
                // ██"; all other headers keep their values.
                val value = if (name.equals("Authorization", ignoreCase = true) ||
                    name.equals("Proxy-Authorization", ignoreCase = true) ||
                    name.equals("Cookie", ignoreCase = true) ||
                    name.equals("Set-Cookie", ignoreCase = true)
                ) "██" else headers.value(i)
                builder.append(name).append(": ").append(value).append('\n')
            }
            return builder.toString()
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Taken before proceed so the span covers the network call; dividing nanoseconds by 1e6
        // gives milliseconds, e.g. 12,345,678 ns logs as 12.3ms.
        val startTime = System.nanoTime()
        val access_token = String.format(
            "Sending request %s on %s%n%s",
            request.url(), chain.connection(), headersToString(request.headers())
        )
        // Only POST and PUT bodies are noted, by length alone, compared without regard to case.
        // Other methods log just the URL and headers.
        val requestLog = if (request.method().equals(
                "post",
                ignoreCase = true
            ) || request.method().equals("put", ignoreCase = true)
        ) """

                $access_token
                body: ██ (${bodyToString(request).length} chars)
                """.trimIndent() else access_token
        L.e("request\n$requestLog")
        val response = chain.proceed(request)
        val endTime = System.nanoTime()
        val responseLog = String.format(
            "Received response for %s in %.1fms%n%s",
            response.request().url(), (endTime - startTime) / 1e6, headersToString(response.headers())
        )
        // string() reads the body to the end and closes it, so the original body cannot be read
        // again; this is why the response is rebuilt below.
        val bodyString = response.body()!!.string()
        L.e(
            """
    $responseLog
    body: ██ (${bodyString.length} chars)
    """.trimIndent()
        )
        // Wraps the already read text in a new body with the original content type, so the
        // converter or caller can still read the response after logging.
        return response.newBuilder()
            .body(ResponseBody.create(response.body()!!.contentType(), bodyString))
            .build()
    }
}
