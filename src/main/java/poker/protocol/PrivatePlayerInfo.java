/*
 * Carries one player's private view of a hand: identity, seat, allowed bets, call and raise
 * limits, turn options, pocket cards, preferences, blinds, ante, bring-in, reservation and session
 * data. write emits userId and seatId unconditionally and precedes every other field with a
 * presence byte, 1 followed by the field's bytes or 0 alone; read walks the same sequence and
 * decodes a field only when it sees 1. The two methods must stay in lockstep, because the stream
 * has no field tags and any reordering shifts every later read.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;

public final class PrivatePlayerInfo implements StreamSerializable
{
    /**
     * Optional on the wire; when null, write sends only a 0 flag byte.
     */
    public String nickname;
    /**
     * Required: write calls userId.write without a flag, so it must be non-null.
     */
    public UserId userId;
    /**
     * Required and unboxed in write; sent as a single signed byte.
     */
    public Byte seatId;
    /**
     * Elements are decoded as BettingAction by read.
     */
    public List betActions;
    /**
     * Optional; currentCall, currentMinRaise and currentMaxRaise each carry their own flag, so any
     * of them may be sent alone.
     */
    public Credits currentCall;
    public Credits currentMinRaise;
    public Credits currentMaxRaise;
    public List inTurnOptions;
    /**
     * Sent as one byte of its value rather than through a write method of its own.
     */
    public AutoInTurnOption currentInTurnOption;
    /**
     * Elements are decoded as Card by read.
     */
    public List pocketCards;
    public PrivatePreferences privatePrefs;
    public BlindsInfo blindsInfo;
    public Credits anteAmount;
    public BringInInfo bringInInfo;
    /**
     * ReserveInfo writes no flags of its own, so when this outer flag is 1 all three of its fields
     * must be set.
     */
    public ReserveInfo reserveInfo;
    public SessionCounter sessionCounter;
    
    public PrivatePlayerInfo()
    {
    }
        
    /**
     * Reads the whole record from the stream at once; a null stream leaves every field null.
     */
    public PrivatePlayerInfo(DataInput in) throws IOException
    {
        if (in != null)
        {
            read(in);
        }
    }
    
    /**
     * Getters return the field references themselves, so changes to a returned list or object show
     * up in the next write.
     */
    public UserId getUserId()
    {
        return userId;
    }
    
    public Byte getSeatId()
    {
        return seatId;
    }
    
    public List getBetActions()
    {
        return betActions;
    }
    
    public Credits getCurrentCall()
    {
        return currentCall;
    }
    
    public Credits getCurrentMinRaise()
    {
        return currentMinRaise;
    }
    
    public Credits getCurrentMaxRaise()
    {
        return currentMaxRaise;
    }
    
    public List getInTurnOptions()
    {
        return inTurnOptions;
    }
    
    public AutoInTurnOption getCurrentInTurnOption()
    {
        return currentInTurnOption;
    }
    
    public List getPocketCards()
    {
        return pocketCards;
    }
    
    public PrivatePreferences getPrivatePrefs()
    {
        return privatePrefs;
    }
    
    public BlindsInfo getBlindsInfo()
    {
        return blindsInfo;
    }
    
    public BringInInfo getBringInInfo()
    {
        return bringInInfo;
    }
    
    public ReserveInfo getReserveInfo()
    {
        return reserveInfo;
    }
    
    public SessionCounter getSessionCounter()
    {
        return this.sessionCounter;
    }
    
    /**
     * With every optional field null the output is a 0 flag for nickname, the userId bytes, the
     * seatId byte, then 13 more 0 flags, one per remaining optional field.
     */
    public void write(DataOutput out) throws IOException
    {
        // serialize nickname
        out.writeByte(nickname != null ? (byte)1 : (byte)0);
        if (nickname != null)
        {
            // writeUTF emits a 2-byte length then modified UTF-8, and throws
            // UTFDataFormatException if the encoding exceeds 65535 bytes.
            out.writeUTF(nickname);
        }
        
        userId.write(out);
        
        // serialize seatId
        out.writeByte(seatId.byteValue());
        
        // serialize betActions
        out.writeByte(betActions != null ? (byte)1 : (byte)0);
        
        if (betActions != null)
        {
            ListIo.writeList(betActions, out);
        }
        
        // serialize currentCall
        out.writeByte(currentCall != null ? (byte)1 : (byte)0);
        
        if (currentCall != null)
        {
            currentCall.write(out);
        }
        
        // serialize currentMinRaise
        out.writeByte(currentMinRaise != null ? (byte)1 : (byte)0);
        
        if (currentMinRaise != null)
        {
            currentMinRaise.write(out);
        }
        
        // serialize currentMaxRaise
        out.writeByte(currentMaxRaise != null ? (byte)1 : (byte)0);
        
        if (currentMaxRaise != null)
        {
            currentMaxRaise.write(out);
        }
        
        // serialize inTurnOptions
        out.writeByte(inTurnOptions != null ? (byte)1 : (byte)0);
        
        if (inTurnOptions != null)
        {
            ListIo.writeList(inTurnOptions, out);
        }
        
        // serialize currentInTurnOption
        out.writeByte(currentInTurnOption != null ? (byte)1 : (byte)0);
        
        if (currentInTurnOption != null)
        {
            // Only the value byte is sent, so read rebuilds the option from that byte with the
            // AutoInTurnOption int constructor instead of a stream-reading one.
            out.writeByte(currentInTurnOption.getValue());
        }
        
        // serialize pocketCards
        out.writeByte(pocketCards != null ? (byte)1 : (byte)0);
        
        if (pocketCards != null)
        {
            ListIo.writeList(pocketCards, out);
        }
        
        // serialize privatePrefs
        out.writeByte(privatePrefs != null ? (byte)1 : (byte)0);
        
        if (privatePrefs != null)
        {
            privatePrefs.write(out);
        }

        // serialize blindsInfo
        out.writeByte(blindsInfo != null ? (byte)1 : (byte)0);
        
        if (blindsInfo != null)
        {
            blindsInfo.write(out);
        }
        
        // serialize anteAmount
        out.writeByte(anteAmount != null ? (byte)1 : (byte)0);
        
        if (anteAmount != null)
        {
            anteAmount.write(out);
        }
        
        // serialize bringInInfo
        out.writeByte(bringInInfo != null ? (byte)1 : (byte)0);
        
        if (bringInInfo != null)
        {
            bringInInfo.write(out);
        }
        
        // serialize reserveInfo
        out.writeByte(reserveInfo != null ? (byte)1 : (byte)0);
        
        if (reserveInfo != null)
        {
            reserveInfo.write(out);
        }
        
        // serialize sessionCounter
        out.writeByte(sessionCounter != null ? (byte)1 : (byte)0);
        
        if (sessionCounter != null)
        {
            sessionCounter.write(out);
        }
    }
    
    /**
     * read fills fields in place and never clears absent ones, so reusing an instance keeps old
     * values for any field whose flag is not 1; a fresh instance leaves them null.
     */
    public void read(DataInput in) throws IOException
    {
        // deserialize nickname
        if (in.readByte() == 1)
        {
            // Reached only when the flag byte equals 1; any other value, not just 0, skips the
            // field.
            this.nickname = in.readUTF();
        }
        
        // userId and seatId carry no flag, matching write, so they are always read.
        this.userId = new UserId(in);
        
        // deserialize seatId
        this.seatId = in.readByte();
        
        // deserialize betActions list
        if (in.readByte() == 1)
        {
            // Each element is decoded as BettingAction, whatever type the writer held.
            this.betActions = ListIo.readList(BettingAction.class, in);
        }
        
        // deserialize currentCall
        if (in.readByte() == 1)
        {
            this.currentCall = new Credits(in);
        }
        
        // deserialize currentMinRaise
        if (in.readByte() == 1)
        {
            this.currentMinRaise = new Credits(in);
        }
        
        // deserialize currentMaxRaise
        if (in.readByte() == 1)
        {
            this.currentMaxRaise = new Credits(in);
        }
                
        // deserialize inTurnOptions list
        if (in.readByte() == 1)
        {
            this.inTurnOptions = ListIo.readList(AutoInTurnOption.class, in);
        }
        
        // deserialize currentInTurnOption
        if (in.readByte() == 1)
        {
            // Mirrors the single-byte write: the byte is sign-extended and passed to the
            // AutoInTurnOption constructor.
            this.currentInTurnOption = new AutoInTurnOption(in.readByte());
        }
        
        // deserialize pocketCards list
        if (in.readByte() == 1)
        {
            // Pocket cards decode as Card elements.
            this.pocketCards = ListIo.readList(Card.class, in);
        }
        
        // deserialize privatePrefs
        if (in.readByte() == 1)
        {
            this.privatePrefs = new PrivatePreferences(in);
        }
        
        // deserialize blindsInfo
        if (in.readByte() == 1)
        {
            this.blindsInfo = new BlindsInfo(in);
        }
        
        // deserialize anteAmount
        if (in.readByte() == 1)
        {
            this.anteAmount = new Credits(in);
        }
        
        // deserialize bringInInfo
        if (in.readByte() == 1)
        {
            this.bringInInfo = new BringInInfo(in);
        }
        
        // deserialize reserveInfo
        if (in.readByte() == 1)
        {
            this.reserveInfo = new ReserveInfo(in);
        }
        
        // deserialize sessionCounter
        if (in.readByte() == 1)
        {
            // sessionCounter is the last field, so nothing after it is consumed and any trailing
            // stream bytes are left for the caller.
            this.sessionCounter = new SessionCounter(in);
        }
    }

    @Override
    public String toString()
    {
        // StringBuffer.append of a null reference appends the text null, so absent optional fields
        // print as null.
        StringBuffer buf = new StringBuffer();
        
        buf.append("T_PrivatePlayerInfo:\n");
        
        buf.append("\tnickname = ");
        buf.append(nickname);
        buf.append("\n");
        
        buf.append("\tuserId = ");
        buf.append(userId);
        buf.append("\n");
        
        buf.append("\tseatId = ");
        buf.append(seatId);
        buf.append("\n");
        
        buf.append("\tbetActions = ");
        buf.append(betActions);
        buf.append("\n");
        
        buf.append("\tcurrentCall = ");
        buf.append(currentCall);
        buf.append("\n");
        
        buf.append("\tcurrentMinRaise = ");
        buf.append(currentMinRaise);
        buf.append("\n");
        
        buf.append("\tcurrentMaxRaise = ");
        buf.append(currentMaxRaise);
        buf.append("\n");
        
        buf.append("\tinTurnOptions = ");
        buf.append(inTurnOptions);
        buf.append("\n");
        
        buf.append("\tcurrentInTurnOption = ");
        buf.append(currentInTurnOption);
        buf.append("\n");

        buf.append("\tpocketCards = ");
        buf.append(pocketCards);
        buf.append("\n");
        
        buf.append("\tprivatePrefs = ");
        buf.append(privatePrefs);
        buf.append("\n");
        
        buf.append("\tblindsInfo = ");
        buf.append(blindsInfo);
        buf.append("\n");
        
        buf.append("\tanteAmount = ");
        buf.append(anteAmount);
        buf.append("\n");
        
        buf.append("\tbringInInfo = ");
        buf.append(bringInInfo);
        buf.append("\n");
        
        buf.append("\treserveInfo = ");
        buf.append(reserveInfo);
        buf.append("\n");
        
        buf.append("\tsessionCounter = ");
        buf.append(sessionCounter);
        buf.append("\n");
        
        return buf.toString();
    }
}
