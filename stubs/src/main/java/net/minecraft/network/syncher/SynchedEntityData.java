// Stand-in for Minecraft 1.20.1's SynchedEntityData: an entity's synched fields, stored and read back.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int nextId;
    private final Map<Integer, Object> values = new HashMap<>();
    private final Set<Integer> dirty = new HashSet<>();

    public SynchedEntityData(Entity entity) {
    }

    /** defineId */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++);
    }

    /** define */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        values.put(key.id, value);
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.id)) throw new IllegalArgumentException("Unknown synched data key " + key.id);
        return (T) values.get(key.id);
    }

    /** set */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        m_135370_(key);
        if (!Objects.equals(values.put(key.id, value), value)) dirty.add(key.id);
    }

    /** Host plumbing: gives the other side's copy the values set here since the last call (all of them when asked), as the entity data packets do. */
    public void syncTo(SynchedEntityData copy, boolean all) {
        values.forEach((id, value) -> {
            if (all || dirty.contains(id)) copy.values.put(id, value);
        });
        dirty.clear();
    }
}
