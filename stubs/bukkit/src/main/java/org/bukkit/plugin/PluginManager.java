//stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	public final List<Listener> listeners = new ArrayList<Listener>();
	
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
	
	//an event reaches each handler whose parameter type it is an instance of
	public void callEvent(Event event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) { method.invoke(listener, event); }
			}
		}
	}
}
