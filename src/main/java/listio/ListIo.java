/*
 * Writes and reads lists as a 16-bit count followed by the elements, either as modified UTF-8
 * strings, as 32-bit ints or as StreamSerializable objects. Each read method mirrors one write
 * method, so a list must be read back by the matching method in the same order. A list may hold at
 * most 65535 items, since writeShort keeps only the low 16 bits of the size.
 */
package listio;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListIo {
	
	public static void writeStrings(List strings, DataOutput out) throws IOException {
		out.writeShort(strings.size());
		for (Iterator i = strings.iterator(); i.hasNext();)
			out.writeUTF((String) i.next());
	}
	
	public static void writeInts(List ints, DataOutput out) throws IOException {
		out.writeShort(ints.size());
		for (Iterator i = ints.iterator(); i.hasNext();)
			out.writeInt(((Integer) i.next()).intValue());
	}
	
	public static void writeList(List things, DataOutput out) throws IOException {
		out.writeShort(things.size());
		for (Iterator i = things.iterator(); i.hasNext();)
			((StreamSerializable) i.next()).write(out);
	}
	
	public static List readStrings(DataInput in) throws IOException {
		List list = new ArrayList();
		// The 16-bit count is read unsigned, so it is never negative.
		int noOfItems = in.readUnsignedShort();
		for (int i = 0; i < noOfItems; i++)
			list.add(in.readUTF());
		return list;
	}
	
	public static List readInts(DataInput in) throws IOException {
		List list = new ArrayList();
		int noOfItems = in.readUnsignedShort();
		for (int i = 0; i < noOfItems; i++)
			list.add(Integer.valueOf(in.readInt()));
		return list;
	}

	public static List readList(Class c, DataInput in) throws IOException {
		List list = new ArrayList();
		int noOfItems = in.readUnsignedShort();
		for (int i = 0; i < noOfItems; i++) {
			try {
				// Each item is built through the class's no-argument constructor and then fills
				// itself from the stream.
				StreamSerializable item = (StreamSerializable) c.newInstance();
				item.read(in);
				list.add(item);
			}
			catch (Exception e) {
				// Any failure here, an IOException from read included, leaves as an unchecked
				// exception.
				throw new RuntimeException(e);
			}
		}
		return list;
	}

}
