// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served): the
// component handed to generated bindings; the app declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
