package app.graphics;

import app.tabs.keys.BaseWidget;
import collections.ObjectPredicate;

/**
 * Predicate that matches widgets flagged as removed; test casts its argument to BaseWidget.
 */
public class HiddenFilter implements ObjectPredicate {

   public boolean isHidden(BaseWidget widget) {
      return widget.removed;
   }
   
   public boolean test(Object o) {
      return isHidden((BaseWidget) o);
   }
}
