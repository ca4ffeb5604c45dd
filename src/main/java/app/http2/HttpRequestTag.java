package app.http2;

import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the values which identify a HTTP request. The
 * values are: 1. an integer acting as a key for the request type
 * 2. a user defined object used to store any required request dependent data.
 * This object could be a callback handler, holder object, etc.
 */
public class HttpRequestTag implements ValueProvider {

    private int requestKey;
    private Object userData;
    /**
     * -1 marks "not yet computed"; a real hash equal to -1 is simply recomputed on every call.
     */
    private int cachedHash = -1;

    /**
     * Instantiate the tag with the provided type key and user data.
     *
     * @param requestType - key for the request
     * @param userData    - request dependent data
     */
    public HttpRequestTag(int requestType, Object userData) {
        this.requestKey = requestType;
        this.userData = userData;
    }

    /**
     * Instantiate the tag with a request type of '0' and user data. Used for requests which do not have to
     * differentiate between same type but require data holding.
     *
     * @param userData - user defined data
     */
    public HttpRequestTag(Object userData) {
        // Tags made this way all share key 0, so they differ only through their user data.
        this.requestKey = 0;
        this.userData = userData;
    }

    /**
     * Returns the request key.
     *
     * @return the key assigned to the request tag
     */
    public int getRequestKey() {
        return requestKey;
    }

    /**
     * Returns the user defined data passed in as handler.
     *
     * @return the user data handler
     */
    public Object getUserData() {
        return userData;
    }

    /**
     * Used by the system to compare object. Returns the
     * values used in the calculation.
     */
    public List getValues() {
        List returnedValues = new ArrayList();
        // The int is boxed to Integer; the list order is key, then user data.
        returnedValues.add(requestKey);
        returnedValues.add(userData);
        return returnedValues;
    }

    /**
     * Checks whether two requests tags have the same values
     */
    public boolean equals(Object other) {
        return ValueComparison.sameValues(this, other);
    }

    public int hashCode() {
        // The hash is cached at first use and not recomputed after, so later changes to the user
        // data's state do not reach it; avoid changing a tag held in a hash-based collection.
        if (cachedHash == -1) {
            computeHash();
        }

        return cachedHash;
    }

    private void computeHash() {
        cachedHash = HashCalculator.computeHash(this);
    }

    public String toString() {
        return "HTTPRequestTag{" +
                          "m_requestKey=" + requestKey +
                          ", m_userData=" + userData +
                          '}';
    }
}
