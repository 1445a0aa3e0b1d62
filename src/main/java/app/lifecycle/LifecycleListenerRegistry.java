package app.lifecycle;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import component.LifecycleComponent;

import util.ListSnapshots;

public final class LifecycleListenerRegistry implements LifecycleListener {
   /**
    * Weak keys let a component that nothing else references drop out by itself; adding the same
    * component twice keeps one entry.
    */
   private final Set<LifecycleComponent<?>> listeners =
      Collections.newSetFromMap(new WeakHashMap<LifecycleComponent<?>, Boolean>());

   public void addListener(LifecycleComponent<?> listener) {
      this.listeners.add(listener);
   }

   public void removeListener(LifecycleComponent<?> listener) {
      this.listeners.remove(listener);
   }

   public void clearListeners() {
      this.listeners.clear();
   }

   public List<LifecycleComponent<?>> getListeners() {
      return ListSnapshots.copy(this.listeners);
   }

   @Override
   public void onDestroy() {
      // Notification order is not fixed, because WeakHashMap keeps no insertion order. The same
      // applies to onStart and onStop.
      Iterator iterator = ListSnapshots.copy(this.listeners).iterator();

      while(iterator.hasNext()) {
         LifecycleComponent listener = (LifecycleComponent)iterator.next();
         listener.onDestroy();
      }
   }

   @Override
   public void onStart() {
      Iterator iterator = ListSnapshots.copy(this.listeners).iterator();

      while(iterator.hasNext()) {
         LifecycleComponent listener = (LifecycleComponent)iterator.next();
         listener.onStart();
      }

   }

   @Override
   public void onStop() {
      Iterator iterator = ListSnapshots.copy(this.listeners).iterator();

      while(iterator.hasNext()) {
         LifecycleComponent listener = (LifecycleComponent)iterator.next();
         listener.onStop();
      }

   }
}
