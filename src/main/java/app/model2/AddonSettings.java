/*
 * Stream form of add-on settings: a chip-stack top-up configuration followed by two longs, time
 * period then start time. read expects exactly that order. write unboxes both longs and calls
 * write on the configuration, so all three fields must be set.
 */
package app.model2;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class AddonSettings implements StreamSerializable {

    public AddonSettings() {
    }

    public AddonSettings(DataInput is) throws IOException {
        // A null stream leaves all three fields null rather than reading.
        if (is == null)
            return;
        read(is);
    }

    public ChipStackTopUpConfiguration chipStackTopUpConfiguration;

    public Long addonTimePeriod;

    public Long addonStartTime;

    public void write(DataOutput os) throws IOException {
        chipStackTopUpConfiguration.write(os);
        os.writeLong(addonTimePeriod.longValue());
        os.writeLong(addonStartTime.longValue());
    }

    public void read(DataInput is) throws IOException {
        chipStackTopUpConfiguration = new ChipStackTopUpConfiguration(is);
        addonTimePeriod = new Long(is.readLong());
        addonStartTime = new Long(is.readLong());
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("T_AddonSettings:\n");
        sb.append("\tchipStackTopUpConfiguration = ").append(chipStackTopUpConfiguration).append("\n");
        sb.append("\taddonTimePeriod = ").append(addonTimePeriod).append("\n");
        sb.append("\taddonStartTime = ").append(addonStartTime).append("\n");
        return sb.toString();
    }

}
