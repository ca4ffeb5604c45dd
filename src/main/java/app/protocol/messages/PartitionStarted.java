/*
 * Carries a table list, an average stack and an optional start time. write emits the short 2004,
 * the ListIo-encoded tableInfos, the average stack as a long, and then a one-byte flag that is
 * followed by the start time only when one is present. read takes the fields back in that same
 * order.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.TableInfo;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;

public class PartitionStarted
  extends DataRecord
{
  public List tableInfos;
  public Long averageStack;
  public Long actualStartTime;
  
  public PartitionStarted() {}
  
  public PartitionStarted(SessionId sessionId)
  {
    super(sessionId);
  }
  
  public List getTableInfos()
  {
    return this.tableInfos;
  }
  
  public Long getAverageStack()
  {
    return this.averageStack;
  }
  
  public void write(DataOutput output)
    throws IOException
  {
    output.writeShort((short)2004);
    ListIo.writeList(this.tableInfos, output);
    // averageStack must be non-null, or unboxing throws NullPointerException after the table list
    // has already been written.
    output.writeLong(this.averageStack.longValue());
    // presence flag for the optional start time
    if (this.actualStartTime != null) {
      // With a start time of 5000, the tail is byte 1 plus the eight bytes of 5000, nine bytes in
      // all; without one, it is the single byte 0.
      output.writeByte((byte)1);
      output.writeLong(this.actualStartTime.longValue());
    } else {
      output.writeByte((byte)0);
    }
  }
  
  public void read(DataInput in)
    throws IOException
  {
    this.tableInfos = ListIo.readList(TableInfo.class, in);
    this.averageStack = Long.valueOf(in.readLong());
    // Any flag other than 1 reads no long and leaves actualStartTime as it was, which is null on a
    // freshly built instance.
    if (in.readByte() == 1) {
      this.actualStartTime = Long.valueOf(in.readLong());
    }
  }
  
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("PartitionStarted:\n");
    buff.append("\ttableInfos = ");
    buff.append(this.tableInfos);
    buff.append("\n");
    buff.append("\taverageStack = ");
    buff.append(this.averageStack);
    buff.append("\n");
    buff.append("\tactualStartTime = ");
    buff.append(this.actualStartTime);
    buff.append("\n");
    return buff.toString();
  }
}
