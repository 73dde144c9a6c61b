/*
 * Builds the HTTP stack for the Dagger graph, each binding once per application scope. The logging
 * interceptor and the Rx call adapter factory are shared by both services. The main API's Retrofit
 * combines the OkHttp client carrying the request interceptor with a JSON:API converter over a
 * ResourceConverter of the model classes, and the Service interface is created from it. The
 * Instagram service builds its Retrofit and client inline, so neither is a binding others can
 * inject. Either base URL can be swapped by a JVM system property, read when its Retrofit is
 * built.
 */
package io.vina.shared.module

import com.github.jasminb.jsonapi.ResourceConverter

import dagger.Module
import dagger.Provides

import io.vina.BuildConfig
import io.vina.api.InstagramService
import io.vina.api.Service
import io.vina.model.Block
import io.vina.model.Card
import io.vina.model.CardStack
import io.vina.model.Community
import io.vina.model.CommunityMembership
import io.vina.model.Conversation
import io.vina.model.ConversationDetails
import io.vina.model.ConversationMetadata
import io.vina.model.ConversationResponse
import io.vina.model.CoreQuiz
import io.vina.model.FacebookUser
import io.vina.model.Friend
import io.vina.model.Friendship
import io.vina.model.Friendships
import io.vina.model.LayerIdentity
import io.vina.model.Match
import io.vina.model.MessageContent
import io.vina.model.NewUserPhoto
import io.vina.model.NonFBSignup
import io.vina.model.NotificationData
import io.vina.model.NotificationsFeed
import io.vina.model.Participant
import io.vina.model.Photo
import io.vina.model.Plan
import io.vina.model.PlanComment
import io.vina.model.PlanInvitation
import io.vina.model.PlanRemoval
import io.vina.model.Quiz
import io.vina.model.QuizAnswer
import io.vina.model.QuizEntry
import io.vina.model.QuizQuestion
import io.vina.model.QuizResponse
import io.vina.model.QuizResult
import io.vina.model.Report
import io.vina.model.Rsvp
import io.vina.model.Session
import io.vina.model.Unknown
import io.vina.model.User
import io.vina.model.UserLocation
import io.vina.model.VinaContact
import io.vina.shared.JsonApiConverterFactoryWrapped

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import studio.welvador.lib.dagger.ApplicationScope
import studio.welvador.lib.dagger.Endpoint
import studio.welvador.lib.dagger.InstagramEndpoint
import studio.welvador.lib.interceptor.ApiRequestInterceptor

/**
 * The API speaks JSON:API through Retrofit with RxJava2 call adapters; Instagram speaks plain JSON.
 */
@Module
class ApiModule {

    /**
     * BODY logs the full headers and bodies of every call in debug builds, and release builds log
     * nothing. This one instance goes into both clients, so the flag governs API and Instagram
     * logging alike.
     */
    @Provides
    @ApplicationScope
    fun provideLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().setLevel(
            if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)

    /**
     * The request interceptor adds the auth and device headers before the logger sees the request.
     */
    @Provides
    @ApplicationScope
    fun provideOkHttpClient(apiRequestInterceptor: ApiRequestInterceptor,
                            loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
            OkHttpClient.Builder()
                    .addInterceptor(apiRequestInterceptor)
                    .addInterceptor(loggingInterceptor)
                    .build()

    /**
     * create() without a scheduler gives synchronous calls that run on whichever thread
     * subscribes, so callers choose the thread with subscribeOn; both services use this one
     * factory.
     */
    @Provides
    @ApplicationScope
    fun provideCallAdapterFactory(): CallAdapter.Factory = RxJava2CallAdapterFactory.create()

    /**
     * Every resource type the API sends or receives is registered here. Of two classes sharing a
     * type name the later one is used for relationships, hence Plan after PlanRemoval.
     */
    @Provides
    @ApplicationScope
    fun provideResourceConverter(): ResourceConverter = ResourceConverter(
            Block::class.java,
            Card::class.java,
            CardStack::class.java,
            Community::class.java,
            CommunityMembership::class.java,
            Conversation::class.java,
            ConversationDetails::class.java,
            ConversationMetadata::class.java,
            ConversationResponse::class.java,
            CoreQuiz::class.java,
            FacebookUser::class.java,
            Friend::class.java,
            Friendship::class.java,
            Friendships::class.java,
            LayerIdentity::class.java,
            Match::class.java,
            MessageContent::class.java,
            NewUserPhoto::class.java,
            NonFBSignup::class.java,
            NotificationData::class.java,
            NotificationsFeed::class.java,
            Participant::class.java,
            Photo::class.java,
            PlanRemoval::class.java,
            Plan::class.java,
            PlanComment::class.java,
            PlanInvitation::class.java,
            Quiz::class.java,
            QuizAnswer::class.java,
            QuizEntry::class.java,
            QuizQuestion::class.java,
            QuizResponse::class.java,
            QuizResult::class.java,
            Report::class.java,
            Rsvp::class.java,
            Session::class.java,
            Unknown::class.java,
            User::class.java,
            UserLocation::class.java,
            VinaContact::class.java)

    /**
     * This is the only converter factory the main Retrofit gets, so every request and response
     * body of Service passes through this wrapper and the ResourceConverter.
     */
    @Provides
    @ApplicationScope
    fun provideConverterFactory(converter: ResourceConverter): Converter.Factory =
            JsonApiConverterFactoryWrapped(converter)

    /**
     * The system property vina.endpoint, when set, replaces the endpoint binding as the base URL.
     */
    @Provides
    @ApplicationScope
    fun provideRetrofit(@Endpoint endpoint: String,
                        client: OkHttpClient,
                        callAdapterFactory: CallAdapter.Factory,
                        converterFactory: Converter.Factory): Retrofit =
            Retrofit.Builder()
                    .baseUrl(System.getProperty(ENDPOINT_PROPERTY) ?: endpoint)
                    .client(client)
                    .addCallAdapterFactory(callAdapterFactory)
                    .addConverterFactory(converterFactory)
                    .build()

    /**
     * Retrofit.create returns a proxy implementing Service, and because the binding is scoped,
     * every injection shares that proxy. validateEagerly is not set, so a badly annotated method
     * fails only when it is first called, not here.
     */
    @Provides
    @ApplicationScope
    fun provideApiService(retrofit: Retrofit): Service = retrofit.create(Service::class.java)

    /**
     * Instagram gets its own client: none of the API's auth headers go to it. The system property
     * vina.instagram.endpoint, when set, replaces the endpoint binding as the base URL.
     */
    @Provides
    @ApplicationScope
    fun provideInstagramService(@InstagramEndpoint endpoint: String,
                                callAdapterFactory: CallAdapter.Factory,
                                loggingInterceptor: HttpLoggingInterceptor): InstagramService =
            Retrofit.Builder()
                    .baseUrl(System.getProperty(INSTAGRAM_ENDPOINT_PROPERTY) ?: endpoint)
                    .client(OkHttpClient.Builder().addInterceptor(loggingInterceptor).build())
                    .addCallAdapterFactory(callAdapterFactory)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(InstagramService::class.java)

    /**
     * System.getProperty returns null when a property is unset, and that null lets the elvis in
     * both providers fall back to the injected endpoint.
     */
    companion object {
        // A value must be a valid base URL whose path, if any, ends in a slash; otherwise
        // Retrofit's baseUrl throws, at the moment the Retrofit is first provided.
        const val ENDPOINT_PROPERTY = "vina.endpoint"
        // Only provideInstagramService reads this, so setting one property never moves the other
        // service.
        const val INSTAGRAM_ENDPOINT_PROPERTY = "vina.instagram.endpoint"
    }
}
