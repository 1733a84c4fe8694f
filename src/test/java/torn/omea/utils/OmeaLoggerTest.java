/*
 * Checks OmeaLogger outside debug mode: named loggers sit under torn.omea with the
 * torn/omea/utils/logs bundle, other names are refused, and feedback calls log SEVERE records to
 * feedback.torn.omea.
 */
package torn.omea.utils;

import static org.junit.Assert.*;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.junit.Test;

public class OmeaLoggerTest
{
    @Test
    public void loggerIsBoundToTheBundleUnderTornOmea()
    {
        Logger logger = OmeaLogger.getLogger( "torn.omea.x" );
        assertEquals( "torn.omea.x", logger.getName() );
        assertEquals( "torn/omea/utils/logs", logger.getResourceBundleName() );
        assertEquals( "torn.omea", logger.getParent().getName() );
    }

    @Test
    public void nameOutsideTheHierarchyIsRefused()
    {
        // Any name outside the torn.omea hierarchy makes getLogger fail with an AssertionError.
        assertThrows( AssertionError.class, () -> OmeaLogger.getLogger( "other.x" ) );
    }

    @Test
    public void feedbackLogsSevereWithParametersAndThrowable()
    {
        LogRecords feedback = new LogRecords( "feedback.torn.omea" );
        Throwable thrown = new Throwable();
        OmeaLogger.feedback( "plain" );
        OmeaLogger.feedback( "{0} and {1}", "a", "b" );
        OmeaLogger.feedback( "thrown", thrown );
        assertEquals( 3, feedback.list.size() );
        feedback.list.forEach( record -> assertEquals( Level.SEVERE, record.getLevel() ) );
        // SimpleFormatter fills {0} and {1} from the record parameters, giving "a and b".
        assertEquals( "a and b", new SimpleFormatter().formatMessage( feedback.list.get( 1 ) ) );
        assertSame( thrown, feedback.list.get( 2 ).getThrown() );
    }

    @Test
    public void feedbackNotifyTellsNothingMoreOutsideDebugMode()
    {
        LogRecords feedback = new LogRecords( "feedback.torn.omea" );
        LogRecords notes = new LogRecords( "torn.omea" );
        OmeaLogger.feedbackNotify( "m" );
        assertEquals( 1, feedback.list.size() );
        // feedbackNotify logs one feedback record; the note about log locations appears only in
        // debug mode, and feedback.torn.omea lies outside torn.omea, so notes stays empty.
        assertTrue( notes.list.isEmpty() );
    }
}
