/*
 * Exposes the action that an error tracker has settled on.
 */
package errorhandling;

public interface ErrorResultProvider {

    ErrorAction getResult();

}
