/*
 * Supplies a new list holding one StartupFeature built from the login controller given at
 * construction, and every getHandlers call builds new objects.
 */
package app.frame;

import java.util.ArrayList;
import java.util.List;

import app.login.LoginController;

public class ResizeHandlerProvider implements HandlerProvider
{

    private final LoginController dataSource;

    public ResizeHandlerProvider(LoginController p_dataSource)
    {
        dataSource = p_dataSource;
    }

    public List getHandlers()
    {
        List result = new ArrayList();
        result.add(new StartupFeature(dataSource));

        return result;
    }
}
