/*
 * Checks that each inject method on the component fills all instance @Inject fields of its
 * argument's class and of its superclasses. Targets are created with Unsafe.allocateInstance so no
 * constructor runs, and every field left null is collected so a single failure names them all.
 */
package com.brinebex.gardroid.dagger;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import sun.misc.Unsafe;

/** Every inject(...) of the component that GardroidApplication builds fills every @Inject field of its class. */
@RunWith(RobolectricTestRunner.class)
public class GardroidComponentTest {

    @Test
    public void everyInjectFillsEveryInjectedField() throws Exception {
        // theUnsafe is a private static field, so it is made accessible and read with a null
        // receiver.
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        GardroidComponent component = Injector.component();
        List<String> empty = new ArrayList<>();
        // getMethods returns public methods including inherited ones, so every inject overload is
        // visited.
        for (Method inject : GardroidComponent.class.getMethods()) {
            if (!inject.getName().equals("inject")) {
                continue;
            }
            Class<?> type = inject.getParameterTypes()[0];
            // An abstract parameter type cannot be allocated, so its overload is skipped.
            if (Modifier.isAbstract(type.getModifiers())) {
                continue;
            }
            // allocated without a constructor: many constructors inject themselves
            Object target = unsafe.allocateInstance(type);
            inject.invoke(component, target);
            // Walking up to Object lets @Inject fields declared in superclasses count too.
            for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Static fields are left out because only the instance's own fields are filled
                    // by member injection.
                    if (field.isAnnotationPresent(Inject.class) && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        if (field.get(target) == null) {
                            empty.add(type.getSimpleName() + "." + field.getName());
                        }
                    }
                }
            }
        }
        assertTrue("not injected: " + empty, empty.isEmpty());
    }
}
