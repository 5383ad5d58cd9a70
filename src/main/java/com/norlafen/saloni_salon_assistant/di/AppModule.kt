/*
 * Hilt module in the singleton component that builds two Retrofit services and the repositories
 * wrapping them. Both services get an OkHttp client with a BASIC-level logging interceptor that
 * adds JSON headers, plus 120-second connect and read timeouts. Hilt builds each service once,
 * then passes it to provideRepository or provideWhatsappRepository. The @Named("sms") qualifier is
 * what routes the second service to the WhatsApp repository.
 */
package com.norlafen.saloni_salon_assistant.di

import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.norlafen.saloni_salon_assistant.api.InfobipApiService
import com.norlafen.saloni_salon_assistant.api.RetrofitApi
import com.norlafen.saloni_salon_assistant.repository.Repository
import com.norlafen.saloni_salon_assistant.repository.WhatsappRepo

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Points both APIs at one server (for example the stand-in in stubs/); without it the code's
     * URLs are used. Read when the singletons are first built.
     */
    const val SERVER_PROPERTY = "saloni.server"

    @Provides
    @Singleton
    fun provideRetrofit(): RetrofitApi {
        // The builder is finished with build() inside the Retrofit chain below.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(
                LoggingInterceptor.Builder().setLevel(Level.BASIC)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept", "application/json").build()
            )
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)

        // When the property is set, it replaces RetrofitApi.BASE_URL. Retrofit rejects a base URL
        // whose path does not end in "/".
        return Retrofit.Builder().baseUrl(System.getProperty(SERVER_PROPERTY) ?: RetrofitApi.BASE_URL)
            .addConverterFactory(
                GsonConverterFactory.create()
            ).client(httpClient.build())
            .build().create(RetrofitApi::class.java)
    }


    @Provides
    @Named("sms")
    @Singleton
    fun provideWhatsappRetrofit(): InfobipApiService {
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(
                LoggingInterceptor.Builder().setLevel(Level.BASIC)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept", "application/json").build()
            )
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)

        return Retrofit.Builder()
            .baseUrl((System.getProperty(SERVER_PROPERTY) ?: "https://your-subdomain.api.infobip.com/") + "whatsapp/1/message/")
            .client(httpClient.build())
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .build().create(InfobipApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideRepository(retrofitApi: RetrofitApi): Repository {
        return Repository(retrofitApi)
    }

    @Provides
    @Singleton
    fun provideWhatsappRepository(@Named("sms") api: InfobipApiService): WhatsappRepo {
        return WhatsappRepo(api)
    }

}
