/*
 * Checks DebugUtils with debug mode off, so the JVM must lack the debug property: the flag is
 * false, the held guard throws without a message and passes after unlock, and only the check off
 * the dispatch thread logs.
 */
package torn.omea.utils;

import static org.junit.Assert.*;

import java.util.ConcurrentModificationException;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class DebugUtilsTest
{
    @Test
    public void debugIsOffWithoutTheProperty()
    {
        assertFalse( DebugUtils.isDebugEnabled() );
    }

    @Test
    public void guardThrowsWhileHeldAndPassesOnceUnlocked()
    {
        Object token = DebugUtils.concurrentModificationSupportLock();
        ConcurrentModificationException e = assertThrows( ConcurrentModificationException.class, () -> DebugUtils.concurrentModificationSupportCheck( token ) );
        assertNull( e.getMessage() );
        // The token returned by unlock is the one the check accepts.
        DebugUtils.concurrentModificationSupportCheck( DebugUtils.concurrentModificationSupportUnlock() );
    }

    @Test
    public void dispatchThreadCheckLogsOnlyOffTheDispatchThread() throws Exception
    {
        LogRecords feedback = new LogRecords( "feedback.torn.omea" );
        DebugUtils.eventDispatchThreadCheck();
        SwingUtilities.invokeAndWait( DebugUtils::eventDispatchThreadCheck );
        // The handler sees only records published after it is attached, so the single record comes
        // from the direct call, not the dispatch-thread run.
        assertEquals( 1, feedback.list.size() );
        LogRecord record = feedback.list.get( 0 );
        assertEquals( Level.SEVERE, record.getLevel() );
        assertEquals( "Not a dispatch thread", record.getMessage() );
        assertEquals( "Dump stack", record.getThrown().getMessage() );
    }
}
