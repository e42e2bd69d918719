// Stand-in for the server API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final Map<Method, Listener> handlers = new HashMap<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.put(method, listener);
            }
        }
    }

    /**
     * Unlike Bukkit, a handler's exception propagates here instead of being logged.
     */
    public void callEvent(Object event) throws Exception {
        for (Method method : handlers.keySet()) {
            if (method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(handlers.get(method), event);
            }
        }
    }
}
