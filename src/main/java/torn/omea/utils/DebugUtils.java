/*
 * Supplies a debug switch read from the "debug" system property, a token-based check that reports
 * concurrent modification, and a check that the caller runs on the Swing event dispatch thread. A
 * caller takes a token from concurrentModificationSupportLock, and passing that token to
 * concurrentModificationSupportCheck throws. The null from concurrentModificationSupportUnlock
 * passes without error. In debug mode the token is an exception capturing the stack at lock time,
 * and the check compares it with its own stack to mark where the two calls diverge.
 */
package torn.omea.utils;

import java.util.ConcurrentModificationException;

import javax.swing.SwingUtilities;

public class DebugUtils
{
    /**
     * Read once at class load; only the exact lowercase values "yes" or "true" turn debugging on.
     */
    private static boolean debugEnabled = "yes".equals(System.getProperty("debug")) || "true".equals(System.getProperty("debug"));
    public static boolean isDebugEnabled()
    {
        return debugEnabled;
    }
    
    private static final Object concurrentModificationSupportStaticLock = new Object();
    public static Object concurrentModificationSupportLock()
    {
        // In debug mode each call returns a new exception whose stack trace records the lock site;
        // otherwise every caller gets the same shared object.
        return debugEnabled ? new ConcurrentModificationException("ConcurrentModificationSupportDebugException") : concurrentModificationSupportStaticLock;
    }    
    
    public static Object concurrentModificationSupportUnlock()
    {
        return null;
    }    
    
    public static void concurrentModificationSupportCheck(Object value)
    {
        // Null is the value returned by concurrentModificationSupportUnlock, so an unlocked state
        // never throws.
        if(value == null){
            return;
        }
        
        if( debugEnabled )
        {
            ConcurrentModificationException lowerException = (ConcurrentModificationException)value;

            ConcurrentModificationException upperException = new ConcurrentModificationException("ConcurrentModificationSupportDebugException");

            StackTraceElement[] lowerStackTrace = lowerException.getStackTrace();
            StackTraceElement[] upperStackTrace = upperException.getStackTrace();

            // Counts frames shared from the outermost end; e.g. with 5 lower and 7 upper frames
            // whose last 3 match, currentSharedSize ends at 3 and upper index 3 is marked.
            int maxSharedSize = Math.min(lowerStackTrace.length, upperStackTrace.length);

            int currentSharedSize;

            for( currentSharedSize = 0; currentSharedSize < maxSharedSize; currentSharedSize++ )
            {
                StackTraceElement lowerElement = lowerStackTrace[lowerStackTrace.length - 1 - currentSharedSize];
                StackTraceElement upperElement = upperStackTrace[upperStackTrace.length - 1 - currentSharedSize];

                if( !lowerElement.equals( upperElement ) )
                    break;

            }

            // mark the first frame where the two stack traces diverge
            if( currentSharedSize > 0 )
            {
                StackTraceElement elementToSwap = upperStackTrace[upperStackTrace.length - 1 - currentSharedSize];
                // Underscores around the method name make the diverging frame stand out in the
                // printed trace.
                elementToSwap = new StackTraceElement( elementToSwap.getClassName(), "______" + elementToSwap.getMethodName() + "_______", elementToSwap.getFileName(), elementToSwap.getLineNumber() );
                upperStackTrace[upperStackTrace.length - 1 - currentSharedSize] = elementToSwap;
                upperException.setStackTrace( upperStackTrace );
            }

            throw upperException;
        }
        else
            throw new ConcurrentModificationException();
    }

    public static void eventDispatchThreadCheck()
    {
        if( !SwingUtilities.isEventDispatchThread() )
            OmeaLogger.feedbackNotify( "Not a dispatch thread", new Throwable("Dump stack") );
    }

}
