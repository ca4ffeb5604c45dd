/*
 * A message carrying a chip-stack top-up configuration. write emits the short 2036 and then lets
 * the configuration serialize itself. read rebuilds the configuration from the input, so the
 * layout after the short belongs to ChipStackTopUpConfiguration.
 */
package protocol.messages;

import records.DataRecord;

import app.tournament.ChipStackTopUpConfiguration;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class RebuyRequest extends DataRecord
{
  public ChipStackTopUpConfiguration chipStackTopUpConfiguration;
  
  public RebuyRequest()
  {
  }
  
  public void setChipStackTopUpConfiguration(ChipStackTopUpConfiguration configuration)
  {
    this.chipStackTopUpConfiguration = configuration;
  }
  
  public void write(DataOutput output) throws IOException
  {
    output.writeShort(2036);
    // The configuration must be set through the setter or a prior read; if it is null, this throws
    // NullPointerException after the short is written.
    this.chipStackTopUpConfiguration.write(output);
  }
  
  public void read(DataInput input) throws IOException
  {
    // Each read replaces the field with a new configuration built from the stream; the short is
    // not read here.
    this.chipStackTopUpConfiguration = new ChipStackTopUpConfiguration(input);
  }
  
  @Override
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("RebuyRequest:\n");
    buffer.append("\tchipStackTopUpConfiguration = ");
    buffer.append(this.chipStackTopUpConfiguration);
    buffer.append("\n");
    return buffer.toString();
  }
}
