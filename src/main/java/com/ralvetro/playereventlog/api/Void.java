/*
 * Serializable result for calls that return nothing; prints as <void>.
 */
package com.ralvetro.playereventlog.api;

import java.io.Serializable;

public final class Void implements Serializable {
    
    public String toString() {
        return "<void>";
    }
}
