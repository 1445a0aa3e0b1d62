/*
 * Keeps a set of Glide targets and passes each lifecycle callback (start, stop, destroy) on to
 * every target it holds. Targets are held as keys of a weak map, so a target nothing else
 * references drops out without a removeListener call. Each callback walks a copy of the set, so
 * targets added or removed during the loop change later callbacks, not the current one.
 */
package app.lifecycle;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.util.Util;

public final class LifecycleListenerRegistry implements LifecycleListener {
   /**
    * Set view over a WeakHashMap: adding the same target twice keeps one entry, and an entry
    * disappears once its target is garbage collected.
    */
   private final Set<Target<?>> listeners =
      Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

   public void addListener(Target<?> listener) {
      this.listeners.add(listener);
   }

   public void removeListener(Target<?> listener) {
      this.listeners.remove(listener);
   }

   public void clearListeners() {
      this.listeners.clear();
   }

   public List<Target<?>> getListeners() {
      // Returns a copy, so changing the list leaves the registry as it was.
      return Util.getSnapshot(this.listeners);
   }

   @Override
   public void onDestroy() {
      // Iterating a snapshot keeps a target's callback from modifying the set being iterated,
      // which would otherwise break the iterator.
      Iterator iterator = Util.getSnapshot(this.listeners).iterator();

      while(iterator.hasNext()) {
         Target listener = (Target)iterator.next();
         listener.onDestroy();
      }
   }

   @Override
   public void onStart() {
      Iterator iterator = Util.getSnapshot(this.listeners).iterator();

      while(iterator.hasNext()) {
         Target listener = (Target)iterator.next();
         listener.onStart();
      }

   }

   @Override
   public void onStop() {
      Iterator iterator = Util.getSnapshot(this.listeners).iterator();

      while(iterator.hasNext()) {
         Target listener = (Target)iterator.next();
         listener.onStop();
      }

   }
}
