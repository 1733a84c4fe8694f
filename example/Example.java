/*
 * Runs each torn.omea.utils utility once and prints the results: the debug flag, the modification
 * guard while held and after release, the dispatch-thread check on both threads, and the feedback
 * logging calls.
 */
import java.util.ConcurrentModificationException;

import javax.swing.SwingUtilities;

import torn.omea.utils.DebugUtils;
import torn.omea.utils.OmeaLogger;

/** What a caller writes: each job of torn.omea.utils once. Log records go to the console (stderr). */
public class Example
{
    public static void main( String[] args ) throws Exception
    {
        System.out.println( "debug enabled: " + DebugUtils.isDebugEnabled() );

        // While the lock is held, a check against its token throws, and the catch prints the
        // message and the second stack frame's method name.
        Object token = DebugUtils.concurrentModificationSupportLock();
        try
        {
            DebugUtils.concurrentModificationSupportCheck( token );
        }
        catch( ConcurrentModificationException e )
        {
            System.out.println( "guard while held: " + e.getMessage() + " in " + e.getStackTrace()[1].getMethodName() );
        }
        // Unlock returns the token that the next check accepts.
        token = DebugUtils.concurrentModificationSupportUnlock();
        DebugUtils.concurrentModificationSupportCheck( token );
        System.out.println( "guard after unlock: passed" );

        DebugUtils.eventDispatchThreadCheck();
        // invokeAndWait runs the check on the event dispatch thread and waits for it, so only the
        // direct call above logs.
        SwingUtilities.invokeAndWait( DebugUtils::eventDispatchThreadCheck );
        System.out.println( "dispatch thread check: logged once, off the dispatch thread" );

        java.util.logging.Logger logger = OmeaLogger.getLogger( "torn.omea.example" );
        System.out.println( "logger under " + logger.getParent().getName() + ", bundle " + logger.getResourceBundleName() );
        OmeaLogger.feedback( "Plain feedback" );
        OmeaLogger.feedback( "Feedback with {0} and {1}", "one", "two" );
        OmeaLogger.feedback( "Feedback with a throwable", new IllegalStateException( "example" ) );
        OmeaLogger.feedbackNotify( "Feedback with notification" );
    }
}
