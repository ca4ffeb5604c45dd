/*
 * Full static description of one sit-and-go game, from naming and stakes to level structure,
 * prizes, add-on and rebuy settings, country codes and ten generic flags, with a binary stream
 * form. write emits the fields in declaration order and read consumes them in exactly that order,
 * so adding, removing or reordering a field means changing both methods together. Prizes,
 * addonSettings and rebuySettings are optional and each carries a presence byte; every other field
 * must be non-null when writing. Nested types stream themselves, and the RebuySettings used here
 * is the one imported from app.tournament, not the app.model2 class.
 */
package app.model2;

import app.tournament.AddonSettings;
import app.tournament.BettingType;
import app.tournament.GameType;
import app.tournament.LevelStructure;
import app.tournament.Prize;
import app.tournament.RebuySettings;
import common.StreamSerializable;
import listio.ListIo;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public final class StaticState implements StreamSerializable {
	public Integer snGId;
	public String name;
	public String description;
	public List operatorGroup;
	public GameType gameType;
	public BettingType bettingType;
	public Long buyIn;
	public Integer maxPlayers;
	public Integer playersPerTable;
	public Long fee;
	public LevelStructure levelStructure;
	public Long startingStack;
	public Long prizePool;
	public Integer topPositionsPaid;
	public List prizes;
	public Long addedCash;
	public Long guaranteedCash;
	public AddonSettings addonSettings;
	public RebuySettings rebuySettings;
	public List countryCodes;
	public Boolean passwordProtected;
	public Boolean generic0;
	public Boolean generic1;
	public Boolean generic2;
	public Boolean generic3;
	public Boolean generic4;
	public Boolean generic5;
	public Boolean generic6;
	public Boolean generic7;
	public Boolean generic8;
	public Boolean generic9;

	public StaticState() {
	}

	/**
	 * Passing null builds an empty instance whose fields are all null, ready to be filled before
	 * write.
	 */
	public StaticState(DataInput in) throws IOException {
		if (in != null) {
			read(in);
		}
	}

	public BettingType getBettingType() {
		return bettingType;
	}

	public LevelStructure getLevelStructure() {
		return levelStructure;
	}

	/**
	 * Null when the stream's prize flag was not 1 or when no list was assigned.
	 */
	public List getPrizes() {
		return prizes;
	}

	/**
	 * Layout of the first fields: an int id, two UTF strings, the operator group through
	 * ListIo.writeInts, then one byte each for game type and betting type, taken from getCode and
	 * getValue.
	 */
	public void write(DataOutput out) throws IOException {
		out.writeInt(snGId.intValue());
		out.writeUTF(name);
		out.writeUTF(description);
		ListIo.writeInts(operatorGroup, out);
		out.writeByte(gameType.getCode());
		out.writeByte(bettingType.getValue());
		out.writeLong(buyIn.longValue());
		out.writeInt(maxPlayers.intValue());
		out.writeInt(playersPerTable.intValue());
		out.writeLong(fee.longValue());
		levelStructure.write(out);
		out.writeLong(startingStack.longValue());
		out.writeLong(prizePool.longValue());
		out.writeInt(topPositionsPaid.intValue());
		// Presence byte 1 followed by the list, or 0 alone; the same pattern guards addonSettings
		// and rebuySettings below.
		out.writeByte((prizes != null) ? 1 : 0);
		if (prizes != null) {
			ListIo.writeList(prizes, out);
		}
		out.writeLong(addedCash.longValue());
		out.writeLong(guaranteedCash.longValue());
		out.writeByte((addonSettings != null) ? 1 : 0);
		if (addonSettings != null) {
			addonSettings.write(out);
		}
		out.writeByte((rebuySettings != null) ? 1 : 0);
		if (rebuySettings != null) {
			rebuySettings.write(out);
		}
		// Country codes go through ListIo.writeStrings with no presence byte of their own.
		ListIo.writeStrings(countryCodes, out);
		out.writeBoolean(passwordProtected.booleanValue());
		// The ten generic flags follow passwordProtected at one boolean byte each, eleven bytes in
		// all.
		out.writeBoolean(generic0.booleanValue());
		out.writeBoolean(generic1.booleanValue());
		out.writeBoolean(generic2.booleanValue());
		out.writeBoolean(generic3.booleanValue());
		out.writeBoolean(generic4.booleanValue());
		out.writeBoolean(generic5.booleanValue());
		out.writeBoolean(generic6.booleanValue());
		out.writeBoolean(generic7.booleanValue());
		out.writeBoolean(generic8.booleanValue());
		out.writeBoolean(generic9.booleanValue());
	}

	/**
	 * Overwrites every non-optional field; the three optional ones are assigned only when their
	 * flag reads 1, so on a reused instance they otherwise keep their earlier values.
	 */
	public void read(DataInput in) throws IOException {
		snGId = in.readInt();
		name = in.readUTF();
		description = in.readUTF();
		operatorGroup = ListIo.readInts(in);
		// Game and betting types are rebuilt from the single byte each that write produced.
		gameType = new GameType(in.readByte());
		bettingType = new BettingType(in.readByte());
		buyIn = in.readLong();
		maxPlayers = in.readInt();
		playersPerTable = in.readInt();
		fee = in.readLong();
		// LevelStructure reads its own encoding here, at the same point where write called
		// levelStructure.write.
		levelStructure = new LevelStructure(in);
		startingStack = in.readLong();
		prizePool = in.readLong();
		topPositionsPaid = in.readInt();
		// Only a flag of exactly 1 means present; any other byte, including 0, skips the list.
		if (in.readByte() == 1) {
			prizes = ListIo.readList(Prize.class, in);
		}
		addedCash = in.readLong();
		guaranteedCash = in.readLong();
		if (in.readByte() == 1) {
			addonSettings = new AddonSettings(in);
		}
		if (in.readByte() == 1) {
			rebuySettings = new RebuySettings(in);
		}
		countryCodes = ListIo.readStrings(in);
		passwordProtected = in.readBoolean();
		generic0 = in.readBoolean();
		generic1 = in.readBoolean();
		generic2 = in.readBoolean();
		generic3 = in.readBoolean();
		generic4 = in.readBoolean();
		generic5 = in.readBoolean();
		generic6 = in.readBoolean();
		generic7 = in.readBoolean();
		generic8 = in.readBoolean();
		generic9 = in.readBoolean();
	}

	@Override
	public String toString() {
		// Nested objects and lists are appended through their own toString, so their text lands
		// inside this multi-line listing, and null fields print as null.
		StringBuffer buffer = new StringBuffer();
		buffer.append("T_StaticState:\n");
		buffer.append("\tsnGId = ");
		buffer.append(snGId);
		buffer.append("\n");
		buffer.append("\tname = ");
		buffer.append(name);
		buffer.append("\n");
		buffer.append("\tdescription = ");
		buffer.append(description);
		buffer.append("\n");
		buffer.append("\toperatorGroup = ");
		buffer.append(operatorGroup);
		buffer.append("\n");
		buffer.append("\tgameType = ");
		buffer.append(gameType);
		buffer.append("\n");
		buffer.append("\tbettingType = ");
		buffer.append(bettingType);
		buffer.append("\n");
		buffer.append("\tbuyIn = ");
		buffer.append(buyIn);
		buffer.append("\n");
		buffer.append("\tmaxPlayers = ");
		buffer.append(maxPlayers);
		buffer.append("\n");
		buffer.append("\tplayersPerTable = ");
		buffer.append(playersPerTable);
		buffer.append("\n");
		buffer.append("\tfee = ");
		buffer.append(fee);
		buffer.append("\n");
		buffer.append("\tlevelStructure = ");
		buffer.append(levelStructure);
		buffer.append("\n");
		buffer.append("\tstartingStack = ");
		buffer.append(startingStack);
		buffer.append("\n");
		buffer.append("\tprizePool = ");
		buffer.append(prizePool);
		buffer.append("\n");
		buffer.append("\ttopPositionsPaid = ");
		buffer.append(topPositionsPaid);
		buffer.append("\n");
		buffer.append("\tprizes = ");
		buffer.append(prizes);
		buffer.append("\n");
		buffer.append("\taddedCash = ");
		buffer.append(addedCash);
		buffer.append("\n");
		buffer.append("\tguaranteedCash = ");
		buffer.append(guaranteedCash);
		buffer.append("\n");
		buffer.append("\taddonSettings = ");
		buffer.append(addonSettings);
		buffer.append("\n");
		buffer.append("\trebuySettings = ");
		buffer.append(rebuySettings);
		buffer.append("\n");
		buffer.append("\tcountryCodes = ");
		buffer.append(countryCodes);
		buffer.append("\n");
		buffer.append("\tpasswordProtected = ");
		buffer.append(passwordProtected);
		buffer.append("\n");
		buffer.append("\tgeneric0 = ");
		buffer.append(generic0);
		buffer.append("\n");
		buffer.append("\tgeneric1 = ");
		buffer.append(generic1);
		buffer.append("\n");
		buffer.append("\tgeneric2 = ");
		buffer.append(generic2);
		buffer.append("\n");
		buffer.append("\tgeneric3 = ");
		buffer.append(generic3);
		buffer.append("\n");
		buffer.append("\tgeneric4 = ");
		buffer.append(generic4);
		buffer.append("\n");
		buffer.append("\tgeneric5 = ");
		buffer.append(generic5);
		buffer.append("\n");
		buffer.append("\tgeneric6 = ");
		buffer.append(generic6);
		buffer.append("\n");
		buffer.append("\tgeneric7 = ");
		buffer.append(generic7);
		buffer.append("\n");
		buffer.append("\tgeneric8 = ");
		buffer.append(generic8);
		buffer.append("\n");
		buffer.append("\tgeneric9 = ");
		buffer.append(generic9);
		buffer.append("\n");
		return buffer.toString();
	}

}
