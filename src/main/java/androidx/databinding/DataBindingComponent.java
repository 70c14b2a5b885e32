package androidx.databinding;

/**
 * What the data binding compiler generates for this app: every binding adapter it uses is static,
 * so the component has no members.
 */
public interface DataBindingComponent {
}
