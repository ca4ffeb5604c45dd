/*
 * Declares a single reset operation for table components to implement.
 */
package app.table3;

public interface TableResettable {

    void reset();

}
