// Stand-in for media3's AnalyticsListener.EventTime (the argument a listener event carries).
package mediadata;

public class EventArgument {
}
