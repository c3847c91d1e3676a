// Stand-in for Cloth Config AutoConfig's ConfigEntry annotations, which lay out the real config
// screen; the stand-in screen does not read them.
package me.shedaniel.autoconfig.annotation;

/**
 * Unlike Cloth Config's, these lack runtime retention, so reflection cannot see them.
 */
public final class ConfigEntry {
    public @interface Category {
        String value();
    }

    public @interface BoundedDiscrete {
        long min();

        long max();
    }

    public @interface ColorPicker {
        boolean allowAlpha() default false;
    }

    public static final class Gui {
        public @interface TransitiveObject {
        }

        public @interface CollapsibleObject {
        }

        public @interface EnumHandler {
            EnumDisplayOption option();

            enum EnumDisplayOption {
                BUTTON
            }
        }
    }
}
