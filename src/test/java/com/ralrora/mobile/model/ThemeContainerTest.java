/*
 * Checks that ThemeContainer.getInstance always returns the same object and how its listener list
 * behaves. Registration keeps order and duplicates, and initData calls every entry in order.
 * unRegisterListener removes all registrations of the given listener.
 */
package com.ralrora.mobile.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ThemeContainerTest {

    @Test
    public void initDataNotifiesRegisteredListenersInOrderUntilUnregistered() {
        List<String> calls = new ArrayList<String>();
        IDataListener a = () -> calls.add("a");
        IDataListener b = () -> calls.add("b");
        ThemeContainer container = ThemeContainer.getInstance();
        assertSame(container, ThemeContainer.getInstance());
        container.registerListener(a);
        container.registerListener(b);
        // a is registered twice, so the expected calls a, b, a show that duplicates are kept.
        container.registerListener(a);
        container.initData();
        assertEquals(List.of("a", "b", "a"), calls);
        calls.clear();
        // After this call only "b" is heard, so both registrations of a were removed.
        container.unRegisterListener(a);
        container.initData();
        assertEquals(List.of("b"), calls);
        // The singleton outlives this test, so b is removed to leave no listener behind for other
        // tests.
        container.unRegisterListener(b);
    }
}
