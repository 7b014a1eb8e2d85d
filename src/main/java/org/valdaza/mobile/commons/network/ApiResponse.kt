/*
 * Models an API call's outcome as either a Success carrying data or a Failure. A Failure is either
 * a typed Error with a message or an Exception wrapping a throwable.
 */
package org.valdaza.mobile.commons.network

import io.ktor.http.HttpStatusCode

public sealed interface ApiResponse<out T> {
    public data class Success<out T>(
        public val data: T,
    ) : ApiResponse<T>

    /**
     * Typing Failure on Nothing lets it stand for any ApiResponse<T> through the covariant out
     * parameter.
     */
    public sealed interface Failure : ApiResponse<Nothing> {
        public sealed interface Error : Failure {
            public val message: String

            public data class Client(
                override val message: String,
                val details: Any? = null,
            ) : Error

            public data class Server(override val message: String) : Error

            public data class NoToken(override val message: String) : Error

            public data class Forbidden(override val message: String) : Error

            public data class Unknown(
                public val status: HttpStatusCode,
                override val message: String,
            ) : Error
        }

        public data class Exception(
            val throwable: Throwable,
        ) : Failure {
            /**
             * This is nullable because the wrapped throwable may carry no message.
             */
            public val message: String? = throwable.message
        }
    }
}
