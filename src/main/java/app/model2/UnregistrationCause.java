/*
 * Wraps a cause code, zero unless one is given, that travels as a single byte.
 */
package app.model2;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class UnregistrationCause implements StreamSerializable {
	private int cause = 0; // default

	public UnregistrationCause() {
		super();
	}

	public UnregistrationCause(int cause) {
		super();
		
		this.cause = cause;
	}
	
	public int getCause() {
		
		return cause;
		
	}	
	
	public void write(DataOutput out) throws IOException {
		
		// The cast keeps only the low eight bits: 200 is written as -56, and readByte, being
		// signed, returns -56 rather than 200.
		out.writeByte((byte)cause);
		
	}		
	
	public void read(DataInput in) throws IOException {
		
		cause = in.readByte();

	}	
	
	@Override
	public String toString() {
		
		return "T_UnregistrationCause[" + cause  + "]";
				
	}
	
}
