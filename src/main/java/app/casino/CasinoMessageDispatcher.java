/*
 * Routes a decoded message to the matching overload of a ComponentVisitor, chosen by its numeric
 * id. The caller passes the id and the message together. dispatch casts the message to the class
 * tied to that id and calls handler.visit with it, so the cast fixes which overload runs. A
 * SkinException from a visit is logged and absorbed, while an id with no case is raised to the
 * caller.
 */
package app.casino;

import app.error3.SkinException;
import poker.message.Message;
import poker.message.BinaryDataMessage;
import poker.message.ByteBlobMessage;
import poker.message.CounterMessage;
import poker.message.IndexedTextMessage;
import poker.message.LabelMessage;
import poker.message.NameCodeMessage;
import poker.message.NamedEntryMessage;
import poker.message.ObjectEventMessage;
import poker.message.ObjectRefMessage;
import poker.message.PairMessage;
import poker.message.PayloadMessage;
import poker.message.ReferenceMessage;
import poker.message.ResultMessage;
import poker.message.RoundInfoMessage;
import poker.message.SeatMessage;
import poker.message.SimpleRefMessage;
import poker.message.TableStateMessage;
import poker.message.TitledMessage;
import poker.message.ValueMessage;
import ui.visitor.ComponentVisitor;

import com.melvanix.client.dependencies.DependencySingleton;

/**
 * Dispatches incoming casino messages to a visitor object.
 */
public class CasinoMessageDispatcher {

    /**
     * Receives every dispatched message; it is set once in the constructor and used by each call
     * to dispatch.
     */
    private ComponentVisitor handler;
    
    
    public CasinoMessageDispatcher(ComponentVisitor handler) {
        this.handler = handler;
    }
    

    /**
     * The runtime class of message must match the class listed for httpId. A mismatch throws
     * ClassCastException, which is not caught here and reaches the caller. For example, id 0x21
     * with a CounterMessage goes to visit(CounterMessage), while id 0x21 with any other message
     * class fails at the cast.
     */
    public void dispatch(int httpId, Message message) throws SkinException {
        try {
            switch (httpId) {
                
                // Each case returns right after its visit, so a handled id never reaches the throw
                // below the try block.
                case 0x02:
                    handler.visit((BinaryDataMessage) message);
                    return;
                    
                case 0xC2:
                    handler.visit((ByteBlobMessage) message);
                    return;                    
                    
                case 0x23:
                    handler.visit((IndexedTextMessage) message);
                    return;
                    
                case 0x25:
                    handler.visit((LabelMessage) message);
                    return;
                    
                case 0xB6:
                    handler.visit((NameCodeMessage) message);
                    return;
                    
                case 0xB7:
                    handler.visit((TitledMessage) message);
                    return;
                    
                case 0x3D:
                    handler.visit((NamedEntryMessage) message);
                    return;
                    
                case 0xCA:
                    handler.visit((SeatMessage) message);
                    return;
                    
                case 0xCB:
                    handler.visit((ObjectRefMessage) message);
                    return;
                    
                case 0x21:
                    handler.visit((CounterMessage) message);
                    return;
                    
                case 0x94:
                    handler.visit((ReferenceMessage) message);
                    return;  
                    
                case 0x13:
                    handler.visit((ValueMessage) message);
                    return; 
                    
                case 0x16:
                    handler.visit((RoundInfoMessage) message);
                    return;                    
                    
                case 0x11:
                    handler.visit((TableStateMessage) message);
                    return;                    
                    
                case 0x37:
                    handler.visit((ResultMessage) message);
                    return;
                    
                case 0x38:
                    handler.visit((SimpleRefMessage) message);
                    return;
                    
                case 0xC3:
                    handler.visit((ObjectEventMessage) message);
                    return;
                    
                case 0xCD:
                    handler.visit((PayloadMessage) message);
                    return;
                    
                case 0xCE:
                    handler.visit((PairMessage) message);
                    return;

                // An unknown id leaves the switch without any visit and falls through to the throw
                // after the try, which lies outside the catch so the caller sees it.
                default:
                    break;
            }  // end switch
        } catch (SkinException ex) {
            // The handler's failure is only logged with its id and then swallowed, so the caller
            // gets a normal return even though handling failed.
            DependencySingleton.getInstance().getLogger(this).warn("Casino service handler for message with id " + httpId + " failed: " + ex);
            return;
        }
        // unrecognized ids are reported to the caller
        throw new SkinException("Received an unrecognized message. Id: " + httpId);
    }  // dispatch()
    
}  // end class
