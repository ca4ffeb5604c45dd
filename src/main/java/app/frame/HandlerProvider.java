package app.frame;

import java.util.List;

/**
 * The provider just returns a list of handlers, sort of like a factory method
 * that returns a set of handlers.
 * 
 */
public interface HandlerProvider
{
    /**
     * The list is untyped, so callers cast each element.
     */
    public List getHandlers();
}
