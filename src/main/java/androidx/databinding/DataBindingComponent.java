package androidx.databinding;

/**
 * The component that the data binding build generates for an app: one getter per binding-adapter class whose
 * adapters are instance methods. The app's adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
