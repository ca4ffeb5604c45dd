/*
 * Tournament and sit-and-go statuses with display texts and numeric code mapping. fromCode covers
 * the tournament statuses ANNOUNCED to OPEN_UNREGISTRATION_CLOSED, fromSitAndGoState covers the
 * four sit-and-go states, and unknown numbers throw. Texts are shared, mutable state set by
 * loadTexts, which must run before getText.
 */
package tournament.model;

import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

import java.util.HashSet;
import java.util.Set;

public enum TournamentStatus {

  ANNOUNCED, OPEN, RUNNING, FROZEN, FINISHED, CANCELLED, 
  OPEN_UNREGISTRATION_CLOSED, ACTIVE, INACTIVE, INACTIVATING, UNAVAILABLE;
  
  /**
   * RUNNING, FROZEN and FINISHED count as live; other statuses, open ones included, do not.
   */
  private static Set liveStatuses;
  private Message text;

  static {
    liveStatuses = new HashSet();
    liveStatuses.add(RUNNING);
    liveStatuses.add(FINISHED);
    liveStatuses.add(FROZEN);
  }
	
  public static void loadTexts(MessageProvider messages) {

	ANNOUNCED.setText(messages.get(TranslationKey.TOUR_STATUS_ANNOUNCED));
	OPEN.setText(messages.get(TranslationKey.TOUR_STATUS_OPEN));
	RUNNING.setText(messages.get(TranslationKey.TOUR_STATUS_RUNNING));
	FROZEN.setText(messages.get(TranslationKey.TOUR_STATUS_FROZEN));
	FINISHED.setText(messages.get(TranslationKey.TOUR_STATUS_FINISHED));
	CANCELLED.setText(messages.get(TranslationKey.TOUR_STATUS_CANCELLED));
	// This status and ACTIVE reuse the open text, so they read the same as OPEN.
	OPEN_UNREGISTRATION_CLOSED.setText(messages.get(TranslationKey.TOUR_STATUS_OPEN));
	ACTIVE.setText(messages.get(TranslationKey.TOUR_STATUS_OPEN));
	INACTIVE.setText(messages.get(TranslationKey.TOUR_STATUS_INACTIVE));
	INACTIVATING.setText(messages.get(TranslationKey.TOUR_STATUS_INACTIVATING));
	UNAVAILABLE.setText(messages.get(TranslationKey.TOUR_STATUS_UNAVAILABLE));
}

  
  public void setText(Message text) {
    this.text = text;
  }

  public String getText() {
    // Throws NullPointerException if no text was set for this status.
    return text.format();
  }  
  
  public boolean isLive() {
    return liveStatuses.contains(this);
  }

  public boolean isRunning() {
    return RUNNING.equals(this);
  }
  
  public boolean isFinished() {
    return FINISHED.equals(this);
  }
  
  public boolean isOpen() {
    return OPEN.equals(this);
  }
  
  public boolean isJoinable() {
    // True for OPEN, OPEN_UNREGISTRATION_CLOSED and ACTIVE.
    return isOpenForEntry() || isActive();
  }

  public boolean isOpenForEntry() {
    return equals(OPEN) || equals(OPEN_UNREGISTRATION_CLOSED);
  }

  public boolean isActive() {
    return equals(ACTIVE);
  }

  /**
   * Codes 0 to 6 follow the declaration order of the first seven constants; for example 6 gives
   * OPEN_UNREGISTRATION_CLOSED and 7 throws.
   */
  public static TournamentStatus fromCode(int code) {
    switch (code) {
    case 0:
      return ANNOUNCED;
    case 1:
      return OPEN;
    case 2:
      return RUNNING;
    case 3:
      return FROZEN;
    case 4:
      return FINISHED;
    case 5:
      return CANCELLED;
    case 6:
      return OPEN_UNREGISTRATION_CLOSED;
    default:
      throw new RuntimeException("Not a known T_TourStatus");
    }
  }

  /**
   * State 0 gives ACTIVE and 3 gives UNAVAILABLE; anything else throws.
   */
  public static TournamentStatus fromSitAndGoState(int state) {
    switch (state) {
    case 0:
      return ACTIVE;
    case 1:
      return INACTIVE;
    case 2:
      return INACTIVATING;
    case 3:
      return UNAVAILABLE;
    default:
      throw new RuntimeException("Not a known SnGStateKey");
    }
  }

}
