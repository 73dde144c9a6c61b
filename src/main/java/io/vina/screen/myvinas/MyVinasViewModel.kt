/*
 * Builds the rows of the My Vinas list. `dataObservable` loads friendships, then matches, Facebook
 * users and, once permission is granted, phone contacts into one `MyVinasSections` value, and
 * filters it by the search text. `mapViewTypes` turns each emitted value into list items. The
 * subjects `expandedList`, `searchString` and `permissionsProxy` feed back into that chain, so a
 * change to any of them emits a new value. Row callbacks start domain actions or push events into
 * `showConversationLoading` and `executePermissionsCheck`, and `shareAction` must be assigned
 * before the empty Facebook section's button is tapped.
 */
package io.vina.screen.myvinas

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.vina.R
import io.vina.base.AbsListItem
import io.vina.base.ListItem
import io.vina.base.showStatic
import io.vina.model.Friendships
import io.vina.model.Maybe
import io.vina.model.User
import io.vina.permissions.PermissionRequest
import io.vina.screen.chat.domain.MatchesRepository
import io.vina.screen.chat.domain.OpenConversation
import io.vina.screen.home.HomeView
import io.vina.screen.home.mainView
import io.vina.screen.invite.list.domain.LocalContacts
import io.vina.screen.list.domain.RemoteContacts
import io.vina.screen.login.domain.FriendsRepository
import io.vina.screen.myvinas.domain.GetFacebookVinas
import io.vina.screen.myvinas.vt.MyVinasContactType
import io.vina.screen.myvinas.vt.MyVinasEmptySectionType
import io.vina.screen.myvinas.vt.MyVinasMatchType
import io.vina.screen.myvinas.vt.MyVinasVinaType
import io.vina.screen.myvinas.vt.myVinasAddFriendViewType
import io.vina.screen.myvinas.vt.myVinasContactViewType
import io.vina.screen.myvinas.vt.myVinasEmptyViewType
import io.vina.screen.myvinas.vt.myVinasFacebookViewType
import io.vina.screen.myvinas.vt.myVinasMatchedViewType
import io.vina.screen.myvinas.vt.myVinasMatchesTitleViewType
import io.vina.screen.myvinas.vt.myVinasNoVinasViewType
import io.vina.screen.myvinas.vt.myVinasSubtitleViewType
import io.vina.screen.myvinas.vt.myVinasVinaViewType
import io.vina.screen.stack.domain.AddFriend
import io.vina.screen.stack.domain.RemoveFriend
import io.vina.service.user.UserProvider
import io.vina.shared.provider.ResourceProvider

import java.util.Random

import javax.inject.Inject

import kotlin.collections.emptyList

import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.pairWith
import studio.welvador.lib.rx.update
import studio.welvador.lib.rx.RxSchedulers
import studio.welvador.lib.viewmodel.lifecycle.RxViewModel

/**
 * Holds the screen's input and output subjects and the injected domain actions that the row
 * callbacks start; its scope ties one instance to the controller.
 */
@ControllerScope
class MyVinasViewModel
@Inject constructor(
        val picasso: Picasso,
        val mixpanel: MixpanelAPI,
        val resources: ResourceProvider,
        val addFriend: AddFriend,
        val schedulers: RxSchedulers,
        val friendsRepo: FriendsRepository,
        val userProvider: UserProvider,
        val removeFriend: RemoveFriend,
        val localContacts: LocalContacts,
        val remoteContacts: RemoteContacts,
        val vinasOnFacebook: GetFacebookVinas,
        val openConversation: OpenConversation,
        val matchesRepository: MatchesRepository) : RxViewModel() {

    // Called by the button in the empty Facebook section; reading this lateinit property before it
    // is assigned throws.
    lateinit var shareAction: () -> Unit

    // Starts at MUST_REQUEST, so contacts are not loaded until a GRANTED state is pushed here;
    // `loadSections` maps every state emitted here to a new sections value.
    val permissionsProxy = BehaviorSubject.createDefault(PermissionRequest.State.MUST_REQUEST)!!
    // Starts empty, so the first sections value passes through `dataObservable` unfiltered.
    val searchString = BehaviorSubject.createDefault("")
    // Fired by the button in the "contacts not granted" section so a subscriber can run the
    // permission request.
    val executePermissionsCheck = PublishSubject.create<Unit>()
    // Emits true just before a conversation is opened and false from the completion callback
    // passed to `withUser`.
    val showConversationLoading = PublishSubject.create<Boolean>()

    // Paired with the friends data in `dataObservable`; false keeps the list collapsed to the
    // friends plus an add-friend row.
    private val expandedList = BehaviorSubject.createDefault(false)!!

    // A `Sections` value becomes up to four blocks in a fixed order: vinas, matches, Facebook,
    // contacts; any other value becomes a single loading row. For example, with two vinas and not
    // expanded, the result is two vina rows plus one add-friend row.
    fun mapViewTypes(sections: MyVinasSections): List<AbsListItem> = when (sections) {

        is MyVinasSections.Sections -> {

            // With no vinas, a "no vinas" row appears only outside a search, so a search that
            // matches nothing yields no placeholder.
            val vinas = if (!sections.vinas.isEmpty()) {

                sections.vinas.map { friendship ->

                    myVinasVinaViewType(
                            picasso,
                            MyVinasVinaType(friendship),
                            mixpanel, {
                        //Open a conversation with the user
                        showConversationLoading.onNext(true)
                        // The callback hides the loading indicator again once the conversation is
                        // ready.
                        openConversation.withUser(it, {
                            showConversationLoading.onNext(false)
                        })
                    }, {
                        //Remove the friend
                        removeFriend.remove(it)
                    })
                }

            } else {
                if (!sections.isSearching) emptyVinasSection()
                else emptyList()
            }

            // The title is always shown when there are matches, but the subtitle only outside a
            // search; when empty, the whole block, including the placeholder that switches the
            // home view to the card stack, appears only outside a search.
            val matches = if (sections.matches.isNotEmpty()) {
                myVinasMatchesTitleViewType(resources.string[R.string.my_vinas_matches_title]) +
                        (if (!sections.isSearching) myVinasSubtitleViewType(resources.string[R.string.my_vinas_matches_subtitle]) else listOf()) +
                        sections.matches.map {
                            myVinasMatchedViewType(
                                    picasso,
                                    mixpanel,
                                    MyVinasMatchType(it)
                            ) {
                                //Add friend
                                addFriend.add(it)
                            }
                        }
            } else {
                if (!sections.isSearching) myVinasMatchesTitleViewType(resources.string[R.string.my_vinas_matches_title]) +
                        myVinasSubtitleViewType(resources.string[R.string.my_vinas_matches_subtitle]) +
                        emptyMatchesSection()

                else listOf()
            }

            // Same layout rule as matches; the empty placeholder's button calls `shareAction`.
            val facebook = if (!sections.facebook.isEmpty()) {
                myVinasMatchesTitleViewType(resources.string[R.string.my_vinas_facebook_title]) +
                        (if (!sections.isSearching) myVinasSubtitleViewType(resources.string[R.string.my_vinas_facebook_subtitle]) else listOf()) +
                        sections.facebook.map {
                            myVinasFacebookViewType(
                                    picasso,
                                    mixpanel,
                                    MyVinasMatchType(it)
                            ) {
                                //Add friend
                                addFriend.add(it)
                            }
                        }
            } else {
                if (!sections.isSearching) myVinasMatchesTitleViewType(resources.string[R.string.my_vinas_facebook_title]) +
                        myVinasSubtitleViewType(resources.string[R.string.my_vinas_facebook_subtitle]) +
                        emptyFacebookFriendsSection()

                else listOf()
            }

            // When permission is granted but no contacts remain, the block is dropped entirely,
            // title included.
            val contacts = if (sections.contactsGranted) {
                if (!sections.contacts.isEmpty()) {
                    myVinasMatchesTitleViewType(resources.string[R.string.my_vinas_contacts_title]) +
                            (if (!sections.isSearching) myVinasSubtitleViewType(resources.string[R.string.my_vinas_contacts_subtitle]) else listOf()) +
                            sections.contacts.map {
                                // Each contact row gets its own new `Random` instance.
                                myVinasContactViewType(picasso, Random(), { contact ->
                                    remoteContacts.save(contact)
                                }, MyVinasContactType(it))
                            }
                } else {
                    listOf()
                }
            } else {
                if (!sections.isSearching) myVinasMatchesTitleViewType(resources.string[R.string.my_vinas_contacts_title]) +
                        phoneContactsNotGranted()
                else listOf()
            }

            // Toggles the expanded flag and re-emits the current friends value unchanged.
            val expandAction: () -> Unit = {
                expandedList.update { expanded -> !expanded }
                //Re-emit the current friends so the list is rebuilt
                friendsRepo.data.update {
                    it
                }
            }

            // When there are no vinas, every section is shown whatever the expanded flag says,
            // since there is nothing to collapse to.
            if (sections.isExpanded || sections.vinas.isEmpty()) vinas + matches + facebook + contacts
            else vinas + listOf(myVinasAddFriendViewType(expandAction))

        }
        else -> listOf(R.layout.item_loading.showStatic())

    }


    private fun emptyVinasSection(): kotlin.collections.List<ListItem> = listOf(myVinasNoVinasViewType())

    private fun emptyMatchesSection(): kotlin.collections.List<ListItem>
            = listOf(myVinasEmptyViewType(picasso, MyVinasEmptySectionType(
            R.drawable.my_vinas_facebook_empty,
            resources.string[R.string.my_vinas_matches_empty_text],
            resources.string[R.string.my_vinas_matches_empty_button], {
        //Go to stack
        mainView.onNext(HomeView.Card)
    }
    )))


    private fun emptyFacebookFriendsSection(): kotlin.collections.List<ListItem>
            = listOf(myVinasEmptyViewType(picasso, MyVinasEmptySectionType(
            R.drawable.my_vinas_matches_empty,
            resources.string[R.string.my_vinas_facebook_empty_text],
            resources.string[R.string.my_vinas_facebook_empty_button], {
        //Share action
        shareAction()
    }
    )))


    private fun emptyPhoneContactsSection(): kotlin.collections.List<ListItem>
            = listOf(myVinasEmptyViewType(picasso, MyVinasEmptySectionType(
            R.drawable.my_vinas_contacts_empty,
            resources.string[R.string.my_vinas_contacts_empty_no_more]
    )))


    // Shown instead of contacts until permission is granted; its button emits on
    // `executePermissionsCheck`.
    private fun phoneContactsNotGranted(): kotlin.collections.List<ListItem>
            = listOf(myVinasEmptyViewType(picasso, MyVinasEmptySectionType(
            R.drawable.my_vinas_contacts_empty,
            resources.string[R.string.my_vinas_contacts_empty_not_granted],
            resources.string[R.string.my_vinas_contacts_empty_button], {
        executePermissionsCheck.onNext(kotlin.Unit)
    }
    )))


    // `switchMap` drops the work for the previous friends value or expanded flag as soon as a
    // newer one arrives, so only the latest load reaches the filter. `Maybe.Empty` maps to the
    // Loading state.
    fun dataObservable(): Observable<MyVinasSections> = friendsRepo
            .fetch()
            .pairWith(expandedList)
            .switchMap {

                //Loading the vinas.
                when (it.first) {

                    is Maybe.Empty -> loadVinas()
                    is Maybe.Just -> loadSections((it.first as Maybe.Just<List<Friendships>>).data, it.second)

                }

            }
            .switchMap {

                //Filter the results based on the search string.
                when (it) {

                    is MyVinasSections.Sections -> {

                        // searchString is a BehaviorSubject, so each new sections value is
                        // filtered at once with the current text, and each later keystroke
                        // re-filters it without reloading data, until newer sections replace it.
                        searchString.map { filter ->
                            if (filter.isNotBlank()) {

                                // Matching is a case-insensitive substring test on the first name;
                                // entries with a null first name are dropped. For example, the
                                // filter "an" keeps "Anna" and "Dan".
                                val vinas = it.vinas.filter {
                                    it.friend?.firstName?.contains(filter, true) ?: false
                                }

                                val matches = it.matches.filter {
                                    it.firstName?.contains(filter, true) ?: false
                                }

                                val facebook = it.facebook.filter {
                                    it.firstName?.contains(filter, true) ?: false
                                }

                                val contacts = it.contacts.filter {
                                    it.firstName?.contains(filter, true) ?: false
                                }

                                // With `isSearching` true, `mapViewTypes` omits subtitles and
                                // empty-section placeholders.
                                it.copy(vinas = vinas, matches = matches, facebook = facebook, contacts = contacts, isSearching = true)

                            } else it.copy(isSearching = false)
                        }
                    }
                    else -> Observable.just(it)

                }
            }

    // Emits the single Loading state shown while friendships are not yet available.
    fun loadVinas(): Observable<MyVinasSections>
            = Observable.just(MyVinasSections.Loading)

    // Collects the ids of current friends, skipping friendships with no friend, so that matches
    // and Facebook users who are already friends can be removed. Each later stage uses
    // `switchMap`, so a new matches value restarts the Facebook and contacts stages.
    fun loadSections(friendships: List<Friendships>, expanded: Boolean): Observable<MyVinasSections> = friendships.mapNotNull { it.friend?.id }.let { vinasIds ->

        matchesRepository
                .get().map {

                    // With no matches data, the sections hold only the vinas and the expanded
                    // flag.
                    when (it) {

                        is Maybe.Empty -> emptyMatches(friendships, expanded)
                        is Maybe.Just -> {

                            val vinas: List<Friendships> = friendships.filterNotNull()
                            val matches: List<User> = it.data.filter { !vinasIds.contains(it.id) }

                            MyVinasSections.Sections(vinas, matches, isExpanded = expanded)
                        }
                    }
                }
                .switchMap { sections ->

                    vinasOnFacebook.get().toObservable().map {
                        // Facebook users are also filtered against the current friends' ids,
                        // replacing any earlier Facebook list in the copy.
                        sections.copy(facebook = it.filter { !vinasIds.contains(it.id) })
                    }
                }
                .switchMap { sections ->

                    permissionsProxy
                            .flatMap {
                                // Only GRANTED loads contacts; any other state sets
                                // `contactsGranted` to false, and `mapViewTypes` then shows the
                                // permission prompt.
                                when (it) {
                                    PermissionRequest.State.GRANTED -> grantedContacts(sections)
                                    else -> Observable.just(sections.copy(contactsGranted = false))
                                }
                            }
                }

    }

    // Builds sections that carry only the vinas and the expanded flag, leaving matches and the
    // other lists at their constructor defaults.
    fun emptyMatches(vinas: List<Friendships>, expanded: Boolean): MyVinasSections.Sections {
        return MyVinasSections.Sections(vinas, isExpanded = expanded)
    }

    // Loads the saved remote contacts first, then the local phone contacts, and keeps only the
    // local ones not already in the remote list. The result is put into the sections with
    // `contactsGranted` set to true; a value that is not `Sections` passes through unchanged.
    internal fun grantedContacts(sections: MyVinasSections) = remoteContacts
            .get()
            .flatMap { remote ->

                localContacts
                        .loadContact()
                        .map { it.filter { !remote.contains(it) } }

            }
            .map {
                if (sections is MyVinasSections.Sections) {
                    sections.copy(contacts = it, contactsGranted = true)
                } else sections
            }
            .toObservable()

}
