// Replacement of the data-binding runtime's DataBindingComponent (not served): the app declares no instance binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
