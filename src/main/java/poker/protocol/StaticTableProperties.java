/*
 * Describes a table's fixed setup: money and currency, game, speed and betting types, game
 * contexts, name, seat and player counts, buy-in limits, chip and bet sizes, ante and several
 * on/off settings, ending with the table id. write emits a fixed sequence where the five type
 * codes go out as one byte each, minBuyIn, maxBuyIn and anteAmount are preceded by a 1 or 0
 * presence byte, and everything else is required with no flag. read consumes the identical
 * sequence, so the two methods must change together.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;

public final class StaticTableProperties implements StreamSerializable
{
    /**
     * Sent as the single byte of getValue and rebuilt from that byte in read; the same holds for
     * currency, gameType, gameSpeed and bettingType.
     */
    public MonetaryType monetaryType;
    public Currency currency;
    public GameType gameType;
    public GameSpeed gameSpeed;
    public BettingType bettingType;
    /**
     * Written with no presence flag; read decodes elements as GameContext.
     */
    public List gameContexts;
    /**
     * Written with writeUTF, so it must be non-null and encode to at most 65535 bytes of modified
     * UTF-8.
     */
    public String name;
    /**
     * noOfSeats, minPlayers and maxPlayers are unboxed 4-byte ints on the wire, so each must be
     * non-null.
     */
    public Integer noOfSeats;
    public Integer minPlayers;
    public Integer maxPlayers;
    public Boolean moderated;
    /**
     * Optional, like maxBuyIn and anteAmount: a null value is sent as a lone 0 byte.
     */
    public Credits minBuyIn;
    public Credits maxBuyIn;
    /**
     * Required, as is smallBet: no flag is written, so write calls its write method directly.
     */
    public Credits smallestChip;
    public Credits smallBet;
    public Credits anteAmount;
    /**
     * These three booleans and moderated are unboxed by write, so each must be non-null.
     */
    public Boolean disconnectProtection;
    public Boolean ipValidation;
    public Boolean fraudValidation;
    /**
     * Written last; read constructs it from the remaining bytes.
     */
    public TableId tableId;
    
    public StaticTableProperties()
    {
    }
    
    /**
     * Reads the full record immediately unless the stream is null, in which case every field stays
     * null.
     */
    public StaticTableProperties(DataInput in) throws IOException
    {
        if (in != null)
        {
            read(in);
        }
    }
    
    /**
     * Getters return the stored references directly; gameSpeed, noOfSeats, minPlayers and the
     * boolean settings are reached only through the public fields.
     */
    public MonetaryType getMonetaryType()
    {
        return monetaryType;
    }
    
    public Currency getCurrency()
    {
        return currency;
    }
    
    public GameType getGameType()
    {
        return gameType;
    }
    
    public BettingType getBettingType()
    {
        return bettingType;
    }
    
    public List getGameContexts()
    {
        return gameContexts;
    }
    
    public String getName()
    {
        return name;
    }
    
    public Integer getMaxPlayers()
    {
        return maxPlayers;
    }
    
    public Credits getMinBuyIn()
    {
        return minBuyIn;
    }
    
    public Credits getMaxBuyIn()
    {
        return maxBuyIn;
    }
    
    public Credits getSmallestChip()
    {
        return smallestChip;
    }
    
    public Credits getSmallBet()
    {
        return smallBet;
    }
    
    public Credits getAnteAmount()
    {
        return anteAmount;
    }
    
    public TableId getTableId()
    {
        return tableId;
    }
    
    /**
     * For a table with no buy-in limits and no ante, the three optional slots are each one 0 byte,
     * while smallestChip, smallBet and tableId are still written in full.
     */
    public void write(DataOutput out) throws IOException
    {
        // serialize monetaryType
        out.writeByte(monetaryType.getValue());
        
        // serialize currency
        out.writeByte(currency.getValue());
        
        // serialize gameType
        out.writeByte(gameType.getValue());
        
        // serialize gameSpeed
        out.writeByte(gameSpeed.getValue());
        
        // serialize bettingType
        out.writeByte(bettingType.getValue());
        
        // serialize gameContexts
        ListIo.writeList(gameContexts, out);
        
        // serialize name
        out.writeUTF(name);
        
        // serialize noOfSeats
        out.writeInt(noOfSeats);
        
        // serialize minPlayers
        out.writeInt(minPlayers);
        
        // serialize maxPlayers
        out.writeInt(maxPlayers);
        
        // serialize moderated
        out.writeBoolean(moderated);
        
        // serialize minBuyIn
        out.writeByte(minBuyIn != null ? (byte)1 : (byte)0);
        
        if (minBuyIn != null)
        {
            // Runs only after the 1 flag, so read can tell a missing limit from a present one
            // before decoding Credits.
            minBuyIn.write(out);
        }
        
        // serialize maxBuyIn
        out.writeByte(maxBuyIn != null ? (byte)1 : (byte)0);
        
        if (maxBuyIn != null)
        {
            maxBuyIn.write(out);
        }
        
        // serialize smallestChip
        smallestChip.write(out);
        
        // serialize smallBet
        smallBet.write(out);
        
        // serialize anteAmount
        out.writeByte(anteAmount != null ? (byte)1 : (byte)0);
        
        if (anteAmount != null)
        {
            // anteAmount is the last optional field; the three booleans and tableId that follow
            // are always present.
            anteAmount.write(out);
        }
        
        // serialize disconnectProtection
        out.writeBoolean(disconnectProtection);
        
        // serialize ipValidation
        out.writeBoolean(ipValidation);
        
        // serialize fraudValidation
        out.writeBoolean(fraudValidation);
        
        // serialize tableId
        tableId.write(out);
    }
    
    /**
     * Type codes come back through readByte, which sign-extends, so a code written as 130 is
     * rebuilt as -126; only 0 to 127 round-trip unchanged.
     */
    public void read(DataInput in) throws IOException
    {
        // deserialize monetaryType
        this.monetaryType = new MonetaryType(in.readByte());
        
        // deserialize currency
        this.currency = new Currency(in.readByte());
        
        // deserialize gameType
        this.gameType = new GameType(in.readByte());
        
        // deserialize gameSpeed
        this.gameSpeed = new GameSpeed(in.readByte());
        
        // deserialize bettingType
        this.bettingType = new BettingType(in.readByte());
        
        // deserialize gameContexts list
        this.gameContexts = ListIo.readList(GameContext.class, in);
        
        // deserialize name
        this.name = in.readUTF();
        
        // deserialize noOfSeats
        this.noOfSeats = in.readInt();
        
        // deserialize minPlayers
        this.minPlayers = in.readInt();
        
        // deserialize maxPlayers
        this.maxPlayers = in.readInt();
        
        // deserialize moderated
        this.moderated = in.readBoolean();
        
        // deserialize minBuyIn
        if (in.readByte() == 1)
        {
            // Reached only on flag 1; any other flag byte leaves minBuyIn as it was, null on a
            // fresh instance.
            this.minBuyIn = new Credits(in);
        }
        
        // deserialize maxBuyIn
        if (in.readByte() == 1)
        {
            this.maxBuyIn = new Credits(in);
        }
        
        // deserialize smallestChip
        this.smallestChip = new Credits(in);
        
        // deserialize smallBet
        this.smallBet = new Credits(in);
        
        // deserialize anteAmount
        if (in.readByte() == 1)
        {
            // Read after smallBet and before the booleans, matching the write order.
            this.anteAmount = new Credits(in);
        }
        
        // deserialize disconnectProtection
        this.disconnectProtection = in.readBoolean();
        
        // deserialize ipValidation
        this.ipValidation = in.readBoolean();
        
        // deserialize fraudValidation
        this.fraudValidation = in.readBoolean();
        
        // deserialize tableId
        this.tableId = new TableId(in);
    }

    @Override
    public String toString()
    {
        // Null fields print as the text null through StringBuffer.append.
        StringBuffer buf = new StringBuffer();
        
        buf.append("T_StaticTableProperties:\n");
        
        buf.append("\tmonetaryType = ");
        buf.append(monetaryType);
        buf.append("\n");
        
        buf.append("\tcurrency = ");
        buf.append(currency);
        buf.append("\n");
        
        buf.append("\tgameType = ");
        buf.append(gameType);
        buf.append("\n");
        
        buf.append("\tgameSpeed = ");
        buf.append(gameSpeed);
        buf.append("\n");
        
        buf.append("\tbettingType = ");
        buf.append(bettingType);
        buf.append("\n");
        
        buf.append("\tgameContexts = ");
        buf.append(gameContexts);
        buf.append("\n");
        
        buf.append("\tname = ");
        buf.append(name);
        buf.append("\n");
        
        buf.append("\tnoOfSeats = ");
        buf.append(noOfSeats);
        buf.append("\n");
        
        buf.append("\tminPlayers = ");
        buf.append(minPlayers);
        buf.append("\n");
        
        buf.append("\tmaxPlayers = ");
        buf.append(maxPlayers);
        buf.append("\n");
        
        buf.append("\tmoderated = ");
        buf.append(moderated);
        buf.append("\n");
        
        buf.append("\tminBuyIn = ");
        buf.append(minBuyIn);
        buf.append("\n");
        
        buf.append("\tmaxBuyIn = ");
        buf.append(maxBuyIn);
        buf.append("\n");
        
        buf.append("\tsmallestChip = ");
        buf.append(smallestChip);
        buf.append("\n");
        
        buf.append("\tsmallBet = ");
        buf.append(smallBet);
        buf.append("\n");
        
        buf.append("\tanteAmount = ");
        buf.append(anteAmount);
        buf.append("\n");
        
        buf.append("\tdisconnectProtection = ");
        buf.append(disconnectProtection);
        buf.append("\n");
        
        buf.append("\tipValidation = ");
        buf.append(ipValidation);
        buf.append("\n");
        
        buf.append("\tfraudValidation = ");
        buf.append(fraudValidation);
        buf.append("\n");
        
        buf.append("\ttableId = ");
        buf.append(tableId);
        buf.append("\n");

        return buf.toString();
    }
}
