/*
 * Declares the app's Retrofit contract for its main backend: each method maps one HTTP verb and
 * relative path, with payloads sent via @Body and lookups passed as JSON:API-style filter[...]
 * query parameters. Calls return an RxJava Single when the response body is needed and a
 * Completable when only success or failure matters, which discards any body. getPlan and getStack2
 * depart from that pattern, as noted on each.
 */
package io.vina.api

import io.reactivex.Completable
import io.reactivex.Single
import io.vina.model.Block
import io.vina.model.CardStack
import io.vina.model.Community
import io.vina.model.CommunityMembership
import io.vina.model.Conversation
import io.vina.model.ConversationDetails
import io.vina.model.ConversationResponse
import io.vina.model.CoreQuiz
import io.vina.model.FacebookUser
import io.vina.model.Friendship
import io.vina.model.Friendships
import io.vina.model.LayerIdentity
import io.vina.model.Match
import io.vina.model.MessageContent
import io.vina.model.NewUserPhoto
import io.vina.model.NonFBSignup
import io.vina.model.NotificationData
import io.vina.model.NotificationsFeed
import io.vina.model.Photo
import io.vina.model.Plan
import io.vina.model.PlanComment
import io.vina.model.PlanInvitation
import io.vina.model.PlanRemoval
import io.vina.model.Quiz
import io.vina.model.QuizEntry
import io.vina.model.QuizResponse
import io.vina.model.Report
import io.vina.model.Rsvp
import io.vina.model.Session
import io.vina.model.User
import io.vina.model.UserLocation
import io.vina.model.VinaContact

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface Service {

    /**
     * Plain GET users with no filter; the same path with filter[layer_username] is declared
     * separately as getUsersWithLayerIds.
     */
    @GET("users")
    fun getAll(): Single<List<User>>

    @GET("dittos")
    fun getMatches(): Single<List<User>>

    @GET("users/{userId}")
    fun getUser(@retrofit2.http.Path("userId") userId: String): Single<User>

    @POST("matches")
    fun updateMatch(@Body match: Match): Single<Match>

    @POST("non_fb_signups")
    fun createNonFacebookSignup(@Body nonFBSignup: NonFBSignup): Single<NonFBSignup>

    @POST("photos")
    fun uploadNewPhoto(@Body photo: NewUserPhoto): Single<Photo>

    /**
     * userIds is sent as one filter[user_id] query value; Retrofit URL-encodes the string but does
     * not split or join ids itself.
     */
    @GET("photos")
    fun getPhoto(@Query("filter[user_id]") userIds: String): Single<List<Photo>>

    /**
     * Unlike most id parameters here, userId is an Int; Retrofit writes its decimal form into the
     * path, e.g. 7 gives core_quizzes/7.
     */
    @GET("core_quizzes/{userId}")
    fun getQuiz(@Path("userId") userId: Int): Single<CoreQuiz>

    @PATCH("core_quizzes")
    fun patchQuiz(@Body coreQuiz: CoreQuiz): Single<CoreQuiz>

    @POST("core_quizzes")
    fun saveCoreQuiz(@Body quiz: CoreQuiz): Single<CoreQuiz>

    @GET("quizzes")
    fun getQuizzes(): Single<List<Quiz>>

    @POST("quiz_responses")
    fun saveQuizResponse(@Body quizResponse: QuizResponse): Single<QuizResponse>

    @POST("quiz_entries")
    fun createQuizEntry(@Body quizEntry: QuizEntry): Single<QuizEntry>

    /**
     * PATCH needs the existing entry's id in the path, whereas createQuizEntry posts a new entry
     * without one.
     */
    @PATCH("quiz_entries/{id}")
    fun saveQuizEntry(@Body quizEntry: QuizEntry, @Path("id") id: String): Single<QuizEntry>

    @GET("facebook_mutual_friends")
    fun getMutualFriendsFromFacebook(@Query("facebook_uid") facebookUid: String): Single<List<FacebookUser>>

    @GET("profiles/{id}")
    fun getProfile(@Path("id") userId: String): Single<User>

    @GET("contacts")
    fun getContact(): Single<List<VinaContact>>

    @POST("contacts")
    fun saveContact(@Body contact: VinaContact): Completable

    @GET("plan_comments")
    fun getPlanComments(@Query("filter[plan_id]") planId: String): Single<List<PlanComment>>

    @GET("friendships")
    fun getMyFriends(): Single<List<Friendships>>

    @POST("friendships")
    fun addFriend(@Body friendship: Friendship): Single<Friendships>

    @DELETE("friendships/{id}")
    fun removeFriend(@Path("id") userId: String): Completable

    @POST("blocked_users")
    fun blockUser(@Body blocked: Block): Completable

    @POST("reports")
    fun reportUser(@Body report: Report): Completable

    @PATCH("users/{id}")
    fun updateUser(@Path("id") id: String, @Body user: User): Single<User>

    @PATCH("locations/{id}")
    fun updateLocation(@Path("id") locationId: String,
                       @Body userLocation: UserLocation): Single<UserLocation>

    @POST("locations")
    fun createLocation(@Body userLocation: UserLocation): Single<UserLocation>

    /**
     * Each map entry becomes one query parameter, so callers choose the filters per call; because
     * map keys are unique, the same parameter name cannot be sent twice.
     */
    @GET("plans")
    fun getPlansParameterized(@QueryMap options: MutableMap<String, String>): Single<List<Plan>>

    /**
     * The query string is fixed in the path, so both filters are sent on every call and cannot be
     * changed or dropped by the caller.
     */
    @GET("users/?filter[facebook_friends]=true&filter[exclude_vinas]=true")
    fun getUsersMutualFacebookOnVina(): Single<List<User>>

    @POST("plans")
    fun postPlan(@Body newPlan: Plan): Single<Plan>

    /**
     * Returns Completable, so the server's updated plan is not passed back; callers needing it
     * must fetch it again, e.g. with getPlan.
     */
    @PATCH("plans/{id}")
    fun putPlan(@Path("id") planId: String, @Body updatedPlan: Plan): Completable

    @DELETE("plans/{id}")
    fun deletePlan(@Path("id") planId: String): Completable

    @POST("plan_invitations")
    fun postPlanInvitation(@Body invitation: PlanInvitation): Completable

    /**
     * The plan id goes in the path while the Rsvp is the body; the reply is the whole Plan, not
     * the Rsvp.
     */
    @POST("plans/{id}/rsvps")
    fun postRsvp(@Body rsvp: Rsvp, @Path("id") planId: String): Single<Plan>

    @POST("plan_removals")
    fun postPlanRemoval(@Body planRemoval: PlanRemoval): Completable

    @POST("plan_comments")
    fun postPlanComment(@Body planComment: PlanComment): Single<PlanComment>

    @DELETE("plan_comments/{id}")
    fun deletePlanComment(@Path("id") commentId: String): Completable

    @GET("communities")
    fun getAllCommunities(): Single<List<Community>>

    @GET("community_memberships")
    fun getCommunityMembeships(): Single<List<CommunityMembership>>

    @POST("community_memberships")
    fun createCommunityMembership(@Body membership: CommunityMembership): Single<CommunityMembership>

    @DELETE("community_memberships/{id}")
    fun deleteCommunityMembership(@Path("id") membershipId: String) : Completable

    @POST("conversations")
    fun createConversation(@Body conversation: Conversation): Single<ConversationResponse>

    /**
     * updateConversation and updateConvo hit the same PATCH endpoint and differ only in the body
     * type serialized, Conversation versus ConversationResponse.
     */
    @PATCH("conversations/{id}")
    fun updateConversation(@Path("id") convId: String, @Body conversation: Conversation): Single<ConversationResponse>

    @PATCH("conversations/{id}")
    fun updateConvo(@Path("id") convId: String, @Body conversation: ConversationResponse): Single<ConversationResponse>

    @GET("conversations/{id}")
    fun getConversation(@Path("id") conversationId: String): Single<ConversationDetails>

    @POST("messages")
    fun createIntoMessage(@Body data: MessageContent): Completable

    @POST("sessions")
    fun createSession(@Body session: Session): Single<Session>

    @DELETE("sessions")
    fun deleteSession(): Completable

    @POST("activations")
    fun activateAccount(): Completable

    @DELETE("activations/{id}")
    fun deactivateAccount(@Path("id") userId: String): Completable

    @POST("layer_identities")
    fun createLayerIdentityToken(@Body layerIdentity: LayerIdentity): Single<LayerIdentity>

    @GET("users")
    fun getUsersWithLayerIds(@Query("filter[layer_username]") layerUsernames: String): Single<List<User>>

    @POST("notifications/check")
    fun postNotificationCheck(@Body data: NotificationData): Completable

    /**
     * The path is the user id followed by a literal :feed suffix, e.g. id 42 gives
     * user_feeds/42:feed.
     */
    @GET("user_feeds/{id}:feed")
    fun getNotificationsFeed(@Path("id") userId: String): Single<NotificationsFeed>

    /**
     * Wrapping in Response means non-2xx statuses such as 404 arrive as a normal emission rather
     * than an HttpException error, so the caller must check isSuccessful and handle a possibly
     * null body.
     */
    @GET("plans/{id}")
    fun getPlan(@Path("id") planId: String): Single<Response<Plan>>

    /**
     * Both filters are hard-coded, so every call requests version 2 with extended_radius=100;
     * getStack2 sends only the version filter.
     */
    @GET("card_stacks/{id}?filter[version]=2&filter[extended_radius]=100")
    fun getStack(@Path("id") id: String): Single<CardStack>

    /**
     * Returns a plain Retrofit Call, not an Rx type: nothing is sent until the caller runs
     * execute() or enqueue(), and one Call can run only once, so a retry needs clone().
     */
    @GET("card_stacks/{id}?filter[version]=2")
    fun getStack2(@Path("id") id: String): Call<CardStack>
}
