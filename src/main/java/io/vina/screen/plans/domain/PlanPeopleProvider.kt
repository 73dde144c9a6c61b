/*
 * Supplies the people list for choosing plan participants, loaded from friends or matches
 * depending on the current filter. Two BehaviorSubjects hold shared state: the chosen filter and
 * the set of selected users. filtered() switches to a new data stream on each filter change and
 * combines it with the selection, so either change re-emits mapped list items.
 */
package io.vina.screen.plans.domain

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.vina.base.ListItem
import io.vina.model.Maybe
import io.vina.model.User
import io.vina.screen.chat.domain.MatchesRepository
import io.vina.screen.login.domain.FriendsRepository
import io.vina.screen.plans.newplan.people.PlanFilterOption
import javax.inject.Inject
import studio.welvador.lib.dagger.ActivityScope
import studio.welvador.lib.rx.update

@ActivityScope
class PlanPeopleProvider @Inject constructor(
    private val friendsRepo: FriendsRepository,
    private val matchesRepository: MatchesRepository
) {

    /**
     * Selection shared across filters. It starts as an empty insertion-ordered set and also gains
     * preselected users when lists load.
     */
    val selectedUsers: BehaviorSubject<Set<User>> = BehaviorSubject.createDefault(linkedSetOf())
    /**
     * Current filter, VINAS by default. updateFilter changes it, which makes filtered() switch
     * data sources.
     */
    val filters = BehaviorSubject.createDefault(PlanFilterOption.VINAS)

    fun dataObservable(
        filterType: PlanFilterOption,
        preselectedIds: Array<String>
    ): Observable<List<User>> {
        val vinas = friendsRepo.fetch().flatMap { friendsM ->
            val data = when (friendsM) {
                is Maybe.Empty -> emptyList()
                is Maybe.Just -> {
                    // Entries without a friend user are dropped. Any friend whose id is in
                    // preselectedIds is added to selectedUsers unless already there; apply returns
                    // the list unchanged, and it is then sorted by first name.
                    friendsM.data
                        .map { it.friend }
                        .filterNotNull()
                        .apply {
                            // Preselected users are added to the selection
                            forEach { friend ->
                                if (preselectedIds.contains(friend.id())) {
                                    selectedUsers.update { friends ->
                                        if (friends.contains(friend)) {
                                            friends
                                        } else {
                                            friends + friend
                                        }
                                    }
                                }
                            }
                        }
                        .sortedBy { it.firstName }
                }
            }

            Observable.just(data)
        }

        val matches: Observable<List<User>> =
            matchesRepository.get().flatMap { matchesM ->
                val data = when (matchesM) {
                    is Maybe.Empty -> emptyList()
                    is Maybe.Just -> {
                        // Same preselection step as for friends, but matches are sorted first and
                        // kept whole. An Empty result yields an empty list.
                        matchesM.data.sortedBy { it.firstName }.apply {
                            forEach { match ->
                                if (preselectedIds.contains(match.id())) {
                                    selectedUsers.update { friends ->
                                        if (friends.contains(match)) {
                                            friends
                                        } else {
                                            friends + match
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                Observable.just(data)
            }

        // Only MATCHES and VINAS load data; any other option emits one empty list. Both repository
        // calls run when this method is called, but only the chosen stream is subscribed.
        return Observable.just(emptyList<User>()).flatMap {
            when (filterType) {
                PlanFilterOption.MATCHES -> matches
                PlanFilterOption.VINAS -> vinas
                else -> Observable.just(it)
            }
        }
    }


    /**
     * Each emission holds the mapped items, the current selection and the filter that produced
     * them. switchMap drops the previous filter's stream, and preselection runs again whenever the
     * new source emits.
     */
    fun filtered(
        preselectedId: Array<String> = emptyArray(),
        mapper: (User, Set<User>) -> ListItem
    ): Observable<Triple<List<ListItem>, Set<User>, PlanFilterOption>> =
        filters.switchMap { filterType ->
            Observable.combineLatest(
                dataObservable(filterType, preselectedId),
                selectedUsers,
                BiFunction<List<User>, Set<User>, Triple<List<ListItem>, Set<User>, PlanFilterOption>> { data, selected ->
                    val newData = data.map {
                        mapper(it, selected)
                    }

                    Triple(newData, selected, filterType)
                })
        }

    /**
     * Sets the filter to option, after which filtered() switches to that option's data.
     */
    fun updateFilter(option: PlanFilterOption) = filters.update { option }
}
