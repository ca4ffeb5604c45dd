/*
 * Pairs a status with a message from an update call; only the status can be read back.
 */
package app.selection;

public class Response {
    
    private Status status;
    private String message;
    
    public Response(Status status, String message) {
        this.status = status;
        this.message = message;
    }
    
    public Status getStatus() {
        return status;
    }

}
