/*
 * Bundles chip reservation options, a seat number, a reservation time and a session counter. write
 * sends type code 1080 and then the four fields in that order, and read rebuilds them in the same
 * order, building ReserveChipsOptions and SessionCounter from the stream.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.ReserveChipsOptions;
import poker.protocol.SessionCounter;
import records.DataRecord;

public class SeatReservedIndication extends DataRecord { // type: 1080
	// fields
	public ReserveChipsOptions reserveChipsOptions;
	public Byte seatNo;
	public Integer reserveSeatTime;
	public SessionCounter sessionCounter;

	// constructors
	public SeatReservedIndication() { }

	public SeatReservedIndication(SessionId from) {
		super(from);
	}

	// methods
	public ReserveChipsOptions getReserveChipsOptions() {
		return reserveChipsOptions;
	}

	public SessionCounter getSessionCounter() {
		return sessionCounter;
	}

	public void write(DataOutput out) throws IOException {
		out.writeShort(1080);
		// All four fields are required; a null one throws partway through, after the type code and
		// any earlier fields have gone out.
		reserveChipsOptions.write(out);
		out.writeByte(seatNo.byteValue());
		out.writeInt(reserveSeatTime);
		sessionCounter.write(out);
	}

	public void read(DataInput in) throws IOException {
		reserveChipsOptions = new ReserveChipsOptions(in);
		// seatNo is one signed byte and reserveSeatTime four bytes, both read between the two
		// objects built from the stream, so reordering these lines breaks parsing.
		seatNo = in.readByte();
		reserveSeatTime = in.readInt();
		sessionCounter = new SessionCounter(in);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("SeatReservedIndication:\n");

		sb.append("\treserveChipsOptions = ");
		sb.append(reserveChipsOptions);
		sb.append("\n");

		sb.append("\tseatNo = ");
		sb.append(seatNo);
		sb.append("\n");

		sb.append("\treserveSeatTime = ");
		sb.append(reserveSeatTime);
		sb.append("\n");

		sb.append("\tsessionCounter = ");
		sb.append(sessionCounter);
		sb.append("\n");

		return sb.toString();
	}
}
