/*
 * Builds an a_2 on the test application, hands it to d_2.a, then expects clipping of both children
 * and padding to be off.
 */
package com.quarizo.rnmbx.components.annotation;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnnotationViewTest {
    @Test
    public void childrenMayDrawOutsideTheContainer() {
        a_2 container = new a_2(RuntimeEnvironment.getApplication());
        d_2.a(container);
        assertFalse(container.getClipChildren());
        assertFalse(container.getClipToPadding());
    }
}
