// Stand-in for firebase-encoders' JsonDataEncoderBuilder: keeps the encoder registered per class.
package registryimpl;

import java.util.HashMap;
import java.util.Map;

import registry.AdapterRegistry;

public class AdapterRegistryImpl implements AdapterRegistry {
    public final Map<Class<?>, Object> encoders = new HashMap<>();

    @Override
    public AdapterRegistry register(Class<?> type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
