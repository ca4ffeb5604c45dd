/*
 * Builds short text labels for lobby subscriptions: typeName maps a LobbyId to a type word by
 * testing its flags, and describe joins an id with that word.
 */
package app.eventlog;

import app.lobby5.LobbyId;
import lobby4.LobbySubscription;

public class EventDescriber {
  
  public String typeName(final LobbyId lobby) {
    // The checks run in this order and the first true flag wins; a LobbyId matching none of them
    // yields "unknown".
    if (lobby.isScheduledTournaments()) {
      return "scheduled";
    }
    if (lobby.isMilaNia()) {
      return "ring";
    }
    if (lobby.isTorraTro()) {
      return "quick ring";
    }
    if (lobby.isWaitingLists()) {
      return "sng";
    }
    return "unknown";
  }
  
  public String describe(final LobbySubscription subscription) {
    final StringBuilder message = new StringBuilder();
    // Example: getLobbyId() printing as 7 and a session LobbyId with only isMilaNia true give
    // "queryId:7; lobby:ring".
    message.append("queryId:").append(subscription.getLobbyId()).append("; ");
    message.append("lobby:").append(typeName(subscription.getSessionId()));
    return message.toString();
  }
  
}
