// Stand-in for the type that creates unnamed/ToastRunnable (name lost; ToastHost there).
package unnamed;

public class ToastHost {
}
