package studio.welvador.lib.viewmodel.lifecycle

/** Lifecycle events that can happen to a [studio.welvador.lib.viewmodel.ViewModel]. */
enum class ViewModelEvent {
    /**
     * Initial event, emitted when the lifecycle subject is created.
     */
    CREATE,

    /**
     * Corresponds to [studio.welvador.lib.viewmodel.ViewModel.LifecycleListener.preBindView].
     */
    BIND,

    /**
     * Corresponds to [studio.welvador.lib.viewmodel.ViewModel.LifecycleListener.preUnbindView].
     */
    UNBIND,

    /**
     * End of the lifecycle; bindings made during [CREATE] are released at this event.
     */
    DESTROY,
}
