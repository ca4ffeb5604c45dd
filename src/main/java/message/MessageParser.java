/*
 * Turns one raw server payload into a typed record. parseMessage reads a two-byte big-endian tag
 * from the front of the byte array, and the switch picks a record class for that tag and builds it
 * with the session id. The chosen record then reads the rest of the same stream itself. Tags
 * without a case get a logged warning and an UnhandledMessage, so an unknown type never throws. An
 * IOException while reading the tag or the body becomes a RuntimeException that names the tag. The
 * class has no fields, and each call works only on a stream it builds itself.
 */
package message;

import messages.SitInResponse;
import messages.SitOutResponse;
import messages.BettingResponse;
import messages.AutoInTurnResponse;
import messages.AutoInTurnChangeIndication;
import messages.AutoInTurnOptionsIndication;
import messages.PlayerTurnIndication;
import messages.BlindsDecisionIndication;
import messages.ModeratorDecisionResponse;
import messages.AuthorizationResponse;
import messages.DealCardsBroadcast;
import messages.JoinWaitingListResponse;
import messages.LeaveWaitingListResponse;
import messages.SeatAvailableIndication;
import messages.WaitingListUpdatedIndication;
import messages.ModeratorDecisionIndication;
import messages.AuthorizationIndication;
import messages.ModeratorChangedBroadcast;
import messages.StopModeratingResponse;
import messages.TableNoLongerModeratedBroadcast;
import messages.ChangeCardsResponse;
import messages.CardsChangedBroadcast;
import messages.StartChangingCardsIndication;
import messages.AllInSequenceBroadcast;
import messages.CardsChangedIndication;
import messages.PlayerStateUpdateBroadcast;
import messages.HandCompleteBroadcast;
import messages.BettingActionBroadcast;
import messages.HighCardForButtonBroadcast;
import messages.NextPlayerBroadcast;
import messages.DealIndication;
import messages.CommunityCardsBroadcast;
import messages.ResultBroadcast;
import messages.ButtonBroadcast;
import messages.StartingHandBroadcast;
import messages.BlindsResponse;
import messages.BlindsPaidBroadcast;
import messages.HandEvaluationBroadcast;
import messages.PotUpdateBroadcast;
import messages.IAmBackResponse;
import messages.BlindsDeniedBroadcast;
import messages.GameStateIndication;
import messages.ExtraDecisionTimeBroadcast;
import messages.AllInProtectUsedBroadcast;
import messages.MuckDecisionIndication;
import messages.MuckDecisionResponse;
import messages.PrivatePreferencesIndication;
import messages.UpdatePrivatePreferencesResponse;
import messages.AccountBalanceResponse;
import messages.AccountBalanceIndication;
import messages.ReserveChipsResponse;
import messages.ReserveChipsBroadcast;
import messages.ForcedBringInDecisionIndication;
import messages.ForcedBringInResponse;
import messages.ForcedBringInPaidBroadcast;
import messages.AnteResponse;
import messages.AnteBroadcast;
import messages.AnteDecisionIndication;
import messages.AntePaidBroadcast;
import messages.NewBettingRoundBroadcast;
import messages.ReserveSeatResponse;
import messages.SeatReservedIndication;
import messages.NewPlayerBroadcast;
import messages.ParticipantInfoUpdateBroadcast;
import messages.PlayerRemovedBroadcast;
import messages.SitDownResponse;
import messages.StandUpResponse;
import messages.SeatReservationTimedOutIndication;
import messages.CancelReservationResponse;
import messages.SeatTakenIndication;
import messages.GameStateTransitionBroadcast;
import messages.IAmAwayResponse;
import messages.PlayerMovesFromTableBroadcast;
import messages.PlayerMovesFromTableIndication;
import messages.PlayerArrivesToTableBroadcast;
import messages.PlayerArrivesToTableIndication;
import messages.PlayerEliminatedBroadcast;
import messages.PlayerEliminatedIndication;
import messages.BlockedFromPlayingIndication;
import messages.NotSatInDueToPositionIndication;
import messages.IdleTimeoutIndication;
import messages.NotPlayingTimeoutIndication;
import messages.TournamentGameClosingBroadcast;
import messages.LevelUpBroadcast;
import messages.RemoveTableBroadcast;
import messages.PauseTableBroadcast;
import messages.DiscardCardResponse;
import messages.DiscardCardBroadcast;
import messages.DiscardCardIndication;
import messages.CardDiscardedBroadcast;
import messages.CardDiscardedIndication;
import messages.GameStateResponse;
import messages.ReserveChipsIndication;
import messages.MuckDecisionBroadcast;
import messages.AllInProbabilityBroadcast;
import messages.HandEvaluationIndication;
import messages.HurryUpIndication;
import messages.RebuyOfferBroadcast;
import messages.ReserveChipsOptionsResponse;
import messages.ReserveChipsOptionsIndication;

import messaging.BaseEvent;
import records.DataRecord;
import records.UnhandledMessage;

import app.sessions.SessionId;

import app.log.Logger2;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Parses the incoming message using a tag to determine message type.
 */
public class MessageParser {
    /**
     * Parse a message using tag.
     *
     * @param sessionId session for who this message is designated
     * @param input     the contents of the message
     * @return the {@link BaseEvent} for this message
     */
    public BaseEvent parseMessage(SessionId sessionId, byte[] input) { //NOSONAR

        // Starts at -1, a value readUnsignedShort can never return because its range is 0 to
        // 65535. An error message that reports -1 therefore means the tag itself could not be
        // read, as with an empty or one-byte payload.
        int tag = -1;

        // One try covers both the tag read and the body read at message.read, so a short payload
        // fails through the same catch at either step.
        try {
            // A new stream over the caller's array is built on each call. The tag read and
            // message.read must share this one stream, so the body is read from byte index 2,
            // where the tag ends.
            DataInputStream data = new DataInputStream(new ByteArrayInputStream(input));
            // Every path of the switch assigns this, default included, so it is never null when
            // read is called.
            DataRecord message;
            // the first unsigned short of the payload selects the message type
            tag = data.readUnsignedShort();

            // Worked example: a payload starting 0x03 0xE9 gives tag 3*256+233 = 1001 and selects
            // SitInResponse. One starting 0x04 0x1B gives 1051 and selects IAmBackResponse. Each
            // case only constructs the record bound to sessionId and consumes no bytes; the body
            // layout is left to that record's read.
            switch (tag) {
                case 1001:
                    message = new SitInResponse(sessionId);
                    break;

                // Tag 1002 has no case, so it reaches the default branch. Every number skipped in
                // this list behaves the same way.
                case 1003:
                    message = new SitOutResponse(sessionId);
                    break;

                case 1005:
                    message = new BettingResponse(sessionId);
                    break;

                case 1007:
                    message = new AutoInTurnResponse(sessionId);
                    break;

                case 1008:
                    message = new AutoInTurnChangeIndication(sessionId);
                    break;

                case 1009:
                    message = new AutoInTurnOptionsIndication(sessionId);
                    break;

                case 1010:
                    message = new PlayerTurnIndication(sessionId);
                    break;

                case 1011:
                    message = new BlindsDecisionIndication(sessionId);
                    break;

                // Tags 1012 and 1014 are absent, so both go to the default branch.
                case 1013:
                    message = new ModeratorDecisionResponse(sessionId);
                    break;

                case 1015:
                    message = new AuthorizationResponse(sessionId);
                    break;

                case 1016:
                    message = new DealCardsBroadcast(sessionId);
                    break;

                // Tags 1017 and 1019 have no case and are logged as unhandled.
                case 1018:
                    message = new JoinWaitingListResponse(sessionId);
                    break;

                case 1020:
                    message = new LeaveWaitingListResponse(sessionId);
                    break;

                case 1021:
                    message = new SeatAvailableIndication(sessionId);
                    break;

                case 1022:
                    message = new WaitingListUpdatedIndication(sessionId);
                    break;

                case 1023:
                    message = new ModeratorDecisionIndication(sessionId);
                    break;

                case 1024:
                    message = new AuthorizationIndication(sessionId);
                    break;

                case 1025:
                    message = new ModeratorChangedBroadcast(sessionId);
                    break;

                // Tag 1026 is skipped here, and so is 1029 below; both end in UnhandledMessage.
                case 1027:
                    message = new StopModeratingResponse(sessionId);
                    break;

                case 1028:
                    message = new TableNoLongerModeratedBroadcast(sessionId);
                    break;

                case 1030:
                    message = new ChangeCardsResponse(sessionId);
                    break;

                case 1031:
                    message = new CardsChangedBroadcast(sessionId);
                    break;

                case 1032:
                    message = new StartChangingCardsIndication(sessionId);
                    break;

                case 1033:
                    message = new AllInSequenceBroadcast(sessionId);
                    break;

                case 1034:
                    message = new CardsChangedIndication(sessionId);
                    break;

                case 1035:
                    message = new PlayerStateUpdateBroadcast(sessionId);
                    break;

                case 1036:
                    message = new HandCompleteBroadcast(sessionId);
                    break;

                case 1037:
                    message = new BettingActionBroadcast(sessionId);
                    break;

                case 1038:
                    message = new HighCardForButtonBroadcast(sessionId);
                    break;

                case 1039:
                    message = new NextPlayerBroadcast(sessionId);
                    break;

                case 1040:
                    message = new DealIndication(sessionId);
                    break;

                case 1041:
                    message = new CommunityCardsBroadcast(sessionId);
                    break;

                case 1042:
                    message = new ResultBroadcast(sessionId);
                    break;

                case 1043:
                    message = new ButtonBroadcast(sessionId);
                    break;

                case 1044:
                    message = new StartingHandBroadcast(sessionId);
                    break;

                // Tag 1045 has no case, so the otherwise consecutive run from 1030 is broken here.
                case 1046:
                    message = new BlindsResponse(sessionId);
                    break;

                case 1047:
                    message = new BlindsPaidBroadcast(sessionId);
                    break;

                case 1048:
                    message = new HandEvaluationBroadcast(sessionId);
                    break;

                case 1049:
                    message = new PotUpdateBroadcast(sessionId);
                    break;

                // Worked example: bytes 0x04 0x1A give 4*256+26 = 1050, which has no case and goes
                // to the default branch. The next value, 1051, lands here.
                case 1051:
                    message = new IAmBackResponse(sessionId);
                    break;

                case 1052:
                    message = new BlindsDeniedBroadcast(sessionId);
                    break;

                case 1053:
                    message = new GameStateIndication(sessionId);
                    break;

                case 1054:
                    message = new ExtraDecisionTimeBroadcast(sessionId);
                    break;

                case 1055:
                    message = new AllInProtectUsedBroadcast(sessionId);
                    break;

                case 1056:
                    message = new MuckDecisionIndication(sessionId);
                    break;

                // Tag 1057 is skipped and falls to the default branch.
                case 1058:
                    message = new MuckDecisionResponse(sessionId);
                    break;

                case 1059:
                    message = new PrivatePreferencesIndication(sessionId);
                    break;

                // Tags 1060 and 1062 are both absent on either side of this case.
                case 1061:
                    message = new UpdatePrivatePreferencesResponse(sessionId);
                    break;

                case 1063:
                    message = new AccountBalanceResponse(sessionId);
                    break;

                case 1064:
                    message = new AccountBalanceIndication(sessionId);
                    break;

                // Tag 1065 has no case.
                case 1066:
                    message = new ReserveChipsResponse(sessionId);
                    break;

                case 1067:
                    message = new ReserveChipsBroadcast(sessionId);
                    break;

                case 1068:
                    message = new ForcedBringInDecisionIndication(sessionId);
                    break;

                // Tag 1069 is skipped here, and 1072 just below.
                case 1070:
                    message = new ForcedBringInResponse(sessionId);
                    break;

                case 1071:
                    message = new ForcedBringInPaidBroadcast(sessionId);
                    break;

                case 1073:
                    message = new AnteResponse(sessionId);
                    break;

                case 1074:
                    message = new AnteBroadcast(sessionId);
                    break;

                case 1075:
                    message = new AnteDecisionIndication(sessionId);
                    break;

                case 1076:
                    message = new AntePaidBroadcast(sessionId);
                    break;

                case 1077:
                    message = new NewBettingRoundBroadcast(sessionId);
                    break;

                // Tag 1078 has no case and is logged as unhandled.
                case 1079:
                    message = new ReserveSeatResponse(sessionId);
                    break;

                case 1080:
                    message = new SeatReservedIndication(sessionId);
                    break;

                case 1081:
                    message = new NewPlayerBroadcast(sessionId);
                    break;

                case 1082:
                    message = new ParticipantInfoUpdateBroadcast(sessionId);
                    break;

                case 1083:
                    message = new PlayerRemovedBroadcast(sessionId);
                    break;

                // Tags 1084 and 1086 are absent around this case.
                case 1085:
                    message = new SitDownResponse(sessionId);
                    break;

                case 1087:
                    message = new StandUpResponse(sessionId);
                    break;

                case 1088:
                    message = new SeatReservationTimedOutIndication(sessionId);
                    break;

                // Tag 1089 is skipped.
                case 1090:
                    message = new CancelReservationResponse(sessionId);
                    break;

                case 1091:
                    message = new SeatTakenIndication(sessionId);
                    break;

                case 1092:
                    message = new GameStateTransitionBroadcast(sessionId);
                    break;

                // Tag 1093 has no case.
                case 1094:
                    message = new IAmAwayResponse(sessionId);
                    break;

                // From 1095 through 1108 every tag has a case, with no gaps.
                case 1095:
                    message = new PlayerMovesFromTableBroadcast(sessionId);
                    break;

                case 1096:
                    message = new PlayerMovesFromTableIndication(sessionId);
                    break;

                case 1097:
                    message = new PlayerArrivesToTableBroadcast(sessionId);
                    break;

                case 1098:
                    message = new PlayerArrivesToTableIndication(sessionId);
                    break;

                case 1099:
                    message = new PlayerEliminatedBroadcast(sessionId);
                    break;

                case 1100:
                    message = new PlayerEliminatedIndication(sessionId);
                    break;

                case 1101:
                    message = new BlockedFromPlayingIndication(sessionId);
                    break;

                case 1102:
                    message = new NotSatInDueToPositionIndication(sessionId);
                    break;

                case 1103:
                    message = new IdleTimeoutIndication(sessionId);
                    break;

                case 1104:
                    message = new NotPlayingTimeoutIndication(sessionId);
                    break;

                case 1105:
                    message = new TournamentGameClosingBroadcast(sessionId);
                    break;

                case 1106:
                    message = new LevelUpBroadcast(sessionId);
                    break;

                case 1107:
                    message = new RemoveTableBroadcast(sessionId);
                    break;

                case 1108:
                    message = new PauseTableBroadcast(sessionId);
                    break;

                // Tag 1109 is skipped, so the run above ends at 1108.
                case 1110:
                    message = new DiscardCardResponse(sessionId);
                    break;

                case 1111:
                    message = new DiscardCardBroadcast(sessionId);
                    break;

                case 1112:
                    message = new DiscardCardIndication(sessionId);
                    break;

                case 1113:
                    message = new CardDiscardedBroadcast(sessionId);
                    break;

                case 1114:
                    message = new CardDiscardedIndication(sessionId);
                    break;

                // Tag 1115 has no case.
                case 1116:
                    message = new GameStateResponse(sessionId);
                    break;

                case 1117:
                    message = new ReserveChipsIndication(sessionId);
                    break;

                case 1118:
                    message = new MuckDecisionBroadcast(sessionId);
                    break;

                case 1119:
                    message = new AllInProbabilityBroadcast(sessionId);
                    break;

                case 1120:
                    message = new HandEvaluationIndication(sessionId);
                    break;

                case 1121:
                    message = new HurryUpIndication(sessionId);
                    break;

                // Tag 1122 is skipped and falls to the default branch.
                case 1123:
                    message = new RebuyOfferBroadcast(sessionId);
                    break;

                // Tags 1124 and 1125 have no case.
                case 1126:
                    message = new ReserveChipsOptionsResponse(sessionId);
                    break;

                // 1127, or bytes 0x04 0x67 (4*256+103), is the highest mapped tag. Every value
                // above it up to 65535, and every value below 1001, reaches the default branch.
                case 1127:
                    message = new ReserveChipsOptionsIndication(sessionId);
                    break;

                // An unknown tag does not throw: the warning carries the tag number, and a record
                // is still built so the body is read and returned like any other.
                default:
                    Logger2.getInstance().warn("Server message " + tag + " is not handled");
                    // It still gets sessionId, so the caller receives a record tied to this
                    // session even for an unrecognised type.
                    message = new UnhandledMessage(sessionId);
                    break;
            }

            // Fills the record from the bytes after the tag. An EOFException from reading past the
            // end of the array is an IOException, so it is reported below with the tag already
            // read.
            message.read(data);
            // Nothing here checks that the whole array was consumed; bytes the record's read
            // leaves behind are ignored.
            return message;
        } catch (IOException ex) {
            // Wraps the failure as an unchecked exception that carries only the tag and the
            // IOException's message text. For example, a one-byte payload is reported with tag -1.
            throw new RuntimeException("Did not parse message " + tag + " correctly. " + ex.getMessage()); //NOSONAR
        }
    }
}
