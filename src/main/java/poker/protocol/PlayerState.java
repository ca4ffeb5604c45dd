/*
 * Packs seven state objects into a fixed seven-byte record, one byte per state, in the order the
 * fields are declared. write takes each object's getValue and emits its low byte. read rebuilds
 * each object from the next byte in the same order, so the two sequences must stay aligned or
 * every later field shifts. The stream constructor reads immediately unless handed null.
 */
package poker.protocol;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class PlayerState implements StreamSerializable {
  public SkippingBlindState skippingBlindState;
  public SittingState sittingState;
  public BettingState bettingState;
  public AwayState awayState;
  public BlindsState blindsState;
  public ConnectionState connectionState;
  public PlayingHistoryState playingHistoryState;
  public PlayerState() {
  }
  public PlayerState(DataInput dataInput) throws IOException {
    if (dataInput != null) {
      read(dataInput);
    }
  }
  public SittingState getSittingState() {
    return sittingState;
  }
  public BettingState getBettingState() {
    return bettingState;
  }
  public AwayState getAwayState() {
    return awayState;
  }
  public void write(DataOutput dataOutput) throws IOException {
    // Every state must be non-null here; a single null field throws NullPointerException partway
    // through, after the earlier bytes are already written.
    dataOutput.writeByte(skippingBlindState.getValue());
    dataOutput.writeByte(sittingState.getValue());
    dataOutput.writeByte(bettingState.getValue());
    dataOutput.writeByte(awayState.getValue());
    dataOutput.writeByte(blindsState.getValue());
    dataOutput.writeByte(connectionState.getValue());
    dataOutput.writeByte(playingHistoryState.getValue());
  }
  public void read(DataInput dataInput) throws IOException {
    // Each readByte is signed, so every state code is rebuilt in the range -128 to 127 whatever
    // was sent.
    skippingBlindState = new SkippingBlindState(dataInput.readByte());
    sittingState = new SittingState(dataInput.readByte());
    bettingState = new BettingState(dataInput.readByte());
    awayState = new AwayState(dataInput.readByte());
    blindsState = new BlindsState(dataInput.readByte());
    connectionState = new ConnectionState(dataInput.readByte());
    playingHistoryState = new PlayingHistoryState(dataInput.readByte());
  }
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("T_PlayerState:\n");
    sb.append("\tskippingBlindState = ").append(skippingBlindState).append("\n");
    sb.append("\tsittingState = ").append(sittingState).append("\n");
    sb.append("\tbettingState = ").append(bettingState).append("\n");
    sb.append("\tawayState = ").append(awayState).append("\n");
    sb.append("\tblindsState = ").append(blindsState).append("\n");
    sb.append("\tconnectionState = ").append(connectionState).append("\n");
    sb.append("\tplayingHistoryState = ").append(playingHistoryState).append("\n");
    return sb.toString();
  }
}
