/*
 * Carries one Credits balance: write emits type code 1064 and then lets the balance write itself,
 * and read rebuilds the balance from the bytes that follow that code.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.Credits;
import records.DataRecord;

public class AccountBalanceIndication extends DataRecord { // type: 1064
	// fields
	public Credits balance;

	// constructors
	public AccountBalanceIndication() { }

	public AccountBalanceIndication(SessionId from) {
		super(from);
	}

	// methods
	public void write(DataOutput out) throws IOException {
		// 1064 goes out big-endian as 0x04 0x28, and read does not consume it, so the caller must
		// take it off the stream first; balance must be set before write.
		out.writeShort(1064);
		balance.write(out);
	}

	public void read(DataInput in) throws IOException {
		balance = new Credits(in);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("AccountBalanceIndication:\n");

		sb.append("\tbalance = ");
		sb.append(balance);
		sb.append("\n");

		return sb.toString();
	}
}
