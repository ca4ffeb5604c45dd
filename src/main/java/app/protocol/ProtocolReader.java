/*
 * Decodes protocol records from a ValueSource by calling its primitive reads in a fixed order and
 * wrapping the results. Each record reader takes the fields of one record. Each list reader takes
 * a count and then that many elements. readActionInfo and readPlayerInfo call back into
 * readActionList, so nesting follows whatever the stream holds. The enumeration readers map a raw
 * integer to a constant and throw ReaderException for any other value. Fields carry no names, so
 * each call and the primitive it uses (readFlags, readIndex, readTimestamp and so on) must mirror
 * how the writer laid the record out.
 */
package app.protocol;

import io.reader.ReaderException;
import io.reader.ValueSource;
import protocol2.Bag;
import protocol2.Bundle;
import protocol2.Count;
import protocol2.Flag;
import protocol2.Folder;
import protocol2.Grade;
import protocol2.Group;
import protocol2.GroupHolder;
import protocol2.Index;
import protocol2.IntValue;
import protocol2.Level;
import protocol2.Mode;
import protocol2.NamedValue;
import protocol2.Option;
import protocol2.Payload;
import protocol2.Phase;
import protocol2.Status;
import protocol2.Switch;
import protocol2.Tier;
import protocol2.Toggle;
import protocol2.Wrapper;

public class ProtocolReader {

	public IntValue readRoundInfo(ValueSource reader) throws ReaderException {
		int tmp = reader.readIndex();
		return new IntValue(tmp);
	}

	public Count readHandInfo(ValueSource reader) throws ReaderException {
		int tmp = reader.readIndex();
		return new Count(tmp);
	}

	public Index readPotInfo(ValueSource reader) throws ReaderException {
		int tmp = reader.readIndex();
		return new Index(tmp);
	}

	public Wrapper readBoardInfo(ValueSource reader) throws ReaderException {
		Folder tmp = readActionList(reader);
		return new Wrapper(tmp);
	}

	public Payload readActionInfo(ValueSource reader) throws ReaderException {
		// The kind comes first, then a selector stored through setCount, and the switch below
		// reads that selector back to choose the single optional field.
		Payload record = new Payload();

		Index tmp1 = readPotInfo(reader);
		record.setKind(tmp1);

		int tmp2 = reader.readFlags();
		record.setCount(tmp2);

		// The value read above selects which field follows.
		switch (record.getCount()) {
			case 1:
				int tmp3 = reader.readFlags();
				record.setIntTimestamp(tmp3);
				break;

			case 2:
				int tmp4 = reader.readFlags();
				record.setIntTimestampAlt(tmp4);
				break;

			case 3:
				long tmp5 = reader.readTimestamp();
				record.setTimestamp(tmp5);
				break;

			case 4:
				// Selector 4 uses readIndex, not readTimestamp, so this value follows the index
				// encoding even though it is stored as a timestamp.
				int tmp6 = reader.readIndex();
				record.setLowTimestamp(tmp6);
				break;

			case 5:
				long tmp7 = reader.readTimestamp();
				record.setTimestampAlt(tmp7);
				break;

			case 6:
				String tmp8 = reader.readName();
				record.setText(tmp8);
				break;

			case 7:
				// Selector 7 nests a whole action list, so action records can hold action records
				// to whatever depth the stream encodes.
				Wrapper tmp9 = readBoardInfo(reader);
				record.setRef(tmp9);
				break;

			case 8:
				byte[] tmp10 = reader.readBytes();
				record.setBytes(tmp10);
				break;

			// A selector outside 1 to 8 reads nothing more and raises no error, so the next bytes
			// are taken as the start of whatever the caller reads next.
			default:
				break;
		}

		return record;
	}

	public NamedValue readBetInfo(ValueSource reader) throws ReaderException {
		// The round value always comes before the name.
		IntValue tmp1 = readRoundInfo(reader);
		String tmp2 = reader.readName();
		return new NamedValue(tmp1, tmp2);
	}

	public GroupHolder readSidePotInfo(ValueSource reader) throws ReaderException {
		Group tmp = readPlayerList(reader);
		return new GroupHolder(tmp);
	}

	public Bundle readPlayerInfo(ValueSource reader) throws ReaderException {
		Object tmp1 = null;
		Object tmp2 = null;
		int tmp3 = 0;
		Folder tmp4 = null;

		Count tmp5 = readHandInfo(reader);

		Tier tmp7 = readStreet(reader);

		int tmp9 = reader.readFlags();
		tmp3 = tmp9;

		// This flags value decides whether an action list follows; zero means none is read and the
		// Bundle receives null for it.
		if (tmp3 != 0) {
			Folder tmp10 = readActionList(reader);
			tmp4 = tmp10;
		}

		return new Bundle(tmp5, tmp7, tmp4);
	}

	public Status readSuitType(ValueSource reader) throws ReaderException {
		// This reader uses readFlags, unlike most enum readers here, which use readIndex.
		int tmp = reader.readFlags();
		switch (tmp) {
			case 0:
				return Status.ZERO;
			case 1:
				return Status.ONE;
			case 2:
				return Status.TWO;
			default:
				throw new ReaderException("Enumeration format error detected");
		}
	}

	public Switch readPlayerStatus(ValueSource reader) throws ReaderException {
		int tmp = reader.readFlags();
		switch (tmp) {
			case 0:
				return Switch.OFF;
			case 1:
				return Switch.ON;
			default:
				throw new ReaderException("Enumeration format error detected");
		}
	}

	public Level readCardRank(ValueSource reader) throws ReaderException {
		int tmp = reader.readIndex();
		switch (tmp) {
			// Ranks start at 1; a raw 0 is rejected just like any value above 8.
			case 1:
				return Level.ONE;
			case 2:
				return Level.TWO;
			case 3:
				return Level.THREE;
			case 4:
				return Level.FOUR;
			case 5:
				return Level.FIVE;
			case 6:
				return Level.SIX;
			case 7:
				return Level.SEVEN;
			case 8:
				return Level.EIGHT;
			default:
				throw new ReaderException("Enumeration format error detected");
		}
	}

	public Phase readCardSuit(ValueSource reader) throws ReaderException {
		int tmp = reader.readIndex();
		switch (tmp) {
			case 0:
				return Phase.ZERO;
			case 1:
				return Phase.ONE;
			case 2:
				return Phase.TWO;
			case 3:
				return Phase.THREE;
			case 4:
				return Phase.FOUR;
			default:
				throw new ReaderException("Enumeration format error detected");
		}
	}

	public Toggle readBooleanFlag(ValueSource reader) throws ReaderException {
		int tmp = reader.readIndex();
		switch (tmp) {
			case 0:
				return Toggle.OFF;
			case 1:
				return Toggle.ON;
			default:
				throw new ReaderException("Enumeration format error detected");
		}
	}

	public Grade readSeatType(ValueSource reader) throws ReaderException {
		int tmp = reader.readIndex();
		switch (tmp) {
			case 0:
				return Grade.ZERO;
			case 1:
				return Grade.ONE;
			case 2:
				return Grade.TWO;
			case 3:
				return Grade.THREE;
			default:
				throw new ReaderException("Enumeration format error detected");
		}
	}

	public Flag readWinnerType(ValueSource reader) throws ReaderException {
		int tmp = reader.readIndex();
		switch (tmp) {
			// This mapping runs opposite to the Switch and Toggle readers: raw 0 gives Flag.ON and
			// raw 1 gives Flag.OFF.
			case 0:
				return Flag.ON;
			case 1:
				return Flag.OFF;
			default:
				throw new ReaderException("Enumeration format error detected");
		}
	}

	public Mode readPlayerRole(ValueSource reader) throws ReaderException {
		int tmp = reader.readIndex();
		switch (tmp) {
			case 0:
				return Mode.ZERO;
			case 1:
				return Mode.ONE;
			case 2:
				return Mode.TWO;
			default:
				throw new ReaderException("Enumeration format error detected");
		}
	}

	public Tier readStreet(ValueSource reader) throws ReaderException {
		int tmp = reader.readFlags();
		switch (tmp) {
			// Only the four raw values 11, 27, 43 and 59 are accepted; a nearby value such as 12
			// throws.
			case 11:
				return Tier.SMALL;
			case 27:
				return Tier.MEDIUM;
			case 43:
				return Tier.LARGE;
			case 59:
				return Tier.HUGE;
			default:
				throw new ReaderException("Enumeration format error detected");
		}
	}

	public Option readTableType(ValueSource reader) throws ReaderException {
		int tmp = reader.readIndex();
		switch (tmp) {
			case 0:
				return Option.NO;
			case 1:
				return Option.YES;
			default:
				throw new ReaderException("Enumeration format error detected");
		}
	}

	public Bag readBetList(ValueSource reader) throws ReaderException {
		// A count of zero or less leaves the loop unrun, so an empty Bag comes back and nothing
		// more is read.
		int tmp1 = reader.readCount();

		Bag tmp2 = new Bag();

		for (int foo = 0; foo < tmp1; ++foo) {
			NamedValue tmp4 = readBetInfo(reader);
			tmp2.add(tmp4);
		}

		return tmp2;
	}

	public Folder readActionList(ValueSource reader) throws ReaderException {
		int tmp1 = reader.readCount();

		Folder tmp2 = new Folder();

		for (int foo = 0; foo < tmp1; ++foo) {
			Payload tmp4 = readActionInfo(reader);
			tmp2.add(tmp4);
		}

		return tmp2;
	}

	public Group readPlayerList(ValueSource reader) throws ReaderException {
		int tmp1 = reader.readCount();

		Group tmp2 = new Group();

		for (int foo = 0; foo < tmp1; ++foo) {
			Bundle tmp4 = readPlayerInfo(reader);
			tmp2.add(tmp4);
		}

		return tmp2;
	}
}
