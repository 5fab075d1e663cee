// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	/**
	 * Keyed by method, so a second listener of one class replaces the first; Bukkit keeps both.
	 */
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	public void callEvent(Event event) {
		handlers.keySet().stream().filter(method -> method.getParameterTypes()[0] == event.getClass())
				.sorted(Comparator.comparing(method -> method.getAnnotation(EventHandler.class).priority()))
				.forEach(method -> {
					try {
						method.invoke(handlers.get(method), event);
					} catch (ReflectiveOperationException e) {
						System.out.println(e.getCause());
					}
				});
	}
}
