/*
 * Single-method contract that turns one source object into a result.
 */
package app.proxy;

public interface Mapper
{
    public Object apply(Object source);

}
