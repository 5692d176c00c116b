package proxy

import api.InterceptorInitializer
import api.OkHttpApiService
import app.pigeon.ThemeModeCodec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * kind 0 builds the shared HTTP wrapper, 1 yields Unit, 2 returns L8.F_2.b, and anything else
 * returns a ThemeModeCodec.
 */
class Initializer(val kind: Int) : () -> Any {

    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
            val config = SharedClient.config
            // config is read once, at build time. If it is still null, that interceptor is left
            // out.
            val interceptor = config?.interceptor?.value
            val loggingInterceptor =
                    HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.BASIC
                    }
            val extraInterceptor = lazy(InterceptorInitializer(0))
                // Interceptors run in the order added. BASIC level logs only the request and response
                // lines, no headers or bodies.
                val client = OkHttpClient.Builder()
                    .apply {
                        interceptor?.let { addInterceptor(it) }
                        addInterceptor(loggingInterceptor)
                        addInterceptor(extraInterceptor.value as Interceptor)
                    }
                    .build()
                return OkHttpApiService(client)
            }
            1 -> {return Unit}
            2 -> {return L8.F_2.b}
            else -> {return ThemeModeCodec()}
        }
    }
}
