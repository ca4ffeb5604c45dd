package app.client2;

/**
 * Whether the player takes part in the hand.
 */
public enum HandStatus {

  /**
   * Status not yet known. It counts as neither in nor out of the hand.
   */
  UNDEFINED,

  IN_HAND,

  NOT_IN_HAND

}
