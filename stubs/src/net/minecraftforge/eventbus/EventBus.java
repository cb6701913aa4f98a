// Stand-in of Forge 32.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.*;
import net.minecraftforge.eventbus.api.SubscribeEvent;

// A handler gets the events its parameter type takes.
public class EventBus {
	private final List<Object[]> handlers = new ArrayList<>();
	public void register(Object o) {
		for (Method m : o.getClass().getMethods())
			if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterCount() == 1) {
				m.setAccessible(true);
				handlers.add(new Object[] {o, m});
			}
	}
	/**
	 * Returns nothing; Forge's post returns whether the event was cancelled.
	 */
	public void post(Object event) {
		for (Object[] h : handlers.toArray(new Object[0][]))
			try {
				if (((Method)h[1]).getParameterTypes()[0].isInstance(event)) ((Method)h[1]).invoke(h[0], event);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
	}
}
