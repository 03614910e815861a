// Stand-in for media3's DefaultAnalyticsCollector (the owner of a ListenerSet event lambda).
package app.bridge;

public class EventCollector {
}
