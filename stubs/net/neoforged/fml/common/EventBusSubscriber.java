// Stand-in for NeoForge's annotation on classes of static listeners, for the sides named.
package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    String modid();

    /**
     * There is no default here, while NeoForge's defaults to both sides.
     */
    Dist[] value();
}
