/*
 * Rebuy limits for a game, made of a list of ChipStackTopUpConfiguration entries, a stack limit
 * with a no-limit flag, a rebuy cap and a time period, streamed in field order. write and read
 * must stay in step, since neither writes nor checks any field tags.
 */
package app.model2;

import common.StreamSerializable;
import listio.ListIo;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public final class RebuySettings implements StreamSerializable {
	public List chipStackTopUpConfigurations;
	public Long chipStackLimitForSpontaneousRebuy;
	public Boolean noStackLimitForSpontaeousRebuy;
	public Integer maxNumberOfRebuys;
	public Long rebuyTimePeriod;

	public RebuySettings() {
	}

	public RebuySettings(DataInput in) throws IOException {
		if (in != null) {
			read(in);
		}
	}

	/**
	 * The list goes through ListIo first; the four scalar fields follow as long, boolean, int and
	 * long, so each must be non-null or unboxing throws NullPointerException.
	 */
	public void write(DataOutput out) throws IOException {
		ListIo.writeList(chipStackTopUpConfigurations, out);
		out.writeLong(chipStackLimitForSpontaneousRebuy.longValue());
		out.writeBoolean(noStackLimitForSpontaeousRebuy.booleanValue());
		out.writeInt(maxNumberOfRebuys.intValue());
		out.writeLong(rebuyTimePeriod.longValue());
	}

	public void read(DataInput in) throws IOException {
		// Reads the list at the same position where write put it, naming
		// ChipStackTopUpConfiguration as the element class.
		chipStackTopUpConfigurations = ListIo.readList(ChipStackTopUpConfiguration.class, in);
		chipStackLimitForSpontaneousRebuy = in.readLong();
		noStackLimitForSpontaeousRebuy = in.readBoolean();
		maxNumberOfRebuys = in.readInt();
		rebuyTimePeriod = in.readLong();
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("T_RebuySettings:\n");
		buffer.append("\tchipStackTopUpConfigurations = ");
		buffer.append(chipStackTopUpConfigurations);
		buffer.append("\n");
		buffer.append("\tchipStackLimitForSpontaneousRebuy = ");
		buffer.append(chipStackLimitForSpontaneousRebuy);
		buffer.append("\n");
		buffer.append("\tnoStackLimitForSpontaeousRebuy = ");
		buffer.append(noStackLimitForSpontaeousRebuy);
		buffer.append("\n");
		buffer.append("\tmaxNumberOfRebuys = ");
		buffer.append(maxNumberOfRebuys);
		buffer.append("\n");
		buffer.append("\trebuyTimePeriod = ");
		buffer.append(rebuyTimePeriod);
		buffer.append("\n");
		return buffer.toString();
	}

}
