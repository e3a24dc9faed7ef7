/*
 * beginTransition first calls endTransition, whose body is empty, then creates weak references to
 * the container and both view lists.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.List;

public class TransitionHelper {
   public void beginTransition(ViewGroup viewGroup, List<View> v, List<View> v2) {
      endTransition();
      new WeakReference<>(viewGroup);
      new WeakReference<>(v);
      new WeakReference<>(v2);
   }


   public void endTransition() {

   }
}
