/*
 * Static converters between transport3 wire types and client5 model types. The from methods walk a
 * transport list and build a HashSet of model objects; fromPlayerUpdate nests three such lists.
 * The to methods go the other way for properties and property keys. Property type travels as a
 * Flag: ONE for persistent and ZERO for session. Any other value throws
 * InvalidPropertyTypeException in either direction.
 */
package com.melvanix.addon.india.client.impl;

import app.client5.ClientDetails;
import app.client5.PropertyKey;
import app.client5.ClientInfo;
import app.client5.Property;
import app.client5.PropertyType;
import app.transport3.CardList;
import app.transport3.DualItem;
import app.transport3.Envelope;
import app.transport3.Flag;
import app.transport3.MessageList;
import app.transport3.NamedItem;
import app.transport3.PaymentList;
import app.transport3.TicketList;
import app.transport3.TransportEntry;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class ModelMapper {
    
    private ModelMapper() {
        super();
    }
    
    public static Set fromPlayers(MessageList c_) {
        
        Iterator i = c_.iterator();
        // A HashSet drops entries whose model objects are equal and keeps no order.
        Set set = new HashSet();
        while (i.hasNext()) {
            
            // Every element must be a transport3 NamedItem, or the cast throws.
            set.add(fromPlayer((NamedItem) i.next()));
        }
        return set;
    }
    
    public static ClientInfo fromPlayer(NamedItem i_) {
        // The nested value is converted through fromProperties into a set of properties.
        return new PlayerImpl(i_.getName(), fromProperties(i_.getValue()));
    }
    
    public static Set fromProperties(PaymentList f_) {
        
        Iterator i = f_.iterator();
        Set set = new HashSet();
        
        while (i.hasNext()) {
            
            // Every element must be an Envelope, or the cast throws.
            set.add(fromProperty((Envelope) i.next()));
        }
        
        return set;
    }
    
    public static Set fromPropertyKeys(CardList d_) {
        
        Iterator i = d_.iterator();
        Set set = new HashSet();
        
        while (i.hasNext()) {
            
            set.add(fromPropertyKey((TransportEntry) i.next()));
        }
        
        return set;
    }
    
    public static PropertyKey fromPropertyKey(TransportEntry e_) {
        return new PropertyKey(e_.getName(), e_.getValue());
    }

    /**
     * A persistent property also takes the envelope's count, while a session property is built
     * from the key and label only.
     */
    public static Property fromProperty(Envelope h_) {
        
        Flag l_ = h_.getStatus();        
        if (l_ == Flag.ONE) {                
            return Property.createPersistent(fromPropertyKey(h_.getHeader()), h_.getLabel(), h_.getCount());
        }
        else if (l_ == Flag.ZERO) {
            return Property.createSession(fromPropertyKey(h_.getHeader()), h_.getLabel());
        } else {
             
            // A null or unexpected flag ends up here, because the checks compare by identity.
            throw new InvalidPropertyTypeException(l_);
        }
        
    }
    
    public static TransportEntry toEntry(PropertyKey e_) {
        // The category becomes the entry's name and the key its value. fromPropertyKey reads them
        // back in that order.
        return new TransportEntry(e_.getCategory(), e_.getKey());
    }
    
    public static Set fromPlayerUpdates(TicketList a_) {
        
        Iterator i = a_.iterator();
        Set set = new HashSet();
        
        while (i.hasNext()) {
            
            set.add(fromPlayerUpdate((DualItem) i.next()));
        }
        
        return set;
    }
    
    /**
     * The first and second lists become two property sets and the extra list a key set, passed in
     * that order.
     */
    public static ClientDetails fromPlayerUpdate(DualItem k_) {
     
        Set set_ = fromProperties(k_.getFirst());
        Set set1_ = fromProperties(k_.getSecond());
        Set set2_ = fromPropertyKeys(k_.getExtra());
        return new PlayerUpdateImpl(k_.getName(), set_, set1_, set2_);
    }
    
    /**
     * The inverse of the flag check in fromProperty. Any other type throws.
     */
    public static Flag toFlag(PropertyType h_) {
         
        if (h_ == PropertyType.PERSISTENT) {
             
            return Flag.ONE;
        } else if (h_ == PropertyType.SESSION) {
             
            return Flag.ZERO;
        } else {
             
            throw new InvalidPropertyTypeException(h_);
        }        
    }
    
    public static PaymentList toEnvelopes(Set set) {
        
        PaymentList list = new PaymentList();
        for (Iterator iterator = set.iterator(); iterator.hasNext();) {
             
            Property f_1 = (Property) iterator.next();
            // The output list follows the input set's iteration order.
            list.add(toEnvelope(f_1));
        }

        return list;
    }
    
    public static CardList toEntries(Set set) {
        
        CardList d_ = new CardList();
        for (Iterator iterator = set.iterator(); iterator.hasNext();) {
             
            PropertyKey e_ = (PropertyKey) iterator.next();
            d_.add(toEntry(e_));
        }
        
        return d_;
    }

    
    public static Envelope toEnvelope(Property f_) {
        
        if (f_.getType() == PropertyType.PERSISTENT) {         
            // A persistent property carries its expiry date in the envelope.
            return new Envelope(toEntry(f_.getId()), f_.getValue(), f_.getExpiryDate(), toFlag(f_.getType()));
        } else if (f_.getType() == PropertyType.SESSION) {
            // A session property puts 0 where a persistent one puts the expiry date.
            return new Envelope(toEntry(f_.getId()), f_.getValue(), 0, toFlag(f_.getType()));
        } else {
             
            throw new InvalidPropertyTypeException(f_.getType());
        }
    }
}
