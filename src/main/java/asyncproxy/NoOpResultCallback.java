package asyncproxy;

import java.lang.reflect.Method;

/**
 * A no-operation callback that does no processing of any results.  This class
 * is a convenience used by the base factory class.
 */
class NoOpResultCallback implements ResultCallback
{

    /**
     * No-operation.
     */
    public void onResult(Method method, Object result)
    { /* no-op */ }


    /**
     * No-operation.
     */
    public void onError(Throwable error)
    { /* no-op */ }

}
