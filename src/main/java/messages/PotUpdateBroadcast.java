/*
 * Reports the pots along with an optional total rake and optional uncalled bet details. write
 * emits type code 1049 and the Pot list via ListIo; then, for each optional field, it writes a
 * presence byte followed by the field only when it is set, and read consumes them in the same
 * order.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;
import poker.protocol.Credits;
import poker.protocol.Pot;
import poker.protocol.UncalledBetInfo;
import records.DataRecord;

public class PotUpdateBroadcast extends DataRecord { // type: 1049
	// fields
	public List pots;
	public Credits totalRakeAmount;
	public UncalledBetInfo uncalledBetInfo;

	// constructors
	public PotUpdateBroadcast() { }

	public PotUpdateBroadcast(SessionId from) {
		super(from);
	}

	// methods
	public List getPots() {
		return pots;
	}

	public Credits getTotalRakeAmount() {
		return totalRakeAmount;
	}

	public UncalledBetInfo getUncalledBetInfo() {
		return uncalledBetInfo;
	}

	public void write(DataOutput out) throws IOException {
		out.writeShort(1049);
		ListIo.writeList(pots, out);
		// With both optional fields null, the tail after the list is just two zero bytes; with
		// only the rake set, it is 1, the rake's bytes, then 0.
		out.writeByte(totalRakeAmount != null ? 1 : 0);
		if (totalRakeAmount != null)
			totalRakeAmount.write(out);
		out.writeByte(uncalledBetInfo != null ? 1 : 0);
		if (uncalledBetInfo != null)
			uncalledBetInfo.write(out);
	}

	public void read(DataInput in) throws IOException {
		pots = ListIo.readList(Pot.class, in);
		if (in.readByte() == 1)
			totalRakeAmount = new Credits(in);
		// Each flag is checked for exactly 1, and a field whose flag is anything else keeps its
		// previous value.
		if (in.readByte() == 1)
			uncalledBetInfo = new UncalledBetInfo(in);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("PotUpdateBroadcast:\n");

		sb.append("\tpots = ");
		sb.append(pots);
		sb.append("\n");

		sb.append("\ttotalRakeAmount = ");
		sb.append(totalRakeAmount);
		sb.append("\n");

		sb.append("\tuncalledBetInfo = ");
		sb.append(uncalledBetInfo);
		sb.append("\n");

		return sb.toString();
	}
}
