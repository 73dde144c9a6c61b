/*
 * Shows the user's communities and, when there are any, other communities in one scrolling list,
 * and reports the chosen community as a stream. On each attach it builds an adapter whose leave
 * and click callbacks call the presenter, attaches the presenter, and subscribes to
 * presenter.state. Every emitted state rebuilds the whole item list and pushes its active
 * community into activeCommunity. onCommunitySelected also feeds activeCommunity and then closes
 * the screen with a back press.
 */
package io.vina.screen.communitypicker

import android.content.Context
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import com.crashlytics.android.Crashlytics
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.model.Community
import io.vina.shared.empty
import ru.noties.debug.Debug
import studio.welvador.lib.conductor.BaseController
import javax.inject.Inject

class CommunityPickerController : BaseController(null) {

  @Inject internal lateinit var presenter: CommunityPickerPresenter
  @Inject lateinit var picasso: Picasso
  private lateinit var adapter: CommunityPickerAdapter

  /**
   * Replays the latest community to each new subscriber; fed by every presenter state and by
   * onCommunitySelected.
   */
  private val innerActiveCommunitySubject = BehaviorSubject.create<Community>()
  /**
   * distinctUntilChanged drops a value equal to the one before, so a state that repeats the
   * current active community emits nothing.
   */
  val activeCommunity: Observable<Community> = innerActiveCommunitySubject.distinctUntilChanged()

  override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
    // RETAIN_DETACH keeps the view across detach, so onAttach can run again on the same view; each
    // run makes a fresh adapter and a fresh subscription.
    retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    return inflater.inflate(R.layout.screen_community_picker, container, false)
  }

  override fun onInject(activityComponent: ActivityComponent) {
    activityComponent.newCommunityPickerSubcomponent().inject(this)
  }

  override fun onAttach(view: View) {
    super.onAttach(view)

    // activity!! throws if the controller has no activity when attached.
    val context: Context = activity!!
    val inflater = LayoutInflater.from(context)
    adapter = CommunityPickerAdapter(
        inflater,
        picasso,
        { community ->
          presenter.leaveCommunity(community).bindToLifecycle(this)
              .subscribe({ }, { Debug.e(it) })
        },
        { community ->
          presenter.onCommunityClicked(community).bindToLifecycle(this)
              .subscribe({ }, { Debug.e(it) })
        })

    view.findViewById<RecyclerView>(R.id.community_picker_recycler_view).apply {
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(context)
      itemAnimator = DefaultItemAnimator()
      adapter = this@CommunityPickerController.adapter
    }

    presenter.attach(this)

    // State errors go to Crashlytics instead of crashing; bindToLifecycle ties the subscription to
    // the controller's lifecycle.
    presenter.state
        .bindToLifecycle(this)
        .subscribe({ onCommunitiesObtained(it) }, { Crashlytics.logException(it) })
  }

  fun onCommunitySelected(community: Community) {
    innerActiveCommunitySubject.onNext(community)
    activity!!.onBackPressed()
  }

  private fun onCommunitiesObtained(communities: CommunityPickerPresenter.Communities) {
    val items = mutableListOf<Item>()
    val current = communities.activeCommunity
    // Sent on every state, even when unchanged; the distinctUntilChanged on activeCommunity
    // filters out the repeat.
    innerActiveCommunitySubject.onNext(current)

    // My communities
    val myCommunities = resources!!.getString(R.string.community_picker_my_communities_header)
    items.add(HeaderItem(myCommunities))
    communities.myCommunities.forEach {
      // Highlighting relies on Community equality (==), not on matching ids.
      val isSelected = current == it
      addCommunity(
          items = items,
          community = it,
          isSelected = isSelected,
          leaveable = presenter.canLeaveCommunity(it),
          joinable = false)
    }

    // Other communities
    if (!communities.otherCommunities.empty()) {
      // The spacer and second header appear only when there are other communities; the first
      // header is always added, even when myCommunities is empty.
      items.add(Item(TYPE_SPACE))

      val otherCommunities =
          resources!!.getString(R.string.community_picker_other_communities_header)
      items.add(HeaderItem(otherCommunities))
      communities.otherCommunities.forEach {
        addCommunity(
            items = items,
            community = it,
            isSelected = false,
            leaveable = false,
            joinable = true)
      }
    }

    // Replaces the whole list on each state rather than patching it.
    adapter.items = items
  }

  private fun addCommunity(
      items: MutableList<Item>,
      community: Community,
      isSelected: Boolean,
      leaveable: Boolean,
      joinable: Boolean) {
    // id!! throws for a community without an id; for example, an id hash of 42 becomes 42L here
    // and the divider gets -42L.
    val id = community.id!!.hashCode().toLong()

    // Inverting id to avoid collision with item ids.
    items.add(DividerItem(-id))
    items.add(CommunityItem(community, isSelected, leaveable, joinable))
  }
}
