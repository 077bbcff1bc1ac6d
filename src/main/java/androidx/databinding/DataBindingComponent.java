package androidx.databinding;

/**
 * The SDK's data binding component, as the data binding compiler generates it for an app: the
 * generated bindings (app.ui.binding.*Impl, ChatRoomBinding, ChatRoomViewBinding) take one. The
 * layouts declare no binding adapters that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
