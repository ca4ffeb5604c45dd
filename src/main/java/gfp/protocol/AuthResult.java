/*
 * Holds an immutable pair of a service name and the Acknowledgement that came with it, fixed at
 * construction and read back through two getters.
 */
package gfp.protocol;

import com.melvanix.gfp.client.Acknowledgement;

public class AuthResult {

    private final String serviceName;
    private final Acknowledgement node;

    public AuthResult(String serviceName, Acknowledgement node) {
        this.serviceName = serviceName;
        this.node = node;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Acknowledgement getNode() {
        return node;
    }

}
