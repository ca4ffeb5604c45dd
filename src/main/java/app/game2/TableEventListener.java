/*
 * One callback for focus changes, which receives a TableEventNotice.
 */
package app.game2;

public interface TableEventListener extends java.util.EventListener {
   public void onFocus(TableEventNotice notice);
}
