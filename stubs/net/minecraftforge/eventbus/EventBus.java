// Stand-in for Forge (host; not served here).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private record Listener(Object target, Method method, Type generic, EventPriority priority) {}

	private final List<Listener> listeners = new ArrayList<>();

	@Override
	public void register(Object target) {
		boolean isClass = target instanceof Class;
		for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
			SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
			if (subscribe != null && Modifier.isStatic(method.getModifiers()) == isClass) {
				Type parameter = method.getGenericParameterTypes()[0];
				Type generic = parameter instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
				listeners.add(new Listener(isClass ? null : target, method, generic, subscribe.priority()));
			}
		}
	}

	@Override
	public boolean post(Event event) {
		// Listeners still run after an earlier one cancels the event; Forge skips them unless they
		// set receiveCanceled.
		for (EventPriority priority : EventPriority.values()) {
			for (Listener listener : List.copyOf(listeners)) {
				if (listener.priority == priority && listener.method.getParameterTypes()[0].isInstance(event) && accepts(listener.generic, event)) {
					try {
						listener.method.invoke(listener.target, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(listener.method + " failed", e instanceof InvocationTargetException ? e.getCause() : e);
					}
				}
			}
		}
		return event.isCanceled();
	}

	/** A generic event reaches a listener for its own generic type, or one that names none (a wildcard). */
	private static boolean accepts(Type generic, Event event) {
		Type raw = generic instanceof ParameterizedType p ? p.getRawType() : generic;
		return !(event instanceof GenericEvent<?> e) || !(raw instanceof Class) || raw == e.getGenericType();
	}
}
