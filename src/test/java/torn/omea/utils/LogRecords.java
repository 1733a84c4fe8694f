package torn.omea.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** Test helper: collects the records that reach the named logger. */
class LogRecords extends Handler
{
    final List<LogRecord> list = new ArrayList<>();
    private final Logger logger; // held, so that the logger and this handler are not collected

    LogRecords( String name )
    {
        logger = Logger.getLogger( name );
        logger.addHandler( this );
    }

    @Override
    public void publish( LogRecord record )
    {
        list.add( record );
    }

    @Override
    public void flush()
    {
    }

    @Override
    public void close()
    {
    }
}
