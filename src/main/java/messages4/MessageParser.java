/*
 * Turns one raw server message for a session into a typed event record. The first two bytes give
 * an unsigned message code, a switch picks the record class for that code and constructs it with
 * the session id, and that record reads the remaining bytes from the same stream. Unknown codes
 * are logged and parsed as an UnhandledMessage, and a read failure becomes an unchecked exception.
 */
package messages4;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import app.log.Logger2;
import messaging.BaseEvent;
import records.DataRecord;
import records.UnhandledMessage;
import app.protocol.messages.AddonCancelled;
import app.protocol.messages.AddonEndIndication;
import app.protocol.messages.AddonIsComingUp;
import app.protocol.messages.AddonPerformed;
import app.protocol.messages.AddonResponseIndication;
import app.protocol.messages.AddonStart;
import app.protocol.messages.AverageStackUpdate;
import app.protocol.messages.BreakEnd;
import app.protocol.messages.BreakIsComingUp;
import app.protocol.messages.BreakStartIndication;
import app.protocol.messages.CurrentStandingsStateIndication;
import app.protocol.messages.EntrantsAdded;
import app.protocol.messages.EntrantsRemoved;
import app.protocol.messages.EntrantsStateIndication;
import app.protocol.messages.FinishedPlayersStateIndication;
import app.protocol.messages.HandByHandStartedIndication;
import app.protocol.messages.LevelUpIndication;
import app.protocol.messages.PartitionFinishedIndication;
import app.protocol.messages.PartitionStarted;
import app.protocol.messages.PartitionStartedIndication;
import app.protocol.messages.PlayerFinished;
import app.protocol.messages.PlayerFinishedIndication;
import app.protocol.messages.PlayerHasBeenSeatedIndication;
import app.protocol.messages.PlayerHasMovedIndication;
import app.protocol.messages.PlayerHasTableIndication;
import app.protocol.messages.PrizeListUpdate;
import app.protocol.messages.PrizePoolUpdate;
import app.protocol.messages.RankUpdateIndication;
import app.protocol.messages.RebuyEnd;
import app.protocol.messages.RebuyOfferIndication;
import app.protocol.messages.RebuyPerformed;
import app.protocol.messages.RebuyResponseIndication;
import app.protocol.messages.RegistrationIndication;
import app.protocol.messages.StackUpdates;
import app.protocol.messages.StateCompleteIndication;
import app.protocol.messages.StateIndication;
import app.protocol.messages.StaticStateIndication;
import app.protocol.messages.TableInfoUpdateIndication;
import app.protocol.messages.TableRemoved;
import app.protocol.messages.TablePlayerListUpdate;
import app.protocol.messages.TablesStateIndication;
import app.protocol.messages.TopPositionsPaidUpdate;
import app.protocol.messages.TourCancelled;
import app.protocol.messages.TourFrozen;
import app.protocol.messages.TourOpenedIndication;
import app.protocol.messages.UnregistrationClosedBroadcast;
import app.protocol.messages.UnregistrationIndication;
import app.sessions.SessionId;

/**
 * Has no fields, so a single instance can be used for any number of calls and sessions.
 */
public class MessageParser {
    /**
     * Returns a new record on each call and never null, because every code either matches a case
     * or reaches the default. Example: leading bytes 0x07 0xD0 give code 2000, so a
     * StateIndication reads the rest of the array.
     */
    public BaseEvent parse(SessionId sessionId, byte[] message) {
        // Starts at -1 so the error message shows whether the failure came before the code was
        // read, such as an array shorter than two bytes, or while the body was being read.
        int type = -1;
        try {
            // Wraps the whole array from its start, so the code must sit at offset zero.
            DataInputStream stream = new DataInputStream(new ByteArrayInputStream(message));
            // Reads two bytes big-endian as a value from 0 to 65535; with fewer than two bytes
            // left this throws EOFException, an IOException that is caught below.
            type = stream.readUnsignedShort();
            DataRecord parsed = null;

            // Codes run from 2000 to 2054, but not every number has a case: gaps such as 2008,
            // 2010, 2025, 2026, 2033, 2036, 2040 and 2052 reach the default branch like any other
            // unlisted code. Each record is built with the session id.
            switch (type) {
                case 2000: parsed = new StateIndication(sessionId); break;
                case 2001: parsed = new RegistrationIndication(sessionId); break;
                case 2002: parsed = new UnregistrationIndication(sessionId); break;
                case 2003: parsed = new PlayerFinished(sessionId); break;
                case 2004: parsed = new PartitionStarted(sessionId); break;
                case 2005: parsed = new PartitionStartedIndication(sessionId); break;
                case 2006: parsed = new PartitionFinishedIndication(sessionId); break;
                case 2007: parsed = new StackUpdates(sessionId); break;
                case 2009: parsed = new TablePlayerListUpdate(sessionId); break;
                case 2011: parsed = new PlayerHasMovedIndication(sessionId); break;
                case 2012: parsed = new PlayerFinishedIndication(sessionId); break;
                case 2013: parsed = new EntrantsAdded(sessionId); break;
                case 2014: parsed = new EntrantsRemoved(sessionId); break;
                case 2015: parsed = new LevelUpIndication(sessionId); break;
                case 2016: parsed = new TableInfoUpdateIndication(sessionId); break;
                case 2017: parsed = new TableRemoved(sessionId); break;
                case 2018: parsed = new BreakStartIndication(sessionId); break;
                case 2019: parsed = new BreakEnd(sessionId); break;
                case 2020: parsed = new AverageStackUpdate(sessionId); break;
                case 2021: parsed = new TourOpenedIndication(sessionId); break;
                case 2022: parsed = new TopPositionsPaidUpdate(sessionId); break;
                case 2023: parsed = new PrizePoolUpdate(sessionId); break;
                case 2024: parsed = new TourCancelled(sessionId); break;
                case 2027: parsed = new PlayerHasTableIndication(sessionId); break;
                case 2028: parsed = new PrizeListUpdate(sessionId); break;
                case 2029: parsed = new PlayerHasBeenSeatedIndication(sessionId); break;
                case 2030: parsed = new TourFrozen(sessionId); break;
                case 2031: parsed = new AddonStart(sessionId); break;
                case 2032: parsed = new AddonEndIndication(sessionId); break;
                case 2034: parsed = new AddonResponseIndication(sessionId); break;
                case 2035: parsed = new AddonPerformed(sessionId); break;
                case 2037: parsed = new RebuyResponseIndication(sessionId); break;
                case 2038: parsed = new RebuyOfferIndication(sessionId); break;
                case 2039: parsed = new RebuyPerformed(sessionId); break;
                case 2041: parsed = new RebuyEnd(sessionId); break;
                case 2042: parsed = new BreakIsComingUp(sessionId); break;
                case 2043: parsed = new AddonIsComingUp(sessionId); break;
                case 2044: parsed = new RankUpdateIndication(sessionId); break;
                case 2045: parsed = new EntrantsStateIndication(sessionId); break;
                case 2046: parsed = new TablesStateIndication(sessionId); break;
                case 2047: parsed = new CurrentStandingsStateIndication(sessionId); break;
                case 2048: parsed = new FinishedPlayersStateIndication(sessionId); break;
                case 2049: parsed = new StateCompleteIndication(sessionId); break;
                case 2050: parsed = new HandByHandStartedIndication(sessionId); break;
                case 2051: parsed = new AddonCancelled(sessionId); break;
                case 2053: parsed = new StaticStateIndication(sessionId); break;
                case 2054: parsed = new UnregistrationClosedBroadcast(sessionId); break;
                // Unlisted codes are not rejected: a warning naming the code is logged, and an
                // UnhandledMessage is still created and read, so the caller gets a record rather
                // than an exception.
                default:
                    Logger2.getInstance().warn("Server message " + type + " is not handled");
                    parsed = new UnhandledMessage(sessionId);
                    break;
            }

            // Sits after the switch so every branch, including the default, shares one read call;
            // the stream is already past the two code bytes, so read sees only the body.
            parsed.read(stream);
            return parsed;
        } catch (IOException e) {
            // Converts the checked IOException into a RuntimeException whose message holds the
            // code, or -1, plus the original message, so callers of parse need not declare
            // IOException. Exceptions of other types thrown by read pass through unchanged.
            throw new RuntimeException("Did not parse message " + type + " correctly. " + e.getMessage());
        }
    }
}
