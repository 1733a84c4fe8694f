/*
 * Wraps java.util.logging so loggers share the "torn/omea/utils/logs" resource bundle. Ordinary
 * loggers must live under the "torn.omea" name tree. The feedback methods log at SEVERE to a
 * separate "feedback.torn.omea" logger. The feedbackNotify variants also log an info note on
 * "torn.omea" when debug mode is on.
 */
package torn.omea.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

public class OmeaLogger
{
    static{
        // Creates the "torn.omea" logger with its bundle as soon as the class loads, so child
        // loggers have a configured parent.
        OmeaLogger.getLogger( "torn.omea" );
    }

    public static Logger getLogger( String name )
    {
        // Enforced only when assertions are enabled with -ea.
        assert name.equals( "torn.omea" ) || name.startsWith( "torn.omea." );

        return Logger.getLogger( name, "torn/omea/utils/logs" );
    }

    private static Logger getFeedbackLogger()
    {
        return Logger.getLogger( "feedback.torn.omea", "torn/omea/utils/logs" );
    }

    public static void feedback( String logMessage )
    {
        getFeedbackLogger().log( Level.SEVERE, logMessage );
    }

    public static void feedback( String logMessage, Object ... params )
    {
        // Params fill the {0}, {1} placeholders of the message.
        getFeedbackLogger().log( Level.SEVERE, logMessage, params );
    }

    public static void feedback( String logMessage, Throwable exception )
    {
        getFeedbackLogger().log( Level.SEVERE, logMessage, exception );
    }

    private static void notification()
    {
        // The info note is logged only in debug mode.
        if( DebugUtils.isDebugEnabled() )
            getLogger( "torn.omea" ).info( "Traced error has occurred. Please send us your logs to help us improve this application.\n" +
                                           "Logs are located in $USER_HOME$/.torn/jdesigner" );
    }

    public static void feedbackNotify( String logMessage )
    {
        feedback( logMessage );

        notification();
    }

    public static void feedbackNotify( String logMessage, Throwable exception )
    {
        feedback( logMessage, exception );

        notification();
    }
}
