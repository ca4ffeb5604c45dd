/*
 * Maps numeric codes 0 and 1 to startup types; any other code throws.
 */
package tournament.model;

public enum StartupType {

  SIT_N_GO, SCHEDULED;

  public static StartupType fromCode(byte code) {

    switch (code) {
    case 0:
      return SIT_N_GO;
    case 1:
      return SCHEDULED;
    default:
      throw new RuntimeException("Not a known T_StartupType");
    }
  }

}
