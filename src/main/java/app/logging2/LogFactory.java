/*
 * Plugs this package into the app.logging factory: each requested logger is a LoggerAdapter over
 * the cached logger from Logs.
 */
package app.logging2;

import java.text.Format;
import java.text.MessageFormat;

public class LogFactory implements app.logging.LoggerFactory
{
    final static Format messageFormat = new MessageFormat("{0} \n {1}");


    public app.logging.Logger2 createLogger(Class type)
    {
        return new LoggerAdapter(Logs.getLogger(type));
    }


}
