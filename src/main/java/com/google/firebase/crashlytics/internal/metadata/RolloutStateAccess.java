package com.google.firebase.crashlytics.internal.metadata;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The rollouts write of Crashlytics' UserMetadata (its private background lambda), for the app's
 * copy of that lambda (app.screens.DispatchRunnable kind 9): the assignments are stored for the
 * metadata's current session in its MetaDataStore.
 */
public final class RolloutStateAccess {
    private RolloutStateAccess() {
    }

    @SuppressWarnings("unchecked")
    public static void writeRolloutState(UserMetadata metadata, List<?> rollouts) {
        try {
            Field storeField = UserMetadata.class.getDeclaredField("metaDataStore");
            storeField.setAccessible(true);
            Field sessionField = UserMetadata.class.getDeclaredField("sessionIdentifier");
            sessionField.setAccessible(true);
            MetaDataStore store = (MetaDataStore) storeField.get(metadata);
            store.writeRolloutState((String) sessionField.get(metadata), (List<RolloutAssignment>) rollouts);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
