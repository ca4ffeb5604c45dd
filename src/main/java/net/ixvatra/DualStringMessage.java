/*
 * Message carrying two strings and an int code, which stay null and zero until set. accept routes
 * it, together with the DataWriter, to the matching MessageVisitor overload.
 */
package net.ixvatra;

import app.io.write.DataWriter;

public class DualStringMessage implements Message {

    private String primary;
    private String secondary;
    private int code;

    public void accept( MessageVisitor visitor, DataWriter out ) {
        visitor.visit( this, out );
    }

    public String getPrimary() {
        return primary;
    }

    public void setPrimary( String primary ) {
        this.primary = primary;
    }

    public String getSecondary() {
        return secondary;
    }

    public void setSecondary( String secondary ) {
        this.secondary = secondary;
    }

    public int getCode() {
        return code;
    }

    public void setCode( int code ) {
        this.code = code;
    }
}
