/*
 * Decodes a byte array into a Visitable by wrapping it in a DataReader and handing that to this
 * instance's message unmarshaller; parse errors propagate as ParseException.
 */
package app.io.binary;

import visitor.Visitable;

import messages2.MessageUnmarshaller;
import messages2.MessageUnmarshallerImpl;

import binaryinput.DataReader;

import app.codec.Decoder;

import app.parser.ParseException;

public class BinaryDocumentReader implements Decoder {
    private MessageUnmarshaller parser = new MessageUnmarshallerImpl();

    public Visitable decode(byte[] bytes) throws ParseException {
        DataReader bi = new DataReader(bytes);
        return parser.unmarshal(bi, null);
    }
}
