/*
 * Describes a tournament's fixed settings, from its reference, name and schedule through stakes,
 * table and level rules, payment and money settings, addon and rebuy options, country codes and
 * ten generic flags. write and read walk the fields in declaration order. Each field's position
 * depends on all earlier ones, because the record has no tags or lengths. Nested types such as
 * TournamentReference, LevelStructure, AddonSettings and RebuySettings serialize inline, while
 * codes like gameType and paymentType are flattened to a single byte each. Lists go through
 * ListIo's int and string helpers.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;

public final class TourStaticState implements StreamSerializable
{

    public TournamentReference tournamentReference;
    public String name;
    public TicketType ticketType;
    public String about;
    /**
     * Handled by ListIo.writeInts and readInts rather than the generic list methods.
     */
    public List operatorGroup;
    public Long scheduledStartTime;
    public Long registrationCloseTime;
    public Long openForRegistrationTime;
    public GameType gameType;
    public BettingType bettingType;
    public Long buyIn;
    public Long fee;
    /**
     * Written with writeUTF, so it must be non-null.
     */
    public String currencyCode;
    public Integer maxEntrants;
    public Long startingStack;
    public BreakRule breakRule;
    public Integer playersPerTable;
    public LevelStructure levelStructure;
    public PaymentMethod paymentType;
    public StartupType startupType;
    public Integer calneZoId;
    public MonetaryType monetaryType;
    public Long addedCash;
    public Long guaranteedCash;
    public Boolean payoutImmediately;
    public AddonSettings addonSettings;
    public RebuySettings rebuySettings;
    /**
     * Handled by ListIo.writeStrings and readStrings.
     */
    public List countryCodes;
    public Boolean passwordProtected;
    /**
     * generic0 to generic9 take one byte each at the very end of the record, ten bytes in all,
     * written and read in numeric order; each must be non-null for write.
     */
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

    /**
     * Leaves every field null; all required fields must be filled in before calling write.
     */
    public TourStaticState()
    {
    }

    /**
     * A null stream skips reading, matching the no-argument constructor.
     */
    public TourStaticState(DataInput dis) throws IOException
    {
        if (dis != null)
            read(dis);
    }

    public TournamentReference getTournamentReference()
    {
        return tournamentReference;
    }

    public String getName()
    {
        return name;
    }

    public TicketType getTicketType()
    {
        return ticketType;
    }

    public String getAbout()
    {
        return about;
    }

    public Long getScheduledStartTime()
    {
        return scheduledStartTime;
    }

    public Long getRegistrationCloseTime()
    {
        return registrationCloseTime;
    }

    public Long getOpenForRegistrationTime()
    {
        return openForRegistrationTime;
    }

    public GameType getGameType()
    {
        return gameType;
    }

    public BettingType getBettingType()
    {
        return bettingType;
    }

    public Long getBuyIn()
    {
        return buyIn;
    }

    public Long getFee()
    {
        return fee;
    }

    public String getCurrencyCode()
    {
        return currencyCode;
    }

    public Integer getMaxEntrants()
    {
        return maxEntrants;
    }

    public Long getStartingStack()
    {
        return startingStack;
    }

    public BreakRule getBreakRule()
    {
        return breakRule;
    }

    public LevelStructure getLevelStructure()
    {
        return levelStructure;
    }

    public PaymentMethod getPaymentType()
    {
        return paymentType;
    }

    public Integer getCalneZoId()
    {
        return calneZoId;
    }

    public MonetaryType getMonetaryType()
    {
        return monetaryType;
    }

    public Long getAddedCash()
    {
        return addedCash;
    }

    public Long getGuaranteedCash()
    {
        return guaranteedCash;
    }

    public Boolean getPayoutImmediately()
    {
        return payoutImmediately;
    }

    public AddonSettings getAddonSettings()
    {
        return addonSettings;
    }

    public RebuySettings getRebuySettings()
    {
        return rebuySettings;
    }

    public Boolean getPasswordProtected()
    {
        return passwordProtected;
    }

    /**
     * Three encodings appear: required values written bare, values always preceded by marker 1,
     * and nullable references preceded by 1 or 0. A null required field throws
     * NullPointerException partway through, after some of the record has already been written.
     */
    public void write(DataOutput dos) throws IOException
    {
        tournamentReference.write(dos);
        dos.writeUTF(name);
        // ticketType, like breakRule, addonSettings and rebuySettings further down, is written
        // only after a marker of 1 and is skipped after a 0.
        dos.writeByte(ticketType != null ? 1 : 0);
        if (ticketType != null)
            ticketType.write(dos);
        dos.writeUTF(about);
        // operatorGroup has no marker of its own, so it is handed to ListIo as is.
        ListIo.writeInts(operatorGroup, dos);
        // The three times each take one marker byte plus eight bytes, 27 bytes together, and all
        // must be set even though read accepts a 0 marker.
        dos.writeByte(1);
        dos.writeLong(scheduledStartTime.longValue());
        dos.writeByte(1);
        dos.writeLong(registrationCloseTime.longValue());
        dos.writeByte(1);
        dos.writeLong(openForRegistrationTime.longValue());
        // gameType is flattened via getCode and bettingType via getValue, one byte each; writeByte
        // keeps the low eight bits, the same byte BettingType.write would produce.
        dos.writeByte(gameType.getCode());
        dos.writeByte(bettingType.getValue());
        // buyIn, fee, currencyCode, maxEntrants and startingStack are required and unmarked.
        dos.writeLong(buyIn.longValue());
        dos.writeLong(fee.longValue());
        dos.writeUTF(currencyCode);
        dos.writeInt(maxEntrants.intValue());
        dos.writeLong(startingStack.longValue());
        dos.writeByte(breakRule != null ? 1 : 0);
        if (breakRule != null)
            breakRule.write(dos);
        // playersPerTable and levelStructure are required; levelStructure writes its own bytes
        // inline.
        dos.writeInt(playersPerTable.intValue());
        levelStructure.write(dos);
        // paymentType and startupType are flattened to one byte each, like gameType above.
        dos.writeByte(paymentType.getValue());
        dos.writeByte(startupType.getCode());
        // calneZoId, addedCash and guaranteedCash also always carry presence byte 1 and
        // must be non-null.
        dos.writeByte(1);
        dos.writeInt(calneZoId.intValue());
        dos.writeByte(monetaryType.getCode());
        dos.writeByte(1);
        dos.writeLong(addedCash.longValue());
        dos.writeByte(1);
        dos.writeLong(guaranteedCash.longValue());
        // payoutImmediately is required; a null Boolean fails on unboxing.
        dos.writeBoolean(payoutImmediately.booleanValue());
        // When present, addonSettings writes its nested configuration and two longs with no inner
        // markers.
        dos.writeByte(addonSettings != null ? 1 : 0);
        if (addonSettings != null)
            addonSettings.write(dos);
        dos.writeByte(rebuySettings != null ? 1 : 0);
        if (rebuySettings != null)
            rebuySettings.write(dos);
        // countryCodes and the boolean flags that follow close the record.
        ListIo.writeStrings(countryCodes, dos);
        dos.writeBoolean(passwordProtected.booleanValue());
        dos.writeBoolean(generic0.booleanValue());
        dos.writeBoolean(generic1.booleanValue());
        dos.writeBoolean(generic2.booleanValue());
        dos.writeBoolean(generic3.booleanValue());
        dos.writeBoolean(generic4.booleanValue());
        dos.writeBoolean(generic5.booleanValue());
        dos.writeBoolean(generic6.booleanValue());
        dos.writeBoolean(generic7.booleanValue());
        dos.writeBoolean(generic8.booleanValue());
        dos.writeBoolean(generic9.booleanValue());
    }

    /**
     * Mirrors write step for step. Adding, removing or reordering a field requires the same change
     * in both methods, or every later field is misread. Fields whose marker is not 1 are left
     * untouched rather than reset to null.
     */
    public void read(DataInput dis) throws IOException
    {
        tournamentReference = new TournamentReference(dis);
        name = dis.readUTF();
        if (dis.readByte() == 1)
            ticketType = new TicketType(dis);
        about = dis.readUTF();
        // Read with readInts, pairing with writeInts in write.
        operatorGroup = ListIo.readInts(dis);
        // Only a marker of exactly 1 reads the value; any other byte leaves the field as it was.
        if (dis.readByte() == 1)
            scheduledStartTime = Long.valueOf(dis.readLong());
        if (dis.readByte() == 1)
            registrationCloseTime = Long.valueOf(dis.readLong());
        if (dis.readByte() == 1)
            openForRegistrationTime = Long.valueOf(dis.readLong());
        // Codes come back as signed bytes, so a code above 127 is seen as negative; for example,
        // 130 becomes -126.
        gameType = new GameType(dis.readByte());
        bettingType = new BettingType(dis.readByte());
        buyIn = Long.valueOf(dis.readLong());
        fee = Long.valueOf(dis.readLong());
        currencyCode = dis.readUTF();
        maxEntrants = Integer.valueOf(dis.readInt());
        startingStack = Long.valueOf(dis.readLong());
        if (dis.readByte() == 1)
            breakRule = new BreakRule(dis);
        playersPerTable = Integer.valueOf(dis.readInt());
        // LevelStructure has no marker and is always read.
        levelStructure = new LevelStructure(dis);
        paymentType = new PaymentMethod(dis.readByte());
        startupType = new StartupType(dis.readByte());
        // When the marker is 0, calneZoId stays null and the next byte read is the monetary type
        // code.
        if (dis.readByte() == 1)
            calneZoId = Integer.valueOf(dis.readInt());
        monetaryType = new MonetaryType(dis.readByte());
        if (dis.readByte() == 1)
            addedCash = Long.valueOf(dis.readLong());
        if (dis.readByte() == 1)
            guaranteedCash = Long.valueOf(dis.readLong());
        payoutImmediately = Boolean.valueOf(dis.readBoolean());
        // Each settings object's stream constructor consumes its own payload before the marker for
        // rebuySettings is read.
        if (dis.readByte() == 1)
            addonSettings = new AddonSettings(dis);
        if (dis.readByte() == 1)
            rebuySettings = new RebuySettings(dis);
        // countryCodes precede passwordProtected and the ten generic flags, which readBoolean
        // treats as true for any nonzero byte.
        countryCodes = ListIo.readStrings(dis);
        passwordProtected = Boolean.valueOf(dis.readBoolean());
        generic0 = Boolean.valueOf(dis.readBoolean());
        generic1 = Boolean.valueOf(dis.readBoolean());
        generic2 = Boolean.valueOf(dis.readBoolean());
        generic3 = Boolean.valueOf(dis.readBoolean());
        generic4 = Boolean.valueOf(dis.readBoolean());
        generic5 = Boolean.valueOf(dis.readBoolean());
        generic6 = Boolean.valueOf(dis.readBoolean());
        generic7 = Boolean.valueOf(dis.readBoolean());
        generic8 = Boolean.valueOf(dis.readBoolean());
        generic9 = Boolean.valueOf(dis.readBoolean());
    }

    /**
     * Null fields print as null, and nested objects insert their own multi-line toString output
     * after the field label.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("T_TourStaticState:\n");
        sb.append("\ttournamentReference = ");
        sb.append(tournamentReference);
        sb.append("\n");
        sb.append("\tname = ");
        sb.append(name);
        sb.append("\n");
        sb.append("\tticketType = ");
        sb.append(ticketType);
        sb.append("\n");
        sb.append("\tabout = ");
        sb.append(about);
        sb.append("\n");
        sb.append("\toperatorGroup = ");
        sb.append(operatorGroup);
        sb.append("\n");
        sb.append("\tscheduledStartTime = ");
        sb.append(scheduledStartTime);
        sb.append("\n");
        sb.append("\tregistrationCloseTime = ");
        sb.append(registrationCloseTime);
        sb.append("\n");
        sb.append("\topenForRegistrationTime = ");
        sb.append(openForRegistrationTime);
        sb.append("\n");
        sb.append("\tgameType = ");
        sb.append(gameType);
        sb.append("\n");
        sb.append("\tbettingType = ");
        sb.append(bettingType);
        sb.append("\n");
        sb.append("\tbuyIn = ");
        sb.append(buyIn);
        sb.append("\n");
        sb.append("\tfee = ");
        sb.append(fee);
        sb.append("\n");
        sb.append("\tcurrencyCode = ");
        sb.append(currencyCode);
        sb.append("\n");
        sb.append("\tmaxEntrants = ");
        sb.append(maxEntrants);
        sb.append("\n");
        sb.append("\tstartingStack = ");
        sb.append(startingStack);
        sb.append("\n");
        sb.append("\tbreakRule = ");
        sb.append(breakRule);
        sb.append("\n");
        sb.append("\tplayersPerTable = ");
        sb.append(playersPerTable);
        sb.append("\n");
        sb.append("\tlevelStructure = ");
        sb.append(levelStructure);
        sb.append("\n");
        sb.append("\tpaymentType = ");
        sb.append(paymentType);
        sb.append("\n");
        sb.append("\tstartupType = ");
        sb.append(startupType);
        sb.append("\n");
        sb.append("\tcalneZoId = ");
        sb.append(calneZoId);
        sb.append("\n");
        sb.append("\tmonetaryType = ");
        sb.append(monetaryType);
        sb.append("\n");
        sb.append("\taddedCash = ");
        sb.append(addedCash);
        sb.append("\n");
        sb.append("\tguaranteedCash = ");
        sb.append(guaranteedCash);
        sb.append("\n");
        sb.append("\tpayoutImmediately = ");
        sb.append(payoutImmediately);
        sb.append("\n");
        sb.append("\taddonSettings = ");
        sb.append(addonSettings);
        sb.append("\n");
        sb.append("\trebuySettings = ");
        sb.append(rebuySettings);
        sb.append("\n");
        sb.append("\tcountryCodes = ");
        sb.append(countryCodes);
        sb.append("\n");
        sb.append("\tpasswordProtected = ");
        sb.append(passwordProtected);
        sb.append("\n");
        sb.append("\tgeneric0 = ");
        sb.append(generic0);
        sb.append("\n");
        sb.append("\tgeneric1 = ");
        sb.append(generic1);
        sb.append("\n");
        sb.append("\tgeneric2 = ");
        sb.append(generic2);
        sb.append("\n");
        sb.append("\tgeneric3 = ");
        sb.append(generic3);
        sb.append("\n");
        sb.append("\tgeneric4 = ");
        sb.append(generic4);
        sb.append("\n");
        sb.append("\tgeneric5 = ");
        sb.append(generic5);
        sb.append("\n");
        sb.append("\tgeneric6 = ");
        sb.append(generic6);
        sb.append("\n");
        sb.append("\tgeneric7 = ");
        sb.append(generic7);
        sb.append("\n");
        sb.append("\tgeneric8 = ");
        sb.append(generic8);
        sb.append("\n");
        sb.append("\tgeneric9 = ");
        sb.append(generic9);
        sb.append("\n");
        return sb.toString();
    }
}
