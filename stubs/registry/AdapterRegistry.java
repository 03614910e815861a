// Stand-in for firebase-encoders' EncoderConfig (registers an encoder for a value class);
// firebase-encoders is not on the class path.
package registry;

public interface AdapterRegistry {
    AdapterRegistry register(Class<?> type, Object encoder);
}
