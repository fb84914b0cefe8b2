// Stand-in for the configuration tool's core utilities that these plug-ins use: its logger, over
// java.util.logging.
package css.core.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class CssLogger {

    private final Logger m_logger;

    private CssLogger(Class _class) {
        m_logger = Logger.getLogger(_class.getName());
    }

    public static CssLogger getCssLogger(Class _class) {
        return new CssLogger(_class);
    }

    public void enter(String _method) {
        m_logger.log(Level.FINER, "ENTRY {0}", _method);
    }

    public void enter(String _method, Object[] _args) {
        m_logger.log(Level.FINER, "ENTRY {0} {1}",
                new Object[] {_method, java.util.Arrays.deepToString(_args)});
    }

    public void exit(String _method) {
        m_logger.log(Level.FINER, "RETURN {0}", _method);
    }

    public void exit(String _method, Object _result) {
        m_logger.log(Level.FINER, "RETURN {0} {1}", new Object[] {_method, _result});
    }

    public void warn(String _message) {
        m_logger.warning(_message);
    }

    public void error(String _message) {
        m_logger.severe(_message);
    }

    public void error(String _message, Throwable _thrown) {
        m_logger.log(Level.SEVERE, _message, _thrown);
    }
}
