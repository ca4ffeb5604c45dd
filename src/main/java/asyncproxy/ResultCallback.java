package asyncproxy;

import java.lang.reflect.Method;

/**
 * A result callback is meant to be implemented by client handlers obtaining
 * the result of an executed method.  Because the code is executed perhaps on
 * another thread, we provide the use of this in order to provide two callbacks
 * for identifying the method that executed, plus the return value.
 */
public interface ResultCallback
{

    /**
     * Called when the method completes successfully.
     */
    void onResult(Method method, Object result);


    /**
     * Called when the method throws an exception.
     */
    void onError(Throwable error);

}
