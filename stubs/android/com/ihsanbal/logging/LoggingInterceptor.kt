/*
 * Stand-in for com.ihsanbal.logging (LoggingInterceptor), which the registry does not serve: adds the
 * given headers to every request and hands the logging to okhttp's logging-interceptor.
 */
package com.ihsanbal.logging

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptor private constructor(private val builder: Builder) : Interceptor {
    /**
     * Log lines come out in okhttp's plain format through its default logger, not in the library's
     * boxed printout under tags you choose.
     */
    private val logger = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.valueOf(builder.level.name))

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        builder.headers.forEach { (name, value) -> request.header(name, value) }
        return logger.intercept(RequestChain(chain, request.build()))
    }

    /** The chain with the headed request in place of the original. */
    private class RequestChain(chain: Interceptor.Chain, private val request: okhttp3.Request) :
        Interceptor.Chain by chain {
        override fun request() = request
    }

    class Builder {
        internal var level = Level.BASIC
        internal val headers = LinkedHashMap<String, String>()

        fun setLevel(level: Level) = apply { this.level = level }
        fun addHeader(name: String, value: String) = apply { headers[name] = value }
        fun build() = LoggingInterceptor(this)
    }
}
