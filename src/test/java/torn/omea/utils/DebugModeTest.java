/*
 * Checks DebugUtils and OmeaLogger with debug mode on: the flag reads true, the held guard throws
 * with a marked message and frame, and feedbackNotify adds a note to torn.omea.
 */
package torn.omea.utils;

import static org.junit.Assert.*;

import java.util.ConcurrentModificationException;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Test;

/** Run by the pom in JVMs started with -Ddebug=yes and -Ddebug=true. */
public class DebugModeTest
{
    @Test
    public void debugIsOnWithTheProperty()
    {
        assertTrue( DebugUtils.isDebugEnabled() );
    }

    @Test
    public void guardMarksWhereTheCheckLeavesTheLock()
    {
        Object token = DebugUtils.concurrentModificationSupportLock();
        try
        {
            DebugUtils.concurrentModificationSupportCheck( token );
            fail();
        }
        catch( ConcurrentModificationException e )
        {
            // In debug mode the exception carries this message, and its second stack frame bears
            // the test method name padded with underscores.
            assertEquals( "ConcurrentModificationSupportDebugException", e.getMessage() );
            assertEquals( "______guardMarksWhereTheCheckLeavesTheLock_______", e.getStackTrace()[1].getMethodName() );
        }
    }

    @Test
    public void feedbackNotifyTellsWhereTheLogsAre()
    {
        // Records sent to feedback.torn.omea never reach this handler, because that name is not
        // below torn.omea in the logger tree.
        LogRecords notes = new LogRecords( "torn.omea" );
        OmeaLogger.feedbackNotify( "m", new Throwable() );
        assertEquals( 1, notes.list.size() );
        LogRecord note = notes.list.get( 0 );
        assertEquals( Level.INFO, note.getLevel() );
        assertTrue( note.getMessage().contains( "Logs are located" ) );
    }
}
