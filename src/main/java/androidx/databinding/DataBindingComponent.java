package androidx.databinding;

/**
 * The app's data binding component, the interface a Gradle build generates; this app's bindings
 * use only static binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
