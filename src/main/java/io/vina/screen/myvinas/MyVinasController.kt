/*
 * Runs a list screen that needs the READ_CONTACTS permission, with Dagger injecting a resource
 * provider and a view model. On attach it binds the view model, reports the current permission
 * state to it, and subscribes to the view model's streams for permission prompts, loading display
 * and list data. Each subscription is bound to the view's lifecycle. Permission results come back
 * through onRequestPermissionsResult, which reports the new state again and asks once more when
 * the request's state calls for it.
 */
package io.vina.screen.myvinas

import android.Manifest
import android.content.Intent
import android.view.View
import com.bluelinelabs.conductor.RouterTransaction
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.subjects.PublishSubject
import io.vina.R
import io.vina.base.RecyclerListView
import io.vina.base.VinaController
import io.vina.extensions.safeLog
import io.vina.extensions.showIf
import io.vina.permissions.PermissionRequest
import io.vina.screen.loading.LoadingController
import io.vina.screen.myvinas.dagger.MyVinasComponent
import io.vina.screen.myvinas.dagger.MyVinasComponentProvider
import io.vina.shared.ConductorPermissionDispatcher
import io.vina.shared.provider.ResourceProvider
import io.vina.shared.showSharePicker
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_vinas.view.*
import timber.log.Timber

class MyVinasController(

    val searchString: PublishSubject<String>? = null
) : VinaController<MyVinasComponentProvider, MyVinasComponent>(null) {

    @Inject lateinit var resource : ResourceProvider
    @Inject lateinit var viewModel: MyVinasViewModel


    override val layoutId: Int = R.layout.view_vinas

    override fun createControllerComponent(activityComponent: MyVinasComponentProvider): MyVinasComponent =
            activityComponent.newMyVinasSubcomponent()

    override fun onInject(component: MyVinasComponent) {
        component.inject(this)
    }


    /**
     * Lazy, so the dispatcher wrapping this controller is built on first use, in onAttach or in
     * onRequestPermissionsResult.
     */
    val request: PermissionRequest by lazy {
        PermissionRequest.create(
                ConductorPermissionDispatcher(this),
                Manifest.permission.READ_CONTACTS
        )
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        viewModel.bind(view)

        request.executeCheck()

        // GRANTED is sent explicitly when the permission is held; otherwise the request's own
        // state is sent.
        if (request.hasPermission())
            viewModel.permissionsProxy.onNext(PermissionRequest.State.GRANTED)
        else
            viewModel.permissionsProxy.onNext(request.state())

        // The view model decides when to prompt; this controller only runs the system request.
        viewModel.executePermissionsCheck.bindToLifecycle(view).subscribe({
            request.executeRequest()
        }, { it.safeLog() })


        viewModel.showConversationLoading.bindToLifecycle(view).subscribe({
            toggleLoading(view, it)
        }, { it.safeLog() })



        searchString?.bindToLifecycle(view)?.subscribe(viewModel.searchString)


        // Data is mapped to view types before the scheduler transformer is applied, and the result
        // replaces the recycler's items.
        viewModel.dataObservable()
                .map { viewModel.mapViewTypes(it) }
                .compose(viewModel.schedulers.fromIoToMain())
                .bindToLifecycle(view)
                .subscribe({
                    view.findViewById<RecyclerListView>(R.id.my_vinas_recycler)
                            .show(items = it)
                }, {
                    it.safeLog()
                })

        // Reassigned on every attach so the share picker uses the current view's context.
        viewModel.shareAction = {
            view.context.showSharePicker(resource.string[R.string.my_vinas_invite_join])
        }
    }


    override fun onDetach(view: View) {
        super.onDetach(view)
        viewModel.unbind(view)
    }

    override fun onDestroy() {
        super.onDestroy()

        // A failure in destroy is only logged, so controller teardown still completes.
        try {
            viewModel.destroy()
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        try {
            viewModel.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            e.safeLog()
        }
    }


    /**
     * show=true shows the my_vinas_loading container and sets a LoadingController as root of its
     * child router; false hides the container and removes that router, which is also the default.
     */
    fun toggleLoading(view: View, show: Boolean = false) {
        val childRouter = getChildRouter(view.my_vinas_loading)

        view.my_vinas_loading.showIf(show)

        if (show)
            childRouter.setRoot(RouterTransaction.with(LoadingController()))
        else
            removeChildRouter(childRouter)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        request.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (request.hasPermission()) {
            viewModel.permissionsProxy.onNext(PermissionRequest.State.GRANTED)
        } else {
            viewModel.permissionsProxy.onNext(request.state())
            // When the permission is still missing, both MUST_REQUEST and RATIONALE ask again at
            // once; any other state is only reported.
            when (request.state()) {
                PermissionRequest.State.MUST_REQUEST -> {
                    request.executeRequest()
                }

                PermissionRequest.State.RATIONALE -> {
                    request.executeRequest()
                }
                else -> {}
            }
        }
    }
}
