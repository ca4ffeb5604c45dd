package app.game;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * A message id and type with an optional payload whose first byte is a state.
 */
class ProxyMessage {

    private long id;
    private String type;
    private byte[] payload;

    public ProxyMessage(long id, String type) {
        this.id = id;
        this.type = type;
        // The payload defaults to empty, so readState yields -1 and neither state check passes.
        this.payload = new byte[0];
    }

    public void setPayload(byte[] bytes) {
        this.payload = bytes;
    }

    public Long getId() {
        return getIdValue();
    }

    public long getIdValue() {
        return id;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        // For example, id 5, type "P5T" and payload {0} give "[5,P5T,[0]]".
        sb.append(id).append(",").append(this.type).append(",").append(Arrays.toString(payload)).append("]");

        return sb.toString();
    }

    /**
     * Returns whether the first payload byte equals 1 or the type is SnG5
     */
    public boolean isValid() {
        // SnG5 messages count as valid regardless of their payload.
        if (isStateOne() || isSnG5()) {
            return true;
        }

        return false;
    }

    final boolean isP5P() {
        return this.type.equals("P5P");
    }

    /**
     * Returns whether the type is P5T and the first payload byte equals 0
     */
    public boolean isP5T() {
        if (!this.type.equals("P5T")) {
            return false;
        }

        // Only P5T messages whose first byte is 0 qualify. An empty payload reads as -1 and does
        // not qualify.
        if (this.readState() == 0) {
            return true;
        }

        return false;
    }

    final boolean isSnG5() {
        return this.type.equals("SnG5");
    }

    final boolean isStateOne() {
        return this.readState() == 1;
    }

    /**
     * Only the first payload byte is read. An empty payload reads as -1, the same as a payload
     * whose first byte is -1.
     */
    private byte readState() {
        if (payload.length == 0) {
            return -1;
        }

        ByteArrayInputStream bed = new ByteArrayInputStream(payload);
        DataInputStream dis = new DataInputStream(bed);

        try {
            return dis.readByte();
        } catch (IOException ioe) {
            // readByte cannot run out because the payload is non-empty here. The checked exception
            // is only wrapped to fit the signature.
            throw new RuntimeException(ioe);
        }
    }
}
